/*
 * Lifecycle states of a message, from enqueue through acceptance, waiting and processing to three
 * finish outcomes.
 */
package com.obveren.message.api.model;

public enum MessageStatusType {
    /**
     * 入队列
     */
    ENQUEUE,

    /**
     * 已接收
     */
    ACCEPTED,

    /**
     * 等待处理
     */
    WAITING,

    /**
     * 处理中
     */
    PROCESSING,

    /**
     * 完成-成功执行
     */
    FINISH_SUCCESS,

    /**
     * 完成-处理中拒绝执行
     */
    FINISH_FAILED,

    /**
     * 完成-执行异常
     */
    FINISH_ERROR
}
