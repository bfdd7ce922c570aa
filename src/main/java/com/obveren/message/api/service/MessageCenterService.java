package com.obveren.message.api.service;

import com.obveren.message.api.exception.MessageException;
import com.obveren.message.api.exception.MessageRouterException;
import com.obveren.message.api.model.Message;
import com.obveren.message.api.model.MessageResult;
import com.obveren.message.api.model.Router;

/**
 * 消息中心处理接口
 */
public interface MessageCenterService {

    /**
     * 发送一条消息
     *
     * @param message 消息
     * @return 消息唯一性编码
     */
    String sendMessage(Message message) throws MessageException;

    /**
     * 发送一条有签名的消息
     * 需要调用前完成签名
     *
     * @param message 消息
     * @return 消息唯一编码
     */
    String sendMessageWithSign(Message message) throws MessageException;

    /**
     * 获取路由信息
     *
     * @param platform 平台编码
     * @param topic    订阅主题
     * @return 路由信息
     */
    Router getRouter(String platform, String topic) throws MessageRouterException;


    /**
     * 发送同步请求
     * @param message 消息
     * @return 消息交互结果
     */
    @Deprecated
    MessageResult sendSynchronizedMessage(final Message message) throws MessageException;

}
