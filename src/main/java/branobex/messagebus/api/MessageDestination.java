/*
 * Describes a message-bus destination as a type (queue, topic or composite) and a name checked by
 * Builder.build. getBuilder infers the type from an ActiveMQ-style name and removes the prefix
 * from single names, while composite names keep their prefixes per part.
 * createCompositeDestinationName builds such names from parts, and equality ignores the time to
 * live.
 */
package branobex.messagebus.api;

import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

import branobex.tools.GeneralException;

/**
 * A place on the bus to send messages to or read them from: a queue, a
 * topic, or a composite of several destinations that a message sent to it
 * reaches all at once. Names follow ActiveMQ: a composite name lists its
 * destinations separated by commas, each optionally prefixed with
 * "queue://" or "topic://" (a queue when it has no prefix).
 *
 * Built with queueBuilder, topicBuilder, compositeBuilder, or getBuilder
 * which tells the kind from the name. It travels inside Message JSON as a
 * reply destination.
 */
public class MessageDestination {

    public enum Type {
        QUEUE,
        TOPIC,
        COMPOSITE
    }

    private static final String QUEUE_PREFIX = "queue://";
    private static final String TOPIC_PREFIX = "topic://";
    private static final String COMPOSITE_SEPARATOR = ",";

    /**
     * For a queue or topic this holds the bare name without a prefix; for a composite it holds the
     * comma list as given.
     */
    private String name;

    private Type type;

    /**
     * How long messages sent here live, in minutes; 0 or less for ever.
     */
    private int timeToLiveInMinutes;

    /**
     * For JSON reading only.
     */
    private MessageDestination() {
    }

    private MessageDestination(String name, Type type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public Type getType() {
        return type;
    }

    public int getTimeToLiveInMinutes() {
        return timeToLiveInMinutes;
    }

    public void setTimeToLiveInMinutes(int timeToLiveInMinutes) {
        this.timeToLiveInMinutes = timeToLiveInMinutes;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Builders
    //
    //////////////////////////////////////////////////////////////////////

    public static Builder queueBuilder() {
        return new Builder(Type.QUEUE);
    }

    public static Builder topicBuilder() {
        return new Builder(Type.TOPIC);
    }

    public static Builder compositeBuilder() {
        return new Builder(Type.COMPOSITE);
    }

    /**
     * A builder for the kind the name tells: a name with commas is a
     * composite, "topic://x" the topic x, "queue://x" or a plain name a
     * queue. The name is set on the builder without its prefix.
     */
    public static Builder getBuilder(String name) {
        if (name != null) {
            String trimmed = name.trim();
            if (trimmed.contains(COMPOSITE_SEPARATOR)) {
                return compositeBuilder().setName(trimmed);
            } else if (trimmed.startsWith(TOPIC_PREFIX)) {
                return topicBuilder().setName(trimmed.substring(TOPIC_PREFIX.length()));
            } else if (trimmed.startsWith(QUEUE_PREFIX)) {
                return queueBuilder().setName(trimmed.substring(QUEUE_PREFIX.length()));
            }
        }
        return queueBuilder().setName(name);
    }

    /**
     * The composite name of the given destination names: the names trimmed,
     * blank ones and repeats left out (a repeated queue would get each
     * message twice), joined by commas.
     */
    public static String createCompositeDestinationName(String... names) {
        // A LinkedHashSet keeps the first-seen order while dropping repeats. For example, (" a ",
        // "b", "a", "") gives "a,b".
        Set<String> parts = new LinkedHashSet<>();
        if (names != null) {
            for (String n : names) {
                if (n != null && !n.trim().isEmpty()) {
                    parts.add(n.trim());
                }
            }
        }
        // With no usable names this gives "", which build then rejects.
        return String.join(COMPOSITE_SEPARATOR, parts);
    }

    public static class Builder {

        private final Type type;

        private String name;

        private Builder(Type type) {
            this.type = type;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        /**
         * @throws GeneralException When the name is blank; when a queue or
         *   topic name has a comma or a "://" prefix; when a composite name
         *   has a blank part.
         */
        public MessageDestination build() throws GeneralException {
            // Only the whole name is trimmed; the stored name keeps any spaces inside a composite
            // list.
            String n = (name != null) ? name.trim() : "";
            if (n.isEmpty()) {
                throw new GeneralException("A message destination of type " + type + " needs a name.");
            }
            if (type == Type.COMPOSITE) {
                // A limit of -1 keeps trailing empty parts, so "a," and "a,,b" are both caught as
                // having an empty part.
                for (String part : n.split(COMPOSITE_SEPARATOR, -1)) {
                    String p = part.trim();
                    if (p.startsWith(QUEUE_PREFIX)) {
                        p = p.substring(QUEUE_PREFIX.length());
                    } else if (p.startsWith(TOPIC_PREFIX)) {
                        p = p.substring(TOPIC_PREFIX.length());
                    }
                    if (p.isEmpty()) {
                        throw new GeneralException("The composite destination name [" + n + "] has an empty part.");
                    }
                }
            } else if (n.contains(COMPOSITE_SEPARATOR)) {
                throw new GeneralException("The " + type + " name [" + n + "] names several destinations; build a composite destination instead.");
            } else if (n.contains("://")) {
                throw new GeneralException("The " + type + " name [" + n + "] must not carry a destination prefix.");
            }
            return new MessageDestination(n, type);
        }
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Object
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Destinations are the same when their type and name are.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MessageDestination)) {
            return false;
        }
        MessageDestination other = (MessageDestination) o;
        // The time to live takes no part in equality, so two destinations that differ only in it
        // are equal and share a hash code.
        return type == other.type && Objects.equals(name, other.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, name);
    }

    @Override
    public String toString() {
        return type + ":" + name;
    }
}
