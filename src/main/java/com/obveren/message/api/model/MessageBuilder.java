/*
 * Fluent builder that fills one Message in place through its setters, each returning the same
 * builder so calls can be chained. Headers go into a map that is created on the first add. build
 * checks the required fields in a fixed order and returns the same instance, not a copy.
 * buildWithSign runs those checks first and then hands the message to MessageSignatureMarker,
 * which adds signature query parameters to the target and sets the timestamp and signature.
 */
package com.obveren.message.api.model;

import java.net.URI;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 消息构造器
 */
public class MessageBuilder {

    /**
     * The single Message that every setter changes; build returns this same reference, so builder
     * calls made after build still change the built message.
     */
    private final Message message;

    public MessageBuilder() {
        this.message = new Message();
    }

    /**
     * Wraps the given message without copying it, so every builder call changes the caller's
     * object directly.
     */
    public MessageBuilder(final Message message) {
        this.message = message;
    }

    /**
     * 设置消息源的平台号
     */
    public MessageBuilder messagePlatform(final String messagePlatform) {
        message.setMessagePlatform(messagePlatform);
        return this;
    }

    /**
     * 设置消息的目标地址
     */
    public MessageBuilder messageTarget(final String messageUrl) {
        // URI.create throws IllegalArgumentException for a string that is not a valid URI, so a
        // bad address fails here rather than in build.
        message.setMessageTarget(URI.create(messageUrl));
        return this;
    }

    /**
     * 设置请求的方式
     */
    public MessageBuilder requestType(final RequestType requestType) {
        message.setRequestType(requestType);
        return this;
    }

    /**
     * 设置消息主体
     */
    public MessageBuilder messageBody(final String messageBody) {
        message.setMessageBody(messageBody);
        return this;
    }

    /**
     * 设置消息主题
     */
    public MessageBuilder messageTopic(final String messageTopic) {
        message.setMessageTopic(messageTopic);
        return this;
    }

    /**
     * 添加单一的消息头
     */
    public MessageBuilder messageHeader(final String key, final String value) {
        // The header map is created on the first add; putting a key that is already present
        // replaces its earlier value.
        if (message.getMessageHeader() == null) {
            message.setMessageHeader(new HashMap<>());
        }
        message.getMessageHeader().put(key, value);
        return this;
    }

    /**
     * 添加一组消息头
     */
    public MessageBuilder messageHeader(final Map<String, String> headers) {
        // Each entry goes through the single-header method so the map gets created when needed;
        // passing a null map throws NullPointerException.
        for (Map.Entry<String, String> header : headers.entrySet()) {
            messageHeader(header.getKey(), header.getValue());
        }
        return this;
    }

    /**
     * 设置验证脚本
     */
    public MessageBuilder validationScript(final String script) {
        message.setValidationScript(script);
        return this;
    }

    public MessageBuilder messageTimestamp(final Date date) {
        message.setTimestamp(date);
        return this;
    }

    /**
     * 使用已定义的通知和路由
     *
     * @param routerCode 路由码
     * @return 消息构造器
     */
    public MessageBuilder useDefinedNotifier(String routerCode) {
        // Uses the one-argument notifier constructor, which sets only the router code and leaves
        // the full path and topic null.
        message.notifier(new MessageNotifier(routerCode));
        return this;
    }

    /**
     * 使用自定义的通知和路由
     *
     * @param fullUrl 目标消息平台标准URL
     * @param topic   信息主题（可选）
     * @return 消息构造器
     */
    public MessageBuilder useCustomNotifier(String fullUrl, String topic) {
        // Uses the two-argument notifier constructor, which sets the full path and topic and
        // leaves the router code null.
        message.notifier(new MessageNotifier(fullUrl, topic));
        return this;
    }

    /**
     * 创建一条消息
     *
     * @return 消息
     */
    @Deprecated
    public Message build() {
        // The checks stop at the first missing field, so each call reports only one problem:
        // target first, then platform, topic and request type.
        if (message.getMessageTarget() == null) {
            throw new IllegalArgumentException("消息地址不能为空");
        }
        if (message.getMessagePlatform() == null) {
            throw new IllegalArgumentException("消息源平台号不能为空");
        }
        if (message.getMessageTopic() == null) {
            throw new IllegalArgumentException("消息主题不能为空");
        }
        if (message.getRequestType() == null) {
            throw new IllegalArgumentException("消息请求类型不能为空");
        } else if (RequestType.POST.equals(message.getRequestType())) {
            if (message.getMessageBody() == null) {
                throw new IllegalArgumentException("POST时需要有消息主体信息");
            }
        } else if (RequestType.PUT.equals(message.getRequestType())) {
            if (message.getMessageBody() == null) {
                throw new IllegalArgumentException("PUT时需要有消息主体信息");
            }
        }
        return this.message;
    }

    /**
     * 使用签名构建一条消息
     *
     * @param appId  发起方标识
     * @param appKey 应用标识
     * @return 带有签名的消息
     */
    public Message buildWithSign(String appId, String appKey) throws NoSuchAlgorithmException, InvalidKeyException {
        // Validation runs before signing, so an incomplete message throws before any signature
        // work. mark rewrites the shared target, so calling this a second time on the same builder
        // appends the parameters to the URI that already has them.
        final Message message = build();
        final MessageSignatureMarker signatureMarker = new MessageSignatureMarker(appId, appKey);
        signatureMarker.mark(message);
        return message;
    }
}
