package io.rong.imlib.model;

/** Stands in for the RongCloud IMLib conversation types. */
public class Conversation {
    public enum ConversationType {
        PRIVATE
    }
}
