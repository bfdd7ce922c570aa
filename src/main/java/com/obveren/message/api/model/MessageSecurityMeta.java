/*
 * Serializable holder of a message's app id, random value and signature. Its setters are
 * protected, so only subclasses and classes in this package can fill it.
 */
package com.obveren.message.api.model;

import java.io.Serializable;

public class MessageSecurityMeta implements Serializable {

    private String appId;
    private String random;
    private String signature;

    public String getAppId() {
        return appId;
    }

    protected void setAppId(String appId) {
        this.appId = appId;
    }

    public String getRandom() {
        return random;
    }

    protected void setRandom(String random) {
        this.random = random;
    }

    public String getSignature() {
        return signature;
    }

    protected void setSignature(String signature) {
        this.signature = signature;
    }
}
