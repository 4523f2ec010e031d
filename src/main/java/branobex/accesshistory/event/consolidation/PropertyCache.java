/*
 * Keeps cached object nodes grouped by root property name, each group a list of items that are
 * matched by key or by name. Adding goes through addItem, which creates a group on first use and,
 * when overwrite is off, refuses a key already in that group. updateItem replaces an existing item
 * by removing it and calling addItem. Groups are never removed from the map once created.
 */
package branobex.accesshistory.event.consolidation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.tools.Util;

/**
 * Holds property data of objects under consideration during event
 * consolidation, grouped by root property name. Each item is keyed by the
 * container key of its node and can be looked up by key or by name.
 *
 * When overwrite is disabled, an item whose key is already cached for the
 * same root property is not added again.
 */
public class PropertyCache {

    private static final Log log = LogFactory.getLog(PropertyCache.class);

    /**
     * Maps each root property name to its items in insertion order; a list appears only after the
     * first successful add for that name.
     */
    private final Map<String, List<CacheItem>> cache;
    /**
     * When true, addItem appends even if the key is already cached, so one group can hold several
     * items with the same key and key lookups return the earliest of them.
     */
    private final boolean allowOverwrite;

    public PropertyCache() {
        // Overwrite is on by default.
        this(true);
    }

    public PropertyCache(boolean allowOverwrite) {
        this.allowOverwrite = allowOverwrite;
        this.cache = new HashMap<>();
    }

    public boolean isAllowOverwrite() {
        return allowOverwrite;
    }

    /**
     * Returns the new item, or null when the node is null, Util.isNotNullOrEmpty rejects the root
     * name, or overwrite is off and the node's container key is already in that group.
     */
    public CacheItem addItem(String rootPropertyName, ObjectNode node) {
        CacheItem retval = null;
        if (node != null && Util.isNotNullOrEmpty(rootPropertyName)) {
            boolean allowAdd = true;
            if (!allowOverwrite) {
                allowAdd = !itemExists(rootPropertyName, node.getContainerKey());
                if (!allowAdd) {
                    log.debug("Item is already in the case. Overwrite is disabled.");
                }
            }
            if (allowAdd) {
                List<CacheItem> list = cache.get(rootPropertyName);
                retval = new CacheItem(node);
                if (list == null) {
                    list = new ArrayList<>();
                }
                list.add(retval);
                // For a new list this stores it; for an existing list it maps the same list again.
                cache.put(rootPropertyName, list);
            }
        }
        return retval;
    }

    /**
     * Replaces the item whose key matches the node's container key, returning null and changing
     * nothing if there is none; the new item goes to the end of the list, so the group's order
     * changes.
     */
    public CacheItem updateItem(String rootPropertyName, ObjectNode node) {
        CacheItem retval = null;
        if (node != null && Util.isNotNullOrEmpty(rootPropertyName)) {
            CacheItem item = getItem(rootPropertyName, node.getContainerKey());
            if (item != null) {
                List<CacheItem> list = cache.get(rootPropertyName);
                // Removing first lets addItem succeed when overwrite is off, since the key is then
                // absent unless another item still holds it.
                list.remove(item);
                retval = addItem(rootPropertyName, node);
            }
        }
        return retval;
    }

    /**
     * Returns the first item in the group whose key equals the given key, or null for a rejected
     * argument, an unknown group or no match.
     */
    public CacheItem getItem(String rootPropertyName, String key) {
        CacheItem retval = null;
        if (Util.isNotNullOrEmpty(rootPropertyName) && Util.isNotNullOrEmpty(key)) {
            List<CacheItem> list = cache.get(rootPropertyName);
            if (list != null) {
                retval = list.stream().filter(e -> e.getKey().equals(key))
                      .findFirst().orElse(null);
            } else {
                log.debug("No items found for root property '" + rootPropertyName + "'.");
            }
        }
        return retval;
    }

    /**
     * Same search as getItem, matched on the item's name instead of its key.
     */
    public CacheItem getItemByName(String rootPropertyName, String name) {
        CacheItem retval = null;
        if (Util.isNotNullOrEmpty(rootPropertyName) && Util.isNotNullOrEmpty(name)) {
            List<CacheItem> list = cache.get(rootPropertyName);
            if (list != null) {
                retval = list.stream().filter(e -> e.getName().equals(name))
                      .findFirst().orElse(null);
            } else {
                log.debug("No items found for root property '" + rootPropertyName + "'.");
            }
        }
        return retval;
    }

    /**
     * addItem relies on this check to enforce the no-overwrite rule.
     */
    public boolean itemExists(String rootPropertyName, String key) {
        boolean retval = false;
        if (Util.isNotNullOrEmpty(rootPropertyName) && Util.isNotNullOrEmpty(key)) {
            List<CacheItem> list = cache.get(rootPropertyName);
            if (list != null) {
                retval = list.stream().anyMatch(e -> e.getKey().equals(key));
            } else {
                log.debug("No items found for root property '" + rootPropertyName + "'.");
            }
        }
        return retval;
    }

    public boolean itemExistsByName(String rootPropertyName, String name) {
        boolean retval = false;
        if (Util.isNotNullOrEmpty(rootPropertyName) && Util.isNotNullOrEmpty(name)) {
            List<CacheItem> list = cache.get(rootPropertyName);
            if (list != null) {
                retval = list.stream().anyMatch(e -> e.getName().equals(name));
            } else {
                log.debug("No items found for root property '" + rootPropertyName + "'.");
            }
        }
        return retval;
    }

    /**
     * Copies the items of every group into a new list; group order follows HashMap iteration and
     * is undefined, while items within a group keep insertion order.
     */
    public List<CacheItem> getAllItems() {
        List<CacheItem> retval = new ArrayList<>();
        for (String key : cache.keySet()) {
            retval.addAll(cache.get(key));
        }

        return retval;
    }

    /**
     * Counts root property names, not items: two items under one name and one under another give
     * 2.
     */
    public int size() {
        return cache.size();
    }

    /**
     * Item count of one group, 0 for an unknown or rejected name.
     */
    public int size(String rootPropertyName) {
        int retval = 0;
        if (Util.isNotNullOrEmpty(rootPropertyName)) {
            List<CacheItem> list = cache.get(rootPropertyName);
            retval = (list != null) ? list.size() : 0;
        }
        return retval;
    }

    /**
     * Since groups are never removed, this becomes false after the first successful add and stays
     * false.
     */
    public boolean isEmpty() {
        return cache.isEmpty();
    }

}
