package com.amap.api.services.poisearch;

/** Stand-in for the map SDK's POI search: the screens only declare one and never search. */
public class PoiSearch {
}
