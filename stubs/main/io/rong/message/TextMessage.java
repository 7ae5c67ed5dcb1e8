/*
 * Holds only the text, without the library's extra field.
 */
package io.rong.message;

import io.rong.imlib.model.MessageContent;

/** Stands in for the RongCloud IMLib text message. */
public class TextMessage extends MessageContent {
    private final String content;

    private TextMessage(String content) {
        this.content = content;
    }

    public static TextMessage obtain(String text) {
        return new TextMessage(text);
    }

    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        return content;
    }
}
