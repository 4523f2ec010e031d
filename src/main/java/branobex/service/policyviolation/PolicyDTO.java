/*
 * Copies the identifying fields of a Policy into a plain value holder, and every constructor,
 * getter and setter reports its entry, exit or thrown exception to a shared TracingAspect. Each
 * method first builds a JoinPoint from one of the static descriptors and calls the aspect's entry
 * hook. It then does its single field read or write and calls the exit hook with the result, or
 * null for setters. The static initializer fills the descriptors and the aspect instance in a
 * fixed order, so they are ready before any instance exists.
 */
package branobex.service.policyviolation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.object.Policy;
import branobex.tools.TracingAspect;
import branobex.web.UserContext;

public class PolicyDTO {
    private String id;
    private String name;
    private String description;
    private String ruleDescription;
    private String type;
    /**
     * Single aspect instance shared by every PolicyDTO; it stays null until the static initializer
     * assigns it, and localAspectOf hands it to each tracing call.
     */
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance = null;

    /**
     * Static descriptors, one per traced point, built once by ajc$preClinit; ajc$tjp_11 describes
     * the static initializer itself, and the others map to the constructor and accessors as
     * assigned there.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    private static JoinPoint.StaticPart ajc$tjp_2 = null;
    private static JoinPoint.StaticPart ajc$tjp_3 = null;
    private static JoinPoint.StaticPart ajc$tjp_4 = null;
    private static JoinPoint.StaticPart ajc$tjp_5 = null;
    private static JoinPoint.StaticPart ajc$tjp_6 = null;
    private static JoinPoint.StaticPart ajc$tjp_7 = null;
    private static JoinPoint.StaticPart ajc$tjp_8 = null;
    private static JoinPoint.StaticPart ajc$tjp_9 = null;
    private static JoinPoint.StaticPart ajc$tjp_10 = null;
    private static JoinPoint.StaticPart ajc$tjp_11 = null;

    // Builds the join point descriptors and sets up the tracing aspect for this class
    static {
        // Must run first: initLogger below reads ajc$tjp_11, which is null until ajc$preClinit
        // builds it.
        ajc$preClinit();
        // The aspect is created with this class's fully qualified name and stored before any
        // method can call localAspectOf.
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.service.policyviolation.PolicyDTO");
        // Prepares the aspect's logger for this class using the static-initialization descriptor.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_11);
    }

    /**
     * For a non-null policy, userContext must also be non-null because its locale is read;
     * ruleDescription is left null either way, because only setRuleDescription assigns it.
     */
    public PolicyDTO(Policy policy, UserContext userContext) {
        // Captures this object plus both arguments so the trace hooks can report what the
        // constructor was given.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, policy, userContext);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            // A null policy is accepted and yields an object whose fields are all null, instead of
            // failing.
            if (policy != null) {
                this.id = policy.getId();
                this.name = policy.getName();
                // The description is looked up for the caller's locale, so the same Policy can
                // yield different text for different users.
                String description = policy.getDescription(userContext.getLocale());
                // A missing localized description becomes an empty string, so getDescription
                // returns "" rather than null for a non-null policy; id, name and type keep
                // whatever the policy returns, null included.
                this.description = description != null ? description : "";
                this.type = policy.getType();
            }
            // Reached only if nothing was thrown; an exception skips this exit hook and goes to
            // the throw hook instead.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (java.lang.Throwable throwable) {
            // Reports the failure, for example a NullPointerException from a null userContext,
            // then rethrows the same object so callers see the original exception; this compiles
            // without a throws clause because the try body throws only unchecked exceptions.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, throwable);
            throw throwable;
        }
    }

    /**
     * Every getter follows this shape: entry hook, read the field into result, pass result to the
     * exit hook, return it.
     */
    public String getName() {
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            String result = name;
            // The returned value goes to the exit hook so the trace shows exactly what the caller
            // received.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (java.lang.Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, throwable);
            throw throwable;
        }
    }

    /**
     * Setters follow the same tracing shape, with the new value recorded as the JoinPoint
     * argument; no check is made, so null is stored as given.
     */
    public void setName(String name) {
        JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this, name);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.name = name;
            // Setters return nothing, so the exit hook receives null as the result.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (java.lang.Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, throwable);
            throw throwable;
        }
    }

    public String getId() {
        JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            String result = id;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (java.lang.Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, throwable);
            throw throwable;
        }
    }

    public void setId(String id) {
        JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this, id);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.id = id;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (java.lang.Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, throwable);
            throw throwable;
        }
    }

    public String getDescription() {
        JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            String result = description;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (java.lang.Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, throwable);
            throw throwable;
        }
    }

    /**
     * Returns null unless setRuleDescription has been called, since the constructor never fills
     * this field.
     */
    public String getRuleDescription() {
        JoinPoint point = Factory.makeJP(ajc$tjp_6, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            String result = ruleDescription;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (java.lang.Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, throwable);
            throw throwable;
        }
    }

    /**
     * Unlike the constructor, this stores null as given, so getDescription can return null after
     * this call.
     */
    public void setDescription(String description) {
        JoinPoint point = Factory.makeJP(ajc$tjp_7, this, this, description);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.description = description;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (java.lang.Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, throwable);
            throw throwable;
        }
    }

    public void setRuleDescription(String ruleDescription) {
        JoinPoint point = Factory.makeJP(ajc$tjp_8, this, this, ruleDescription);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.ruleDescription = ruleDescription;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (java.lang.Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, throwable);
            throw throwable;
        }
    }

    public String getType() {
        JoinPoint point = Factory.makeJP(ajc$tjp_9, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            String result = type;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (java.lang.Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, throwable);
            throw throwable;
        }
    }

    public void setType(String type) {
        JoinPoint point = Factory.makeJP(ajc$tjp_10, this, this, type);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.type = type;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (java.lang.Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, throwable);
            throw throwable;
        }
    }

    /**
     * Returns the shared static aspect that every traced method calls on each hook; class
     * initialization runs the static block before any of these calls, so it is already assigned.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

    /**
     * Builds one descriptor per traced point from the signature strings below: the kind of point,
     * then modifiers, name, declaring type, parameter types, parameter names, declared exceptions
     * and return type.
     */
    private static void ajc$preClinit() {
        // The factory is tied to the file name and this class, so each descriptor it makes names
        // where its point is declared.
        org.aspectj.runtime.reflect.Factory aspectjFactory = new Factory("PolicyDTO.java",
                PolicyDTO.class);
        // The constructor's parameter types and names are colon-separated and listed in the same
        // order as the two constructor arguments.
        ajc$tjp_0 = aspectjFactory.makeSJP("constructor-execution", aspectjFactory.makeConstructorSig("1",
                "branobex.service.policyviolation.PolicyDTO",
                "branobex.object.Policy:branobex.web.UserContext",
                "policy:userContext",
                ""),
                46);
        ajc$tjp_1 = aspectjFactory.makeSJP("method-execution", aspectjFactory.makeMethodSig("1", "getName",
                "branobex.service.policyviolation.PolicyDTO",
                "",
                "",
                "",
                "java.lang.String"),
                56);
        ajc$tjp_10 = aspectjFactory.makeSJP("method-execution", aspectjFactory.makeMethodSig("1", "setType",
                "branobex.service.policyviolation.PolicyDTO",
                "java.lang.String",
                "type",
                "",
                "void"),
                92);
        // Describes the static initializer rather than a method; this is the descriptor passed to
        // initLogger.
        ajc$tjp_11 = aspectjFactory.makeSJP("staticinitialization", aspectjFactory.makeInitializerSig("8",
                "branobex.service.policyviolation.PolicyDTO"),
                0);
        ajc$tjp_2 = aspectjFactory.makeSJP("method-execution", aspectjFactory.makeMethodSig("1", "setName",
                "branobex.service.policyviolation.PolicyDTO",
                "java.lang.String",
                "name",
                "",
                "void"),
                60);
        ajc$tjp_3 = aspectjFactory.makeSJP("method-execution", aspectjFactory.makeMethodSig("1", "getId",
                "branobex.service.policyviolation.PolicyDTO",
                "",
                "",
                "",
                "java.lang.String"),
                64);
        ajc$tjp_4 = aspectjFactory.makeSJP("method-execution", aspectjFactory.makeMethodSig("1", "setId",
                "branobex.service.policyviolation.PolicyDTO",
                "java.lang.String",
                "id",
                "",
                "void"),
                68);
        ajc$tjp_5 = aspectjFactory.makeSJP("method-execution", aspectjFactory.makeMethodSig("1", "getDescription",
                "branobex.service.policyviolation.PolicyDTO",
                "",
                "",
                "",
                "java.lang.String"),
                72);
        ajc$tjp_6 = aspectjFactory.makeSJP("method-execution", aspectjFactory.makeMethodSig("1", "getRuleDescription",
                "branobex.service.policyviolation.PolicyDTO",
                "",
                "",
                "",
                "java.lang.String"),
                76);
        ajc$tjp_7 = aspectjFactory.makeSJP("method-execution", aspectjFactory.makeMethodSig("1", "setDescription",
                "branobex.service.policyviolation.PolicyDTO",
                "java.lang.String",
                "description",
                "",
                "void"),
                80);
        ajc$tjp_8 = aspectjFactory.makeSJP("method-execution", aspectjFactory.makeMethodSig("1", "setRuleDescription",
                "branobex.service.policyviolation.PolicyDTO",
                "java.lang.String",
                "ruleDescription",
                "",
                "void"),
                84);
        // Descriptors are assigned in name order rather than member order, so ajc$tjp_10 and
        // ajc$tjp_11 come before ajc$tjp_2; each field is written exactly once here, so the order
        // does not change the result.
        ajc$tjp_9 = aspectjFactory.makeSJP("method-execution", aspectjFactory.makeMethodSig("1", "getType",
                "branobex.service.policyviolation.PolicyDTO",
                "",
                "",
                "",
                "java.lang.String"),
                88);
    }
}
