package com.selvelix.trafficmove;

/**
 * Declares no members.
 */
public class EmptyHolder {
}
