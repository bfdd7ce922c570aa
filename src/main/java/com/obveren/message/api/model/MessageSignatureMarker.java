/*
 * Signs a message by adding the mpId, mpTimestamp, mpR and mpSignature query parameters to its
 * target URI. It also stores the timestamp and signature on the message. SignatureUtil computes
 * the signature from the app id, key, millisecond timestamp, formatted random value and the target
 * path, so the query string is not part of the signed input. getTime and getRandom are public and
 * non-final, so a subclass can fix these inputs.
 */
package com.obveren.message.api.model;

import com.obveren.message.api.utils.SignatureUtil;

import java.net.URI;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.util.Date;
import java.util.Random;

/**
 * 消息签名创建者
 * <p>
 * 仅用于签名创建，不用于校验
 */
public class MessageSignatureMarker {

    /**
     * Prints at most ten decimals with no trailing zeros and no leading zero, so 0.25 becomes
     * ".25". It uses the default locale's decimal separator.
     */
    private final DecimalFormat numberFormat = new DecimalFormat("##.##########");

    private String appId;

    private String appKey;

    /**
     * 构造一个签名者，仅做创建，不做校验
     *
     * @param appId  发起方标识符
     * @param appKey 应用标识
     */
    public MessageSignatureMarker(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }

    /**
     * 添加签名信息<br/>
     * <pre>
     * 处理方式：
     * 在消息目标地址后依次拼接 mpId、mpTimestamp、mpR、mpSignature 参数，
     * 原地址已有query时以&拼接，否则以?起始；
     * 签名由 appId、appKey、时间戳（毫秒）、随机数（0-1）和目标地址的path计算；
     * 同时设置消息的时间戳和签名。
     * </pre>
     *
     * @param message 消息
     * @throws InvalidKeyException      签名异常
     * @throws NoSuchAlgorithmException 不存在的算法
     */
    public void mark(Message message) throws InvalidKeyException, NoSuchAlgorithmException {

        // 时间戳和随机数
        long timestamp = getTime();
        String timeString = String.valueOf(timestamp);
        String random = numberFormat.format(getRandom());

        // 构造签名参数
        StringBuffer stringBuffer = new StringBuffer();
        if (message.getMessageTarget().getQuery() != null) {
            stringBuffer.append(String.format("&mpId=%s", appId));
        } else {
            stringBuffer.append(String.format("?mpId=%s", appId));
        }
        stringBuffer.append(String.format("&mpTimestamp=%s", timeString))
                .append(String.format("&mpR=%s", random));

        // 根据拼接信息计算签名(注意仅使用处理后的URI 非完整消息)
        String path = message.getMessageTarget().getPath() + "";

        // The timestamp string and random value signed here are the same strings placed in
        // mpTimestamp and mpR.
        String signature = SignatureUtil.signature(appId, appKey, timeString, random, path);

        stringBuffer.append(String.format("&mpSignature=%s", signature));

        // 统一参数
        message.setTimestamp(new Date(timestamp));
        // Date and signature are stored before the target is rewritten; the rewritten target is
        // built from the current target's toString.
        message.setSignature(signature);

        // 调整消息地址
        message.setMessageTarget(URI.create(message.getMessageTarget().toString() + stringBuffer));
    }


    /**
     * A new Random is created on each call; the value is in the range from 0 inclusive to 1
     * exclusive.
     */
    public double getRandom() {
        return new Random().nextDouble();
    }

    public long getTime() {
        return System.currentTimeMillis();
    }

}
