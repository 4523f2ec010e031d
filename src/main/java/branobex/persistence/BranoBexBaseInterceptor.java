package branobex.persistence;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.EmptyInterceptor;

import branobex.object.Certification;
import branobex.object.CertificationArchive;
import branobex.object.CompressibleProperties;
import branobex.object.PersistenceOptions;
import branobex.object.BranoBexObject;
import branobex.object.WorkItemArchive;
import branobex.object.accesshistory.HistoricalCapture;
import branobex.tools.Compressor;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Base Hibernate interceptor that holds the persistence manager, options and load detector, keeps
 * per-transaction counters, and provides the compress/decompress helpers for
 * CompressibleProperties objects.
 */
public class BranoBexBaseInterceptor extends EmptyInterceptor
{
    //////////////////////////////////////////////////////////////////////
    // 
    // Fields
    //
    //////////////////////////////////////////////////////////////////////

    private static final Log log = LogFactory.getLog(BranoBexBaseInterceptor.class);


    //
    // Persistence manager using this interceptor
    //
    protected HibernatePersistenceManager _hibernatePersistenceManager;

    //
    // Persistence options used by the manager.
    //
    protected PersistenceOptions _options;

    //
    // Filter we use to detect whether objects are being read for
    // UI purposes or if they will have long term lifespan.
    // 
    protected LoadDetector _loadDetector;

    //
    // Transaction statistics
    //
    int _dirtyFlushed;
    /**
     * Package-visible so that interceptors in this package can update the counts directly.
     */
    int _cleanIgnored;
    int _objectsLoaded;

    //
    // Set to true to trace the transaction
    //
    public static boolean TraceTransaction = false;


    //////////////////////////////////////////////////////////////////////
    //
    // Constructor
    //
    //////////////////////////////////////////////////////////////////////

    public BranoBexBaseInterceptor() 
    {
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Initialization
    //
    //////////////////////////////////////////////////////////////////////

    public void setHibernatePersistenceManager(HibernatePersistenceManager hpm)
    {
        _hibernatePersistenceManager = hpm;
    }

    public void setPersistenceOptions(PersistenceOptions ops)
    {
        _options = ops;
    }

    public PersistenceOptions getPersistenceOptions()
    {
        return _options;
    }

    public void setLoadDetector(LoadDetector ld)
    {
        _loadDetector = ld;
    }


    //////////////////////////////////////////////////////////////////////
    //
    // Transaction Stats
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Clears the transaction statistics.
     */
    public void resetTransactionLog()
    {
        _dirtyFlushed = 0;
        _cleanIgnored = 0;
        _objectsLoaded = 0;
    }

    public void logTransaction()
    {
        // TraceTransaction is static, so switching it affects every interceptor instance.
        if (TraceTransaction) {
            System.out.println("*** Transaction Statistics ***");
            // Counts go to standard output, not to the log.
            System.out.println(Util.itoa(_dirtyFlushed) + " dirty objects flushed, " +
                               Util.itoa(_cleanIgnored) + " clean objects ignored, " +
                               Util.itoa(_objectsLoaded) + " objects loaded.");

        }
        // Counters are cleared whether or not tracing is on, so each call starts a new
        // transaction's tally.
        resetTransactionLog();
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Update Tracking
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Hook for tracking updated objects; does nothing here.
     */
    public void addUpdate(BranoBexObject spo)
    {
    }

    /**
     * Return true if we should always ignore updates.
     */
    boolean isReadOnlyOverride()
    {
        // The base class never forces updates to be ignored.
        return false;
    }

    /**
     * Return true if the object has been "locked" and should never
     * allow update.
     */
    boolean isImmutableObject(BranoBexObject o)
    {
        // These types are treated as locked once stored, so updates to them are never allowed.
        return (o instanceof WorkItemArchive ||
                o instanceof Certification ||
                o instanceof CertificationArchive);
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Compressible Properties Object Support
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * 
     * Decompresses the compressible properties of an object loaded
     * from the database, replacing the values in the state array.
     * 
     * This method only decompresses the compressible properties for an object if
     * the compressed property flag has a value that indicates it is compressed, or,
     * when no flag is configured or the flag value is null, if shouldCompress() is true.
     * This ensures that we do not attempt to decompress an object that is not
     * compressed. This may occur for an object that was previously compressed but is
     * now configured to not compress. It will have an old compressed flag value that will
     * indicate to skip decompression.
     * 
     * @param spo Object loaded from the database that may have compressed properties
     * @param state The state of the object from the database
     * @param propertyNames The names of the properties for which we have state
     */
    protected void compressiblePropertiesDecompress(BranoBexObject spo, Object[] state,
                                                    String[] propertyNames) {

        if (spo instanceof CompressibleProperties) {
            log.debug("loading compressible properties object - checking to see if decompression is needed");
            CompressibleProperties cp = (CompressibleProperties)spo;
            
            boolean shouldDecompress = false;
            String compressedPropertyFlag = cp.getCompressedPropertyFlag();
            String compressedPropertyFlagValue = cp.getCompressedPropertyFlagValue();
            
            // As in shouldCompress, without both a flag name and a flag value the decision
            // comes from cp.shouldCompress().
            if (Util.isNotNullOrEmpty(compressedPropertyFlag) &&
                Util.isNotNullOrEmpty(compressedPropertyFlagValue)) {
                
                // propertyNames and state are parallel arrays, so index i names and holds the same
                // property. Both must be at least numProps long.
                int numProps = propertyNames.length;
                for (int i=0; i < numProps; i++) {

                    // The flag property's loaded value has to equal the configured flag value
                    // exactly, after toString(). A null value defers to cp.shouldCompress(), as
                    // on save, and any other value leaves the row uncompressed. As on save, the
                    // loop stops at the first matching name with a null or equal value.
                    if (compressedPropertyFlag.equals(propertyNames[i])) {
                        if (state[i] == null) {
                            shouldDecompress = cp.shouldCompress();
                            break;
                        }
                        if (compressedPropertyFlagValue.equals(state[i].toString())) {
                                shouldDecompress = true;
                                break;
                        }
                    }
                }
            } else {
                // either the propertyname or value is null or empty
                shouldDecompress = cp.shouldCompress();
            }

            log.debug("should decompress this object: " + shouldDecompress);

            if (shouldDecompress) {

                List compressiblePropertyNames = cp.getCompressiblePropertyNames();
                boolean isHistoricalCapture = spo instanceof HistoricalCapture;
    
                if (compressiblePropertyNames != null) {
    
                    int numProps = propertyNames.length;
                    for (int i=0; i < numProps; i++) {
    
                        String propName = propertyNames[i];
    
                        if (compressiblePropertyNames.contains(propName)) {
    
                            // Non-String values, including null, are left untouched and only
                            // logged.
                            if (state[i] instanceof String) {
                                try {

                                    log.debug("decompressing " + propName);
                                    // Overwriting state[i] in place is what makes the loaded
                                    // object receive the plain text rather than the stored
                                    // compressed string.
                                    state[i] = Compressor.decompress((String)state[i]);
    
                                    // Clearing the marker after a successful decompress lets a
                                    // later compress pass treat json as plain text and compress it
                                    // again.
                                    if (isHistoricalCapture && propName.equals("json")) {
                                        ((HistoricalCapture)spo).setCompressed(false);
                                    }
                                }
                                catch (GeneralException ge) {
                                    // On failure state[i] keeps the stored string, so the object
                                    // loads with the still-compressed text.
                                    log.error("Property " + propName + " could not be decompressed.", ge);
                                }
                            } else {
                                log.warn("Property " + propName + " could not be decompressed " +
                                         "since it is not a String.");
                            }
                        }
                    }
    
                } else {
                    log.warn("configured to decompress but no properties to decompress");
                }
            }
        } else {
            log.debug("Not a compressible object. No work to do.");
        }
    }
    
    /**
     * 
     * Compresses the compressible properties of a compressible object
     * before the object is saved to the database.
     * 
     * This method will directly overwrite the state array with the compressed values,
     * so callers sharing the same array will see the compressed values.
     * 
     * @param spo Object to compress
     * @param propertyNames The names of the properties for which we have state
     * @param state The state properties of the object
     */
    protected void compressiblePropertiesCompress(BranoBexObject spo, String[] propertyNames,
                                                  Object[] state) {

        // Only the state array and the HistoricalCapture marker change. The object's other
        // property values keep their uncompressed form.
        if (spo instanceof CompressibleProperties) {

            CompressibleProperties cp = (CompressibleProperties)spo;
            boolean isHistoricalCapture = spo instanceof HistoricalCapture;

            log.debug("compressible properties object checking if it is configured to compress");
            if (shouldCompress(cp, propertyNames, state)) {

                List compressiblePropertyNames = cp.getCompressiblePropertyNames();

                if (compressiblePropertyNames != null) {

                    int numProps = propertyNames.length;
                    for (int i=0; i < numProps; i++) {

                        String propName = propertyNames[i];

                        if (compressiblePropertyNames.contains(propName)) {

                            if (state[i] instanceof String) {
                                try {

                                    // The in-memory compressed marker guards json against being
                                    // compressed a second time when it already holds compressed
                                    // text.
                                    if (isHistoricalCapture && propName.equals("json")) {
                                        HistoricalCapture hc = ((HistoricalCapture)spo);
                                        if (!hc.isCompressed()) {
                                            log.debug("compressing " + propName);
                                            state[i] = Compressor.compress((String)state[i]);
                                            hc.setCompressed(true);
                                            log.debug("Property '" + propName + "' has been marked as compressed in memory.");
                                        } else {
                                            log.debug("Property '" + propName + "' is already compressed. No work to do.");
                                        }
                                    } else {
                                        // Other compressible properties have no such marker and
                                        // are compressed every time shouldCompress returns true.
                                        log.debug("compressing " + propName);
                                        state[i] = Compressor.compress((String)state[i]);
                                    }
                                }
                                catch (GeneralException ge) {
                                    // On failure the uncompressed value stays in state and is
                                    // written as is.
                                    log.error("Property " + propName + " could not be compressed.", ge);
                                }
                            } else {
                                log.warn("Property " + propName + " could not be compressed " +
                                         "since it is not a String.");
                            }
                        }
                    }

                } else {
                    log.warn("configured to compress but no properties to compress");
                }
            } else {
                log.debug("not configured to compress");
            }

        } else {
            log.debug("Not a compressible object. No work to do.");
        }
    }

    /**
     * 
     * Returns true if the specified CompressibleProperties object is configured
     * to be compressed. Examines the property value for the compressed flag
     * if defined for the object. If not defined uses the shouldCompress method
     * on the object.
     * 
     * @param cp Object to test for compression
     * @param propertyNames The properties for which we have state
     * @param state The state of the object
     * @return True if the object is configured to compress false otherwise
     */
    private boolean shouldCompress(CompressibleProperties cp, String[] propertyNames,
                                   Object[] state) {
        
        boolean compress = false;
        String compressedPropertyFlag = cp.getCompressedPropertyFlag();
        String compressedPropertyFlagValue = cp.getCompressedPropertyFlagValue();
        
        // Both flag name and flag value must be non-empty to use the flag. Otherwise the decision
        // comes from cp.shouldCompress().
        if (Util.isNotNullOrEmpty(compressedPropertyFlag) &&
            Util.isNotNullOrEmpty(compressedPropertyFlagValue)) {

            int numProps = propertyNames.length;
            for (int i=0; i < numProps; i++) {

                if (compressedPropertyFlag.equals(propertyNames[i])) {
                    // A null flag value defers to the object's own shouldCompress(), as it does
                    // on load.
                    if (state[i] == null) {
                        compress = cp.shouldCompress();
                        break;
                    }
                    // A non-matching flag value doesn't break, so compress stays false unless a
                    // later property with the same name matches.
                    if (compressedPropertyFlagValue.equals(state[i].toString())) {
                        compress = true;
                        break;
                    }
                }
            }
        } else {
            // either the propertyname or value is null or empty
            compress = cp.shouldCompress();
        }

        return compress;
    }
}
