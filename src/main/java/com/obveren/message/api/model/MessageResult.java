/*
 * Serializable outcome of a synchronous send, pairing a completion status with the text the target
 * sent back; when MessageCenterStub meets an I/O error, the result text holds that error's message
 * instead.
 */
package com.obveren.message.api.model;

import java.io.Serializable;

/**
 * 消息交互结果
 */
public class MessageResult implements Serializable {

    /**
     * 消息状态，完成时为FINISH_之一
     */
    private MessageStatusType status;
    /**
     * 目标返回的结果
     */
    private String result;

    public MessageStatusType getStatus() {
        return status;
    }

    public void setStatus(MessageStatusType status) {
        this.status = status;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
