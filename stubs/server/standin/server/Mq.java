// Stand-in for the storage service's RabbitMQ publisher (upload results and "SaveConfirmation" per allocation queue).
package standin.server;

import com.elvobex.showandtell.services.rabbitmq.MQConfig;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** Publishes to the broker named by showandtell.mq.host with MQConfig's port and user. */
final class Mq {
    static final List<String> MESSAGES = new CopyOnWriteArrayList<>();
    private static Connection connection;
    private static Channel channel;

    private Mq() {
    }

    private static synchronized Channel channel() throws Exception {
        if (channel == null || !channel.isOpen()) {
            ConnectionFactory factory = new ConnectionFactory();
            factory.setHost(System.getProperty("showandtell.mq.host", "localhost"));
            factory.setPort(MQConfig.port);
            factory.setUsername(MQConfig.username);
            factory.setPassword(MQConfig.password);
            factory.setConnectionTimeout(5000);
            if (!MQConfig.virtualHostname.isEmpty())
                factory.setVirtualHost(MQConfig.virtualHostname);
            connection = factory.newConnection("standin-server");
            channel = connection.createChannel();
        }
        return channel;
    }

    /** Declares the allocation's queue with the arguments MQConsumer uses (durable, two-hour expiry). */
    static synchronized void declare(String queue) {
        try {
            channel().queueDeclare(queue, true, false, false, Map.of("x-expires", 2 * 3600 * 1000));
        } catch (Exception e) {
            System.err.println("RabbitMQ: cannot declare " + queue + ": " + e);
        }
    }

    /** Publishes the JSON message to the queue through the default exchange, after the reply is out. */
    static void publish(String queue, Object message) {
        String json = StandInServer.GSON.toJson(message);
        StandInServer.afterReply(() -> {
            synchronized (Mq.class) {
                try {
                    channel().basicPublish("", queue, null, json.getBytes(StandardCharsets.UTF_8));
                    MESSAGES.add(json);
                } catch (Exception e) {
                    System.err.println("RabbitMQ: cannot publish to " + queue + ": " + e);
                }
            }
        });
    }

    static synchronized void close() {
        try {
            if (connection != null && connection.isOpen())
                connection.close();
        } catch (Exception ignored) {
        }
        connection = null;
        channel = null;
    }
}
