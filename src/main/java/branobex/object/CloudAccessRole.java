/*
 * Holds a cloud access role record (uri, name, display name, cloud type and an event time stamp)
 * as a BranoBexObject that a Visitor reaches through visitCloudAccessRole, and that reports no
 * assigned scope. Each constructor and method body is wrapped so that one TracingAspect instance,
 * shared by all instances of the class, sees entry, normal exit with the result, or a thrown
 * Throwable, which is then rethrown. The static initializer must build the join-point descriptors
 * first, then create the aspect instance, then pass it the static-initialization descriptor. Every
 * later call reads that instance through localAspectOf. The getters carry @XMLProperty and the
 * setters do not.
 */
package branobex.object;

import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.GeneralException;
import branobex.tools.TracingAspect;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

@XMLClass
public class CloudAccessRole extends BranoBexObject implements Cloneable {
    /**
     * Like the other data fields, this stays null until its setter runs, because the constructor
     * assigns none of them.
     */
    private String uri;
    private String name;
    private String displayName;
    private String cloudType;
    /**
     * Kept by reference: setEventTimeStamp stores the caller's Date and getEventTimeStamp returns
     * that same object, so mutating it outside this class changes this role's time stamp.
     */
    private Date eventTimeStamp;
    /**
     * Shared by every instance of the class and assigned once in the static initializer. Each
     * traced member fetches it through localAspectOf, so all trace calls go to this one object.
     */
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    /**
     * One static join-point descriptor per traced point: 0 is the constructor, 1 to 10 are the
     * five getter/setter pairs in declaration order, 11 is visit, 12 is hasAssignedScope and 13 is
     * the static initialization. All are filled by ajc$preClinit.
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

    static {
        // Must run first because it fills every ajc$tjp field; initLogger below is handed
        // ajc$tjp_13, which would otherwise still be null.
        ajc$preClinit();
        // The aspect instance is created for this class's fully qualified name. Until this
        // assignment, localAspectOf returns null, so no traced member can be used before it.
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.object.CloudAccessRole");
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_13);
    }

    /**
     * Assigns no fields, so uri, name, displayName, cloudType and eventTimeStamp all start null.
     * Only the entry and exit of construction are reported.
     */
    public CloudAccessRole() {
        TracingAspect tracingAspect=ajc$branobex_tools_TracingAspect$localAspectOf();
        // A fresh join point is built on every call from the static descriptor, with this object
        // as both the executing object and the target.
        JoinPoint joinPoint=Factory.makeJP(ajc$tjp_0,this,this);
        try {
            tracingAspect.traceConstructorEntry(joinPoint);
            tracingAspect.traceConstructorExit(joinPoint);
        } catch (Throwable throwable) {
            tracingAspect.traceConstructorThrow(joinPoint, throwable);
            throw throwable;
        }
    }

    @XMLProperty
    public String getUri() {
        // The field is read between the entry and exit traces so that the exit trace receives the
        // value being returned. The result variable starts null only so it is definitely assigned
        // for the return after the try.
        TracingAspect tracingAspect=ajc$branobex_tools_TracingAspect$localAspectOf();
        JoinPoint joinPoint=Factory.makeJP(ajc$tjp_1,this,this);
        String result = null;
        try {
            tracingAspect.traceMethodEntry(joinPoint);
            result = this.uri;
            tracingAspect.traceMethodExit(joinPoint,result);
        } catch (Throwable throwable) {
            tracingAspect.traceMethodThrow(joinPoint, throwable);
            throw throwable;
        }
        return result;
    }

    /**
     * Accepts null or any string without checks. The argument goes into the join point so the
     * entry trace can see it, and the exit trace gets null because nothing is returned.
     */
    public void setUri(String uri) {
        TracingAspect tracingAspect=ajc$branobex_tools_TracingAspect$localAspectOf();
        JoinPoint joinPoint=Factory.makeJP(ajc$tjp_2,this,this,uri);
        try {
            tracingAspect.traceMethodEntry(joinPoint);
            this.uri = uri;
            tracingAspect.traceMethodExit(joinPoint,null);
        } catch (Throwable throwable) {
            tracingAspect.traceMethodThrow(joinPoint, throwable);
            throw throwable;
        }

    }

    /**
     * Overrides the BranoBexObject accessor, keeping the name in this class's own field and
     * exposing it as an XML property.
     */
    @Override
    @XMLProperty
    public String getName() {
        TracingAspect tracingAspect=ajc$branobex_tools_TracingAspect$localAspectOf();
        JoinPoint joinPoint=Factory.makeJP(ajc$tjp_3,this,this);
        String result = null;
        try {
            tracingAspect.traceMethodEntry(joinPoint);
            result = this.name;
            tracingAspect.traceMethodExit(joinPoint,result);
        } catch (Throwable throwable) {
            tracingAspect.traceMethodThrow(joinPoint, throwable);
            throw throwable;
        }
        return result;
    }

    /**
     * Paired with the overriding getName, so a value written here is what getName returns. No
     * validation is applied.
     */
    @Override
    public void setName(String name) {
        TracingAspect tracingAspect=ajc$branobex_tools_TracingAspect$localAspectOf();
        JoinPoint joinPoint=Factory.makeJP(ajc$tjp_4,this,this,name);
        try {
            tracingAspect.traceMethodEntry(joinPoint);
            this.name = name;
            tracingAspect.traceMethodExit(joinPoint,null);
        } catch (Throwable throwable) {
            tracingAspect.traceMethodThrow(joinPoint, throwable);
            throw throwable;
        }

    }

    /**
     * Returns the display name exactly as stored, with no fallback to name when it is null.
     */
    @XMLProperty
    public String getDisplayName() {
        TracingAspect tracingAspect=ajc$branobex_tools_TracingAspect$localAspectOf();
        JoinPoint joinPoint=Factory.makeJP(ajc$tjp_5,this,this);
        String result = null;
        try {
            tracingAspect.traceMethodEntry(joinPoint);
            result = this.displayName;
            tracingAspect.traceMethodExit(joinPoint,result);
        } catch (Throwable throwable) {
            tracingAspect.traceMethodThrow(joinPoint, throwable);
            throw throwable;
        }
        return result;
    }

    /**
     * Display name and name are independent fields; setting one leaves the other unchanged.
     */
    public void setDisplayName(String displayName) {
        TracingAspect tracingAspect=ajc$branobex_tools_TracingAspect$localAspectOf();
        JoinPoint joinPoint=Factory.makeJP(ajc$tjp_6,this,this,displayName);
        try {
            tracingAspect.traceMethodEntry(joinPoint);
            this.displayName = displayName;
            tracingAspect.traceMethodExit(joinPoint,null);
        } catch (Throwable throwable) {
            tracingAspect.traceMethodThrow(joinPoint, throwable);
            throw throwable;
        }

    }

    /**
     * The cloud type is a free string, and nothing here restricts it to particular values.
     */
    @XMLProperty
    public String getCloudType() {
        TracingAspect tracingAspect=ajc$branobex_tools_TracingAspect$localAspectOf();
        JoinPoint joinPoint=Factory.makeJP(ajc$tjp_7,this,this);
        String result = null;
        try {
            tracingAspect.traceMethodEntry(joinPoint);
            result = this.cloudType;
            tracingAspect.traceMethodExit(joinPoint,result);
        } catch (Throwable throwable) {
            tracingAspect.traceMethodThrow(joinPoint, throwable);
            throw throwable;
        }
        return result;
    }

    public void setCloudType(String cloudType) {
        TracingAspect tracingAspect=ajc$branobex_tools_TracingAspect$localAspectOf();
        // The incoming value is captured in the join point before the field is written, so the
        // entry trace shows what is about to be stored.
        JoinPoint joinPoint=Factory.makeJP(ajc$tjp_8,this,this,cloudType);
        try {
            tracingAspect.traceMethodEntry(joinPoint);
            this.cloudType = cloudType;
            tracingAspect.traceMethodExit(joinPoint,null);
        } catch (Throwable throwable) {
            tracingAspect.traceMethodThrow(joinPoint, throwable);
            throw throwable;
        }

    }

    @XMLProperty
    public Date getEventTimeStamp() {
        TracingAspect tracingAspect=ajc$branobex_tools_TracingAspect$localAspectOf();
        JoinPoint joinPoint=Factory.makeJP(ajc$tjp_9,this,this);
        Date result = null;
        try {
            tracingAspect.traceMethodEntry(joinPoint);
            result = this.eventTimeStamp;
            // The exit trace receives the stored Date object itself, not a copy.
            tracingAspect.traceMethodExit(joinPoint,result);
        } catch (Throwable throwable) {
            tracingAspect.traceMethodThrow(joinPoint, throwable);
            throw throwable;
        }
        return result;
    }

    /**
     * Null is accepted and clears the time stamp.
     */
    public void setEventTimeStamp(Date eventTimeStamp) {
        TracingAspect tracingAspect=ajc$branobex_tools_TracingAspect$localAspectOf();
        JoinPoint joinPoint=Factory.makeJP(ajc$tjp_10,this,this,eventTimeStamp);
        try {
            tracingAspect.traceMethodEntry(joinPoint);
            this.eventTimeStamp = eventTimeStamp;
            tracingAspect.traceMethodExit(joinPoint,null);
        } catch (Throwable throwable) {
            tracingAspect.traceMethodThrow(joinPoint, throwable);
            throw throwable;
        }

    }

    /**
     * Double dispatch: the visitor's visitCloudAccessRole is called with this object, so a Visitor
     * can handle roles without type checks. A GeneralException from the visitor is traced as a
     * throw and then propagated.
     */
    @Override
    public void visit(Visitor v) throws GeneralException {
        TracingAspect tracingAspect=ajc$branobex_tools_TracingAspect$localAspectOf();
        JoinPoint joinPoint=Factory.makeJP(ajc$tjp_11,this,this,v);
        try {
            tracingAspect.traceMethodEntry(joinPoint);
            v.visitCloudAccessRole(this);
            tracingAspect.traceMethodExit(joinPoint,null);
        } catch (Throwable throwable) {
            tracingAspect.traceMethodThrow(joinPoint, throwable);
            throw throwable;
        }

    }

    /**
     * Returns false whatever the fields hold. The boolean is boxed with Conversions.booleanObject
     * because the exit trace takes an object.
     */
    @Override
    public boolean hasAssignedScope() {
        TracingAspect tracingAspect=ajc$branobex_tools_TracingAspect$localAspectOf();
        JoinPoint joinPoint=Factory.makeJP(ajc$tjp_12,this,this);
        boolean result = false;
        try {
            tracingAspect.traceMethodEntry(joinPoint);
            result = false;
            tracingAspect.traceMethodExit(joinPoint,Conversions.booleanObject(result));
        } catch (Throwable throwable) {
            tracingAspect.traceMethodThrow(joinPoint, throwable);
            throw throwable;
        }
        return result;
    }

    /**
     * Returns the shared aspect instance, which is null if this is called before the static
     * initializer has assigned it.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

    private static void ajc$preClinit() {
        // The factory is bound to this class and a source file name. Each makeSJP call pairs a
        // join-point kind with a signature built from modifiers, name, declaring type, parameter
        // types, parameter names, declared exceptions and return type.
        Factory factory = new Factory("CloudAccessRole.java", CloudAccessRole.class);
        // Empty parameter, name and exception lists match the no-argument constructor.
        ajc$tjp_0 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "branobex.object.CloudAccessRole", "", "", ""), 38);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getUri", "branobex.object.CloudAccessRole", "", "", "", "java.lang.String"),
                48);
        // The assignments are not in numeric order, which does not matter: each field is written
        // once here and read only after this method returns.
        ajc$tjp_10 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setEventTimeStamp", "branobex.object.CloudAccessRole", "java.util.Date",
                "eventTimeStamp", "", "void"), 85);
        // GeneralException is recorded as the declared exception, matching the throws clause of
        // visit.
        ajc$tjp_11 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "visit", "branobex.object.CloudAccessRole", "branobex.object.Visitor", "v",
                "branobex.tools.GeneralException", "void"), 95);
        ajc$tjp_12 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "hasAssignedScope", "branobex.object.CloudAccessRole", "", "", "",
                "boolean"), 103);
        // Descriptor for the class's static initialization, the one passed to initLogger.
        ajc$tjp_13 = factory.makeSJP("staticinitialization",
                factory.makeInitializerSig("8", "branobex.object.CloudAccessRole"), 0);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setUri", "branobex.object.CloudAccessRole", "java.lang.String", "uri", "",
                "void"), 52);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getName", "branobex.object.CloudAccessRole", "", "", "",
                "java.lang.String"), 57);
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setName", "branobex.object.CloudAccessRole", "java.lang.String", "name",
                "", "void"), 61);
        ajc$tjp_5 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getDisplayName", "branobex.object.CloudAccessRole", "", "", "",
                "java.lang.String"), 66);
        ajc$tjp_6 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setDisplayName", "branobex.object.CloudAccessRole", "java.lang.String",
                "displayName", "", "void"), 70);
        ajc$tjp_7 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getCloudType", "branobex.object.CloudAccessRole", "", "", "",
                "java.lang.String"), 75);
        ajc$tjp_8 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setCloudType", "branobex.object.CloudAccessRole", "java.lang.String",
                "cloudType", "", "void"), 79);
        ajc$tjp_9 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getEventTimeStamp", "branobex.object.CloudAccessRole", "", "", "",
                "java.util.Date"), 83);
    }
}
