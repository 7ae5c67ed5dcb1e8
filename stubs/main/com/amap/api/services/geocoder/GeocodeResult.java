package com.amap.api.services.geocoder;

/** Stand-in for the map SDK's forward geocode result (never produced: no forward geocoding is asked for). */
public class GeocodeResult {
}
