package branobex.object.accesshistory;

import branobex.object.BranoBexObject;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLProperty;

/**
 * Base of the access-history captures: one entity's state at a point in time, kept as JSON. The
 * persistence interceptor compresses the json property on save and decompresses it on load, and
 * tracks through the compressed flag whether the text in hand is compressed.
 */
public abstract class HistoricalCapture extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    private String _json;

    private transient boolean _compressed;

    @XMLProperty(mode=SerializationMode.ELEMENT)
    public String getJson() {
        return _json;
    }

    public void setJson(String json) {
        _json = json;
    }

    public boolean isCompressed() {
        return _compressed;
    }

    public void setCompressed(boolean compressed) {
        _compressed = compressed;
    }
}
