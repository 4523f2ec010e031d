/*
 * Holds six nullable fields (name, entity, account and VPC identifiers, plus an integer
 * last-active time and network count) that Jackson maps to and from the snake_case JSON keys named
 * in @JsonProperty. Chainable one-argument methods set a field and return the same instance, while
 * bean-style getters and setters give plain access; equals and hashCode compare all six fields.
 * The constructor and every method except toString and the static helpers report entry, exit with
 * the result, or a thrown exception to one TracingAspect instance held in a static field. Each
 * report uses a JoinPoint built from a static part that the class's static initializer prepares
 * before any instance can exist.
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

/**
 * No field carries a constraint annotation, so any value, including null, passes validation.
 */
@Validated
public class InstanceTileInfo  {
    /**
     * Serialized under the JSON key "name"; stays null until a setter, the chaining method or
     * Jackson assigns it.
     */
    @JsonProperty("name")
    private String name;

    /**
     * Serialized under the JSON key "entity_id"; null when the key is absent from the input.
     */
    @JsonProperty("entity_id")
    private String entityId;

    /**
     * Serialized under the JSON key "account_id"; null when the key is absent from the input.
     */
    @JsonProperty("account_id")
    private String accountId;

    /**
     * A boxed Integer, so null means "not set" and stays distinct from 0; no range is enforced, so
     * negative values are kept as given.
     */
    @JsonProperty("last_active_time")
    private Integer lastActiveTime;

    /**
     * A boxed Integer under the JSON key "network_cnt"; null and 0 are different values for equals
     * and hashCode.
     */
    @JsonProperty("network_cnt")
    private Integer networkCnt;

    /**
     * Serialized under the JSON key "vpc_id"; null when the key is absent from the input.
     */
    @JsonProperty("vpc_id")
    private String vpcId;

    /**
     * Jackson and callers use this no-argument constructor; the object starts with every field
     * null, the same state as a JSON object with none of the six keys.
     */
    public InstanceTileInfo() {
        // The join point is built once, before the try, so the entry, exit and throw reports all
        // describe the same construction; it carries no arguments.
        JoinPoint point = Factory.makeJP(constructorPoint, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);

            // The explicit null assignments run between the entry and exit reports, so the exit
            // trace sees a fully initialized object.
            this.name = null;
            this.entityId = null;
            this.accountId = null;
            this.lastActiveTime = null;
            this.networkCnt = null;
            this.vpcId = null;

            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            // The exception is reported and then rethrown unchanged, so callers see the original
            // failure and tracing never swallows it.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            throw e;
        }
    }

    /**
     * Sets name and returns this, which allows chains such as new
     * InstanceTileInfo().name("a").vpcId("b") that leave the other four fields null.
     */
    public InstanceTileInfo name(String name) {
        // The new value is passed as the join point argument, so the entry trace shows what is
        // about to be stored.
        JoinPoint point = Factory.makeJP(namePoint, this, this, name);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);

            this.name = name;
            // The exit report receives this, the same object the caller gets back for chaining.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
            return this;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Get name
     * @return name
     */
    @Schema(description = "")
    public String getName() {
        // The getter reads the field into a local first, so the exit trace receives exactly the
        // value that is returned, even if another thread changes the field in between.
        JoinPoint point = Factory.makeJP(getNamePoint, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);

            String value = name;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, value);
            return value;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Unlike name(String), this returns nothing, and its exit report passes null as the result.
     */
    public void setName(String name) {
        JoinPoint point = Factory.makeJP(setNamePoint, this, this, name);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);

            this.name = name;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Same chaining pattern as name(String): it stores the argument as is, null included, and
     * returns this.
     */
    public InstanceTileInfo entityId(String entityId) {
        JoinPoint point = Factory.makeJP(entityIdPoint, this, this, entityId);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);

            this.entityId = entityId;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
            return this;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Get entityId
     * @return entityId
     */
    @Schema(description = "")
    public String getEntityId() {
        // Returns the raw field, null when it was never set; there is no default value.
        JoinPoint point = Factory.makeJP(getEntityIdPoint, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);

            String value = entityId;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, value);
            return value;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Bean-style counterpart of entityId(String), so frameworks that expect a void setter can
     * assign the field.
     */
    public void setEntityId(String entityId) {
        JoinPoint point = Factory.makeJP(setEntityIdPoint, this, this, entityId);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);

            this.entityId = entityId;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Chaining setter for accountId; any string, empty or null, is stored without checks.
     */
    public InstanceTileInfo accountId(String accountId) {
        JoinPoint point = Factory.makeJP(accountIdPoint, this, this, accountId);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);

            this.accountId = accountId;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
            return this;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Get accountId
     * @return accountId
     */
    @Schema(description = "")
    public String getAccountId() {
        // Returns accountId unchanged, with the value also handed to the exit trace.
        JoinPoint point = Factory.makeJP(getAccountIdPoint, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);

            String value = accountId;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, value);
            return value;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    public void setAccountId(String accountId) {
        JoinPoint point = Factory.makeJP(setAccountIdPoint, this, this, accountId);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);

            this.accountId = accountId;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Accepts any Integer, including null or a negative number, and returns this for chaining.
     */
    public InstanceTileInfo lastActiveTime(Integer lastActiveTime) {
        JoinPoint point = Factory.makeJP(lastActiveTimePoint, this, this, lastActiveTime);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);

            this.lastActiveTime = lastActiveTime;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
            return this;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Get lastActiveTime
     * @return lastActiveTime
     */
    @Schema(description = "")
    public Integer getLastActiveTime() {
        // May return null, so callers that unbox to int must check first to avoid a
        // NullPointerException.
        JoinPoint point = Factory.makeJP(getLastActiveTimePoint, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);

            Integer value = lastActiveTime;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, value);
            return value;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    public void setLastActiveTime(Integer lastActiveTime) {
        JoinPoint point = Factory.makeJP(setLastActiveTimePoint, this, this, lastActiveTime);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);

            this.lastActiveTime = lastActiveTime;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Chaining setter for the network count; no check ties the count to any other field.
     */
    public InstanceTileInfo networkCnt(Integer networkCnt) {
        JoinPoint point = Factory.makeJP(networkCntPoint, this, this, networkCnt);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);

            this.networkCnt = networkCnt;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
            return this;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Get networkCnt
     * @return networkCnt
     */
    @Schema(description = "")
    public Integer getNetworkCnt() {
        // May return null, so callers that unbox to int must check first to avoid a
        // NullPointerException.
        JoinPoint point = Factory.makeJP(getNetworkCntPoint, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);

            Integer value = networkCnt;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, value);
            return value;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    public void setNetworkCnt(Integer networkCnt) {
        JoinPoint point = Factory.makeJP(setNetworkCntPoint, this, this, networkCnt);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);

            this.networkCnt = networkCnt;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Chaining setter for vpcId; it stores the argument as is and returns this.
     */
    public InstanceTileInfo vpcId(String vpcId) {
        JoinPoint point = Factory.makeJP(vpcIdPoint, this, this, vpcId);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);

            this.vpcId = vpcId;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
            return this;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Get vpcId
     * @return vpcId
     */
    @Schema(description = "")
    public String getVpcId() {
        // Returns vpcId unchanged, null when it was never set.
        JoinPoint point = Factory.makeJP(getVpcIdPoint, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);

            String value = vpcId;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, value);
            return value;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    public void setVpcId(String vpcId) {
        JoinPoint point = Factory.makeJP(setVpcIdPoint, this, this, vpcId);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);

            this.vpcId = vpcId;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    /**
     * getClass() is compared instead of using instanceof, so an instance of a subclass never
     * equals an InstanceTileInfo even when all six fields match.
     */
    @Override
    public boolean equals(Object o) {
        JoinPoint point = Factory.makeJP(equalsPoint, this, this, o);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);

            boolean equal;
            // A reference check comes first, so comparing an object with itself returns true
            // without touching any field.
            if (this == o) {
                equal = true;
            } else if (o == null || getClass() != o.getClass()) {
                equal = false;
            } else {
                InstanceTileInfo instanceTileInfo = (InstanceTileInfo) o;
                // Objects.equals treats two nulls as equal, so two freshly constructed instances
                // compare equal; the && chain stops at the first field that differs.
                equal = Objects.equals(name, instanceTileInfo.name) && Objects.equals(entityId, instanceTileInfo.entityId) && Objects.equals(accountId, instanceTileInfo.accountId) && Objects.equals(lastActiveTime, instanceTileInfo.lastActiveTime) && Objects.equals(networkCnt, instanceTileInfo.networkCnt) && Objects.equals(vpcId, instanceTileInfo.vpcId);
            }
            // traceMethodExit takes an Object, so the primitive result is boxed with
            // Conversions.booleanObject before it is reported.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(equal));

            return equal;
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

            // The same six fields as equals, in a fixed order, keep hashCode consistent with
            // equals; changing one list without the other would break hash-based collections.
            Object[] parms = {name, entityId, accountId, lastActiveTime, networkCnt, vpcId};
            // The array is passed as the varargs array itself, so the result equals
            // Arrays.hashCode(parms): with all six fields null, 1 is multiplied by 31 six times,
            // giving 887503681.
            int hash = Objects.hash(parms);
            // The int is boxed with Conversions.intObject because the exit report takes an Object.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.intObject(hash));

            return hash;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * toString itself sends no entry or exit reports, but each of its six toIndentedString calls
     * is traced separately.
     */
    @Override
    public String toString() {
        // The output is one line per field inside braces, so a field added to the class must also
        // get its own line here to appear.
        StringBuilder sb = new StringBuilder();
        sb.append("class InstanceTileInfo {\n");

        sb.append("    name: ").append(toIndentedString(name)).append("\n");
        sb.append("    entityId: ").append(toIndentedString(entityId)).append("\n");
        sb.append("    accountId: ").append(toIndentedString(accountId)).append("\n");
        sb.append("    lastActiveTime: ").append(toIndentedString(lastActiveTime)).append("\n");
        sb.append("    networkCnt: ").append(toIndentedString(networkCnt)).append("\n");
        sb.append("    vpcId: ").append(toIndentedString(vpcId)).append("\n");
        sb.append("}");
        return sb.toString();
    }


    /**
     * Turns a field value into text: null becomes the literal "null", and any other value uses its
     * toString with each newline followed by four spaces, so "a\nb" becomes "a\n    b" and
     * multi-line values stay indented inside the braces.
     */
    private String toIndentedString(Object o) {
        JoinPoint point = Factory.makeJP(toIndentedStringPoint, this, this, o);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);

            String string;
            if (o == null) {
                string = "null";
            } else {
                // Only "\n" is replaced, so a "\r" in the text is kept unchanged.
                string = o.toString().replace("\n", "\n    ");
            }

            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, string);

            return string;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * The single aspect instance shared by every object of this class; it is set once in the
     * static block, and every traced method reaches it through the accessor below.
     */
    private static transient TracingAspect tracingAspectInstance;

    /**
     * Each StaticPart records the kind and signature of one traced member; it is built once per
     * class and combined per call with this and the arguments by Factory.makeJP.
     */
    private static JoinPoint.StaticPart constructorPoint;

    private static JoinPoint.StaticPart namePoint;

    private static JoinPoint.StaticPart getNamePoint;

    private static JoinPoint.StaticPart setNamePoint;

    private static JoinPoint.StaticPart entityIdPoint;

    private static JoinPoint.StaticPart getEntityIdPoint;

    private static JoinPoint.StaticPart setEntityIdPoint;

    private static JoinPoint.StaticPart accountIdPoint;

    private static JoinPoint.StaticPart getAccountIdPoint;

    private static JoinPoint.StaticPart setAccountIdPoint;

    private static JoinPoint.StaticPart lastActiveTimePoint;

    private static JoinPoint.StaticPart getLastActiveTimePoint;

    private static JoinPoint.StaticPart setLastActiveTimePoint;

    private static JoinPoint.StaticPart networkCntPoint;

    private static JoinPoint.StaticPart getNetworkCntPoint;

    private static JoinPoint.StaticPart setNetworkCntPoint;

    private static JoinPoint.StaticPart vpcIdPoint;

    private static JoinPoint.StaticPart getVpcIdPoint;

    private static JoinPoint.StaticPart setVpcIdPoint;

    private static JoinPoint.StaticPart equalsPoint;

    private static JoinPoint.StaticPart hashCodePoint;

    private static JoinPoint.StaticPart toIndentedStringPoint;

    /**
     * Describes class initialization itself; it is used only to initialize the aspect's logger.
     */
    private static JoinPoint.StaticPart staticInitPoint;

    // Join points must exist before the per-type aspect instance starts its logger.
    static {
        ajc$preClinit();
        // The aspect instance is keyed by this class's fully qualified name, so trace output can
        // be told apart from that of other model classes.
        tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.cam.api.model.InstanceTileInfo");
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(staticInitPoint);
    }

    /**
     * Returns the stored instance without creating one; every traced constructor and method calls
     * this for each entry, exit or throw report.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return InstanceTileInfo.tracingAspectInstance;
    }

    /**
     * Fills every StaticPart field; it is run by the static block before any join point can be
     * built from them.
     */
    private static void ajc$preClinit() {
        // The Factory is tied to the source file name and this class, and every static part it
        // creates carries them as its location.
        Factory factory = new Factory("InstanceTileInfo.java", InstanceTileInfo.class);

        // A constructor signature with empty parameter, name and exception lists, matching the
        // no-argument constructor.
        constructorPoint = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "branobex.cam.api.model.InstanceTileInfo", "", "", ""), 19);

        // makeMethodSig takes modifiers, method name, declaring type, parameter types, parameter
        // names, declared exceptions and return type; an empty string means none, as for the
        // exceptions here.
        namePoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "name", "branobex.cam.api.model.InstanceTileInfo",
                        "java.lang.String", "name", "",
                        "branobex.cam.api.model.InstanceTileInfo"), 38);

        // The assignments are independent of one another, so their order is free; each of the 23
        // static fields is assigned exactly once in this method.
        setLastActiveTimePoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setLastActiveTime", "branobex.cam.api.model.InstanceTileInfo",
                        "java.lang.Integer", "lastActiveTime", "", "void"), 110);

        lastActiveTimePoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "lastActiveTime", "branobex.cam.api.model.InstanceTileInfo",
                        "java.lang.Integer", "lastActiveTime", "",
                        "branobex.cam.api.model.InstanceTileInfo"), 95);

        // Getters list empty parameter types and names because they take no arguments.
        getLastActiveTimePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getLastActiveTime",
                "branobex.cam.api.model.InstanceTileInfo", "", "", "", "java.lang.Integer"), 106);

        networkCntPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "networkCnt", "branobex.cam.api.model.InstanceTileInfo",
                        "java.lang.Integer", "networkCnt", "",
                        "branobex.cam.api.model.InstanceTileInfo"), 114);

        getNetworkCntPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getNetworkCnt",
                "branobex.cam.api.model.InstanceTileInfo", "", "", "", "java.lang.Integer"), 125);

        setNetworkCntPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setNetworkCnt", "branobex.cam.api.model.InstanceTileInfo",
                        "java.lang.Integer", "networkCnt", "", "void"), 129);

        vpcIdPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "vpcId", "branobex.cam.api.model.InstanceTileInfo",
                        "java.lang.String", "vpcId", "",
                        "branobex.cam.api.model.InstanceTileInfo"), 133);

        getVpcIdPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getVpcId",
                "branobex.cam.api.model.InstanceTileInfo", "", "", "", "java.lang.String"), 144);

        setVpcIdPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setVpcId", "branobex.cam.api.model.InstanceTileInfo",
                        "java.lang.String", "vpcId", "", "void"), 148);

        // The parameter type is java.lang.Object, matching the equals override rather than an
        // overload on this class.
        equalsPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "equals", "branobex.cam.api.model.InstanceTileInfo",
                        "java.lang.Object", "o", "", "boolean"), 154);

        getNamePoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getName", "branobex.cam.api.model.InstanceTileInfo",
                        "", "", "", "java.lang.String"), 49);

        hashCodePoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "hashCode", "branobex.cam.api.model.InstanceTileInfo",
                        "", "", "", "int"), 171);

        // This is the only static part built for a private member; its signature records the
        // single Object parameter and the String result.
        toIndentedStringPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "toIndentedString", "branobex.cam.api.model.InstanceTileInfo",
                        "java.lang.Object", "o", "", "java.lang.String"), 194);

        // The kind "staticinitialization" describes class loading rather than a method, which is
        // why it uses an initializer signature instead of a method signature.
        staticInitPoint = factory.makeSJP("staticinitialization",
                factory.makeInitializerSig("8", "branobex.cam.api.model.InstanceTileInfo"), 0);

        // Setter signatures record void as the return type, which matches their exit reports
        // passing null as the result.
        setNamePoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setName", "branobex.cam.api.model.InstanceTileInfo",
                        "java.lang.String", "name", "", "void"), 53);

        entityIdPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "entityId", "branobex.cam.api.model.InstanceTileInfo",
                        "java.lang.String", "entityId", "",
                        "branobex.cam.api.model.InstanceTileInfo"), 57);

        getEntityIdPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getEntityId",
                "branobex.cam.api.model.InstanceTileInfo", "", "", "", "java.lang.String"), 68);

        setEntityIdPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setEntityId", "branobex.cam.api.model.InstanceTileInfo",
                        "java.lang.String", "entityId", "", "void"), 72);

        // Like the other chaining methods, this returns the model class itself, which is recorded
        // as the return type.
        accountIdPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "accountId", "branobex.cam.api.model.InstanceTileInfo",
                        "java.lang.String", "accountId", "",
                        "branobex.cam.api.model.InstanceTileInfo"), 76);

        getAccountIdPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAccountId",
                "branobex.cam.api.model.InstanceTileInfo", "", "", "", "java.lang.String"), 87);

        // This is the last static part filled; once the method returns, the static block can
        // create the aspect and initialize its logger.
        setAccountIdPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setAccountId", "branobex.cam.api.model.InstanceTileInfo",
                        "java.lang.String", "accountId", "", "void"), 91);
    }
}
