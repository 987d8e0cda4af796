package com.elvobex.showandtell.services.rabbitmq;

/**
 * Makes queue consumers with the broker settings of MQConfig.
 */
public class MQFactory {

    /**
     * A consumer of the named queue, reporting connection events to callback. It connects only
     * when subscribed.
     */
    public MQConsumer createConsumer(MQCallback callback, String queueName) {
        return MQConsumer.createInstance(this, queueName, callback);
    }

    public String getHostName() {
        return MQConfig.hostName;
    }

    public String getVirtualHostName() {
        return MQConfig.virtualHostname;
    }

    public String getUsername() {
        return MQConfig.username;
    }

    public String getPassword() {
        return MQConfig.password;
    }

    public int getPort() {
        return MQConfig.port;
    }

    public String getRoutingKey() {
        return MQConfig.routingKey;
    }

    public String getExchange() {
        return MQConfig.exchange;
    }
}
