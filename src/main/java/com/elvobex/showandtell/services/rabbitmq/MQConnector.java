package com.elvobex.showandtell.services.rabbitmq;

import com.elvobex.showandtell.services.listeners.Callback;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;
import com.rabbitmq.client.ShutdownListener;

import java.io.IOException;
import java.util.concurrent.TimeoutException;

/**
 * Holds one AMQP connection and one channel on it. Subclasses say what happens when the broker
 * shuts the connection down.
 */
public abstract class MQConnector {
    private final ConnectionFactory connectionFactory = new ConnectionFactory();
    protected Connection mConnection;
    protected Channel mChannel;

    /**
     * An empty virtual host name keeps the broker's default one.
     */
    public MQConnector(String hostName, String virtualHostName, String username, String password, int port) {
        connectionFactory.setHost(hostName);
        connectionFactory.setPort(port);
        connectionFactory.setUsername(username);
        connectionFactory.setPassword(password);
        if (virtualHostName != null && !virtualHostName.isEmpty()) {
            connectionFactory.setVirtualHost(virtualHostName);
        }
    }

    protected abstract ShutdownListener createShutDownListener();

    public boolean isConnected() {
        return mConnection != null && mConnection.isOpen();
    }

    public boolean isChannelAvailable() {
        return mChannel != null && mChannel.isOpen();
    }

    /**
     * Opens the connection (blocking; call it off the main thread). Failures are thrown to the
     * caller, which reports them.
     */
    protected void createConnection(Callback callback) throws IOException, TimeoutException {
        mConnection = connectionFactory.newConnection();
        mConnection.addShutdownListener(createShutDownListener());
    }

    /**
     * Opens a channel on the open connection. A failure goes to callback and leaves no channel.
     */
    protected void createChannel(Callback callback) {
        try {
            mChannel = mConnection.createChannel();
        } catch (IOException e) {
            mChannel = null;
            callback.onFailure(e.getMessage());
        }
    }

    /**
     * Closes the channel, then the connection; either may already be closed.
     */
    public void closeMQConnection() throws IOException, TimeoutException {
        if (isChannelAvailable()) {
            mChannel.close();
        }
        if (isConnected()) {
            mConnection.close();
        }
    }
}
