package branobex.object;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.Hibernate;

import branobex.api.LockTracker;
import branobex.tools.GeneralException;
import branobex.tools.Util;
import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * POJO representing persistent object lock information.
 * BranoBexObjects have a transient string property called "lock"
 * that holds the rendered form of a LockInfo, which can be parsed
 * back into a LockInfo.
 *
 * The lock id defaults to a per-thread identifier, so locks only
 * distinguish owners by that id and expiration is not enforced here.
 */

@XMLClass
public class LockInfo extends AbstractXmlObject implements Serializable
{
    private static final Log log = LogFactory.getLog(LockInfo.class);

    ////////////////////////////////////////////////////////////////////////
    //
    // Fields
    //
    ////////////////////////////////////////////////////////////////////////

    /**
     * Default timeout for most locks.
     */
    public static final int DEFAULT_LOCK_TIMEOUT = 5;

    /**
     * Lock timeout for locks that typically are long-lived.
     */
    public static final int DEFAULT_LONG_LOCK_TIMEOUT = 30;

    /**
     * Maximum allowed lock timeout.
     */
    public static final int MAX_LOCK_TIMEOUT = 120;

    /**
     * The timeout we'll use if the caller doesn't specify one.
     * Set from the configuration or through setLockTimeout().
     */
    static int _timeout;

    /**
     * The lock identifier.
     * When not set, rendering uses a UUID that is generated per thread.
     */
    String _name;

    /**
     * The system time when the lock was first acquired.
     */
    Date _acquired;

    /**
     * The system time when the lock expires.
     * This is not a hard limit, it just says the lock can be
     * considered expired after that time.
     */
    Date _expiration;

    /**
     * An optional string describing the context of this lock.
     * This isn't intended for any programmatic purposes, just
     * to help diagnose deadlock conditions.
     */
    String _context;

    /**
     * ThreadLocal that holds the per-thread unique lock id.
     */
    static ThreadLocal<String> LockId = new ThreadLocal<String>();


    ////////////////////////////////////////////////////////////////////////
    //
    // Statics
    //
    ////////////////////////////////////////////////////////////////////////

    /**
     * Set the default timeout shared by all locks.
     */
    public void setLockTimeout(int minutes) {
        // This changes the static value used by refresh() for every LockInfo, not just this one.
        _timeout = minutes;
    }

    public int getLockTimeout() {
        return _timeout;
    }

    /**
     * Configuration initializer.
     */
    public static void setConfiguration(Configuration config)
    {
        _timeout = config.getInt("persistentLockTimeout");
    }

    ////////////////////////////////////////////////////////////////////////
    //
    // Constructors
    //
    ////////////////////////////////////////////////////////////////////////

    public LockInfo() {
    }

    public LockInfo(String src) throws GeneralException {
        parse(src);
    }

    @Deprecated
    public LockInfo(BranoBexObject obj) throws GeneralException {
        parse(obj.getLock());
    }

    ////////////////////////////////////////////////////////////////////////
    //
    // Accessors
    //
    ////////////////////////////////////////////////////////////////////////

    @Deprecated
    @XMLProperty
    public void setName(String name) {
        _name = name;
    }
    public String getName() {
        return _name;
    }

    @XMLProperty
    public void setAcquired(Date d) {
        _acquired = d;
    }
    public Date getAcquired() {
        return _acquired;
    }

    @XMLProperty
    public void setExpiration(Date d) {
        _expiration = d;
    }
    public Date getExpiration() {
        return _expiration;
    }

    @XMLProperty
    public void setContext(String s) {
        _context = s;
    }
    public String getContext() {
        return _context;
    }

    ////////////////////////////////////////////////////////////////////////
    //
    // Refresh Timeout Management
    //
    ////////////////////////////////////////////////////////////////////////

    /**
     * Set/refresh the timeout value for a lock.
     */
    public void refresh(int minutes) {

        // Expiration is measured from now, not from the acquired time, and acquired keeps its
        // first value across refreshes.
        Date now = new Date();

        // don't touch acquired if it is already set
        if (_acquired == null)
            _acquired = now;

        // normalize minutes
        if (minutes <= 0)
            minutes = DEFAULT_LOCK_TIMEOUT;
        else if (minutes > MAX_LOCK_TIMEOUT)
            minutes = MAX_LOCK_TIMEOUT;

        // Minutes are clamped to 1..120, with 0 or less meaning the default. refresh(0) expires in
        // 5 minutes and refresh(500) in 120.
        _expiration = Util.incrementDateByMinutes(now, minutes);
    }

    /**
     * Reset the timeout value on a lock.
     */
    public void refresh() {
        // While the shared timeout is unset it is 0, which refresh(int) turns into
        // DEFAULT_LOCK_TIMEOUT.
        refresh(_timeout);
    }

    public boolean isExpired() {
        // A lock counts as expired at the exact expiration instant. A lock with no expiration
        // never expires.
        return (_expiration != null && !_expiration.after(new Date()));
    }

    ////////////////////////////////////////////////////////////////////////
    //
    // Rendering
    //
    ////////////////////////////////////////////////////////////////////////

    /**
     * Render a lock into a string.
     * The use of '|' as a separator requires that we escape it
     * (and the escape char) if it shows up in the name.
     * The result is truncated to 128 characters.
     */
    public String render() {

        // A missing name or context is filled in on this object itself, not just in the output, so
        // after render() getName() returns the thread lock id and getContext() returns the tracker
        // context.
        String render = null;

        // make sure the critical ones have default values
        if (_name == null)
            _name = getThreadLockId();

        if (_context == null)
            _context = LockTracker.getLockContext();

        StringBuilder b = new StringBuilder();
        // Backslash and '|' in the name get a preceding backslash so parse() can split on
        // unescaped '|'. Name "a|b", acquired 1000, expiration 2000 and context "x" render as
        // "a\|b|1000|2000|x".
        for (int i = 0 ; i < _name.length() ; i++) {
            char ch = _name.charAt(i);
            if (ch == '\\' || ch == '|') b.append("\\");
            b.append(ch);
        }
        b.append("|");
        if ( _acquired != null ) {
            b.append(_acquired.getTime());
        }
        b.append("|");
        if ( _expiration != null ) {
            b.append(_expiration.getTime());
        }
        // Context is the last field and is appended only when present, so a lock without one ends
        // right after the expiration token with no trailing separator.
        if ( _context != null ) {
            b.append("|");
            b.append(_context);
        }
        render = b.toString();

        // The 128-character cut applies after escaping, so a long name or context loses its tail.
        // A name filling the whole length leaves no timestamps to parse back.
        render = Util.truncate(render, 128);

        return render;
    }

    ////////////////////////////////////////////////////////////////////////
    //
    // Parsing
    //
    ////////////////////////////////////////////////////////////////////////

    /**
     * Parse a rendered lock representation into the fields of this instance.
     */
    public void parse(String src) throws GeneralException {

        // make sure these get nulled first to avoid confusion
        _name = null;
        // Fields are cleared up front so tokens missing from src, or a null src, leave nulls
        // rather than values from an earlier parse.
        _acquired = null;
        _expiration = null;
        _context = null;

        if ( src != null ) {

            StringBuilder b = new StringBuilder();
            int psn = nextToken(src, 0, b);
            // An empty token yields null, so an empty name does not survive a round trip as "".
            if (b.length() > 0) 
                _name = b.toString();

            // Skip the separator that ended the previous token. If the end was already reached,
            // psn+1 passes the length and the token comes back empty.
            psn = nextToken(src, psn+1, b);
            if (b.length() > 0) 
                _acquired = new Date(Util.atol(b.toString()));

            psn = nextToken(src, psn+1, b);
            if (b.length() > 0) 
                _expiration = new Date(Util.atol(b.toString()));

            // Context is not escaped by render(). A '|' in it ends this token early, and a
            // backslash in it is consumed here as an escape.
            psn = nextToken(src, psn+1, b);
            if (b.length() > 0) 
                _context = b.toString();
        }
    }

    /**
     * Iterator over the tokens separated with '|'.
     *
     * Fill the token string into the given string builder
     * and return the position of the separator ending it, or the
     * string length if the end was reached.
     */
    private int nextToken(String src, int psn, StringBuilder b) {

        b.setLength(0);
        boolean escaped = false;
        // A trailing lone backslash only sets the escape flag and adds nothing to the token.
        while (psn < src.length()) {
            char ch = src.charAt(psn);
            if (escaped) {
                b.append(ch);
                escaped = false;
            }
            else if (ch == '\\') {
                escaped = true;
            }
            else if (ch == '|') {
                break;
            }
            else {
                b.append(ch);
            }
            psn++;
        }

        return psn;
    }

    ////////////////////////////////////////////////////////////////////////
    //
    // Debugging
    //
    ////////////////////////////////////////////////////////////////////////    

    /**
     * Return a one-line human-friendly description of a lock.
     */
    public String describe() {

        StringBuilder b = new StringBuilder();
        if (_name == null)
            b.append("Lock has no id");
        else {
            b.append("Lock id ");
            b.append(_name);
            if (_acquired != null) {
                b.append(" on ");
                b.append(Util.dateToString(_acquired));
            }
            if (_expiration != null) {
                b.append(" expires ");
                b.append(Util.dateToString(_expiration));
            }
            if (_context != null) {
                b.append(" from ");
                b.append(_context);
            }
        }
        return b.toString();
    }

    /**
     * Print the result of describe() to standard output.
     */
    public void print() {
        System.out.println(describe());
    }

    ////////////////////////////////////////////////////////////////////////
    //
    // Utilities
    //
    ////////////////////////////////////////////////////////////////////////

    /**
     * Verify that the lock on an object is still okay.
     * Logs an error if the lock is missing, expired or invalid.
     */
    @SuppressWarnings("unchecked")    
    public static void verify(BranoBexObject obj, String task) {

        String lockstring = obj.getLock();
        // Resolves the entity class behind a Hibernate proxy so the logged name is the real class.
        Class clazz = Hibernate.getClass(obj);
        String cname = clazz.getSimpleName();
        
        if(lockstring == null) {
            // log and continue rather than throwing
            log.error(clazz + " reached end of " + task + 
                            " without lock: " + obj.getName());
        }
        else {
            // Every failure, parse errors included, is only logged. verify() never throws to its
            // caller.
            try {
                LockInfo lock = new LockInfo(lockstring);
                if (lock.isExpired()) {
                    log.error(task + " lock expired for " + cname + ": " + obj.getName());
                }
            }
            catch (Throwable t) {
                // invalid/corrupt lock
                log.error(task + " lock invalid for " + cname + ": " + obj.getName());
            }
        }
    }

    /**
     * Return the lock identifier unique to this thread.
     * The value is generated the first time and cached in a 
     * thread local.
     */
    public static String getThreadLockId() {

        // Created once per thread and reused, so every lock rendered by the same thread without a
        // name carries the same owner id.
        String id = LockId.get();
        if (id == null) {
            id = Util.uuid();
            LockId.set(id);
        }
        return id;
    }

    /**
     * Peek at the current thread local value.
     * Returns null if one hasn't been set.
     */
    public static String peekThreadLockId() {
        return LockId.get();
    }

    /**
     * Set a string describing the context of this thread.
     * This doesn't affect the lock ownership at all, it just makes
     * it easier to know what each thread is doing when debugging
     * deadlocks.
     */
    public static void setThreadLockContext(String s) {
        LockTracker.setThreadContext(s);
    }

    public static String getThreadLockContext() {
        return LockTracker.getThreadContext();
    }

}
