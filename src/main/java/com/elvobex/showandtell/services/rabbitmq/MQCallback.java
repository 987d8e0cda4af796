/*
 * Connection-level notices from the message-queue consumer: connection failure, disconnection, and
 * closure with a reason.
 */
package com.elvobex.showandtell.services.rabbitmq;

public interface MQCallback {
    public void onMQConnectionFailure(String errorMsg);

    public void onMQDisconnected();

    public void onMQConnectionClosed(String errorMsg);

}
