/*
 * Gives the iterators that connectors return a shared place to keep the schema of the object type
 * being read. Subclasses supply hasNext, next and close.
 */
package branobex.connector;

import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.tools.CloseableIterator;

/**
 * Base of the iterators connectors return from iterateObjects: it keeps the schema of the type
 * being iterated, which subclasses use to build each ResourceObject.
 */
public abstract class AbstractObjectIterator implements CloseableIterator<ResourceObject> {

    private final Schema _schema;

    public AbstractObjectIterator(Schema schema) {
        _schema = schema;
    }

    public Schema getSchema() {
        return _schema;
    }
}
