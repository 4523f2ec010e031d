/*
 * Holds one request's arguments, its items and its result, in the same shape as Plan one level
 * down. The item list is kept as given, possibly null, while a null argument map becomes an empty
 * one, so the getters return null for any name.
 */
package openconnector;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import branobex.tools.Util;

/**
 * What a plan asks for one object: its arguments, the item changes and, once provisioned, its
 * result.
 */
public class Request {

    private final Map<String, Object> arguments;
    private final List<Item> items;
    private Result result;

    public Request(Map<String, Object> arguments, List<Item> items) {
        this.arguments = (arguments != null) ? arguments : new HashMap<String, Object>();
        this.items = items;
    }

    public Object getArgument(String name) {
        return arguments.get(name);
    }

    /** The argument as text (its toString form), or null. */
    public String getString(String name) {
        return Util.otos(arguments.get(name));
    }

    public List<Item> getItems() {
        return items;
    }

    public void setResult(Result result) {
        this.result = result;
    }
}
