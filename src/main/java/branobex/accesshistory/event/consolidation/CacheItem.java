/*
 * Wraps an ObjectNode for caching after checking that it is non-null and has a non-empty container
 * key and name.
 */
package branobex.accesshistory.event.consolidation;

import branobex.tools.Util;

/**
 * An item to contain an ObjectNode record.
 */
public class CacheItem {

    /**
     * Final and set only after validation, so it is never null.
     */
    private final ObjectNode node;

    public CacheItem(ObjectNode node) {
        if (node == null) {
            throw new IllegalArgumentException("A valid node value is required.");
        }

        if (Util.isNullOrEmpty(node.getContainerKey())) {
            throw new IllegalArgumentException("The node must have a valid container key value.");
        }

        if (Util.isNullOrEmpty(node.getName())) {
            throw new IllegalArgumentException("The node must have a valid name value.");
        }

        this.node = node;
    }

    public ObjectNode getNode() {
        return node;
    }

    public String getName() {
        return node.getName();
    }

    /**
     * The cache key is the node's container key, not its name.
     */
    public String getKey() {
        return node.getContainerKey();
    }
}
