/*
 * Holds one continent name, readable through its getter only.
 */
package com.selvelix.trafficmove.bean;

public class ContinentModel {
    private String continentName;

    public String getContinentName() {
        return continentName;
    }
}
