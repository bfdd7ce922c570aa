/*
 * Tests MessageBuilder end to end. One fully populated build must carry every value into the
 * Message. One build per missing required field must be refused with its exact text. Signed builds
 * have their query string parsed and rechecked against SignatureUtil.
 */
package com.obveren.message.api.model;

import com.obveren.message.api.utils.SignatureUtil;
import org.junit.Test;

import java.net.URI;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

public class MessageBuilderTest {

    @Test
    public void buildSetsEveryField() {
        Date date = new Date(1700000000000L);
        Message message = new MessageBuilder()
                .messagePlatform("platform-a")
                .messageTarget("http://127.0.0.1:8000/api/notify")
                .requestType(RequestType.GET)
                .messageTopic("order")
                .messageHeader("X-One", "1")
                .messageHeader(Collections.singletonMap("X-Two", "2"))
                .validationScript("return true;")
                .messageTimestamp(date)
                .useDefinedNotifier("router-1")
                .build();

        assertEquals("platform-a", message.getMessagePlatform());
        assertEquals(URI.create("http://127.0.0.1:8000/api/notify"), message.getMessageTarget());
        assertEquals(RequestType.GET, message.getRequestType());
        // No body was set and GET does not require one, so build accepts it and leaves the body
        // null.
        assertNull(message.getMessageBody());
        assertEquals("order", message.getMessageTopic());
        assertEquals("1", message.getMessageHeader().get("X-One"));
        // Both header overloads add to the same map, so the map passed second keeps the entry
        // added first.
        assertEquals("2", message.getMessageHeader().get("X-Two"));
        assertEquals("return true;", message.getValidationScript());
        assertEquals(date, message.getTimestamp());
        assertEquals("router-1", message.getNotifier().getRouterCode());
    }

    @Test
    public void buildRefusesMissingFields() {
        // Each builder lacks exactly one required field, and the refusal must be an
        // IllegalArgumentException carrying this exact text.
        assertRefused(new MessageBuilder().messagePlatform("p").messageTopic("t").requestType(RequestType.GET),
                "消息地址不能为空");
        assertRefused(new MessageBuilder().messageTarget("http://h/").messageTopic("t").requestType(RequestType.GET),
                "消息源平台号不能为空");
        assertRefused(new MessageBuilder().messageTarget("http://h/").messagePlatform("p").requestType(RequestType.GET),
                "消息主题不能为空");
        assertRefused(new MessageBuilder().messageTarget("http://h/").messagePlatform("p").messageTopic("t"),
                "消息请求类型不能为空");
        // POST and PUT are refused without a body, unlike the GET in the first test.
        assertRefused(new MessageBuilder().messageTarget("http://h/").messagePlatform("p").messageTopic("t")
                .requestType(RequestType.POST), "POST时需要有消息主体信息");
        assertRefused(new MessageBuilder().messageTarget("http://h/").messagePlatform("p").messageTopic("t")
                .requestType(RequestType.PUT), "PUT时需要有消息主体信息");
    }

    @Test
    public void buildWithSignAppendsSignedQuery() throws Exception {
        assertSigned("http://127.0.0.1:8000/api/notify", "?");
        // A target with no query gets ?mpId=..., while one that already has a=1 gets &mpId=...
        // after it.
        assertSigned("http://127.0.0.1:8000/api/notify?a=1", "&");
    }

    private static void assertRefused(MessageBuilder builder, String expected) {
        try {
            builder.build();
            // fail throws AssertionError, which the catch below does not take, so a build that
            // succeeds fails the test.
            fail("expected IllegalArgumentException: " + expected);
        } catch (IllegalArgumentException e) {
            assertEquals(expected, e.getMessage());
        }
    }

    private static void assertSigned(String target, String separator) throws Exception {
        Message message = new MessageBuilder()
                .messagePlatform("p")
                .messageTarget(target)
                .requestType(RequestType.POST)
                .messageBody("{}")
                .messageTopic("t")
                .buildWithSign("app-1", "secret");

        String signed = message.getMessageTarget().toString();
        assertEquals(target + separator + "mpId=app-1", signed.substring(0, signed.indexOf("&mpTimestamp=")));
        Map<String, String> query = new HashMap<>();
        for (String pair : message.getMessageTarget().getQuery().split("&")) {
            query.put(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
        }
        // The signed path is only the URI path /api/notify, without host, port or a query such as
        // a=1; timestamp and random value are read back from the query.
        String expected = SignatureUtil.signature("app-1", "secret", query.get("mpTimestamp"), query.get("mpR"),
                "/api/notify");
        assertEquals(expected, query.get("mpSignature"));
        assertEquals(expected, message.getSignature());
        // mpTimestamp is the message timestamp in epoch milliseconds.
        assertEquals(Long.parseLong(query.get("mpTimestamp")), message.getTimestamp().getTime());
    }
}
