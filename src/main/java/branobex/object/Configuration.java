/*
 * Serves well-known settings objects through static getters that all funnel into getCachedObject.
 * That method keys a shared map by class name and object name, returns any entry younger than ten
 * seconds, and otherwise reads the object in a private context through load and stores the result,
 * a null result included. A thread-local flag makes a lookup made while that thread is already
 * reading return the cached value instead of reading again. Each instance keeps its settings in
 * one attributes map; the typed getters read from it and return null, false or zero when there is
 * no map.
 */
package branobex.object;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.tools.GeneralException;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A named bag of settings. A few well-known Configuration objects hold the settings of the
 * system and of its modules; they are read through the static getters here, which serve them
 * from a shared cache refreshed from the database every few seconds.
 */
@XMLClass
public class Configuration extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    /**
     * Used only to record, at debug level, reads that fail during a cache refresh.
     */
    private static final Log log = LogFactory.getLog(Configuration.class);

    //////////////////////////////////////////////////////////////////////
    //
    // Well-known objects
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Names of the well-known Configuration objects.
     */
    public static final String OBJ_NAME = "SystemConfiguration";
    public static final String ACCESS_HISTORY_CONFIG = "AccessHistoryConfiguration";
    public static final String CAM_CONFIG = "CAMConfiguration";
    public static final String DATA_EXTRACT_CONFIG = "DataExtractConfiguration";
    public static final String MESSAGE_BUS_CONFIG = "MessageBusConfiguration";
    public static final String HIBERNATE_LISTENER_CONFIG = "HibernateListenerConfiguration";

    /**
     * System property that forces strict XML dirty checking; without it the system
     * configuration's "xmlStrictMode" decides.
     */
    private static final String PROP_XML_STRICT_MODE = "branobex.xmlStrictMode";

    /**
     * The attribute that isXmlStrictMode reads from the cached system configuration when no system
     * property is set.
     */
    private static final String ATT_XML_STRICT_MODE = "xmlStrictMode";

    /**
     * How long a cached object is served before it is read again.
     */
    private static final long CACHE_MILLIS = 10 * 1000L;

    /**
     * Keys of the system configuration that hold the OAuth settings of the HTTP email notifier.
     */
    public static class EmailOAuthConfiguration {
        /**
         * These are only key names; the values, the client secret among them, are stored in the
         * system configuration's attributes.
         */
        public static final String ServiceEndpoint = "emailOAuthServiceEndpoint";
        public static final String TokenEndpoint = "emailOAuthTokenEndpoint";
        public static final String RefreshTokenEndpoint = "emailOAuthRefreshTokenEndpoint";
        public static final String Scope = "emailOAuthScope";
        public static final String ClientID = "emailOAuthClientId";
        public static final String ClientSecret = "emailOAuthClientSecret";
    }

    /**
     * Keys of the system configuration that hold the SMTP settings.
     */
    public static class SmtpConfiguration {
        public static final String Password = "smtpPassword";
    }

    /**
     * A cached object (null when there was none) and when it was read.
     */
    private static final class CacheEntry {
        /**
         * Null records that the object was missing or could not be read, so the miss is served
         * from the cache until the entry ages out.
         */
        final BranoBexObject object;
        /**
         * The time of the read attempt, set even when the read failed, so a failing read is
         * retried at most once per interval.
         */
        final long loaded;

        CacheEntry(BranoBexObject object, long loaded) {
            this.object = object;
            this.loaded = loaded;
        }
    }

    /**
     * Keys look like "branobex.object.Configuration:SystemConfiguration". The check and the reload
     * are not locked together, so two threads that find the same stale entry may both read it, and
     * the later put wins.
     */
    private static final Map<String, CacheEntry> _cache = new ConcurrentHashMap<>();

    /**
     * Set while this thread reads an object for the cache, so that a lookup made by the
     * context being opened for that read is answered from the cache instead of recursing.
     */
    private static final ThreadLocal<Boolean> _loading = new ThreadLocal<>();

    //////////////////////////////////////////////////////////////////////
    //
    // Fields
    //
    //////////////////////////////////////////////////////////////////////

    private Attributes<String, Object> _attributes;

    public Configuration() {
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Static access
    //
    //////////////////////////////////////////////////////////////////////

    public static Configuration getSystemConfig() {
        return getCachedConfig(OBJ_NAME);
    }

    public static Configuration getAccessHistoryConfig() {
        return getCachedConfig(ACCESS_HISTORY_CONFIG);
    }

    public static Configuration getCAMConfig() {
        return getCachedConfig(CAM_CONFIG);
    }

    public static Configuration getDataExtractConfig() {
        return getCachedConfig(DATA_EXTRACT_CONFIG);
    }

    public static Configuration getMessageBusConfig() {
        return getCachedConfig(MESSAGE_BUS_CONFIG);
    }

    /**
     * The post-commit listener settings; an empty Configuration (no consumers) when none is
     * stored, since the listeners read it on every commit.
     */
    public static Configuration getHibernateListenerConfig() {
        // The fallback is built fresh on each call and never cached, and its attributes stay null,
        // so every getter returns its default.
        Configuration config = getCachedConfig(HIBERNATE_LISTENER_CONFIG);
        if (config == null) {
            config = new Configuration();
            config.setName(HIBERNATE_LISTENER_CONFIG);
        }
        return config;
    }

    /**
     * True when XML columns are compared and copied strictly. The system property wins;
     * otherwise the cached system configuration decides. This never reads the database,
     * since it is asked in the middle of Hibernate flushes.
     */
    public static boolean isXmlStrictMode() {
        // A property that is present decides even when it says false: " TRUE " gives true after
        // trimming, while "yes" gives false through parseBoolean.
        String prop = System.getProperty(PROP_XML_STRICT_MODE);
        if (prop != null)
            return Boolean.parseBoolean(prop.trim());
        // Builds the key the same way getCachedObject does; when the system configuration was
        // never cached or does not exist, the answer is false.
        CacheEntry e = _cache.get(Configuration.class.getName() + ":" + OBJ_NAME);
        return e != null && e.object != null && ((Configuration) e.object).getBoolean(ATT_XML_STRICT_MODE);
    }

    static Configuration getCachedConfig(String name) {
        return getCachedObject(Configuration.class, name);
    }

    /**
     * The named object from the cache, read again once the cached copy (or the finding that
     * there is none) is older than the refresh interval. The copy is read in a private
     * context of its own, so it belongs to no caller's session. Null when the object does
     * not exist or cannot be read (for example before the database is set up); a stale
     * copy is kept when a refresh fails.
     */
    @SuppressWarnings("unchecked")
    static <T extends BranoBexObject> T getCachedObject(Class<T> cls, String name) {
        String key = cls.getName() + ":" + name;
        long now = System.currentTimeMillis();
        CacheEntry entry = _cache.get(key);
        // For example, an entry read at time 0 is served at 9,999 ms and reloaded at 10,000 ms. A
        // nested call on the loading thread returns whatever is cached, stale or null, without
        // reading.
        if ((entry != null && now - entry.loaded < CACHE_MILLIS) || _loading.get() != null)
            return (entry != null) ? (T) entry.object : null;
        BranoBexObject obj;
        // Set before load so that any lookup triggered inside it takes the early return above.
        _loading.set(Boolean.TRUE);
        try {
            obj = load(cls, name);
        } catch (GeneralException | RuntimeException e) {
            log.debug("Unable to read " + cls.getSimpleName() + " " + name, e);
            // On failure the previous object, or null, is stored again with the new time, so the
            // stale copy is served for another interval.
            obj = (entry != null) ? entry.object : null;
        } finally {
            // Cleared in finally so the flag never stays set for later calls on the same thread; a
            // flag left set would keep that thread from ever refreshing.
            _loading.remove();
        }
        _cache.put(key, new CacheEntry(obj, now));
        return (T) obj;
    }

    private static <T extends BranoBexObject> T load(Class<T> cls, String name)
        throws GeneralException {
        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        try {
            T obj = ctx.getObjectByName(cls, name);
            // Called while the private context is still open, before the finally block releases
            // it.
            if (obj != null)
                obj.load();
            return obj;
        } finally {
            // Released in finally, so the context is returned even when getObjectByName or load
            // throws.
            BranoBexFactory.releasePrivateContext(ctx);
        }
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Properties
    //
    //////////////////////////////////////////////////////////////////////

    @XMLProperty
    public Attributes<String, Object> getAttributes() {
        return _attributes;
    }

    public void setAttributes(Attributes<String, Object> attributes) {
        _attributes = attributes;
    }

    @Override
    public boolean hasAssignedScope() {
        return false;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Settings
    //
    //////////////////////////////////////////////////////////////////////

    public Object get(String name) {
        return (_attributes != null) ? _attributes.get(name) : null;
    }

    /**
     * Set a value; a null value removes the setting.
     */
    public void put(String name, Object value) {
        // The result is assigned back, so whatever map putOrRemove returns replaces the current
        // one.
        _attributes = Attributes.putOrRemove(_attributes, name, value);
    }

    public String getString(String name) {
        return (_attributes != null) ? _attributes.getString(name) : null;
    }

    public boolean getBoolean(String name) {
        return getBoolean(name, false);
    }

    public boolean getBoolean(String name, boolean dflt) {
        return (_attributes != null) ? _attributes.getBoolean(name, dflt) : dflt;
    }

    public int getInt(String name) {
        // With no attributes map the result is 0, the same value a stored zero gives.
        return (_attributes != null) ? _attributes.getInt(name) : 0;
    }

    /**
     * The integer value, or null when the setting is absent or not a number.
     */
    public Integer getInteger(String name) {
        Long l = getLong(name);
        // intValue keeps only the low 32 bits, so a stored 4294967297 comes back as 1.
        return (l != null) ? Integer.valueOf(l.intValue()) : null;
    }

    public Long getLong(String name) {
        return (_attributes != null) ? _attributes.getLong(name) : null;
    }

    public Date getDate(String name) {
        return (_attributes != null) ? _attributes.getDate(name) : null;
    }

    public List<String> getStringList(String name) {
        return (_attributes != null) ? _attributes.getStringList(name) : null;
    }
}
