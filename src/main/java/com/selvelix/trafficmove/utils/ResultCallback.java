/*
 * Reports whether a request succeeded, together with the request code it answers.
 */
package com.selvelix.trafficmove.utils;

public interface ResultCallback {
    void onResult(boolean success, int requestCode);
}
