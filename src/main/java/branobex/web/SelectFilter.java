/*
 * Holds one search condition entered as text (a column name, a comparison and a value) and turns
 * it into a Filter. The constructor calls reset(), so each field starts non-null, and the setters
 * keep it that way: names and values are trimmed, null becomes empty, and the comparison is stored
 * as a Filter.LogicalOperation parsed from its constant name. getFilter() returns a leaf filter
 * only when both name and value are non-empty, and null otherwise. Each method reports its entry,
 * its exit and any throwable to the class's shared TracingAspect instance.
 */
package branobex.web;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.object.Filter;
import branobex.tools.TracingAspect;

public class SelectFilter {

    /**
     * Trimmed column name; an empty name means getFilter() yields null.
     */
    private String _name;
    /**
     * EQ after reset() and only ever replaced by a parsed enum constant, so it is never null.
     */
    private Filter.LogicalOperation _comparison;
    /**
     * Trimmed value to compare against; an empty value also makes getFilter() yield null.
     */
    private String _value;
    private static transient TracingAspect tracingAspectInstance;
    private static JoinPoint.StaticPart ctorJp;
    private static JoinPoint.StaticPart resetJp;
    private static JoinPoint.StaticPart getComparisonJp;
    private static JoinPoint.StaticPart setComparisonJp;
    private static JoinPoint.StaticPart getNameJp;
    private static JoinPoint.StaticPart setNameJp;
    private static JoinPoint.StaticPart getValueJp;
    private static JoinPoint.StaticPart setValueJp;
    private static JoinPoint.StaticPart getFilterJp;
    private static JoinPoint.StaticPart initJp;

    static {
        // The descriptors must exist before initLogger() reads initJp and before any traced call
        // builds a join point.
        initJoinPoints();
        tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.web.SelectFilter");
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(initJp);
    }

    /**
     * Delegates to reset(), so a new filter and a reset one start in the same state.
     */
    public SelectFilter() {
        JoinPoint joinpoint = Factory.makeJP(ctorJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(joinpoint);
            reset();
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(joinpoint);
            return;
        }
        catch(Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    public void reset() {
        JoinPoint joinpoint = Factory.makeJP(resetJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinpoint);
            // Empty strings rather than null let getFilter() test lengths without null checks.
            _name = "";
            _comparison = Filter.LogicalOperation.EQ;
            _value = "";
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinpoint, null);
            return;
        }
        catch(Throwable throwable) {
            // The throwable is reported to the tracer and then rethrown unchanged.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    /**
     * Returns the enum constant's name, which is the same text setComparison() accepts, so the
     * value round-trips.
     */
    public String getComparison() {
        JoinPoint joinpoint = Factory.makeJP(getComparisonJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinpoint);
            String result = _comparison.name();
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinpoint, result);
            return result;
        }
        catch(Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    public void setComparison(String comparison) {
        JoinPoint joinpoint = Factory.makeJP(setComparisonJp, this, this, comparison);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinpoint);
            // Enum.valueOf needs the exact constant name. An unknown or differently cased name
            // throws IllegalArgumentException, and null throws NullPointerException; either way
            // the stored comparison keeps its earlier value.
            _comparison = Enum.valueOf(Filter.LogicalOperation.class, comparison);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinpoint, null);
            return;
        }
        catch(Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    public String getName() {
        JoinPoint joinpoint = Factory.makeJP(getNameJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinpoint);
            String result = _name;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinpoint, result);
            return result;
        }
        catch(Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    public void setName(String name) {
        JoinPoint joinpoint = Factory.makeJP(setNameJp, this, this, name);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinpoint);
            // Null is treated as empty, so _name never becomes null for getFilter() to
            // dereference.
            if(name == null)
                name = "";
            // Example: "  price " is stored as "price", and all-blank input becomes empty, which
            // makes getFilter() yield null.
            name = name.trim();
            _name = name;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinpoint, null);
            return;
        }
        catch(Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    public String getValue() {
        JoinPoint joinpoint = Factory.makeJP(getValueJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinpoint);
            String result = _value;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinpoint, result);
            return result;
        }
        catch(Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    public void setValue(String value) {
        JoinPoint joinpoint = Factory.makeJP(setValueJp, this, this, value);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinpoint);
            // Same rule as setName(): null becomes empty and surrounding whitespace is removed, so
            // " 10 " is stored as "10".
            if(value == null)
                value = "";
            value = value.trim();
            _value = value;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinpoint, null);
            return;
        }
        catch(Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    /**
     * Builds a new leaf filter on each call from the current fields. Example: name "price",
     * comparison EQ and value "10" give LeafFilter(EQ, "price", "10"), while value "   " was
     * trimmed to empty and gives null.
     */
    public Filter getFilter() {
        JoinPoint joinpoint = Factory.makeJP(getFilterJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinpoint);
            Filter.LeafFilter result = null;
            if(_name.length() != 0 && _value.length() != 0)
                result = new Filter.LeafFilter(_comparison, _name, _value);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinpoint, result);
            return result;
        }
        catch(Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinpoint, throwable);
            throw throwable;
        }
    }

    /**
     * Returns the shared tracer assigned in the static initializer.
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
        Factory factory = new Factory("SelectFilter.java", SelectFilter.class);
        ctorJp = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.web.SelectFilter", "", "", ""), 17);
        resetJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "reset", "branobex.web.SelectFilter", "", "", "", "void"), 22);
        getComparisonJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getComparison", "branobex.web.SelectFilter", "", "", "", "java.lang.String"), 29);
        setComparisonJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setComparison", "branobex.web.SelectFilter", "java.lang.String", "comparison", "", "void"), 34);
        getNameJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getName", "branobex.web.SelectFilter", "", "", "", "java.lang.String"), 41);
        setNameJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setName", "branobex.web.SelectFilter", "java.lang.String", "name", "", "void"), 46);
        getValueJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getValue", "branobex.web.SelectFilter", "", "", "", "java.lang.String"), 58);
        setValueJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setValue", "branobex.web.SelectFilter", "java.lang.String", "value", "", "void"), 63);
        getFilterJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getFilter", "branobex.web.SelectFilter", "", "", "", "branobex.object.Filter"), 75);
        // Descriptor for the class's own static initialization, which is handed to initLogger().
        initJp = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.web.SelectFilter"), 0);
    }
}
