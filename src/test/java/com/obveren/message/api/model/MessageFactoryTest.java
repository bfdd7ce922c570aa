/*
 * Checks that createMessage maps its six positional arguments to platform, target (parsed into a
 * URI), request type, body, topic and validation script, in that order.
 */
package com.obveren.message.api.model;

import org.junit.Test;

import java.net.URI;

import static org.junit.Assert.assertEquals;

public class MessageFactoryTest {

    @Test
    public void createMessageCarriesEachArgument() {
        Message message = MessageFactory.createMessage("platform-a", "http://127.0.0.1:8000/api",
                RequestType.PUT, "{\"a\":1}", "order", "return true;");

        assertEquals("platform-a", message.getMessagePlatform());
        // The target string comes back as an equal java.net.URI, not as a string.
        assertEquals(URI.create("http://127.0.0.1:8000/api"), message.getMessageTarget());
        assertEquals(RequestType.PUT, message.getRequestType());
        assertEquals("{\"a\":1}", message.getMessageBody());
        assertEquals("order", message.getMessageTopic());
        assertEquals("return true;", message.getValidationScript());
    }
}
