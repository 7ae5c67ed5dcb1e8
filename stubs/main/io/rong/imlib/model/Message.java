package io.rong.imlib.model;

/** Stands in for the RongCloud IMLib message: the other party's id and the content. */
public class Message {
    private final String targetId;
    private final MessageContent content;

    private Message(String targetId, MessageContent content) {
        this.targetId = targetId;
        this.content = content;
    }

    public static Message obtain(String targetId, Conversation.ConversationType type, MessageContent content) {
        return new Message(targetId, content);
    }

    public String getTargetId() {
        return targetId;
    }

    public MessageContent getContent() {
        return content;
    }
}
