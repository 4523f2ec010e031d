/*
 * Presents one result row as a read-only map from column name to display text, so callers can look
 * cells up by name. The row array and the column list run in parallel: get() finds the key's
 * position in the column list through getCell(), reads the same position in the row, and turns
 * that cell into a string, formatting dates with the time zone and locale given at construction.
 * Every constructor and method reports its entry, its exit with the result, or any throwable to
 * the class's shared TracingAspect instance before it returns or rethrows. The static initializer
 * builds the join point descriptors and that aspect instance, which every traced call needs.
 */
package branobex.web;

import java.util.AbstractMap;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.object.BranoBexObject;
import branobex.tools.TracingAspect;
import branobex.tools.Util;

public class SearchProxy extends AbstractMap<String, String> {

    /**
     * Cell values, read by position; each index must line up with the same index in _columns.
     */
    Object[] _row;
    /**
     * Column names; the first entry equal to a key picks the row index.
     */
    List<String> _columns;
    /**
     * Set only by the four-argument constructor; otherwise null, and passed on as null when a Date
     * cell is formatted.
     */
    TimeZone _timeZone;
    Locale _locale;
    /**
     * Shared by every instance and set once in the static initializer; each tracing call below
     * goes through it.
     */
    private static transient TracingAspect tracingAspectInstance;
    /**
     * One static descriptor per traced constructor or method, built by initJoinPoints() and
     * combined with the live target and arguments on each call.
     */
    private static JoinPoint.StaticPart ctorNoArgsJp;
    private static JoinPoint.StaticPart ctorRowColsJp;
    private static JoinPoint.StaticPart ctorAllArgsJp;
    private static JoinPoint.StaticPart dateToStringJp;
    private static JoinPoint.StaticPart dateToStringStaticJp;
    private static JoinPoint.StaticPart entrySetJp;
    private static JoinPoint.StaticPart getJp;
    private static JoinPoint.StaticPart getCellJp;
    private static JoinPoint.StaticPart initJp;

    static {
        // Must run first, because the descriptors it fills, initJp among them, are read by
        // initLogger() below and by every traced call.
        initJoinPoints();
        // Assigned before the accessor is first used, since localAspectOf() just returns this
        // field.
        tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.web.SearchProxy");
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(initJp);
    }

    /**
     * Leaves row and columns null, so get() returns null for any key.
     */
    public SearchProxy() {
        JoinPoint joinpoint = Factory.makeJP(ctorNoArgsJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(joinpoint);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(joinpoint);
            return;
        }
        catch(Throwable throwable) {
            // The throwable is reported to the tracer and then rethrown unchanged, so callers see
            // the same exception.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    /**
     * Without a time zone and locale, Date cells are formatted with both passed as null.
     */
    public SearchProxy(Object[] row, List<String> cols) {
        JoinPoint joinpoint = Factory.makeJP(ctorRowColsJp, this, this, row, cols);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(joinpoint);
            // The array and list are stored by reference, so later changes the caller makes to
            // them show through in get().
            _row = row;
            _columns = cols;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(joinpoint);
            return;
        }
        catch(Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    public SearchProxy(Object[] row, List<String> cols, TimeZone tz, Locale loc) {
        JoinPoint joinpoint = Factory.makeJP(ctorAllArgsJp, this, this, new Object[] {
            row, cols, tz, loc
        });
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(joinpoint);
            _row = row;
            _columns = cols;
            _timeZone = tz;
            _locale = loc;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(joinpoint);
            return;
        }
        catch(Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    /**
     * Instance form that supplies this proxy's stored time zone and locale to the static
     * formatter.
     */
    private String dateToString(Date date) {
        JoinPoint joinpoint = Factory.makeJP(dateToStringJp, this, this, date);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinpoint);
            String result = dateToString(date, _timeZone, _locale);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinpoint, result);
            return result;
        }
        catch(Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    private static String dateToString(Date date, TimeZone tz, Locale loc) {
        JoinPoint joinpoint = Factory.makeJP(dateToStringStaticJp, null, null, new Object[] {
            date, tz, loc
        });
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinpoint);
            // Formatting is left to Util.dateToString, called with two fixed integer arguments
            // that it interprets.
            String result = Util.dateToString(date, Integer.valueOf(3), Integer.valueOf(2), tz, loc);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinpoint, result);
            return result;
        }
        catch(Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    // Entries are not enumerable; values are only reachable through get().
    @Override
    public Set<java.util.Map.Entry<String, String>> entrySet() {
        JoinPoint joinpoint = Factory.makeJP(entrySetJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinpoint);
            Set<java.util.Map.Entry<String, String>> result = null;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinpoint, null);
            return result;
        }
        catch(Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    /**
     * Overrides the AbstractMap lookup, which would otherwise search entrySet(), so this is the
     * way cells are read. Example: with columns ["id", "owner"] and row [42, a BranoBexObject],
     * get("id") gives "42" and get("owner") gives that object's getName().
     */
    @Override
    public String get(Object key) {
        JoinPoint joinpoint = Factory.makeJP(getJp, this, this, key);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinpoint);
            String s = null;
            // If either part is missing, as after the no-argument constructor, the result is null
            // and getCell() is never called.
            if(_row != null && _columns != null) {
                Object cell = getCell(key);
                // The order of checks matters. Dates are formatted, BranoBexObjects show their
                // name instead of toString(), and anything else uses toString(). A null cell or an
                // unknown key gives null.
                if(cell instanceof Date)
                    s = dateToString((Date)cell);
                else
                if(cell instanceof BranoBexObject)
                    s = ((BranoBexObject)cell).getName();
                else
                if(cell != null)
                    s = cell.toString();
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinpoint, s);
            return s;
        }
        catch(Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    /**
     * Uses List.indexOf, so when column names repeat, the first equal one wins, and a key that
     * matches no column gives -1 and a null result.
     */
    private Object getCell(Object key) {
        JoinPoint joinpoint = Factory.makeJP(getCellJp, this, this, key);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinpoint);
            Object result = null;
            int index = _columns.indexOf(key);
            if(index >= 0)
                result = _row[index];
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinpoint, result);
            return result;
        }
        catch(Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    /**
     * Returns the shared tracer; this is null only if it is called before the static initializer
     * has assigned it.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return tracingAspectInstance;
    }

    /**
     * Builds one static descriptor per traced member from its name, declaring type, parameter
     * types and names, and return type; the modifier strings and trailing numbers are kept as
     * given.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("SearchProxy.java", SearchProxy.class);
        ctorNoArgsJp = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.web.SearchProxy", "", "", ""), 51);
        ctorRowColsJp = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.web.SearchProxy", "[Ljava.lang.Object;:java.util.List", "row:cols", ""), 54);
        ctorAllArgsJp = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.web.SearchProxy", "[Ljava.lang.Object;:java.util.List:java.util.TimeZone:java.util.Locale", "row:cols:timeZone:locale", ""), 68);
        dateToStringJp = factory.makeSJP("method-execution", factory.makeMethodSig("2", "dateToString", "branobex.web.SearchProxy", "java.util.Date", "date", "", "java.lang.String"), 90);
        dateToStringStaticJp = factory.makeSJP("method-execution", factory.makeMethodSig("a", "dateToString", "branobex.web.SearchProxy", "java.util.Date:java.util.TimeZone:java.util.Locale", "date:timeZone:locale", "", "java.lang.String"), 106);
        entrySetJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "entrySet", "branobex.web.SearchProxy", "", "", "", "java.util.Set"), 121);
        getJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "get", "branobex.web.SearchProxy", "java.lang.Object", "key", "", "java.lang.String"), 126);
        getCellJp = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getCell", "branobex.web.SearchProxy", "java.lang.Object", "key", "", "java.lang.Object"), 143);
        // Descriptor for the class's own static initialization, which is handed to initLogger().
        initJp = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.web.SearchProxy"), 0);
    }
}
