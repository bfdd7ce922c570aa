/*
 * Mutable holder for one outgoing message: source platform, target URI, HTTP method, body, topic,
 * headers, validation script, timestamp and notifier, with signature data inherited from
 * MessageSecurityMeta. MessageBuilder and MessageFactory fill it, and delivery code reads it. No
 * field is checked here, so any of them may be null unless the builder has already refused that
 * case.
 */
package com.obveren.message.api.model;

import java.net.URI;
import java.util.Date;
import java.util.Map;

/**
 * 消息
 */
public class Message extends MessageSecurityMeta {

    /**
     * 消息源的平台号
     */
    private String messagePlatform;
    /**
     * 消息的目标地址
     */
    private URI messageTarget;
    /**
     * 请求的方式
     */
    private RequestType requestType;
    /**
     * 消息主体
     */
    private String messageBody;
    /**
     * 消息主题
     */
    private String messageTopic;
    /**
     * 消息头，添加第一个消息头前为空
     */
    private Map<String, String> messageHeader;
    /**
     * 验证脚本
     */
    private String validationScript;
    /**
     * 消息时间戳
     */
    private Date timestamp;
    /**
     * 消息通知和路由
     */
    private MessageNotifier notifier;

    public String getMessagePlatform() {
        return messagePlatform;
    }

    public void setMessagePlatform(String messagePlatform) {
        this.messagePlatform = messagePlatform;
    }

    /**
     * After buildWithSign this URI carries the appended mpId, mpTimestamp, mpR and mpSignature
     * query parameters, not only the address given to the builder.
     */
    public URI getMessageTarget() {
        return messageTarget;
    }

    public void setMessageTarget(URI messageTarget) {
        this.messageTarget = messageTarget;
    }

    public RequestType getRequestType() {
        return requestType;
    }

    public void setRequestType(RequestType requestType) {
        this.requestType = requestType;
    }

    public String getMessageBody() {
        return messageBody;
    }

    public void setMessageBody(String messageBody) {
        this.messageBody = messageBody;
    }

    public String getMessageTopic() {
        return messageTopic;
    }

    public void setMessageTopic(String messageTopic) {
        this.messageTopic = messageTopic;
    }

    /**
     * Returns the stored map itself, so changes a caller makes to it change this message's
     * headers.
     */
    public Map<String, String> getMessageHeader() {
        return messageHeader;
    }

    public void setMessageHeader(Map<String, String> messageHeader) {
        this.messageHeader = messageHeader;
    }

    public String getValidationScript() {
        return validationScript;
    }

    public void setValidationScript(String validationScript) {
        this.validationScript = validationScript;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

    public MessageNotifier getNotifier() {
        return notifier;
    }

    /**
     * Sets the notifier; it is named without the set prefix, so bean tools expecting setNotifier
     * will not see it as a property.
     */
    public void notifier(MessageNotifier notifier) {
        this.notifier = notifier;
    }
}
