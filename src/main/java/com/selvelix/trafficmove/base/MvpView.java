/*
 * Contract for a screen that can show a text message.
 */
package com.selvelix.trafficmove.base;

public interface MvpView {
    void showMessage(String msg);
}
