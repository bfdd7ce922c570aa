/*
 * Serializable route record of path, platform code and topic. getRouter matches a stored Router on
 * platform and topic together and returns it as is. The example stores a full target URL in path,
 * which later becomes a message's target.
 */
package com.obveren.message.api.model;

import java.io.Serializable;

/**
 * 路由信息
 */
public class Router implements Serializable {

    /**
     * 路由路径
     */
    private String path;
    /**
     * 平台编码
     */
    private String platform;
    /**
     * 订阅主题
     */
    private String topic;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }
}
