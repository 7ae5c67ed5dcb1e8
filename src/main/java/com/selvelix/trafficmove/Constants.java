/*
 * Holds one integer constant, ZERO, whose value is 0.
 */
package com.selvelix.trafficmove;

public class Constants {

    static final public int ZERO = 0;
}
