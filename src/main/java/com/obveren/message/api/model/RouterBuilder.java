/*
 * Fluent builder that sets path, platform and topic on one Router. build returns it without any
 * checks, and a Router passed to the constructor is changed in place.
 */
package com.obveren.message.api.model;

/**
 * 路由注册构造器
 */
public class RouterBuilder {

    private Router router;

    public RouterBuilder() {
        this.router = new Router();
    }

    public RouterBuilder(Router router) {
        this.router = router;
    }

    public RouterBuilder path(String path) {
        this.router.setPath(path);
        return this;
    }

    public RouterBuilder platform(String platform) {
        this.router.setPlatform(platform);
        return this;
    }

    public RouterBuilder topic(String topic) {
        this.router.setTopic(topic);
        return this;
    }

    public Router build() {
        return router;
    }
}
