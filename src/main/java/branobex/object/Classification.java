/*
 * Holds a named classification record with an optional display name, an origin, a type and a map
 * of free-form attributes, and exposes its localized descriptions through the Describable
 * interface. Descriptions live inside the attribute map under the key sysDescriptions, and the
 * description methods hand their work to a DescribableObject built around this instance. The
 * constructor and every public instance method follow the same tracing pattern: build a JoinPoint
 * from a static signature part, report entry to the shared TracingAspect, do the work, then report
 * exit with the result, or report the throwable and rethrow it. The static initializer must run
 * initJoinPoints before it creates the aspect and calls initLogger, because every tracing call
 * reads those static parts and that instance.
 */
package branobex.object;

import java.util.Locale;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.GeneralException;
import branobex.tools.TracingAspect;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLProperty;

/**
 * getDisplayableName reads the _name field inherited from BranoBexObject. visit passes this object
 * to the visitor's visitClassification callback.
 */
public class Classification extends BranoBexObject implements Describable { 
    /**
     * Optional label. When it is null, getDisplayableName falls back to the inherited name.
     */
    private String displayName;
    /**
     * Starts null and is created lazily by setAttribute on the first non-null value. setAttributes
     * can replace it with any map, including null, so every reader checks for null first.
     */
    private Attributes<String,Object> attributes;
    /**
     * Origin and type are plain strings that are stored and returned unchanged. Null is accepted
     * for both.
     */
    private String origin;
    private String type;

    /**
     * Shared by every instance and returned by ajc$branobex_tools_TracingAspect$localAspectOf().
     * It is set in the static block, so it is null only while class initialization is still
     * running.
     */
    private static transient TracingAspect tracingAspectInstance;
    /**
     * Each StaticPart below describes one constructor or method signature and is assigned once in
     * initJoinPoints. Factory.makeJP combines it with the receiver and the call's arguments to
     * form the JoinPoint passed to the tracer.
     */
    private static JoinPoint.StaticPart constructorJoinPoint;
    private static JoinPoint.StaticPart visitJoinPoint;
    private static JoinPoint.StaticPart getDisplayNameJoinPoint;
    private static JoinPoint.StaticPart setDisplayNameJoinPoint;
    private static JoinPoint.StaticPart getDisplayableNameJoinPoint;
    private static JoinPoint.StaticPart setDisplayableNameJoinPoint;
    private static JoinPoint.StaticPart getAttributesJoinPoint;
    private static JoinPoint.StaticPart setAttributesJoinPoint;
    private static JoinPoint.StaticPart setAttributeJoinPoint;
    private static JoinPoint.StaticPart getAttributeJoinPoint;
    private static JoinPoint.StaticPart getOriginJoinPoint;
    private static JoinPoint.StaticPart setOriginJoinPoint;
    private static JoinPoint.StaticPart getTypeJoinPoint;
    private static JoinPoint.StaticPart setTypeJoinPoint;
    private static JoinPoint.StaticPart hasAssignedScopeJoinPoint;
    private static JoinPoint.StaticPart getDescriptionsJoinPoint;
    private static JoinPoint.StaticPart setDescriptionsJoinPoint;
    private static JoinPoint.StaticPart addDescriptionJoinPoint;
    private static JoinPoint.StaticPart getDescriptionStringJoinPoint;
    private static JoinPoint.StaticPart getDescriptionLocaleJoinPoint;
    /**
     * Describes the static initializer itself. It is handed to initLogger in the static block
     * rather than used by any instance method.
     */
    private static JoinPoint.StaticPart staticInitJoinPoint;

    static {
        // This runs first because initLogger, two statements later, reads staticInitJoinPoint, and
        // every traced method reads the other static parts.
        Classification.initJoinPoints();
        // Until this assignment completes, localAspectOf returns null, so no traced method of this
        // class can be called earlier in class initialization.
        Classification.tracingAspectInstance = TracingAspect
                .ajc$createAspectInstance("branobex.object.Classification");
        // Sets up the tracer's logger for this class, using the static-initialization join point
        // built above.
        Classification.ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(Classification.staticInitJoinPoint);
    }

    /**
     * The constructor does nothing beyond tracing, so all four instance fields start null.
     */
    public Classification() {
        // Both the this slot and the target slot of the join point hold the new instance. The
        // constructor takes no arguments, so none are recorded.
        JoinPoint joinPoint = Factory.makeJP(Classification.constructorJoinPoint, this, this);
        try {
            Classification.ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(joinPoint);
            Classification.ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(joinPoint);
        } catch (Throwable throwable) {
            Classification.ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(joinPoint, throwable);
            throw throwable;
        }
    }

    @Override
    public void visit(Visitor v) throws GeneralException {
        // The visitor is recorded as the join point's single argument so the tracer can report it.
        JoinPoint joinPoint = Factory.makeJP(Classification.visitJoinPoint, this, this, v);
        try {
            Classification.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            // Double dispatch: the visitor decides what to do with a Classification. Any
            // GeneralException it throws is traced and rethrown unchanged, which visit's throws
            // clause allows.
            v.visitClassification(this);
            // Exit is reported with a null result because the method is void.
            Classification.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
        } catch (Throwable throwable) {
            Classification.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, throwable);
            throw throwable;
        }
    }


    @XMLProperty
    public String getDisplayName() {
        JoinPoint joinPoint = Factory.makeJP(Classification.getDisplayNameJoinPoint, this, this);
        try {
            Classification.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            // Returns the stored value as is, which may be null. Only getDisplayableName supplies
            // a fallback.
            String returnObject = displayName;
            Classification.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, returnObject);
            return returnObject;
        } catch (Throwable throwable) {
            Classification.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, throwable);
            throw throwable;
        }
    }

    public void setDisplayName(String displayName) {
        JoinPoint joinPoint = Factory.makeJP(Classification.setDisplayNameJoinPoint, this, this, displayName);
        try {
            Classification.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            // Null is accepted and makes getDisplayableName fall back to the inherited name.
            this.displayName = displayName;
            Classification.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
        } catch (Throwable throwable) {
            Classification.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, throwable);
            throw throwable;
        }
    }

    /**
     * Example: with displayName null and _name "Region", the result is "Region". After
     * setDisplayName("Sales Region") it is "Sales Region". An empty display name is not null, so
     * it is returned in place of the name.
     */
    public String getDisplayableName() {
        JoinPoint joinPoint = Factory.makeJP(Classification.getDisplayableNameJoinPoint, this, this);
        try {
            Classification.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            if (null == displayName) {
                // Each branch reports its own exit before returning, so the tracer records the
                // value actually returned.
                String retVal = _name;
                Classification.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, retVal);
                return retVal;
            }
            String retVal2 = displayName;
            Classification.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, retVal2);
            return retVal2;
        } catch (Throwable throwable) {
            Classification.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, throwable);
            throw throwable;
        }
    }

    // The displayable name is derived from the display name or name, so there is nothing to store.
    public void setDisplayableName(String displayableName) {
        JoinPoint joinPoint = Factory.makeJP(Classification.setDisplayableNameJoinPoint, this, this, displayableName);
        try {
            Classification.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            // Only entry and exit are traced. The argument is captured in the join point but
            // otherwise ignored.
            Classification.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
        } catch (Throwable throwable) {
            Classification.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, throwable);
            throw throwable;
        }
    }

    @XMLProperty(mode = SerializationMode.UNQUALIFIED)
    public Attributes<String,Object> getAttributes() {
        JoinPoint joinPoint = Factory.makeJP(Classification.getAttributesJoinPoint, this, this);
        try {
            Classification.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            // Returns the field itself, so changes a caller makes through it show up in
            // getAttribute and getDescriptions. The raw Attributes type drops the generic
            // parameters only for this local variable.
            Attributes returnObject = attributes;
            Classification.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, returnObject);
            return returnObject;
        } catch (Throwable throwable) {
            Classification.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, throwable);
            throw throwable;
        }
    }

    public void setAttributes(Attributes<String,Object> attributes) {
        JoinPoint joinPoint = Factory.makeJP(Classification.setAttributesJoinPoint, this, this, attributes);
        try {
            Classification.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            // Replaces the whole map, including any sysDescriptions entry. Passing null clears all
            // attributes at once.
            this.attributes = attributes;
            Classification.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
        } catch (Throwable throwable) {
            Classification.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, throwable);
            throw throwable;
        }
    }

    /**
     * A null value means removal, so this method never stores a null value. Example:
     * setAttribute("color", "red") on a fresh instance creates the map and stores one entry.
     * setAttribute("color", null) then removes that entry, leaving an empty map rather than null.
     */
    public void setAttribute(String name, Object value) {
        JoinPoint joinPoint = Factory.makeJP(Classification.setAttributeJoinPoint, this, this, name, value);
        try {
            Classification.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            if (value == null) {
                // Removing from a map that was never created does nothing, so no map is allocated
                // just to delete from it.
                if (attributes != null) {
                    attributes.remove(name);
                }
            } else {
                if (attributes == null) {
                    // Lazy creation keeps attributes null until the first real value arrives.
                    attributes = new Attributes<>();
                }
                attributes.put(name, value);
            }
            Classification.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
        } catch (Throwable throwable) {
            Classification.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, throwable);
            throw throwable;
        }
    }

    public Object getAttribute(String name) {
        JoinPoint joinPoint = Factory.makeJP(Classification.getAttributeJoinPoint, this, this, name);
        try {
            Classification.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            // The result is null both when no map exists and when the name is absent, so a caller
            // cannot tell the two cases apart.
            Object returnObject = attributes != null ? attributes.get(name) : null;
            Classification.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, returnObject);
            return returnObject;
        } catch (Throwable throwable) {
            Classification.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, throwable);
            throw throwable;
        }
    }


    @XMLProperty
    public String getOrigin() {
        JoinPoint joinPoint = Factory.makeJP(Classification.getOriginJoinPoint, this, this);
        try {
            Classification.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            String returnObject = origin;
            Classification.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, returnObject);
            return returnObject;
        } catch (Throwable throwable) {
            Classification.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, throwable);
            throw throwable;
        }
    }

    public void setOrigin(String s) {
        JoinPoint joinPoint = Factory.makeJP(Classification.setOriginJoinPoint, this, this, s);
        try {
            Classification.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            origin = s;
            Classification.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
        } catch (Throwable throwable) {
            Classification.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, throwable);
            throw throwable;
        }
    }

    @XMLProperty
    public String getType() {
        JoinPoint joinPoint = Factory.makeJP(Classification.getTypeJoinPoint, this, this);
        try {
            Classification.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            String returnObject = type;
            Classification.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, returnObject);
            return returnObject;
        } catch (Throwable throwable) {
            Classification.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, throwable);
            throw throwable;
        }
    }

    /**
     * Set the type associated with this classification.
     *
     * @param t the type.
     */
    public void setType(String t) {
        JoinPoint joinPoint = Factory.makeJP(Classification.setTypeJoinPoint, this, this, t);
        try {
            Classification.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            type = t;
            Classification.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
        } catch (Throwable throwable) {
            Classification.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, throwable);
            throw throwable;
        }
    }

    @Override
    public boolean hasAssignedScope() {
        JoinPoint joinPoint = Factory.makeJP(Classification.hasAssignedScopeJoinPoint, this, this);
        try {
            Classification.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            // traceMethodExit takes an object, so the primitive result is boxed with
            // Conversions.booleanObject before it is reported.
            Classification.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, Conversions.booleanObject(false));
            // Returns false whatever the fields hold.
            return false;
        } catch (Throwable throwable) {
            Classification.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, throwable);
            throw throwable;
        }
    }

    @Override
    public Map<String, String> getDescriptions() {
        JoinPoint joinPoint = Factory.makeJP(Classification.getDescriptionsJoinPoint, this, this);
        try {
            Classification.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            // Descriptions share storage with the ordinary attributes under the sysDescriptions
            // key, so setAttribute or setAttributes can also change them.
            Object tmp = this.getAttribute("sysDescriptions");
            Map returnObject = null;
            // instanceof is false both for null and for a non-Map value stored under that key, so
            // both cases return null instead of throwing a ClassCastException. The cast is
            // unchecked, so the key and value types are not verified.
            if (tmp instanceof Map) {
                returnObject = (Map)tmp;
            }
            Classification.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, returnObject);
            return returnObject;
        } catch (Throwable throwable) {
            Classification.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, throwable);
            throw throwable;
        }
    }

    @Override
    public void setDescriptions(Map<String, String> map) {
        JoinPoint joinPoint = Factory.makeJP(Classification.setDescriptionsJoinPoint, this, this, map);
        try {
            Classification.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            // Going through setAttribute means a null map removes the sysDescriptions entry. A
            // non-null map creates the attribute map first if needed.
            this.setAttribute("sysDescriptions", map);
            Classification.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
        } catch (Throwable throwable) {
            Classification.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, throwable);
            throw throwable;
        }
    }

    @Override
    public void addDescription(String locale, String desc) {
        JoinPoint joinPoint = Factory.makeJP(Classification.addDescriptionJoinPoint, this, this, locale, desc);
        try {
            Classification.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            // A new wrapper around this instance is built for each call and is not kept. The work
            // of adding the description is left entirely to it.
            DescribableObject<Classification> describableObject = new DescribableObject<>(this);
            describableObject.addDescription(locale, desc);
            Classification.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
        } catch (Throwable throwable) {
            Classification.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, throwable);
            throw throwable;
        }
    }

    @Override
    public String getDescription(String locale) {
        JoinPoint joinPoint = Factory.makeJP(Classification.getDescriptionStringJoinPoint, this, this, locale);
        try {
            Classification.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            // The String overload and the Locale overload each build their own wrapper and forward
            // the argument unchanged, so any difference in their results comes from
            // DescribableObject.
            DescribableObject<Classification> describableObject = new DescribableObject<>(this);
            String description = describableObject.getDescription(locale);
            Classification.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, description);
            return description;
        } catch (Throwable throwable) {
            Classification.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, throwable);
            throw throwable;
        }
    }

    @Override
    public String getDescription(Locale locale) {
        // This overload uses its own static part, separate from the String overload's, so traces
        // show which overload ran.
        JoinPoint joinPoint = Factory.makeJP(Classification.getDescriptionLocaleJoinPoint, this, this, locale);
        try {
            Classification.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            DescribableObject<Classification> describableObject = new DescribableObject<>(this);
            String description = describableObject.getDescription(locale);
            Classification.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, description);
            return description;
        } catch (Throwable throwable) {
            Classification.ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, throwable);
            throw throwable;
        }
    }

    /**
     * Every traced method calls this on each invocation. It does no lookup and only reads the
     * static field set in the static block.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return Classification.tracingAspectInstance;
    }

    private static void initJoinPoints() {
        // The factory is bound to this class. Each makeSJP call pairs a join-point kind with a
        // signature.
        Factory factory = new Factory("Classification.java", Classification.class);
        Classification.constructorJoinPoint = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "branobex.object.Classification", "", "", ""), 40);
        // A method signature gives parameter types and parameter names as parallel strings,
        // followed by the declared exceptions and the return type. Empty strings stand for none.
        Classification.visitJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "visit", "branobex.object.Classification",
                        "branobex.object.Visitor", "v", "branobex.tools.GeneralException", "void"),
                43);
        Classification.getOriginJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getOrigin", "branobex.object.Classification", "", "",
                        "", "java.lang.String"), 103);
        Classification.setOriginJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setOrigin", "branobex.object.Classification",
                        "java.lang.String", "s", "", "void"), 105);
        Classification.getTypeJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getType", "branobex.object.Classification", "", "",
                        "", "java.lang.String"), 108);
        Classification.setTypeJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setType", "branobex.object.Classification",
                        "java.lang.String", "t", "", "void"), 110);
        Classification.hasAssignedScopeJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "hasAssignedScope", "branobex.object.Classification", "",
                        "", "", "boolean"), 118);
        Classification.getDescriptionsJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getDescriptions", "branobex.object.Classification", "",
                        "", "", "java.util.Map"), 130);
        Classification.setDescriptionsJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setDescriptions", "branobex.object.Classification",
                        "java.util.Map", "map", "", "void"), 139);
        // Multiple parameters are joined with colons in both strings, in declaration order, so the
        // types and the names must stay aligned.
        Classification.addDescriptionJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "addDescription", "branobex.object.Classification",
                        "java.lang.String:java.lang.String", "locale:desc", "", "void"), 144);
        Classification.getDescriptionStringJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getDescription", "branobex.object.Classification",
                        "java.lang.String", "locale", "", "java.lang.String"), 149);
        Classification.getDescriptionLocaleJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getDescription", "branobex.object.Classification",
                        "java.util.Locale", "locale", "", "java.lang.String"), 154);
        // These assignments do not follow member order. Any order works, because the whole method
        // finishes before the static block reaches initLogger.
        Classification.getDisplayNameJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getDisplayName", "branobex.object.Classification",
                        "", "", "", "java.lang.String"), 48);
        // The static-initialization part uses an initializer signature instead of a method
        // signature.
        Classification.staticInitJoinPoint = factory.makeSJP("staticinitialization",
                factory.makeInitializerSig("8", "branobex.object.Classification"), 0);
        Classification.setDisplayNameJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setDisplayName", "branobex.object.Classification",
                        "java.lang.String", "displayName", "", "void"), 52);
        Classification.getDisplayableNameJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getDisplayableName", "branobex.object.Classification",
                        "", "", "", "java.lang.String"), 61);
        Classification.setDisplayableNameJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setDisplayableName", "branobex.object.Classification",
                        "java.lang.String", "displayableName", "", "void"), 74);
        Classification.getAttributesJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getAttributes", "branobex.object.Classification", "",
                        "", "", "branobex.object.Attributes"), 79);
        Classification.setAttributesJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setAttributes", "branobex.object.Classification",
                        "branobex.object.Attributes", "attributes", "", "void"), 83);
        // The signature strings are literals that nothing checks against the real method. A
        // renamed or retyped method would be traced under its old signature unless its strings
        // here change too.
        Classification.setAttributeJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setAttribute", "branobex.object.Classification",
                        "java.lang.String:java.lang.Object", "name:value", "", "void"), 87);
        Classification.getAttributeJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getAttribute", "branobex.object.Classification",
                        "java.lang.String", "name", "", "java.lang.Object"), 99);
    }
}
