package branobex.web.extjs;

import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * An object that writes itself as a JSON object; a serializable value
 * nested in another one supplies its own node.
 */
public interface JSONSerializable {

    /**
     * The object as JSON text.
     */
    String getJsonString() throws Exception;

    /**
     * The object as a JSON object node.
     */
    ObjectNode getJson() throws Exception;
}
