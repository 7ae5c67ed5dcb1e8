package io.rong.imlib.model;

/** Stands in for the RongCloud IMLib message content base. */
public abstract class MessageContent {
}
