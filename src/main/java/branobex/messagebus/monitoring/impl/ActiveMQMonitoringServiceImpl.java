package branobex.messagebus.monitoring.impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.messagebus.api.Message;
import branobex.messagebus.api.MessageDestination;
import branobex.messagebus.api.MessageReader;
import branobex.messagebus.api.MessageService;
import branobex.messagebus.api.MessageServiceFactory;
import branobex.messagebus.api.MessageServiceResponse;
import branobex.messagebus.api.MessageWriter;
import branobex.messagebus.monitoring.api.ActiveMQDestinationView;
import branobex.messagebus.monitoring.api.ActiveMQMonitoringService;
import branobex.messagebus.monitoring.api.ActiveMQMonitoringView;
import branobex.messagebus.monitoring.api.ActiveMQSubscriptionView;
import branobex.object.Configuration;
import branobex.tools.GeneralException;
import branobex.tools.JsonHelper;
import branobex.tools.Pair;
import branobex.tools.Util;

/**
 * The implementation of the {@link ActiveMQMonitoringService}.
 * This class retrieves the statistics from the ActiveMQ broker using a messaging infrastructure.
 */
@SuppressWarnings("all")
public class ActiveMQMonitoringServiceImpl implements ActiveMQMonitoringService
{
    private static final Log log = LogFactory.getLog(ActiveMQMonitoringServiceImpl.class);

    /**
     * Each name is looked up as a top-level property of the broker statistics JSON, and this order
     * is the order used in the "Not found connectors" log. The names are distinct, so building the
     * connector map never hits a duplicate key.
     */
    private static final List<String> protocols = Arrays.asList("openwire", "ssl", "stomp", "stomp+ssl", "nio");

    /**
     * Lazily created shared instance of this class.
     */
    private static ActiveMQMonitoringServiceImpl instance;

    public ActiveMQMonitoringServiceImpl() {}

    /**
     * Get the ActiveMQMonitoringServiceImpl instance.
     *
     * @return The ActiveMQMonitoringServiceImpl instance.
     */
    public static ActiveMQMonitoringServiceImpl getInstance() {
        if (instance == null) {
            instance = new ActiveMQMonitoringServiceImpl();
        }

        return instance;
    }

    @Override
    public ActiveMQMonitoringView getMonitoringView(BranoBexContext context) throws GeneralException {
        // Stays null when the message bus is disabled. An exception is thrown only when the bus is
        // enabled but its configuration is missing.
        ActiveMQMonitoringView monitoringView = null;

        // Create a message service object and request the broker statistics.
        if (MessageServiceFactory.getInstance().isEnabled(context)) {
            final Configuration messageBusConfig = Configuration.getMessageBusConfig();

            if (messageBusConfig != null) {
                // Any exception raised inside this block is wrapped here, not only a failure while
                // closing the message service.
                try (MessageService messageService = MessageServiceFactory.getInstance().createMessageService()) {

                    // Create the broker statistics view.
                    monitoringView = getBrokerView(messageService, messageBusConfig.getString("brokerStatsQueue"));

                    // Create the destination view list if the broker view was properly set.
                    if (monitoringView != null) {
                        // Destination statistics are requested only after broker statistics were
                        // received. A null broker view leaves the queues unset.
                        monitoringView.setQueues(getDestinationViewList(
                                messageService,
                                messageBusConfig.getString("destinationStatsQueue"))
                        );
                    }

                } catch (Exception e) {
                    throw new GeneralException("An exception has occurred when closing the message service.", e);
                }
            } else {
                throw new GeneralException("ActiveMQ Monitoring Configuration was not found.");
            }
        }

        // We don't check if the monitoring view is null, let the method consumer do it, if he wants to.
        return monitoringView;
    }

    @Override
    public List<ActiveMQSubscriptionView> getSubscriptionViewList(BranoBexContext context) throws GeneralException {
        // Stays null when the message bus is disabled. An exception is thrown only when the bus is
        // enabled but its configuration is missing.
        List<ActiveMQSubscriptionView> subscriptionsList = null;

        // Create a message service object and request the subscription statistics.
        if (MessageServiceFactory.getInstance().isEnabled(context)) {
            final Configuration messageBusConfig = Configuration.getMessageBusConfig();

            if (messageBusConfig != null) {
                try (MessageService messageService = MessageServiceFactory.getInstance().createMessageService()) {
                    subscriptionsList = getSubscriptionViewList(
                            messageService,
                            messageBusConfig.getString("subscriptionStatsQueue"));
                } catch (Exception e) {
                    throw new GeneralException("An exception has occurred when closing the message service.", e);
                }
            } else {
                throw new GeneralException("ActiveMQ Monitoring Configuration was not found.");
            }
        }

        // We don't check if the subscription views list is null, let the method consumer do it, if he wants to.
        return subscriptionsList;
    }

    private ActiveMQMonitoringView getBrokerView(MessageService messageService, String replyDestinationName) throws GeneralException {
        ActiveMQMonitoringView monitoringView = null;

        final MessageDestination replyDestination = MessageDestination.queueBuilder().setName(replyDestinationName).build();

        // The reply queue is created before the request that names it is sent.
        messageService.createDestination(replyDestination);

        // The request goes to the broker statistics queue and carries the reply destination. Its
        // reply is read from that reply destination.
        try (MessageWriter messageWriter = messageService.getWriter(MessageDestination.queueBuilder().setName("ActiveMQ.Statistics.Broker").build())) {
            // Send the message.
            messageWriter.send(new Message(replyDestination));

            // Create the stats message reader.
            MessageReader messageReader = messageService.getStatsReader(replyDestination);

            // From this point, forward we care only about the statistics that might be present in the reply queue.
            // Just wait for a bit.
            final MessageServiceResponse messageServiceResponse = messageReader.receive(40, TimeUnit.MILLISECONDS);

            // Close the message reader to not waste any other resource.
            messageReader.close();

            // Only a single reply is read for the broker view. If nothing arrives within 40 ms, or
            // the response is not a success, the broker view is treated as unavailable.
            if (messageServiceResponse != null && messageServiceResponse.isSuccess()) {
                String monitoringViewAsJson = messageServiceResponse.getMessage().getMessageText();

                // The transport connectors are read from the same raw JSON in a second pass, by
                // property name, after the view has been mapped.
                monitoringView = JsonHelper.fromJson(ActiveMQMonitoringView.class, monitoringViewAsJson);
                // Get the transport connectors.
                monitoringView.setTransportConnectors(getConnectors(monitoringViewAsJson));
            } else {
                log.debug("Could not retrieve broker statistics, make sure the ActiveMQ Statictics Plugin is properly set.");

                // Returns null rather than throwing, so the caller skips the destination
                // statistics.
                return null;
            }
        } catch (Exception e) {
            // Wraps every failure in this block, including JSON mapping errors, in a
            // GeneralException.
            throw new GeneralException("An exception occurred then processing the broker view.", e);
        }

        return monitoringView;
    }

    /**
     * Get the connectors configuration.
     * The protocol as key, the connector as value.
     *
     * @param json The broker JSON statistics response messages.
     * @return A map with the connectors configuration.
     */
    private Map<String, String> getConnectors(String json) {
        Map<String, String> brokerConnectors = protocols.stream()
                .map(protocol -> {
                    // Forms a JSON pointer such as "/stomp+ssl". A protocol whose value is missing
                    // or empty is left out of the map.
                    String port = JsonHelper.findJsonPropertyAsString(json, "/" + protocol);

                    return Util.isEmpty(port) ? null : new Pair<String, String>(protocol, port);
                })
                .filter(p -> p != null)
                .collect(Collectors.toMap(p -> p.getFirst(), p -> p.getSecond()));

        // The not-found list is logged only when at least one connector was found. When none are
        // found, nothing is logged.
        if (!Util.isEmpty(brokerConnectors)) {
            log.debug(String.format("Not found connectors : [%s].",
                    protocols.stream().filter(p -> !brokerConnectors.containsKey(p)).collect(Collectors.joining(","))
            ));
        }

        return brokerConnectors;
    }

    private List<ActiveMQDestinationView> getDestinationViewList(MessageService messageService, String replyDestinationName) throws GeneralException {
        // In ActiveMQ, the ">" wildcard matches every destination under this prefix. That is why
        // replies arrive as several messages, one per destination, and are read in a loop.
        return getViewList(
                messageService,
                ActiveMQDestinationView.class,
                "ActiveMQ.Statistics.Destination.>",
                replyDestinationName
        );
    }

    private List<ActiveMQSubscriptionView> getSubscriptionViewList(MessageService messageService, String replyDestinationName) throws GeneralException {
        // The unchecked cast holds because every element is built from
        // ActiveMQSubscriptionView.class.
        return (List<ActiveMQSubscriptionView>) getViewList(
                messageService,
                ActiveMQSubscriptionView.class,
                "ActiveMQ.Statistics.Subscription",
                replyDestinationName
        );
    }

    /**
     * Sends one statistics request and then reads replies until a response reports no more
     * messages. Each read waits up to 40 ms. Only successful responses become views, while empty
     * and failed responses are just logged. The result is never null, but it may be empty.
     */
    private List getViewList(MessageService messageService, Class viewClass, String amqStatsQueue, String iiqReplyQueue) throws GeneralException {
        final MessageDestination replyDestination = MessageDestination.queueBuilder().setName(iiqReplyQueue).build();
        final List viewList = new ArrayList();

        messageService.createDestination(replyDestination);

        // Create a message writer for the stats queue.
        try (MessageWriter messageWriter = messageService.getWriter(MessageDestination.queueBuilder().setName(amqStatsQueue).build())) {
            // Send the stats message to the broker.
            messageWriter.send(new Message(replyDestination));

            // Create a message reader to receive the stats response.
            MessageReader messageReader = messageService.getStatsReader(replyDestination);
            // From this point, forward we care only about the statistics that might be present in the reply queue.
            MessageServiceResponse messageServiceResponse = messageReader.receive(40, TimeUnit.MILLISECONDS);

            // Process the message responses while more messages are available.
            while (messageServiceResponse != null) {
                // Build the view object if the message response is a success.
                if (messageServiceResponse.isSuccess()) {
                    viewList.add(JsonHelper.fromJson(viewClass, messageServiceResponse.getMessage().getMessageText()));
                } else if (messageServiceResponse.isEmpty()) {
                    log.debug(String.format("The [%s] statistics queue is empty: [%s]", iiqReplyQueue,
                            messageServiceResponse.getComment()));
                } else if (messageServiceResponse.isFailed()) {
                    log.warn(String.format("Unable to get the message response from [%s] statistics queue: [%s]", iiqReplyQueue,
                            messageServiceResponse.getComment()));
                }

                // Receive the next message.
                messageServiceResponse = messageServiceResponse.isMoreMessages() ?
                        messageReader.receive(40, TimeUnit.MILLISECONDS) :
                        null;
            }

            // Close the message reader to not waste any other resource.
            messageReader.close();
        } catch (Exception e) {
            throw new GeneralException("An exception occurred when processing the monitoring view.", e);
        }

        return viewList;
    }
}
