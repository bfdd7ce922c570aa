/*
 * Checked exception, with or without a message, thrown by router lookups.
 */
package com.obveren.message.api.exception;

public class MessageRouterException extends Exception {
    public MessageRouterException() {
    }

    public MessageRouterException(String message) {
        super(message);
    }
}
