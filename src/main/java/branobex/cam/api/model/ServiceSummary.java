/*
 * Holds one service summary with three nullable values, a name, a type and a resource count, bound
 * by Jackson to the JSON keys name, type and num_resources. The constructor, each fluent setter,
 * getter and bean setter, equals, hashCode and toIndentedString report entry, exit with the
 * result, or a thrown Throwable to one shared TracingAspect instance. Each of these builds a
 * JoinPoint from a static descriptor that ajc$preClinit fills once. The static block therefore has
 * to build the descriptors before it creates the aspect instance and calls initLogger. toString is
 * not traced itself, but the toIndentedString calls it makes are.
 */
package branobex.cam.api.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.springframework.validation.annotation.Validated;

import branobex.tools.TracingAspect;

@Validated
public class ServiceSummary {
    @JsonProperty("name")
    private String name;
    @JsonProperty("type")
    private String type;
    /**
     * The JSON key uses snake case while Java code uses numResources. Renaming the field leaves
     * the wire format unchanged, but changing this key does change it.
     */
    @JsonProperty("num_resources")
    private Integer numResources;
    /**
     * Every ServiceSummary object shares this one aspect instance. It is static, so it is never
     * part of an object's state or its JSON form.
     */
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    /**
     * ajc$tjp_0 to ajc$tjp_12 describe the constructor and the traced methods, and ajc$tjp_13
     * describes static initialization. All of them stay null until ajc$preClinit runs.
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
        // This has to come first, because initLogger below reads ajc$tjp_13, which is null until
        // ajc$preClinit assigns it.
        ajc$preClinit();
        // The aspect instance is keyed by this class's fully qualified name.
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.cam.api.model.ServiceSummary");
        // The logger is set up from the static-initialization descriptor, so tracing is ready
        // before any instance exists.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_13);
    }

    public ServiceSummary() {
        // Every traced member follows the same pattern. It captures this and any arguments in a
        // JoinPoint, reports entry, runs the body and reports exit. On any Throwable it reports
        // the throw and then rethrows the same object, so callers see the original exception.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(joinPoint);
            // All three fields start as null, so the getters return null until a setter or Jackson
            // fills them.
            this.name = null;
            this.type = null;
            this.numResources = null;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(joinPoint);
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(joinPoint, th);
            throw th;
        }
    }

    /**
     * This setter returns this so calls can chain, for example new
     * ServiceSummary().name("a").type("b").numResources(3).
     */
    public ServiceSummary name(String name) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, name);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            this.name = name;
            // For fluent setters the exit trace records the object itself as the returned value.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, this);
            return this;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, th);
            throw th;
        }
    }

    @Schema(description = "")
    public String getName() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            // The field is read once into a local, so the value traced at exit is exactly the
            // value returned.
            String result = this.name;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
            return result;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, th);
            throw th;
        }
    }

    /**
     * The bean-style setter accepts null. Its exit trace passes null because the method returns
     * nothing.
     */
    public void setName(String name) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this, name);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            this.name = name;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, th);
            throw th;
        }
    }

    public ServiceSummary type(String type) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_4, this, this, type);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            this.type = type;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, this);
            return this;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, th);
            throw th;
        }
    }

    @Schema(description = "")
    public String getType() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_5, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            String result = this.type;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
            return result;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, th);
            throw th;
        }
    }

    public void setType(String type) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_6, this, this, type);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            this.type = type;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, th);
            throw th;
        }
    }

    /**
     * No range check is applied, so null, zero or negative counts are stored exactly as given.
     */
    public ServiceSummary numResources(Integer numResources) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_7, this, this, numResources);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            this.numResources = numResources;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, this);
            return this;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, th);
            throw th;
        }
    }

    @Schema(description = "")
    public Integer getNumResources() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_8, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            Integer result = this.numResources;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
            return result;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, th);
            throw th;
        }
    }

    public void setNumResources(Integer numResources) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_9, this, this, numResources);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            this.numResources = numResources;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, th);
            throw th;
        }
    }

    @Override
    public boolean equals(Object o) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_10, this, this, o);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            boolean result;
            // An identity check returns true at once, without comparing fields.
            if (this == o) {
                result = true;
            } else if (o != null && getClass() == o.getClass()) {
                ServiceSummary serviceSummary = (ServiceSummary) o;
                // Objects.equals treats two nulls as equal. Two summaries with name "a", type null
                // and numResources 3 therefore compare equal.
                result = Objects.equals(this.name, serviceSummary.name) && Objects.equals(this.type, serviceSummary.type)
                        && Objects.equals(this.numResources, serviceSummary.numResources);
            } else {
                result = false;
            }
            // The primitive result is boxed only so the aspect can receive it as an Object.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, Conversions.booleanObject(result));
            return result;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, th);
            throw th;
        }
    }

    @Override
    public int hashCode() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_11, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            // This uses the same three fields as equals, so equal objects hash alike. With all
            // three null, Objects.hash gives 31*(31*(31*1+0)+0)+0 = 29791.
            int hash = Objects.hash(this.name, this.type, this.numResources);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, Conversions.intObject(hash));
            return hash;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, th);
            throw th;
        }
    }

    @Override
    public String toString() {
        // Printing one object causes three traced toIndentedString calls, one for each field.
        StringBuilder sb = new StringBuilder();
        sb.append("class ServiceSummary {\n");
        sb.append("    name: ").append(toIndentedString(this.name)).append("\n");
        sb.append("    type: ").append(toIndentedString(this.type)).append("\n");
        sb.append("    numResources: ").append(toIndentedString(this.numResources)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    private String toIndentedString(Object o) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_12, this, this, o);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            // Null prints as "null". Otherwise each newline gains four spaces after it, so "a\nb"
            // becomes "a\n    b" and a multi-line value stays aligned under its label.
            String result = o == null ? "null" : o.toString().replace("\n", "\n    ");
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
            return result;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, th);
            throw th;
        }
    }

    /**
     * Every trace call in this class goes through this accessor, so all of them reach the single
     * instance assigned in the static block.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

    // Builds the static join point descriptors used for tracing.
    private static void ajc$preClinit() {
        // The factory is bound to the source file name and this class. Each makeSJP records a join
        // point kind, a signature and a number that is passed on as given.
        Factory factory = new Factory("ServiceSummary.java", ServiceSummary.class);
        // The assignment order differs from the index order. Only the index matters, since each
        // member reads its own ajc$tjp field.
        ajc$tjp_0 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "branobex.cam.api.model.ServiceSummary", "", "", ""), 19);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "name", "branobex.cam.api.model.ServiceSummary", "java.lang.String", "name",
                "", "branobex.cam.api.model.ServiceSummary"), 29);
        ajc$tjp_10 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "equals", "branobex.cam.api.model.ServiceSummary", "java.lang.Object", "o",
                "", "boolean"), 88);
        ajc$tjp_11 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "hashCode", "branobex.cam.api.model.ServiceSummary", "", "", "", "int"),
                102);
        ajc$tjp_12 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "toIndentedString", "branobex.cam.api.model.ServiceSummary",
                "java.lang.Object", "o", "", "java.lang.String"), 122);
        // This is the one staticinitialization descriptor. Only initLogger in the static block
        // uses it.
        ajc$tjp_13 = factory.makeSJP("staticinitialization",
                factory.makeInitializerSig("8", "branobex.cam.api.model.ServiceSummary"), 0);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getName", "branobex.cam.api.model.ServiceSummary", "", "", "",
                "java.lang.String"), 40);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setName", "branobex.cam.api.model.ServiceSummary", "java.lang.String",
                "name", "", "void"), 44);
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "type", "branobex.cam.api.model.ServiceSummary", "java.lang.String", "type",
                "", "branobex.cam.api.model.ServiceSummary"), 48);
        ajc$tjp_5 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getType", "branobex.cam.api.model.ServiceSummary", "", "", "",
                "java.lang.String"), 59);
        ajc$tjp_6 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setType", "branobex.cam.api.model.ServiceSummary", "java.lang.String",
                "type", "", "void"), 63);
        ajc$tjp_7 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "numResources", "branobex.cam.api.model.ServiceSummary",
                "java.lang.Integer", "numResources", "", "branobex.cam.api.model.ServiceSummary"), 67);
        ajc$tjp_8 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getNumResources", "branobex.cam.api.model.ServiceSummary", "", "", "",
                "java.lang.Integer"), 78);
        ajc$tjp_9 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setNumResources", "branobex.cam.api.model.ServiceSummary",
                "java.lang.Integer", "numResources", "", "void"), 82);
    }
}
