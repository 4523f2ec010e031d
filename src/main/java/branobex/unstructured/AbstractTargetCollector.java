package branobex.unstructured;

import branobex.api.BranoBexFactory;
import branobex.object.TargetSource;
import branobex.tools.GeneralException;

/**
 * Base of the collectors that read targets (shares, folders, sites) and their permissions from
 * an unstructured-data source described by a TargetSource.
 */
public abstract class AbstractTargetCollector {

    /**
     * The source whose configuration this collector was made from.
     */
    protected final TargetSource _source;

    public AbstractTargetCollector(TargetSource source) {
        _source = source;
    }

    /**
     * The clear text of an encrypted configuration value, decrypted through the thread's
     * context; null stays null.
     */
    protected String getDecryptedAttributeValue(String value) throws GeneralException {
        if (value == null)
            return null;
        return BranoBexFactory.getCurrentContext().decrypt(value);
    }
}
