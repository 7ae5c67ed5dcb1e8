package io.rong.push;

/** Stands in for the RongCloud push channel types. */
public enum PushType {
    RONG
}
