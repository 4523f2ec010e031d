/*
 * Gives collectors a shared base that holds the TargetSource they were built from, plus a helper
 * that decrypts encrypted configuration values through the thread's current context. Subclasses
 * supply the target iteration and the configuration test.
 */
package branobex.unstructured;

import java.util.Map;

import branobex.api.BranoBexFactory;
import branobex.object.Target;
import branobex.object.TargetSource;
import branobex.tools.CloseableIterator;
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
        // The source is kept final, so the configuration a collector reads stays the one it was
        // built with.
        _source = source;
    }

    /**
     * The clear text of an encrypted configuration value, decrypted through the thread's
     * context; null stays null.
     */
    protected String getDecryptedAttributeValue(String value) throws GeneralException {
        // Returning early means decrypt is only ever called with a value, so an unset setting
        // passes through as null.
        if (value == null)
            return null;
        return BranoBexFactory.getCurrentContext().decrypt(value);
    }

    /**
     * The targets of the source, with their account and group access.
     */
    public abstract CloseableIterator<Target> iterate(Map<String, Object> options) throws GeneralException;

    /**
     * Check that the source can be reached with its configuration.
     */
    public abstract void testConfiguration() throws GeneralException;
}
