/*
 * Carries a type URL string and a raw byte payload, which Jackson reads from and writes to the
 * JSON keys type_url and value. The constructor, accessors, equals, hashCode and toIndentedString
 * each report entry, exit with the result, or a thrown error to one TracingAspect kept for the
 * class, then rethrow the error unchanged. The byte array is held by reference but compared by
 * content, so two separate arrays with the same bytes make equal objects with equal hashes. The
 * static block fills the static join-point parts before creating the aspect and passing initPoint
 * to initLogger, and every traced call depends on that order.
 */
package branobex.cam.api.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Arrays;
import java.util.Objects;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.springframework.validation.annotation.Validated;

import branobex.tools.TracingAspect;

@Validated

public class ProtobufAny {
    @JsonProperty("type_url")
    private String typeUrl;

    /**
     * By default Jackson writes a byte array as a Base64 string and reads one back into bytes; the
     * setters store the array they receive as is.
     */
    @JsonProperty("value")
    private byte[] value;

    /**
     * Both fields start null; equals and hashCode accept that, so two fresh objects are equal.
     */
    public ProtobufAny() {
        // The JoinPoint passes this instance as both this and target, tying each trace event to
        // its object.
        JoinPoint point = Factory.makeJP(constructorPoint, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            this.typeUrl = null;
            this.value = null;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            // The failure is reported to the aspect first and then rethrown, so tracing never
            // hides an error.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            throw e;
        }
    }

    /**
     * Fluent setter: it returns this, and that is also what traceMethodExit records as the result,
     * so calls such as new ProtobufAny().typeUrl(u).value(b) can be chained.
     */
    public ProtobufAny typeUrl(String typeUrl) {
        JoinPoint point = Factory.makeJP(typeUrlPoint, this, this, typeUrl);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.typeUrl = typeUrl;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
            return this;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Get typeUrl
     *
     * @return typeUrl
     **/
    @Schema(description = "")

    public String getTypeUrl() {
        JoinPoint point = Factory.makeJP(getTypeUrlPoint, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            String result = typeUrl;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Bean-style setter with no return value, so its exit is traced with null as the result.
     */
    public void setTypeUrl(String typeUrl) {
        JoinPoint point = Factory.makeJP(setTypeUrlPoint, this, this, typeUrl);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.typeUrl = typeUrl;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Keeps the caller's array, so writing to that array later changes this object's content, its
     * equality and its hash.
     */
    public ProtobufAny value(byte[] value) {
        JoinPoint point = Factory.makeJP(valuePoint, this, this, value);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.value = value;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
            return this;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Get value
     *
     * @return value
     **/
    @Schema(description = "")

    public byte[] getValue() {
        JoinPoint point = Factory.makeJP(getValuePoint, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Returns the stored array itself, which may be null; a caller that changes it changes
            // this object.
            byte[] result = value;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    public void setValue(byte[] value) {
        JoinPoint point = Factory.makeJP(setValuePoint, this, this, value);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.value = value;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    @Override
    public boolean equals(Object o) {
        JoinPoint point = Factory.makeJP(equalsPoint, this, this, o);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            boolean result;
            // The identity check returns at once for the same instance, before any field is
            // compared.
            if (this == o) {
                result = true;
            } else if (o == null || getClass() != o.getClass()) {
                result = false;
            } else {
                ProtobufAny protobufAny = (ProtobufAny) o;
                // Fields are compared with Objects.equals and Arrays.equals, so null on both sides
                // counts as a match.
                result = Objects.equals(this.typeUrl, protobufAny.typeUrl) &&
                        Arrays.equals(this.value, protobufAny.value);
            }
            // The boolean is boxed because the aspect takes the result as an Object.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(result));
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    @Override
    public int hashCode() {
        JoinPoint point = Factory.makeJP(hashCodePoint, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Arrays.hashCode hashes the bytes by content to match Arrays.equals, and gives 0 for
            // a null array. Objects.hash then computes 31*(31+hash(typeUrl))+that value, so with
            // both fields null the result is 31*31 = 961.
            int hash = Objects.hash(typeUrl, Arrays.hashCode(value));
            // The int is boxed with Conversions.intObject so the aspect can receive it as an
            // Object.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.intObject(hash));
            return hash;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * This method makes no trace call of its own, but each toIndentedString call it makes is
     * traced.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ProtobufAny {\n");

        sb.append("    typeUrl: ").append(toIndentedString(typeUrl)).append("\n");
        sb.append("    value: ").append(toIndentedString(value)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        JoinPoint point = Factory.makeJP(toIndentedStringPoint, this, this, o);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            String result;
            if (o == null) {
                result = "null";
            } else {
                // Indents every line after the first by four spaces; for example "x\ny" becomes
                // "x\n    y", so a multi-line value stays nested under its field name.
                result = o.toString().replace("\n", "\n    ");
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * The aspect instance for this class, assigned once in the static block and read by
     * localAspectOf.
     */
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;

    // Per-type tracing aspect instance and its logger
    static {
        // Runs first so that initPoint and the other static parts exist before the aspect and its
        // logger use them.
        ajc$preClinit();
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.cam.api.model.ProtobufAny");
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ProtobufAny.initPoint);
    }

    /**
     * Returns the shared aspect with no null check; each traced member calls it and relies on the
     * static block having run.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ProtobufAny.ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

    /**
     * Builds one static part per traced member from its kind, declaring type, parameter types and
     * names, and return type; "[B" is the JVM descriptor for byte[].
     */
    private static void ajc$preClinit() {
        final Factory factory = new Factory("ProtobufAny.java", ProtobufAny.class);
        constructorPoint = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "branobex.cam.api.model.ProtobufAny", "", "", ""), 19);
        typeUrlPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "typeUrl", "branobex.cam.api.model.ProtobufAny", "java.lang.String", "typeUrl", "", "branobex.cam.api.model.ProtobufAny"), 26);
        // The static-initialization part, which the static block passes to initLogger.
        initPoint = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.cam.api.model.ProtobufAny"), 0);
        getTypeUrlPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTypeUrl", "branobex.cam.api.model.ProtobufAny", "", "", "", "java.lang.String"), 37);
        setTypeUrlPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setTypeUrl", "branobex.cam.api.model.ProtobufAny", "java.lang.String", "typeUrl", "", "void"), 41);
        valuePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "value", "branobex.cam.api.model.ProtobufAny", "[B", "value", "", "branobex.cam.api.model.ProtobufAny"), 45);
        getValuePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getValue", "branobex.cam.api.model.ProtobufAny", "", "", "", "[B"), 56);
        setValuePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setValue", "branobex.cam.api.model.ProtobufAny", "[B", "value", "", "void"), 60);
        equalsPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "equals", "branobex.cam.api.model.ProtobufAny", "java.lang.Object", "o", "", "boolean"), 66);
        hashCodePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hashCode", "branobex.cam.api.model.ProtobufAny", "", "", "", "int"), 79);
        toIndentedStringPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "toIndentedString", "branobex.cam.api.model.ProtobufAny", "java.lang.Object", "o", "", "java.lang.String"), 98);
    }

    /**
     * Like the other static parts that follow, this is set only in ajc$preClinit and is then
     * reused by every call of its member.
     */
    private static JoinPoint.StaticPart constructorPoint;

    private static JoinPoint.StaticPart typeUrlPoint;

    private static JoinPoint.StaticPart getTypeUrlPoint;

    private static JoinPoint.StaticPart setTypeUrlPoint;

    private static JoinPoint.StaticPart valuePoint;

    private static JoinPoint.StaticPart getValuePoint;

    private static JoinPoint.StaticPart setValuePoint;

    private static JoinPoint.StaticPart equalsPoint;

    private static JoinPoint.StaticPart hashCodePoint;

    private static JoinPoint.StaticPart toIndentedStringPoint;

    private static JoinPoint.StaticPart initPoint;
}
