/*
 * Tracks one line of a batch file: the raw line, a free-form status and a result string, with a
 * back-reference to its batch. The link runs only from item to batch, because the batch holds no
 * list of its items.
 */
package branobex.object;

import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * One request of a {@link BatchRequest}: the line as submitted, how far it
 * got and what came of it.
 */
@XMLClass
public class BatchRequestItem extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    BatchRequest _batchRequest;
    String _requestData;
    String _status;
    String _result;

    public BatchRequestItem() {
    }

    /**
     * Serialized as a reference, so an item's XML names its batch instead of embedding it.
     */
    @XMLProperty(mode = SerializationMode.REFERENCE)
    public BatchRequest getBatchRequest() {
        return _batchRequest;
    }

    public void setBatchRequest(BatchRequest batchRequest) {
        _batchRequest = batchRequest;
    }

    /**
     * The request's line of the file.
     */
    @XMLProperty
    public String getRequestData() {
        return _requestData;
    }

    public void setRequestData(String requestData) {
        _requestData = requestData;
    }

    @XMLProperty
    public String getStatus() {
        return _status;
    }

    /**
     * Any string is accepted, because no set of status values is checked here.
     */
    public void setStatus(String status) {
        _status = status;
    }

    /**
     * What running the request gave: the outcome or the error.
     */
    @XMLProperty
    public String getResult() {
        return _result;
    }

    public void setResult(String result) {
        _result = result;
    }
}
