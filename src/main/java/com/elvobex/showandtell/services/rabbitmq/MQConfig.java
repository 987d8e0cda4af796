package com.elvobex.showandtell.services.rabbitmq;

/**
 * Static configuration to connect with Rabbit MQ Server.
 */

public class MQConfig {
    /**
     * Compile-time constants, so any change here takes effect only after a rebuild; hostName alone
     * is read from the showandtell.mq.host setting when the class loads.
     */
    public static final String hostName = System.getProperty("showandtell.mq.host", "203.0.113.10");
    public static final int port = 5672;
    public static final String username = "mq_user";
    public static final String password = "YOUR_MQ_PASSWORD";
    public static final String virtualHostname = "";
    public static final String exchange = "storageUpdate";
    public static final String routingKey = "";
}
