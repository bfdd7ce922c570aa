/*
 * Runnable walk-through of the message API against MessageCenterStub. It registers one router
 * whose path is the URL given on the command line and looks that router up. It then sends four
 * messages to that URL: a plain GET, a signed POST, an unsigned message through the signed path,
 * and a synchronous GET. Finally it asks for a topic that has no router. Each step prints its
 * outcome; the two expected failures are caught and printed, and any other exception ends main.
 */
package com.obveren.message.example;

import com.obveren.message.api.exception.MessageException;
import com.obveren.message.api.exception.MessageRouterException;
import com.obveren.message.api.model.Message;
import com.obveren.message.api.model.MessageBuilder;
import com.obveren.message.api.model.MessageFactory;
import com.obveren.message.api.model.MessageResult;
import com.obveren.message.api.model.RequestType;
import com.obveren.message.api.model.Router;
import com.obveren.message.api.model.RouterBuilder;
import com.obveren.message.stub.MessageCenterStub;

/**
 * 示例：通过消息中心替身使用本库，参数为目标地址
 */
public class MessageExample {

    public static void main(String[] args) throws Exception {
        String target = args[0];

        MessageCenterStub center = new MessageCenterStub(
                new RouterBuilder().path(target).platform("platform-a").topic("order").build());
        Router router = center.getRouter("platform-a", "order");
        System.out.println("getRouter: path=" + router.getPath() + " platform=" + router.getPlatform()
                + " topic=" + router.getTopic());

        Message get = new MessageBuilder().messagePlatform("platform-a").messageTarget(router.getPath())
                .requestType(RequestType.GET).messageTopic("order").messageHeader("X-Trace", "example")
                .useDefinedNotifier("router-1").build();
        System.out.println("sendMessage: " + center.sendMessage(get));

        Message post = new MessageBuilder().messagePlatform("platform-a").messageTarget(router.getPath())
                .requestType(RequestType.POST).messageBody("{\"orderId\":1}").messageTopic("order")
                .buildWithSign("app-1", "secret");
        System.out.println("signed target: " + post.getMessageTarget());
        System.out.println("sendMessageWithSign: " + center.sendMessageWithSign(post));

        Message unsigned = new MessageBuilder().messagePlatform("platform-a").messageTarget(router.getPath())
                .requestType(RequestType.GET).messageTopic("order").build();
        try {
            // The builder left the signature unset, so sendMessageWithSign throws MessageException
            // here before any HTTP call is made.
            center.sendMessageWithSign(unsigned);
        } catch (MessageException e) {
            System.out.println("sendMessageWithSign (unsigned): MessageException: " + e.getMessage());
        }

        Message sync = MessageFactory.createMessage("platform-a", router.getPath(), RequestType.GET, null,
                "order", null);
        MessageResult result = center.sendSynchronizedMessage(sync);
        System.out.println("sendSynchronizedMessage: status=" + result.getStatus() + " result=" + result.getResult());

        try {
            center.getRouter("platform-a", "unknown");
        } catch (MessageRouterException e) {
            System.out.println("getRouter (unknown topic): MessageRouterException: " + e.getMessage());
        }
    }
}
