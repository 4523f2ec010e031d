/*
 * Holds the data of one relation between a bundle and a source profile: identifiers, the source
 * application, type, attribute and value strings, four flags, an attribute map, a list of steps
 * and an int hash code, each exposed through a getter marked with XMLProperty. Every constructor
 * and accessor runs its body inside the same tracing frame: it builds a JoinPoint from a prebuilt
 * static part, reports entry to the shared TracingAspect instance, reports exit with the value
 * about to be returned, and on any Throwable reports it and rethrows. The static parts and the
 * aspect instance are class-level state set once by the static initializer, which fills the parts
 * first, then creates the aspect, then hands it the static-initialization part for logger setup.
 * That order must hold because every traced call reads both. Apart from getDisplayableValue and
 * the two overridden predicates, the accessors store and return fields exactly as given, with no
 * validation.
 */
package branobex.object;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;
import branobex.tools.Util;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * Marked with XMLClass, and its property getters with XMLProperty, for the XML serialization
 * tools; it extends BranoBexObject, whose hasName and hasAssignedScope it overrides below.
 */
@XMLClass
public class BundleProfileRelation extends branobex.object.BranoBexObject implements java.lang.Cloneable {
    /**
     * Starts null like every other reference field; nothing in this class checks it for null or
     * emptiness.
     */
    private java.lang.String bundleId;

    private java.lang.String sourceBundleId;

    /**
     * Set independently of sourceBundleId and sourceApplication, so nothing here keeps the three
     * consistent with each other.
     */
    private java.lang.String sourceProfileId;

    private branobex.object.Application sourceApplication;

    private java.lang.String type;

    private java.lang.String attribute;

    /**
     * Also the fallback that getDisplayableValue returns when displayValue is null or empty.
     */
    private java.lang.String value;

    private java.lang.String hash;

    /**
     * Read raw by getDisplayValue but through a fallback by getDisplayableValue; an empty string
     * here makes the latter return value instead.
     */
    private java.lang.String displayValue;

    /**
     * The four flags default to false until their setters run, and they are independent: required
     * and permitted can both be true or both be false.
     */
    private boolean required;

    private boolean permitted;

    private boolean orMember;

    private boolean inherited;

    /**
     * Maps String keys to Object values; its getter is the only one serialized in UNQUALIFIED
     * mode.
     */
    private branobex.object.Attributes<java.lang.String, java.lang.Object> _attributes;

    private java.lang.String appStatus;

    /**
     * Ordered list of steps; the setter keeps the caller's list itself, so changes made through
     * either reference are seen by both, and it stays null until set.
     */
    private java.util.List<branobex.object.BundleProfileRelationStep> _bundleProfileRelationSteps;

    /**
     * Plain stored int, 0 by default, exposed as the HashCode property; it is written only by
     * setHashCode and is not computed from the other fields in this class.
     */
    private int hashCode;

    /**
     * One static part per traced point: index 0 for the constructor, 1 through 37 for the methods
     * in declaration order, and 38 for static initialization; all stay null until ajc$preClinit
     * assigns them.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_6;
    private static JoinPoint.StaticPart ajc$tjp_7;
    private static JoinPoint.StaticPart ajc$tjp_8;
    private static JoinPoint.StaticPart ajc$tjp_9;
    private static JoinPoint.StaticPart ajc$tjp_10;
    private static JoinPoint.StaticPart ajc$tjp_11;
    private static JoinPoint.StaticPart ajc$tjp_12;
    private static JoinPoint.StaticPart ajc$tjp_13;
    private static JoinPoint.StaticPart ajc$tjp_14;
    private static JoinPoint.StaticPart ajc$tjp_15;
    private static JoinPoint.StaticPart ajc$tjp_16;
    private static JoinPoint.StaticPart ajc$tjp_17;
    private static JoinPoint.StaticPart ajc$tjp_18;
    private static JoinPoint.StaticPart ajc$tjp_19;
    private static JoinPoint.StaticPart ajc$tjp_20;
    private static JoinPoint.StaticPart ajc$tjp_21;
    private static JoinPoint.StaticPart ajc$tjp_22;
    private static JoinPoint.StaticPart ajc$tjp_23;
    private static JoinPoint.StaticPart ajc$tjp_24;
    private static JoinPoint.StaticPart ajc$tjp_25;
    private static JoinPoint.StaticPart ajc$tjp_26;
    private static JoinPoint.StaticPart ajc$tjp_27;
    private static JoinPoint.StaticPart ajc$tjp_28;
    private static JoinPoint.StaticPart ajc$tjp_29;
    private static JoinPoint.StaticPart ajc$tjp_30;
    private static JoinPoint.StaticPart ajc$tjp_31;
    private static JoinPoint.StaticPart ajc$tjp_32;
    private static JoinPoint.StaticPart ajc$tjp_33;
    private static JoinPoint.StaticPart ajc$tjp_34;
    private static JoinPoint.StaticPart ajc$tjp_35;
    private static JoinPoint.StaticPart ajc$tjp_36;
    private static JoinPoint.StaticPart ajc$tjp_37;
    private static JoinPoint.StaticPart ajc$tjp_38;

    /**
     * Creates an empty relation: every String, Application, Attributes and List field is null, the
     * flags are false and hashCode is 0; the only work done is tracing.
     */
    public BundleProfileRelation() {
        // The constructor's JoinPoint passes this as both the executing object and the target,
        // with no arguments.
        org.aspectj.lang.JoinPoint ajc$thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_0, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(ajc$thisJoinPoint);
            // Exit is reported right after entry because the constructor has no body of its own.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(ajc$thisJoinPoint);
        } catch (java.lang.Throwable e) {
            // Rethrowing a caught Throwable compiles without a throws clause because the try block
            // can only throw unchecked exceptions, so callers see the original exception
            // unchanged.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(ajc$thisJoinPoint, e);
            throw e;
        }
    }

    /**
     * Id of the Bundle that has a reference to this Profile
     */
    @XMLProperty
    public java.lang.String getBundleId() {
        // Getters build their JoinPoint with no arguments; every accessor below uses this same
        // frame, differing only in the static part index and the value passed to the exit trace.
        org.aspectj.lang.JoinPoint ajc$thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_1, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(ajc$thisJoinPoint);
            // The field is read into a local first so the exit trace receives exactly the value
            // that is returned, even if the field is changed in between.
            java.lang.String traceReturn_0 = bundleId;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(ajc$thisJoinPoint, traceReturn_0);
            return traceReturn_0;
        } catch (java.lang.Throwable e) {
            // The catch also covers the tracing calls themselves, so a throwable raised by
            // traceMethodEntry or traceMethodExit is reported here and rethrown.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(ajc$thisJoinPoint, e);
            throw e;
        }
    }

    public void setBundleId(java.lang.String bundleId) {
        // The new value is included in the JoinPoint so the entry trace can see the argument
        // before the field is overwritten.
        org.aspectj.lang.JoinPoint ajc$thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_2, this, this, bundleId);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(ajc$thisJoinPoint);
            // Plain assignment: null and empty strings are accepted and stored unchanged.
            this.bundleId = bundleId;
            // Setters report exit with null because they return nothing.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(ajc$thisJoinPoint, null);
        } catch (java.lang.Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(ajc$thisJoinPoint, e);
            throw e;
        }
    }

    @XMLProperty
    public java.lang.String getSourceBundleId() {
        org.aspectj.lang.JoinPoint ajc$thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_3, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(ajc$thisJoinPoint);
            java.lang.String traceReturn_1 = sourceBundleId;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(ajc$thisJoinPoint, traceReturn_1);
            return traceReturn_1;
        } catch (java.lang.Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(ajc$thisJoinPoint, e);
            throw e;
        }
    }

    public void setSourceBundleId(java.lang.String sourceBundleId) {
        org.aspectj.lang.JoinPoint ajc$thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_4, this, this, sourceBundleId);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(ajc$thisJoinPoint);
            // No check ties this to bundleId; the two may hold equal or different ids.
            this.sourceBundleId = sourceBundleId;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(ajc$thisJoinPoint, null);
        } catch (java.lang.Throwable e) {
            // If the exit trace throws, the field has already been assigned above, so the setter
            // fails but the new value stays stored.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(ajc$thisJoinPoint, e);
            throw e;
        }
    }

    @XMLProperty
    public java.lang.String getSourceProfileId() {
        org.aspectj.lang.JoinPoint ajc$thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_5, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(ajc$thisJoinPoint);
            java.lang.String traceReturn_2 = sourceProfileId;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(ajc$thisJoinPoint, traceReturn_2);
            return traceReturn_2;
        } catch (java.lang.Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(ajc$thisJoinPoint, e);
            throw e;
        }
    }

    public void setSourceProfileId(java.lang.String sourceProfileId) {
        org.aspectj.lang.JoinPoint ajc$thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_6, this, this, sourceProfileId);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(ajc$thisJoinPoint);
            this.sourceProfileId = sourceProfileId;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(ajc$thisJoinPoint, null);
        } catch (java.lang.Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(ajc$thisJoinPoint, e);
            throw e;
        }
    }

    /**
     * Application that the source Profile is a part of
     */
    @XMLProperty
    public Application getSourceApplication() {
        // Returns the stored Application reference itself, so a caller that modifies it changes
        // the object this relation holds.
        org.aspectj.lang.JoinPoint ajc$thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_7, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(ajc$thisJoinPoint);
            Application traceReturn_3 = sourceApplication;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(ajc$thisJoinPoint, traceReturn_3);
            return traceReturn_3;
        } catch (java.lang.Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(ajc$thisJoinPoint, e);
            throw e;
        }
    }

    public void setSourceApplication(Application sourceApplication) {
        org.aspectj.lang.JoinPoint ajc$thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_8, this, this, sourceApplication);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(ajc$thisJoinPoint);
            // Stored by reference, and passing null clears it.
            this.sourceApplication = sourceApplication;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(ajc$thisJoinPoint, null);
        } catch (java.lang.Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(ajc$thisJoinPoint, e);
            throw e;
        }
    }

    @XMLProperty
    public java.lang.String getType() {
        org.aspectj.lang.JoinPoint ajc$thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_9, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(ajc$thisJoinPoint);
            java.lang.String traceReturn_4 = type;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(ajc$thisJoinPoint, traceReturn_4);
            return traceReturn_4;
        } catch (java.lang.Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(ajc$thisJoinPoint, e);
            throw e;
        }
    }

    public void setType(java.lang.String type) {
        org.aspectj.lang.JoinPoint ajc$thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_10, this, this, type);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(ajc$thisJoinPoint);
            // The type is free text here; no set of allowed values is enforced.
            this.type = type;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(ajc$thisJoinPoint, null);
        } catch (java.lang.Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(ajc$thisJoinPoint, e);
            throw e;
        }
    }

    @XMLProperty
    public java.lang.String getAttribute() {
        org.aspectj.lang.JoinPoint ajc$thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_11, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(ajc$thisJoinPoint);
            java.lang.String traceReturn_5 = attribute;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(ajc$thisJoinPoint, traceReturn_5);
            return traceReturn_5;
        } catch (java.lang.Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(ajc$thisJoinPoint, e);
            throw e;
        }
    }

    public void setAttribute(java.lang.String attribute) {
        org.aspectj.lang.JoinPoint ajc$thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_12, this, this, attribute);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(ajc$thisJoinPoint);
            this.attribute = attribute;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(ajc$thisJoinPoint, null);
        } catch (java.lang.Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(ajc$thisJoinPoint, e);
            throw e;
        }
    }

    @XMLProperty
    public java.lang.String getValue() {
        org.aspectj.lang.JoinPoint ajc$thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_13, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(ajc$thisJoinPoint);
            java.lang.String traceReturn_6 = value;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(ajc$thisJoinPoint, traceReturn_6);
            return traceReturn_6;
        } catch (java.lang.Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(ajc$thisJoinPoint, e);
            throw e;
        }
    }

    public void setValue(java.lang.String value) {
        org.aspectj.lang.JoinPoint ajc$thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_14, this, this, value);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(ajc$thisJoinPoint);
            // Changing value also changes what getDisplayableValue returns whenever displayValue
            // is null or empty.
            this.value = value;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(ajc$thisJoinPoint, null);
        } catch (java.lang.Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(ajc$thisJoinPoint, e);
            throw e;
        }
    }

    @XMLProperty
    public java.lang.String getHash() {
        org.aspectj.lang.JoinPoint ajc$thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_15, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(ajc$thisJoinPoint);
            java.lang.String traceReturn_7 = hash;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(ajc$thisJoinPoint, traceReturn_7);
            return traceReturn_7;
        } catch (java.lang.Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(ajc$thisJoinPoint, e);
            throw e;
        }
    }

    public void setHash(java.lang.String hash) {
        org.aspectj.lang.JoinPoint ajc$thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_16, this, this, hash);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(ajc$thisJoinPoint);
            // The hash string is stored as given; it is not derived from the other fields and is
            // separate from the int hashCode property.
            this.hash = hash;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(ajc$thisJoinPoint, null);
        } catch (java.lang.Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(ajc$thisJoinPoint, e);
            throw e;
        }
    }

    @XMLProperty
    public java.lang.String getDisplayValue() {
        org.aspectj.lang.JoinPoint ajc$thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_17, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(ajc$thisJoinPoint);
            java.lang.String traceReturn_8 = displayValue;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(ajc$thisJoinPoint, traceReturn_8);
            return traceReturn_8;
        } catch (java.lang.Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(ajc$thisJoinPoint, e);
            throw e;
        }
    }

    public void setDisplayValue(java.lang.String displayValue) {
        org.aspectj.lang.JoinPoint ajc$thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_18, this, this, displayValue);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(ajc$thisJoinPoint);
            // Setting an empty string leaves getDisplayValue returning the empty string while
            // getDisplayableValue returns value instead.
            this.displayValue = displayValue;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(ajc$thisJoinPoint, null);
        } catch (java.lang.Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(ajc$thisJoinPoint, e);
            throw e;
        }
    }

    /**
     * getter to get display value, defaults to value if display value is
     * null or empty.
     */
    public java.lang.String getDisplayableValue() {
        // Unlike the neighbouring getters, this one has no XMLProperty annotation and no field of
        // its own; it is computed from displayValue and value.
        org.aspectj.lang.JoinPoint ajc$thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_19, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(ajc$thisJoinPoint);
            // Util.isNullOrEmpty decides the fallback: with displayValue null or "" and value
            // "abc" the result is "abc"; with displayValue "ABC" the result is "ABC" whatever
            // value holds; with both null the result is null.
            java.lang.String traceReturn_9 = Util.isNullOrEmpty(displayValue) ? value : displayValue;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(ajc$thisJoinPoint, traceReturn_9);
            return traceReturn_9;
        } catch (java.lang.Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(ajc$thisJoinPoint, e);
            throw e;
        }
    }

    /**
     * Whether this relationship is required.
     */
    @XMLProperty
    public boolean isRequired() {
        org.aspectj.lang.JoinPoint ajc$thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_20, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(ajc$thisJoinPoint);
            boolean traceReturn_10 = required;
            // The primitive is boxed through Conversions.booleanObject because the exit trace
            // takes an Object; the unboxed local is still what gets returned.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(ajc$thisJoinPoint, org.aspectj.runtime.internal.Conversions.booleanObject(traceReturn_10));
            return traceReturn_10;
        } catch (java.lang.Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(ajc$thisJoinPoint, e);
            throw e;
        }
    }

    public void setRequired(boolean required) {
        // The boolean argument is boxed in the same way so it can be carried as the JoinPoint's
        // argument.
        org.aspectj.lang.JoinPoint ajc$thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_21, this, this, org.aspectj.runtime.internal.Conversions.booleanObject(required));
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(ajc$thisJoinPoint);
            this.required = required;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(ajc$thisJoinPoint, null);
        } catch (java.lang.Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(ajc$thisJoinPoint, e);
            throw e;
        }
    }

    /**
     * Whether this relationship is permitted.
     */
    @XMLProperty
    public boolean isPermitted() {
        org.aspectj.lang.JoinPoint ajc$thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_22, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(ajc$thisJoinPoint);
            boolean traceReturn_11 = permitted;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(ajc$thisJoinPoint, org.aspectj.runtime.internal.Conversions.booleanObject(traceReturn_11));
            return traceReturn_11;
        } catch (java.lang.Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(ajc$thisJoinPoint, e);
            throw e;
        }
    }

    public void setPermitted(boolean permitted) {
        org.aspectj.lang.JoinPoint ajc$thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_23, this, this, org.aspectj.runtime.internal.Conversions.booleanObject(permitted));
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(ajc$thisJoinPoint);
            // Stored independently of required; no rule between the two flags is enforced here.
            this.permitted = permitted;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(ajc$thisJoinPoint, null);
        } catch (java.lang.Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(ajc$thisJoinPoint, e);
            throw e;
        }
    }

    /**
     * Whether this relationship is part of an OR clause.
     */
    @XMLProperty
    public boolean isOrMember() {
        org.aspectj.lang.JoinPoint ajc$thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_24, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(ajc$thisJoinPoint);
            boolean traceReturn_12 = orMember;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(ajc$thisJoinPoint, org.aspectj.runtime.internal.Conversions.booleanObject(traceReturn_12));
            return traceReturn_12;
        } catch (java.lang.Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(ajc$thisJoinPoint, e);
            throw e;
        }
    }

    public void setOrMember(boolean orMember) {
        org.aspectj.lang.JoinPoint ajc$thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_25, this, this, org.aspectj.runtime.internal.Conversions.booleanObject(orMember));
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(ajc$thisJoinPoint);
            // Only this flag is stored; which other relations belong to the same OR clause is not
            // tracked in this class.
            this.orMember = orMember;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(ajc$thisJoinPoint, null);
        } catch (java.lang.Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(ajc$thisJoinPoint, e);
            throw e;
        }
    }

    /**
     * If true, this value is inherited and not explicitly part of the source Profile
     */
    @XMLProperty
    public boolean isInherited() {
        org.aspectj.lang.JoinPoint ajc$thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_26, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(ajc$thisJoinPoint);
            boolean traceReturn_13 = inherited;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(ajc$thisJoinPoint, org.aspectj.runtime.internal.Conversions.booleanObject(traceReturn_13));
            return traceReturn_13;
        } catch (java.lang.Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(ajc$thisJoinPoint, e);
            throw e;
        }
    }

    public void setInherited(boolean inherited) {
        org.aspectj.lang.JoinPoint ajc$thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_27, this, this, org.aspectj.runtime.internal.Conversions.booleanObject(inherited));
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(ajc$thisJoinPoint);
            // Marking a relation inherited changes no other field; sourceProfileId and
            // sourceApplication keep whatever they hold.
            this.inherited = inherited;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(ajc$thisJoinPoint, null);
        } catch (java.lang.Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(ajc$thisJoinPoint, e);
            throw e;
        }
    }

    /**
     * Uses SerializationMode.UNQUALIFIED instead of the default mode that the other XMLProperty
     * getters use.
     */
    @XMLProperty(mode = SerializationMode.UNQUALIFIED)
    public Attributes<java.lang.String, java.lang.Object> getAttributes() {
        org.aspectj.lang.JoinPoint ajc$thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_28, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(ajc$thisJoinPoint);
            branobex.object.Attributes<java.lang.String, java.lang.Object> traceReturn_14 = _attributes;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(ajc$thisJoinPoint, traceReturn_14);
            return traceReturn_14;
        } catch (java.lang.Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(ajc$thisJoinPoint, e);
            throw e;
        }
    }

    /**
     * The parameter name atts is also recorded in the signature built for this method in
     * ajc$preClinit, so the two must be changed together to stay in step.
     */
    public void setAttributes(branobex.object.Attributes<java.lang.String, java.lang.Object> atts) {
        org.aspectj.lang.JoinPoint ajc$thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_29, this, this, atts);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(ajc$thisJoinPoint);
            // The map is stored by reference, and passing null clears it.
            _attributes = atts;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(ajc$thisJoinPoint, null);
        } catch (java.lang.Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(ajc$thisJoinPoint, e);
            throw e;
        }
    }

    @XMLProperty
    public java.lang.String getAppStatus() {
        org.aspectj.lang.JoinPoint ajc$thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_30, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(ajc$thisJoinPoint);
            java.lang.String traceReturn_15 = appStatus;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(ajc$thisJoinPoint, traceReturn_15);
            return traceReturn_15;
        } catch (java.lang.Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(ajc$thisJoinPoint, e);
            throw e;
        }
    }

    public void setAppStatus(java.lang.String appStatus) {
        org.aspectj.lang.JoinPoint ajc$thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_31, this, this, appStatus);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(ajc$thisJoinPoint);
            // Stored as free text; nothing in this class reads or interprets it.
            this.appStatus = appStatus;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(ajc$thisJoinPoint, null);
        } catch (java.lang.Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(ajc$thisJoinPoint, e);
            throw e;
        }
    }

    @XMLProperty
    public java.util.List<BundleProfileRelationStep> getBundleProfileRelationSteps() {
        org.aspectj.lang.JoinPoint ajc$thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_32, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(ajc$thisJoinPoint);
            // The list returned is the stored one, not a copy, so adding or removing steps through
            // it changes this relation directly.
            java.util.List<BundleProfileRelationStep> traceReturn_16 = _bundleProfileRelationSteps;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(ajc$thisJoinPoint, traceReturn_16);
            return traceReturn_16;
        } catch (java.lang.Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(ajc$thisJoinPoint, e);
            throw e;
        }
    }

    /**
     * Passing null stores null, after which getBundleProfileRelationSteps returns null rather than
     * an empty list, so callers iterating it need a null check.
     */
    public void setBundleProfileRelationSteps(java.util.List<BundleProfileRelationStep> bundleProfileRelationSteps) {
        org.aspectj.lang.JoinPoint ajc$thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_33, this, this, bundleProfileRelationSteps);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(ajc$thisJoinPoint);
            this._bundleProfileRelationSteps = bundleProfileRelationSteps;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(ajc$thisJoinPoint, null);
        } catch (java.lang.Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(ajc$thisJoinPoint, e);
            throw e;
        }
    }

    @XMLProperty
    public int getHashCode() {
        org.aspectj.lang.JoinPoint ajc$thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_34, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(ajc$thisJoinPoint);
            int traceReturn_17 = hashCode;
            // Conversions.intObject boxes the int for the exit trace, just as booleanObject does
            // for the flags.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(ajc$thisJoinPoint, org.aspectj.runtime.internal.Conversions.intObject(traceReturn_17));
            return traceReturn_17;
        } catch (java.lang.Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(ajc$thisJoinPoint, e);
            throw e;
        }
    }

    public void setHashCode(int hashCode) {
        // The int argument is boxed for the JoinPoint in the same way.
        org.aspectj.lang.JoinPoint ajc$thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_35, this, this, org.aspectj.runtime.internal.Conversions.intObject(hashCode));
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(ajc$thisJoinPoint);
            this.hashCode = hashCode;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(ajc$thisJoinPoint, null);
        } catch (java.lang.Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(ajc$thisJoinPoint, e);
            throw e;
        }
    }

    @java.lang.Override
    public boolean hasName() {
        org.aspectj.lang.JoinPoint ajc$thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_36, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(ajc$thisJoinPoint);
            // Always false for this type, so callers asking through BranoBexObject whether it has
            // a name get false whatever the fields hold.
            boolean traceReturn_18 = false;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(ajc$thisJoinPoint, org.aspectj.runtime.internal.Conversions.booleanObject(traceReturn_18));
            return traceReturn_18;
        } catch (java.lang.Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(ajc$thisJoinPoint, e);
            throw e;
        }
    }

    @java.lang.Override
    public boolean hasAssignedScope() {
        org.aspectj.lang.JoinPoint ajc$thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_37, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(ajc$thisJoinPoint);
            // Also a constant false, independent of sourceApplication or any other field.
            boolean traceReturn_19 = false;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(ajc$thisJoinPoint, org.aspectj.runtime.internal.Conversions.booleanObject(traceReturn_19));
            return traceReturn_19;
        } catch (java.lang.Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(ajc$thisJoinPoint, e);
            throw e;
        }
    }

    /**
     * One aspect instance shared by every object of this class; it is null until the static
     * initializer assigns it.
     */
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;

    /**
     * Every traced constructor and method calls this on each entry, exit and throw; it simply
     * returns the shared field and never creates an instance itself.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

    static {
        // The static parts must exist before anything else here runs, since initLogger below and
        // every traced call read them.
        ajc$preClinit();
        // The aspect is created once for the class, keyed by this class's fully qualified name.
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.object.BundleProfileRelation");
        // initLogger receives the static-initialization part, which only ajc$preClinit sets, so
        // this call must come after it.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_38);
    }

    private static void ajc$preClinit() {
        // The Factory is given the source file name and the class object, and every static part
        // below is built from it.
        Factory factory = new Factory("BundleProfileRelation.java", BundleProfileRelation.class);
        // Each static part pairs a kind ("constructor-execution", "method-execution" or
        // "staticinitialization") with a signature listing modifiers, member name, declaring type,
        // parameter types, parameter names, exception types and return type, plus a trailing int;
        // the assignments run in string order of the field names (0, 1, 10, 11, ...), which is
        // harmless because each one is independent.
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.object.BundleProfileRelation", "", "", ""), 19);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getBundleId", "branobex.object.BundleProfileRelation", "", "", "", "java.lang.String"), 137);
        ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setType", "branobex.object.BundleProfileRelation", "java.lang.String", "type", "", "void"), 177);
        ajc$tjp_11 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAttribute", "branobex.object.BundleProfileRelation", "", "", "", "java.lang.String"), 182);
        ajc$tjp_12 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setAttribute", "branobex.object.BundleProfileRelation", "java.lang.String", "attribute", "", "void"), 186);
        ajc$tjp_13 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getValue", "branobex.object.BundleProfileRelation", "", "", "", "java.lang.String"), 191);
        ajc$tjp_14 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setValue", "branobex.object.BundleProfileRelation", "java.lang.String", "value", "", "void"), 195);
        ajc$tjp_15 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getHash", "branobex.object.BundleProfileRelation", "", "", "", "java.lang.String"), 200);
        ajc$tjp_16 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setHash", "branobex.object.BundleProfileRelation", "java.lang.String", "hash", "", "void"), 204);
        ajc$tjp_17 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDisplayValue", "branobex.object.BundleProfileRelation", "", "", "", "java.lang.String"), 208);
        ajc$tjp_18 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setDisplayValue", "branobex.object.BundleProfileRelation", "java.lang.String", "displayValue", "", "void"), 210);
        ajc$tjp_19 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDisplayableValue", "branobex.object.BundleProfileRelation", "", "", "", "java.lang.String"), 213);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setBundleId", "branobex.object.BundleProfileRelation", "java.lang.String", "bundleId", "", "void"), 141);
        ajc$tjp_20 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isRequired", "branobex.object.BundleProfileRelation", "", "", "", "boolean"), 218);
        ajc$tjp_21 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setRequired", "branobex.object.BundleProfileRelation", "boolean", "required", "", "void"), 222);
        ajc$tjp_22 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isPermitted", "branobex.object.BundleProfileRelation", "", "", "", "boolean"), 227);
        ajc$tjp_23 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setPermitted", "branobex.object.BundleProfileRelation", "boolean", "permitted", "", "void"), 231);
        ajc$tjp_24 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isOrMember", "branobex.object.BundleProfileRelation", "", "", "", "boolean"), 236);
        ajc$tjp_25 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setOrMember", "branobex.object.BundleProfileRelation", "boolean", "orMember", "", "void"), 240);
        ajc$tjp_26 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isInherited", "branobex.object.BundleProfileRelation", "", "", "", "boolean"), 245);
        ajc$tjp_27 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setInherited", "branobex.object.BundleProfileRelation", "boolean", "inherited", "", "void"), 249);
        // The Attributes type is recorded without its type arguments, as plain
        // branobex.object.Attributes.
        ajc$tjp_28 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAttributes", "branobex.object.BundleProfileRelation", "", "", "", "branobex.object.Attributes"), 254);
        ajc$tjp_29 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setAttributes", "branobex.object.BundleProfileRelation", "branobex.object.Attributes", "atts", "", "void"), 258);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSourceBundleId", "branobex.object.BundleProfileRelation", "", "", "", "java.lang.String"), 146);
        ajc$tjp_30 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAppStatus", "branobex.object.BundleProfileRelation", "", "", "", "java.lang.String"), 263);
        ajc$tjp_31 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setAppStatus", "branobex.object.BundleProfileRelation", "java.lang.String", "appStatus", "", "void"), 267);
        // The generic list is recorded only as java.util.List, both as a return type here and as a
        // parameter type in the setter's signature.
        ajc$tjp_32 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getBundleProfileRelationSteps", "branobex.object.BundleProfileRelation", "", "", "", "java.util.List"), 272);
        ajc$tjp_33 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setBundleProfileRelationSteps", "branobex.object.BundleProfileRelation", "java.util.List", "bundleProfileRelationSteps", "", "void"), 276);
        ajc$tjp_34 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getHashCode", "branobex.object.BundleProfileRelation", "", "", "", "int"), 281);
        ajc$tjp_35 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setHashCode", "branobex.object.BundleProfileRelation", "int", "hashCode", "", "void"), 285);
        ajc$tjp_36 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hasName", "branobex.object.BundleProfileRelation", "", "", "", "boolean"), 294);
        ajc$tjp_37 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hasAssignedScope", "branobex.object.BundleProfileRelation", "", "", "", "boolean"), 302);
        // The static-initialization part uses an initializer signature instead of a method
        // signature and is the part handed to initLogger.
        ajc$tjp_38 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.object.BundleProfileRelation"), 0);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setSourceBundleId", "branobex.object.BundleProfileRelation", "java.lang.String", "sourceBundleId", "", "void"), 150);
        ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSourceProfileId", "branobex.object.BundleProfileRelation", "", "", "", "java.lang.String"), 155);
        ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setSourceProfileId", "branobex.object.BundleProfileRelation", "java.lang.String", "sourceProfileId", "", "void"), 159);
        ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSourceApplication", "branobex.object.BundleProfileRelation", "", "", "", "branobex.object.Application"), 164);
        ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setSourceApplication", "branobex.object.BundleProfileRelation", "branobex.object.Application", "sourceApplication", "", "void"), 168);
        // Adding a traced method means adding a new static part field with an unused index, an
        // assignment here with a matching signature, and the same tracing frame in the method
        // body.
        ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getType", "branobex.object.BundleProfileRelation", "", "", "", "java.lang.String"), 173);
    }
}
