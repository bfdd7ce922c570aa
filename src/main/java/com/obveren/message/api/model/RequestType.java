/*
 * HTTP methods for messages; MessageBuilder requires bodies only for POST and PUT.
 */
package com.obveren.message.api.model;

public enum RequestType {
    GET, HEAD, PUT, POST, TRACE, OPTIONS, DELETE;
}
