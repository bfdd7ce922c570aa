package com.obveren.message.api.model;

import java.net.URI;

/**
 * 消息体创建工厂
 */
public class MessageFactory {

    /**
     * 创建标准体
     *
     * @param platform          消息平台号
     * @param httpUrl           消息体请求地址
     * @param requestType       HttpHeader请求参数
     * @param requestBody       消息Body|POST使用
     * @param topic             消息主题
     * @param validationScript  消息校验脚本
     *
     * @return 消息
     */
    public static Message createMessage(
            String platform,
            String httpUrl,
            RequestType requestType,
            String requestBody,
            String topic,
            String validationScript) {
        // Unlike MessageBuilder.build, nothing is validated here. Only a null or malformed httpUrl
        // fails, through URI.create.
        Message message = new Message();
        message.setMessagePlatform(platform);
        message.setMessageTarget(URI.create(httpUrl));
        message.setRequestType(requestType);
        message.setMessageBody(requestBody);
        message.setMessageTopic(topic);
        message.setValidationScript(validationScript);
        return message;
    }
}
