/*
 * Holds a snapshot of one managed attribute (its id, display name, hash and deleted flag) as a
 * BranoBexObject whose getters are marked @XMLProperty for XML handling, and supplies static
 * column labels and a printf-style format for tabular listings. Each public method except the
 * aspect lookup wraps its body in the same tracing pattern. It builds a JoinPoint from a static
 * part prepared at class load, reports entry to this class's own TracingAspect instance, and
 * reports exit with the result. On any Throwable it reports that instead and rethrows it
 * unchanged. The static initializer must create the static parts, then the aspect instance, then
 * its logger, because every later trace call reads those statics.
 */
package branobex.object.accesshistory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import branobex.object.BranoBexObject;
import branobex.tools.TracingAspect;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
* This class contains the historical Managed Attribute information it is meant to be a snapshot of a managed attribute 
*
*/
@XMLClass
public class HistoricalManagedAttribute extends BranoBexObject {
	/**
	 * Snapshot fields default to null (and false for deleted) until the setters are called; no
	 * setter checks or rejects null, so a partly filled snapshot is possible.
	 */
	private String managedAttributeId;
    private boolean deleted;
    private String displayName;
    /**
     * Stored and exposed as an XML property, but not listed among the display columns, so tabular
     * output never shows it.
     */
    private String managedAttributeHash;
    /**
     * Shared by all instances and assigned once in the static initializer; trace calls made before
     * that assignment would see null.
     */
    private static transient TracingAspect tracingAspectInstance;

    /**
    * Default constructor.
    */
    public HistoricalManagedAttribute() {
        // By the time this runs, the implicit BranoBexObject constructor has already finished, so
        // only this class's part of construction is traced.
        JoinPoint point = Factory.makeJP(constructorPoint, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            // Rethrowing the same Throwable keeps the caller's view of the failure unchanged;
            // tracing only observes it.
            throw e;
        }
    }

    /**
    * Historical managed attributes have no name.
    */
    @Override
    public boolean hasName() {
        JoinPoint point = Factory.makeJP(hasNamePoint, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Fixed to false for every snapshot regardless of displayName; the boolean is boxed
            // with Conversions.booleanObject because the exit trace takes an Object.
            boolean result = false;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(result));
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
    * Historical managed attribute names are not required to be unique.
    */
    @Override
    public boolean isNameUnique() {
        JoinPoint point = Factory.makeJP(isNameUniquePoint, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Constant false, so any uniqueness check keyed on this flag treats snapshot names as
            // free to repeat.
            boolean result = false;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(result));
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Static, so the JoinPoint below has null for both this and target. It returns a new map on
     * each call, so callers may change their copy without affecting later calls.
     */
    public static Map<String, String> getDisplayColumns() {
        JoinPoint point = Factory.makeJP(getDisplayColumnsPoint, null, null);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // LinkedHashMap keeps insertion order, so columns come out as managedAttributeId, id,
            // deleted, displayName; keys are property names and values are header labels.
            Map cols = new LinkedHashMap<String, String>();
            cols.put("managedAttributeId", "Managed Attr ID");
            cols.put("id", "id");
            cols.put("deleted", "Deleted");
            cols.put("displayName", "Display Name");
            Map result = cols;
            // The exit trace receives the same map object that is returned, not a copy.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, cols);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * The format has four slots matching the four display columns in order: widths 34, 34 and 36,
     * left-justified, then the last field unpadded and a newline. For example, formatting "a",
     * "b", "true", "Name" yields "a" padded to 34 characters, "b" padded to 34, "true" padded to
     * 36, then "Name".
     */
    public static String getDisplayFormat() {
        JoinPoint point = Factory.makeJP(getDisplayFormatPoint, null, null);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            String result = "%-34s %-34s %-36s %s\n";
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, "%-34s %-34s %-36s %s\n");
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Marked for XML handling like the other getters; the matching setter carries no annotation.
     */
    @XMLProperty
    public String getManagedAttributeHash() {
        JoinPoint point = Factory.makeJP(getManagedAttributeHashPoint, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            String result = this.managedAttributeHash;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }
    
    /**
     * Void setters pass null to the exit trace because there is no result to report.
     */
    public void setManagedAttributeHash(String managedAttributeHash) {
        JoinPoint point = Factory.makeJP(setManagedAttributeHashPoint, this, this, managedAttributeHash);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.managedAttributeHash = managedAttributeHash;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }
    
    @XMLProperty
    public String getManagedAttributeId() {
        JoinPoint point = Factory.makeJP(getManagedAttributeIdPoint, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            String result = this.managedAttributeId;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }
    
    /**
     * Plain assignment with no validation; the value is whatever id the caller supplies.
     */
    public void setManagedAttributeId(String managedAttributeId) {
        JoinPoint point = Factory.makeJP(setManagedAttributeIdPoint, this, this, managedAttributeId);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.managedAttributeId = managedAttributeId;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }
    
    @XMLProperty
    public String getDisplayName() {
        JoinPoint point = Factory.makeJP(getDisplayNamePoint, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            String result = this.displayName;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }
    
    /**
     * Accepts null or empty names; hasName still reports false either way.
     */
    public void setDisplayName(String displayName) {
        JoinPoint point = Factory.makeJP(setDisplayNamePoint, this, this, displayName);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.displayName = displayName;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    @XMLProperty
    public boolean isDeleted() {
        JoinPoint point = Factory.makeJP(isDeletedPoint, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // The primitive flag is boxed only for tracing; callers get the primitive value.
            boolean result = this.deleted;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(result));
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    public void setDeleted(boolean deleted) {
        // The boolean argument is boxed with Conversions.booleanObject so it can travel in the
        // JoinPoint's Object argument array; the explicit casts pick the single-argument makeJP
        // overload.
        JoinPoint point = Factory.makeJP(setDeletedPoint, (Object)this, (Object)this, (Object)Conversions.booleanObject(deleted));
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.deleted = deleted;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Constant false, so a snapshot never reports a scope of its own whatever its fields hold.
     */
    @Override
    public boolean hasAssignedScope() {
        JoinPoint point = Factory.makeJP(hasAssignedScopePoint, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            boolean result = false;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(result));
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    // Looked up by name by the per-type-within TracingAspect.
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        // Returns the per-class instance set in the static initializer; it does not create one on
        // demand.
        return tracingAspectInstance;
    }

    /**
     * One static part per traced member, each filled once by initJoinPoints and reused by every
     * call to that member.
     */
    private static JoinPoint.StaticPart constructorPoint;
    private static JoinPoint.StaticPart hasNamePoint;
    private static JoinPoint.StaticPart isNameUniquePoint;
    private static JoinPoint.StaticPart getDisplayColumnsPoint;
    private static JoinPoint.StaticPart getDisplayFormatPoint;
    private static JoinPoint.StaticPart getManagedAttributeHashPoint;
    private static JoinPoint.StaticPart setManagedAttributeHashPoint;
    private static JoinPoint.StaticPart getManagedAttributeIdPoint;
    private static JoinPoint.StaticPart setManagedAttributeIdPoint;
    private static JoinPoint.StaticPart getDisplayNamePoint;
    private static JoinPoint.StaticPart setDisplayNamePoint;
    private static JoinPoint.StaticPart isDeletedPoint;
    private static JoinPoint.StaticPart setDeletedPoint;
    private static JoinPoint.StaticPart hasAssignedScopePoint;
    /**
     * Describes the class's static initialization; it is handed to initLogger once.
     */
    private static JoinPoint.StaticPart staticInitPoint;

    static
    {
        // Runs first because the aspect setup on the next lines and every later trace call read
        // these static parts.
        initJoinPoints();
        // The aspect instance is keyed by this class's fully qualified name, giving the class its
        // own tracer rather than one shared with other types.
        tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.object.accesshistory.HistoricalManagedAttribute");
        // Needs both the static part from initJoinPoints and the instance just created, so this
        // order cannot be swapped.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(staticInitPoint);
    }
    
    /**
     * Builds every static part from one Factory tied to this class. Modifier strings follow
     * java.lang.reflect.Modifier bits: "1" is public, "9" is public static, and "8" is static.
     */
    private static void initJoinPoints() {
        Factory makeJP = new Factory("HistoricalManagedAttribute.java", HistoricalManagedAttribute.class);
        // Constructor signatures take empty parameter-type, parameter-name and exception lists
        // because the constructor has no arguments.
        constructorPoint = makeJP.makeSJP("constructor-execution", makeJP.makeConstructorSig("1", "branobex.object.accesshistory.HistoricalManagedAttribute", "", "", ""), 20);
        hasNamePoint = makeJP.makeSJP("method-execution", makeJP.makeMethodSig("1", "hasName", "branobex.object.accesshistory.HistoricalManagedAttribute", "", "", "", "boolean"), 39);
        // For members with a parameter, the signature lists its type and name in separate strings,
        // here java.lang.String and displayName.
        setDisplayNamePoint = makeJP.makeSJP("method-execution", makeJP.makeMethodSig("1", "setDisplayName", "branobex.object.accesshistory.HistoricalManagedAttribute", "java.lang.String", "displayName", "", "void"), 88);
        isDeletedPoint = makeJP.makeSJP("method-execution", makeJP.makeMethodSig("1", "isDeleted", "branobex.object.accesshistory.HistoricalManagedAttribute", "", "", "", "boolean"), 93);
        setDeletedPoint = makeJP.makeSJP("method-execution", makeJP.makeMethodSig("1", "setDeleted", "branobex.object.accesshistory.HistoricalManagedAttribute", "boolean", "deleted", "", "void"), 97);
        hasAssignedScopePoint = makeJP.makeSJP("method-execution", makeJP.makeMethodSig("1", "hasAssignedScope", "branobex.object.accesshistory.HistoricalManagedAttribute", "", "", "", "boolean"), 105);
        staticInitPoint = makeJP.makeSJP("staticinitialization", makeJP.makeInitializerSig("8", "branobex.object.accesshistory.HistoricalManagedAttribute"), 0);
        isNameUniquePoint = makeJP.makeSJP("method-execution", makeJP.makeMethodSig("1", "isNameUnique", "branobex.object.accesshistory.HistoricalManagedAttribute", "", "", "", "boolean"), 44);
        // The declared return type is the raw java.util.Map, matching the raw Map that the method
        // builds and returns.
        getDisplayColumnsPoint = makeJP.makeSJP("method-execution", makeJP.makeMethodSig("9", "getDisplayColumns", "branobex.object.accesshistory.HistoricalManagedAttribute", "", "", "", "java.util.Map"), 48);
        getDisplayFormatPoint = makeJP.makeSJP("method-execution", makeJP.makeMethodSig("9", "getDisplayFormat", "branobex.object.accesshistory.HistoricalManagedAttribute", "", "", "", "java.lang.String"), 57);
        getManagedAttributeHashPoint = makeJP.makeSJP("method-execution", makeJP.makeMethodSig("1", "getManagedAttributeHash", "branobex.object.accesshistory.HistoricalManagedAttribute", "", "", "", "java.lang.String"), 66);
        setManagedAttributeHashPoint = makeJP.makeSJP("method-execution", makeJP.makeMethodSig("1", "setManagedAttributeHash", "branobex.object.accesshistory.HistoricalManagedAttribute", "java.lang.String", "managedAttributeHash", "", "void"), 70);
        getManagedAttributeIdPoint = makeJP.makeSJP("method-execution", makeJP.makeMethodSig("1", "getManagedAttributeId", "branobex.object.accesshistory.HistoricalManagedAttribute", "", "", "", "java.lang.String"), 75);
        setManagedAttributeIdPoint = makeJP.makeSJP("method-execution", makeJP.makeMethodSig("1", "setManagedAttributeId", "branobex.object.accesshistory.HistoricalManagedAttribute", "java.lang.String", "managedAttributeId", "", "void"), 79);
        getDisplayNamePoint = makeJP.makeSJP("method-execution", makeJP.makeMethodSig("1", "getDisplayName", "branobex.object.accesshistory.HistoricalManagedAttribute", "", "", "", "java.lang.String"), 84);
    }
}
