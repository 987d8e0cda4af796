/*
 * Subscribes to a RabbitMQ queue and passes each message body as text to a listener, building on
 * the connection and channel handling of MQConnector. A caller creates an instance from an
 * MQFactory, sets the MQConsumerListener, then calls subscribe. Subscribe opens the connection and
 * channel only if they are not already open, then registers an auto-acknowledging consumer inside
 * a background AsyncTask. The caller's Callback hears the outcome on the UI thread, while
 * connection failures and shutdowns go to the MQCallback given at creation; stop closes the
 * connection.
 */
package com.elvobex.showandtell.services.rabbitmq;

import android.app.AlarmManager;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.rabbitmq.client.AMQP;
import com.rabbitmq.client.ConsumerCancelledException;
import com.rabbitmq.client.DefaultConsumer;
import com.rabbitmq.client.Envelope;
import com.rabbitmq.client.ShutdownListener;
import com.rabbitmq.client.ShutdownSignalException;
import com.rabbitmq.client.impl.AMQImpl;
import com.elvobex.showandtell.services.listeners.Callback;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeoutException;

public class MQConsumer extends MQConnector {
    private static final String TAG = "MQConsumer";
    private String mRoutingKey;
    private String mExchange;
    private String mQueueName;
    private Thread subscribeThread;
    /**
     * Bound to the Looper of the thread that constructs this consumer, so that thread must have
     * one; failure reports posted through it run on that thread.
     */
    private Handler mCallbackHandler = new Handler();
    private MQCallback mCallback;
    private AMQImpl.Queue mQueue;
    private MQConsumerListener mqConsumerListener;


    private MQConsumer(String hostName, String virtualHostName, String username, String password, int port, String routingKey, String mExchangeName, String queueName, MQCallback callback) {
        super(hostName, virtualHostName, username, password, port);
        this.mRoutingKey = routingKey;
        this.mExchange = mExchangeName;
        this.mCallback = callback;
        this.mQueueName = queueName;
    }

    /**
     * Copies the connection settings, routing key and exchange from the factory; only the queue
     * name and the MQCallback come from the caller.
     */
    public static MQConsumer createInstance(final MQFactory factory, String queueName, MQCallback callback) {
      return  new MQConsumer(factory.getHostName(),
                factory.getVirtualHostName(),
                factory.getUsername(),
                factory.getPassword(),
                factory.getPort(),
                factory.getRoutingKey(),
                factory.getExchange(),
                queueName,
                callback);
    }

    /**
     * Deliveries call this listener with no null check, so set it before calling subscribe.
     */
    public void setMessageListener(MQConsumerListener listener) {
        this.mqConsumerListener = listener;
    }

    /**
     * Gives a new name on each call, e.g. routing key "storage" yields "storage@" followed by a
     * random UUID.
     */
    public String createDefaultQueueName() {
        return this.mRoutingKey + "@" + UUID.randomUUID();
    }


    @Override
    protected ShutdownListener createShutDownListener() {
        // Turns the shutdown cause into a reason and hands it straight to the MQCallback rather
        // than posting it through mCallbackHandler; a cause message "connection error" becomes
        // "consumer connection error".
        return new ShutdownListener() {
            @Override
            public void shutdownCompleted(ShutdownSignalException cause) {
                String reason;
                if (cause.getMessage() == null) {
                    reason = "consumer connection was shutdown";
                } else {
                    reason = "consumer " + cause.getMessage();
                }
                mCallback.onMQConnectionClosed(reason);
            }
        };
    }

    /**
     * Failures while closing are printed and reported through onMQConnectionFailure instead of
     * being thrown to the caller.
     */
    public void stop() {
        try {
            closeMQConnection();
        } catch (Exception e) {
            sendBackErrorMessage(e);
            e.printStackTrace();
        }
    }



    /**
     * Each call starts a new task, and the queue name is read only when that task runs, so call
     * setQueueName before subscribing.
     */
    public void subscribe(Callback callback) {
        new SubscribeTask(callback).execute();
    }


    /**
     * Broker calls happen in doInBackground, off the main thread; only onPostExecute touches the
     * caller's Callback.
     */
    public class SubscribeTask extends AsyncTask<Void,Void,Boolean>{

        Callback callback;
        String errorMessage;

        public SubscribeTask(Callback callback) {
            this.callback = callback;
        }

        @Override
        protected Boolean doInBackground(Void... amqpProperties) {
            try {
                // Connection comes before channel because the channel needs an open connection;
                // each step is skipped when it is already in place.
                initConnection(callback);
                initChannel(callback);
                // With autoAck true the broker counts each message as acknowledged on delivery, so
                // a message whose handling fails is not redelivered.
                mChannel.basicConsume(mQueueName, true, new DefaultConsumer(mChannel) {
                    @Override
                    public void handleDelivery(String consumerTag, Envelope envelope, AMQP.BasicProperties properties, byte[] body) {
                        try {
                            mqConsumerListener.onMessageReceived(new String(body, "UTF-8"));
                        } catch (Exception e) {
                            // Any exception, from decoding or from the listener itself, leads to a
                            // second listener call with null.
                            mqConsumerListener.onMessageReceived(null);
                        }
                    }
                });
                return true;
            } catch (ConsumerCancelledException|ShutdownSignalException|IOException|TimeoutException e) {
                // The connection-level callback goes to the handler's thread, while the caller's
                // callback is reported once from onPostExecute.
                sendBackErrorMessage(e);
                errorMessage = e.getMessage();

            }
            // False makes onPostExecute report the failure message, or the generic "error".
            return false;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            // The success payload is always null; the caller learns only that the consumer was
            // registered.
            if(aBoolean){
                callback.onSuccess(null);
            }else{
                callback.onFailure(errorMessage != null ? errorMessage : "error");
            }
        }
    }

    private void sendBackErrorMessage(final Exception e) {
        // Falls back to toString when the exception has no message, e.g. a bare IOException
        // reports "java.io.IOException".
        final String errorFinal = e.getMessage() == null ? e.toString() : e.getMessage();
        mCallbackHandler.post(new Runnable() {
            @Override
            public void run() {
                mCallback.onMQConnectionFailure(errorFinal);
            }
        });
    }

    private void initConnection(Callback callback) throws IOException, TimeoutException {
        if (!isConnected()) {
            createConnection(callback);
        }
    }

    private void initChannel(Callback callback) {
        if (!isChannelAvailable()) {
            createChannel(callback);
        }
    }

    private void declareQueue() throws IOException {
        Map<String, Object> arg = new HashMap<>();
        arg.put("x-expires", (int) AlarmManager.INTERVAL_HOUR * 2); // two hours
        mChannel.queueDeclare(mQueueName, true, false, false, arg);
        Log.d(TAG, "Queue :queue:name:" + mQueueName + " declared");
    }

    public String getExchange() {
        return mExchange;
    }

    /**
     * Subscribe reads neither the exchange nor the routing key; the routing key is still used by
     * createDefaultQueueName.
     */
    public void setExchange(String mExchange) {
        this.mExchange = mExchange;
    }

    public String getRoutingkey() {
        return mRoutingKey;
    }

    public void setRoutingkey(String routingkey) {
        this.mRoutingKey = routingkey;
    }

    public String getQueueName() {
        return mQueueName;
    }

    public void setQueueName(String queueName) {
        this.mQueueName = queueName;
    }



    /**
     * Receives each message body decoded as UTF-8, or null when decoding or handling failed.
     */
    public interface MQConsumerListener {
        void onMessageReceived(String message);

    }
}
