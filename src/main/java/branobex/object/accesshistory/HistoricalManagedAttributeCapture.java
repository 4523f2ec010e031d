/*
 * Holds one snapshot of a managed attribute: its id, hash, display name, attribute name and value,
 * owning application and type. It is a HistoricalCapture subtype tied to
 * HistoricalManagedAttributeEvent, and its getters are annotated for XML element output. Every
 * constructor and method body runs inside the same tracing wrapper: it builds a JoinPoint from a
 * precomputed static part, reports entry, does its work, reports exit with the result, and on any
 * Throwable reports it and rethrows. The static parts and the single TracingAspect instance are
 * shared by all objects and are set up once in the static initializer, which must finish before
 * any wrapped code runs. Two static helpers describe a fixed column layout for tabular display.
 */
package branobex.object.accesshistory;

import java.beans.Transient;
import java.util.LinkedHashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

@XMLClass
public class HistoricalManagedAttributeCapture extends HistoricalCapture {
    /**
     * Plain value fields with no validation: each setter stores its argument as given, so null or
     * empty strings pass through and the getters return them unchanged.
     */
    private String managedAttributeId;
    private String managedAttributeHash;
    private String displayName;
    private String attributeName;
    private String attributeValue;
    private String applicationId;
    private String applicationName;
    /**
     * Free-form type string; nothing in this class restricts which values it may hold.
     */
    private String type;
    /**
     * The one TracingAspect instance for this class, created in the static initializer and
     * returned by localAspectOf to every traced call; it stays null until that initializer has
     * run.
     */
    private static transient TracingAspect tracingAspectInstance;
    /**
     * Static parts 0 to 22 each describe one traced join point (the constructor, a method, or
     * static initialization) and are filled by initJoinPoints; the index used inside each method
     * must match the signature built for that index there, or traces will be labelled with the
     * wrong member.
     */
    private static JoinPoint.StaticPart staticPart0;
    private static JoinPoint.StaticPart staticPart1;
    private static JoinPoint.StaticPart staticPart2;
    private static JoinPoint.StaticPart staticPart3;
    private static JoinPoint.StaticPart staticPart4;
    private static JoinPoint.StaticPart staticPart5;
    private static JoinPoint.StaticPart staticPart6;
    private static JoinPoint.StaticPart staticPart7;
    private static JoinPoint.StaticPart staticPart8;
    private static JoinPoint.StaticPart staticPart9;
    private static JoinPoint.StaticPart staticPart10;
    private static JoinPoint.StaticPart staticPart11;
    private static JoinPoint.StaticPart staticPart12;
    private static JoinPoint.StaticPart staticPart13;
    private static JoinPoint.StaticPart staticPart14;
    private static JoinPoint.StaticPart staticPart15;
    private static JoinPoint.StaticPart staticPart16;
    private static JoinPoint.StaticPart staticPart17;
    private static JoinPoint.StaticPart staticPart18;
    private static JoinPoint.StaticPart staticPart19;
    private static JoinPoint.StaticPart staticPart20;
    private static JoinPoint.StaticPart staticPart21;
    private static JoinPoint.StaticPart staticPart22;

    static {
        // Must come first, because it assigns staticPart22, which initLogger reads two statements
        // later, as well as every static part the wrappers use.
        initJoinPoints();
        // Creates the aspect instance keyed by this class's fully qualified name; from this point
        // on, localAspectOf returns a non-null value.
        tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.object.accesshistory.HistoricalManagedAttributeCapture");
        // Passes the static-initialization join point to the logger setup, so this step depends on
        // both earlier steps having completed.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(staticPart22);
    }

    /**
     * Sets no fields, so every value starts as null until its setter runs.
     */
    public HistoricalManagedAttributeCapture() {
        // For an instance member, both the executing object and the target are this.
        JoinPoint makeJP = Factory.makeJP(staticPart0, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(makeJP);
            // Exit is reported inside the try, so if traceConstructorExit itself throws, the catch
            // also reports that throwable through traceConstructorThrow before rethrowing it.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(makeJP);
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(makeJP, th);
            // The same throwable object is rethrown after tracing, so callers see the original
            // exception type and stack.
            throw th;
        }
    }

    /**
     * Builds a fresh map on each call, so callers may modify it without affecting later calls.
     * Keys are property names and values are column headers, eight in all. LinkedHashMap keeps
     * insertion order, so iterating the map yields the columns in the same order as the eight
     * fields of getDisplayFormat.
     */
    public static Map<String, String> getDisplayColumns() {
        // A static method has no instance, so both this and target are passed as null.
        JoinPoint makeJP = Factory.makeJP(staticPart1, (Object) null, (Object) null);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            linkedHashMap.put("id", "id");
            linkedHashMap.put("managedAttributeId", "Managed Attr ID");
            linkedHashMap.put("displayName", "Display Name");
            // effectiveDate, extendedToDate, transformType, smartHash and fullHash have no fields
            // in this class; the map only names them, and how their values are obtained is outside
            // this method.
            linkedHashMap.put("effectiveDate", "Effective From");
            linkedHashMap.put("extendedToDate", "Effective Until");
            linkedHashMap.put("transformType", "Transform Type");
            linkedHashMap.put("smartHash", "Smart Hash");
            linkedHashMap.put("fullHash", "Full Hash");
            Map<String, String> map = linkedHashMap;
            // The map is handed to the exit hook before it is returned, so the aspect sees the
            // same instance the caller receives.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, linkedHashMap);
            return map;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, th);
            throw th;
        }
    }

    /**
     * Returns a constant format string meant to pair with getDisplayColumns, one field per column
     * in the same order.
     */
    public static String getDisplayFormat() {
        JoinPoint makeJP = Factory.makeJP(staticPart2, (Object) null, (Object) null);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
            // Eight left-justified string fields of widths 33, 33, 36, 20, 20, 15, 27 and 27,
            // separated by single spaces. A full row is therefore 211 padded characters plus 7
            // spaces, 218 before the newline. %-Ns pads but never truncates, so a 40-character
            // value in the first field shifts every later column right by 7.
            String str = "%-33s %-33s %-36s %-20s %-20s %-15s %-27s %-27s\n";
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, str);
            return str;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, th);
            throw th;
        }
    }

    /**
     * Getters marked with ELEMENT mode are the properties this class exposes for XML; the setters
     * carry no annotation.
     */
    @XMLProperty(mode = SerializationMode.ELEMENT)
    public String getManagedAttributeHash() {
        JoinPoint makeJP = Factory.makeJP(staticPart3, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
            String str = this.managedAttributeHash;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, str);
            return str;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, th);
            throw th;
        }
    }

    public void setManagedAttributeHash(String str) {
        // The new value is passed as the join point argument, so the entry hook can see it before
        // the field changes.
        JoinPoint makeJP = Factory.makeJP(staticPart4, this, this, str);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
            this.managedAttributeHash = str;
            // Setters have no result, so exit is reported with null as the returned value.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, (Object) null);
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, th);
            throw th;
        }
    }

    /**
     * Read through getEntityId as well, so changing what this returns also changes the entity id
     * this capture reports.
     */
    @XMLProperty(mode = SerializationMode.ELEMENT)
    public String getManagedAttributeId() {
        JoinPoint makeJP = Factory.makeJP(staticPart5, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
            String str = this.managedAttributeId;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, str);
            return str;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, th);
            throw th;
        }
    }

    /**
     * Stores the id that getEntityId later returns; null leaves the entity id null.
     */
    public void setManagedAttributeId(String str) {
        JoinPoint makeJP = Factory.makeJP(staticPart6, this, this, str);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
            this.managedAttributeId = str;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, (Object) null);
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, th);
            throw th;
        }
    }

    /**
     * Same wrapper shape as the other getters: the field is read after entry is traced and
     * returned after exit is traced with that value.
     */
    @XMLProperty(mode = SerializationMode.ELEMENT)
    public String getDisplayName() {
        JoinPoint makeJP = Factory.makeJP(staticPart7, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
            String str = this.displayName;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, str);
            return str;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, th);
            throw th;
        }
    }

    /**
     * Overwrites any earlier display name without checks; passing null clears it.
     */
    public void setDisplayName(String str) {
        JoinPoint makeJP = Factory.makeJP(staticPart8, this, this, str);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
            this.displayName = str;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, (Object) null);
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, th);
            throw th;
        }
    }

    @Override // branobex.object.accesshistory.HistoricalCapture
    @Transient
    public String getEntityName() {
        JoinPoint makeJP = Factory.makeJP(staticPart9, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
            // Always yields null for the entity name, whatever the fields hold; exit is traced
            // with that null result.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, (Object) null);
            return null;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, th);
            throw th;
        }
    }

    /**
     * A fixed mapping from this capture type to its event type, independent of any field value.
     */
    @Override // branobex.object.accesshistory.HistoricalCapture
    @Transient
    public Class<? extends HistoricalEvent> getEventClass() {
        JoinPoint makeJP = Factory.makeJP(staticPart10, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
            // HistoricalManagedAttributeEvent must be a subtype of HistoricalEvent for this
            // assignment to the declared return type to compile.
            Class<HistoricalManagedAttributeEvent> cls = HistoricalManagedAttributeEvent.class;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, cls);
            return cls;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, th);
            throw th;
        }
    }

    /**
     * The entity id is not stored separately; it always mirrors managedAttributeId.
     */
    @Override // branobex.object.accesshistory.HistoricalCapture
    @Transient
    public String getEntityId() {
        JoinPoint makeJP = Factory.makeJP(staticPart11, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
            // Goes through the traced getter rather than the field, so one call produces a nested
            // entry and exit pair for getManagedAttributeId inside this method's own pair, and it
            // returns null while managedAttributeId is unset.
            String managedAttributeId = getManagedAttributeId();
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, managedAttributeId);
            return managedAttributeId;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, th);
            throw th;
        }
    }

    /**
     * Returns the attribute name exactly as last set, or null if it was never set.
     */
    @XMLProperty(mode = SerializationMode.ELEMENT)
    public String getAttributeName() {
        JoinPoint makeJP = Factory.makeJP(staticPart12, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
            String str = this.attributeName;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, str);
            return str;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, th);
            throw th;
        }
    }

    /**
     * Exit is traced only after the field is assigned, so a trace that shows exit means the new
     * value is in place.
     */
    public void setAttributeName(String str) {
        JoinPoint makeJP = Factory.makeJP(staticPart13, this, this, str);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
            this.attributeName = str;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, (Object) null);
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, th);
            throw th;
        }
    }

    /**
     * Returns the stored attribute value unchanged; the class does no formatting or conversion of
     * it.
     */
    @XMLProperty(mode = SerializationMode.ELEMENT)
    public String getAttributeValue() {
        JoinPoint makeJP = Factory.makeJP(staticPart14, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
            String str = this.attributeValue;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, str);
            return str;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, th);
            throw th;
        }
    }

    /**
     * Accepts any string, including null or empty, and replaces the previous value.
     */
    public void setAttributeValue(String str) {
        JoinPoint makeJP = Factory.makeJP(staticPart15, this, this, str);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
            this.attributeValue = str;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, (Object) null);
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, th);
            throw th;
        }
    }

    /**
     * Returns the stored application id, which is independent of the managed attribute id used as
     * the entity id.
     */
    @XMLProperty(mode = SerializationMode.ELEMENT)
    public String getApplicationId() {
        JoinPoint makeJP = Factory.makeJP(staticPart16, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
            String str = this.applicationId;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, str);
            return str;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, th);
            throw th;
        }
    }

    /**
     * Stores the application id without checking that it agrees with the application name.
     */
    public void setApplicationId(String str) {
        JoinPoint makeJP = Factory.makeJP(staticPart17, this, this, str);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
            this.applicationId = str;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, (Object) null);
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, th);
            throw th;
        }
    }

    /**
     * Returns the application name as set; nothing keeps it in step with the application id.
     */
    @XMLProperty(mode = SerializationMode.ELEMENT)
    public String getApplicationName() {
        JoinPoint makeJP = Factory.makeJP(staticPart18, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
            String str = this.applicationName;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, str);
            return str;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, th);
            throw th;
        }
    }

    /**
     * Replaces the application name; as with the other setters, the argument is traced on entry
     * before assignment.
     */
    public void setApplicationName(String str) {
        JoinPoint makeJP = Factory.makeJP(staticPart19, this, this, str);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
            this.applicationName = str;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, (Object) null);
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, th);
            throw th;
        }
    }

    /**
     * Returns the stored type string, or null if setType was never called.
     */
    @XMLProperty(mode = SerializationMode.ELEMENT)
    public String getType() {
        JoinPoint makeJP = Factory.makeJP(staticPart20, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
            String str = this.type;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, str);
            return str;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, th);
            throw th;
        }
    }

    /**
     * Replaces the type value with no check against any set of allowed values.
     */
    public void setType(String str) {
        JoinPoint makeJP = Factory.makeJP(staticPart21, this, this, str);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
            this.type = str;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, (Object) null);
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, th);
            throw th;
        }
    }

    // Looked up by name by the AspectJ per-type-within runtime.
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        // Returns the shared instance. Before the static initializer has assigned it, this yields
        // null, which is why the order of steps in the static block matters.
        return tracingAspectInstance;
    }

    /**
     * Builds every static part exactly once, using a Factory bound to this class and its source
     * file name; it must run before any JoinPoint is made from them.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("HistoricalManagedAttributeCapture.java", HistoricalManagedAttributeCapture.class);
        // Modifier strings follow the java.lang.reflect.Modifier bit values: 1 is public, 9 is
        // public plus static for the two display helpers, and 8 is static for the initializer.
        staticPart0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.object.accesshistory.HistoricalManagedAttributeCapture", "", "", ""), 16);
        // Method signatures give modifiers, name, declaring type, parameter types, parameter
        // names, exceptions and return type; getters leave the three middle fields empty because
        // they take no parameters.
        staticPart1 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getDisplayColumns", "branobex.object.accesshistory.HistoricalManagedAttributeCapture", "", "", "", "java.util.Map"), 71);
        staticPart2 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getDisplayFormat", "branobex.object.accesshistory.HistoricalManagedAttributeCapture", "", "", "", "java.lang.String"), 84);
        staticPart3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getManagedAttributeHash", "branobex.object.accesshistory.HistoricalManagedAttributeCapture", "", "", "", "java.lang.String"), 93);
        // Setter signatures list the parameter's type and name, for example java.lang.String and
        // managedAttributeHash, so the aspect can label the traced argument.
        staticPart4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setManagedAttributeHash", "branobex.object.accesshistory.HistoricalManagedAttributeCapture", "java.lang.String", "managedAttributeHash", "", "void"), 97);
        staticPart5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getManagedAttributeId", "branobex.object.accesshistory.HistoricalManagedAttributeCapture", "", "", "", "java.lang.String"), 102);
        staticPart6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setManagedAttributeId", "branobex.object.accesshistory.HistoricalManagedAttributeCapture", "java.lang.String", "managedAttributeId", "", "void"), 106);
        staticPart7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDisplayName", "branobex.object.accesshistory.HistoricalManagedAttributeCapture", "", "", "", "java.lang.String"), 111);
        staticPart8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setDisplayName", "branobex.object.accesshistory.HistoricalManagedAttributeCapture", "java.lang.String", "displayName", "", "void"), 115);
        staticPart9 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getEntityName", "branobex.object.accesshistory.HistoricalManagedAttributeCapture", "", "", "", "java.lang.String"), 122);
        staticPart10 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getEventClass", "branobex.object.accesshistory.HistoricalManagedAttributeCapture", "", "", "", "java.lang.Class"), 128);
        staticPart11 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getEntityId", "branobex.object.accesshistory.HistoricalManagedAttributeCapture", "", "", "", "java.lang.String"), 134);
        staticPart12 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAttributeName", "branobex.object.accesshistory.HistoricalManagedAttributeCapture", "", "", "", "java.lang.String"), 139);
        staticPart13 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setAttributeName", "branobex.object.accesshistory.HistoricalManagedAttributeCapture", "java.lang.String", "attributeName", "", "void"), 143);
        staticPart14 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAttributeValue", "branobex.object.accesshistory.HistoricalManagedAttributeCapture", "", "", "", "java.lang.String"), 148);
        staticPart15 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setAttributeValue", "branobex.object.accesshistory.HistoricalManagedAttributeCapture", "java.lang.String", "attributeValue", "", "void"), 152);
        staticPart16 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getApplicationId", "branobex.object.accesshistory.HistoricalManagedAttributeCapture", "", "", "", "java.lang.String"), 157);
        staticPart17 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setApplicationId", "branobex.object.accesshistory.HistoricalManagedAttributeCapture", "java.lang.String", "applicationId", "", "void"), 161);
        staticPart18 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getApplicationName", "branobex.object.accesshistory.HistoricalManagedAttributeCapture", "", "", "", "java.lang.String"), 166);
        staticPart19 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setApplicationName", "branobex.object.accesshistory.HistoricalManagedAttributeCapture", "java.lang.String", "applicationName", "", "void"), 170);
        staticPart20 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getType", "branobex.object.accesshistory.HistoricalManagedAttributeCapture", "", "", "", "java.lang.String"), 175);
        staticPart21 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setType", "branobex.object.accesshistory.HistoricalManagedAttributeCapture", "java.lang.String", "type", "", "void"), 179);
        // The static-initialization join point, used only by initLogger in the static block.
        staticPart22 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.object.accesshistory.HistoricalManagedAttributeCapture"), 0);
    }
}
