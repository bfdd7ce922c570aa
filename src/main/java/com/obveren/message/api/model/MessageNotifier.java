/*
 * Serializable holder for how a message's sender is routed. It holds either a registered router
 * code, or a full redirect URL with an optional topic. Each constructor with arguments fills one
 * of these two forms and leaves the other fields null, while the no-argument constructor and the
 * setters allow any mix.
 */
package com.obveren.message.api.model;

import java.io.Serializable;

/**
 * 消息发起方标识
 */
public class MessageNotifier implements Serializable {

    /**
     * 路由代码
     */
    private String routerCode;
    /**
     * 第三方消息路由绝对路径，包含协议如：http://debug.example/api/xxx
     */
    private String routerRedirectFullPath;
    /**
     * 第三方消息路由主题
     */
    private String routerTopic;

    /**
     * 请使用带参构造
     */
    @Deprecated
    public MessageNotifier() {
    }

    public MessageNotifier(String routerCode) {
        this.routerCode = routerCode;
    }

    public MessageNotifier(String routerRedirectFullPath, String routerTopic) {
        this.routerRedirectFullPath = routerRedirectFullPath;
        this.routerTopic = routerTopic;
    }

    public String getRouterCode() {
        return routerCode;
    }

    public void setRouterCode(String routerCode) {
        this.routerCode = routerCode;
    }

    public String getRouterRedirectFullPath() {
        return routerRedirectFullPath;
    }

    public void setRouterRedirectFullPath(String routerRedirectFullPath) {
        this.routerRedirectFullPath = routerRedirectFullPath;
    }

    public String getRouterTopic() {
        return routerTopic;
    }

    public void setRouterTopic(String routerTopic) {
        this.routerTopic = routerTopic;
    }
}
