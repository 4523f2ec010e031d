/*
 * Holds one item's argument map and the Result that provisioning sets on it. A null map is
 * replaced by an empty one, so getArgument gives null instead of failing.
 */
package openconnector;

import java.util.HashMap;
import java.util.Map;

/**
 * One change of a request (an attribute or permission), with its arguments and, once
 * provisioned, its own result.
 */
public class Item {

    private final Map<String, Object> arguments;
    private Result result;

    public Item(Map<String, Object> arguments) {
        this.arguments = (arguments != null) ? arguments : new HashMap<String, Object>();
    }

    public Object getArgument(String name) {
        return arguments.get(name);
    }

    public void setResult(Result result) {
        this.result = result;
    }
}
