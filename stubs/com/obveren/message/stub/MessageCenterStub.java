/*
 * 消息中心服务端的替身（stand-in）：消息中心是本代码库之外的服务器，此类代替它实现 MessageCenterService，
 * 在内存中保存路由，并用 HttpURLConnection 把消息直接投递到消息的目标地址。
 */
package com.obveren.message.stub;

import com.obveren.message.api.exception.MessageException;
import com.obveren.message.api.exception.MessageRouterException;
import com.obveren.message.api.model.Message;
import com.obveren.message.api.model.MessageResult;
import com.obveren.message.api.model.MessageStatusType;
import com.obveren.message.api.model.RequestType;
import com.obveren.message.api.model.Router;
import com.obveren.message.api.service.MessageCenterService;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 消息中心替身
 */
public class MessageCenterStub implements MessageCenterService {

    /**
     * 已注册的路由
     */
    private final List<Router> routers;

    public MessageCenterStub(Router... routers) {
        this.routers = Arrays.asList(routers);
    }

    @Override
    public String sendMessage(Message message) throws MessageException {
        try {
            deliver(message);
        } catch (IOException e) {
            throw new MessageException("消息投递失败: " + e.getMessage());
        }
        return UUID.randomUUID().toString();
    }

    @Override
    public String sendMessageWithSign(Message message) throws MessageException {
        if (message.getSignature() == null) {
            throw new MessageException("消息未签名，请先使用buildWithSign构建");
        }
        return sendMessage(message);
    }

    @Override
    public Router getRouter(String platform, String topic) throws MessageRouterException {
        for (Router router : routers) {
            if (platform.equals(router.getPlatform()) && topic.equals(router.getTopic())) {
                return router;
            }
        }
        throw new MessageRouterException(String.format("未找到路由: platform=%s, topic=%s", platform, topic));
    }

    @Override
    public MessageResult sendSynchronizedMessage(final Message message) {
        try {
            return deliver(message);
        } catch (IOException e) {
            MessageResult result = new MessageResult();
            result.setStatus(MessageStatusType.FINISH_ERROR);
            result.setResult(e.getMessage());
            return result;
        }
    }

    /**
     * 将消息投递到目标地址，返回目标的应答
     */
    private MessageResult deliver(Message message) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) message.getMessageTarget().toURL().openConnection();
        try {
            connection.setRequestMethod(message.getRequestType().name());
            if (message.getMessageHeader() != null) {
                for (Map.Entry<String, String> header : message.getMessageHeader().entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            if (RequestType.POST.equals(message.getRequestType()) || RequestType.PUT.equals(message.getRequestType())) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(message.getMessageBody().getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            MessageResult result = new MessageResult();
            result.setStatus(code >= 200 && code < 300 ? MessageStatusType.FINISH_SUCCESS : MessageStatusType.FINISH_FAILED);
            result.setResult(read(code < 400 ? connection.getInputStream() : connection.getErrorStream()));
            return result;
        } finally {
            connection.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = stream.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
