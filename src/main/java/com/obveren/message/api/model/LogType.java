package com.obveren.message.api.model;

/**
 * 日志类型枚举
 */
public enum LogType {

    /**
     * 消息已接收(中心MQ)
     */
    RECEIVE_MESSAGE,

    /**
     * 消息已接受(分发MQ)
     */
    ACCEPT_MESSAGE,

    /**
     * 消息已到达目标队列(目标MQ)
     */
    WAIT_ACCEPT_MESSAGE,

    /**
     * 消息处理中
     */
    HANDLING_MESSAGE,

    /**
     * 消息处理失败(流程节点中断)
     */
    FAILED_MESSAGE,

    /**
     * 消息处理异常
     */
    ERROR_MESSAGE,

    /**
     * 消息处理完成
     */
    FINISH_MESSAGE,
}
