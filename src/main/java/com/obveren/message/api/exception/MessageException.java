/*
 * Checked exception with an optional detail text, thrown when a message cannot be sent.
 */
package com.obveren.message.api.exception;

/**
 * 消息发送异常
 */
public class MessageException extends Exception {
    public MessageException() {
    }

    public MessageException(String message) {
        super(message);
    }
}
