/*
 * Holds the four parts of an event body (resource type, identifier, group and role) and maps them
 * to and from JSON under the snake_case keys set on each field. Values enter through fluent
 * methods that return the same instance for chaining, or through plain setters. The resource type
 * can also be chosen by its int position in MetaResourceType.values(). Each traced member builds a
 * JoinPoint from a static part prepared in the static initializer, then reports entry, exit with
 * its result, or a throw to the class's shared TracingAspect instance. equals and hashCode both
 * use all four fields, and toString nests each field's text with extra indentation.
 */
package branobex.cam.api.event.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

import javax.validation.Valid;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.springframework.validation.annotation.Validated;

import branobex.tools.TracingAspect;

@Validated
public class EventPayload {

    /**
     * JSON uses the key resource_type while Java code uses the camelCase name, so renaming the
     * field leaves the JSON format alone but changing the annotation value does not.
     */
    @JsonProperty("resource_type")

    private MetaResourceType resourceType;


    /**
     * Like the other three fields, this starts as null and is handled null-tolerantly by equals,
     * hashCode and toString.
     */
    @JsonProperty("id")

    private NativeIdentifier id;


    @JsonProperty("group")

    private GroupDetail group;


    @JsonProperty("role")

    private RoleDetail role;


    /**
     * Starts every field at null, with the assignments wrapped in entry and exit reports so the
     * aspect sees construction begin and finish.
     */
    public EventPayload() {
        // ajc$tjp_0 describes this constructor; ajc$preClinit assigns it during class
        // initialization, which completes before any instance can be built.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        try {
            // Entry is reported before the fields are assigned and exit only after all four, so a
            // throw in between reaches the catch and never the exit trace.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            resourceType = null;
            id = null;
            group = null;
            role = null;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            // Reports the failure to the aspect and then rethrows the same Throwable, so callers
            // see the exception unchanged.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            throw e;
        }
    }


    /**
     * Fluent setter: stores the value, null included, and returns this so calls chain as new
     * EventPayload().resourceType(t).id(i).
     */
    public EventPayload resourceType(MetaResourceType resourceType) {
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, resourceType);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.resourceType = resourceType;
            // The exit trace receives this as the method's result, since the fluent form returns
            // the payload itself.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
            return this;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Chooses the resource type by position in MetaResourceType.values(), which follows
     * declaration order, so index 0 selects the first declared constant. Reordering the enum
     * constants changes which value each index selects.
     */
    public EventPayload resourceType(int valueIndex) {
        // The int argument is boxed with Conversions.intObject because the JoinPoint carries its
        // arguments as Objects.
        JoinPoint point = Factory.makeJP(ajc$tjp_2, (Object) this, (Object) this,
                (Object) Conversions.intObject(valueIndex));
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // values() returns a new array on every call, and its length is the upper bound
            // checked below.
            MetaResourceType[] values = MetaResourceType.values();
            // out-of-range indexes leave the current value untouched
            if (valueIndex >= 0 && valueIndex < values.length) {
                this.resourceType = values[valueIndex];
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
            return this;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    @Schema(description = "")

    @Valid
    public MetaResourceType getResourceType() {
        JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Reads the field into a local so the exact value traced on exit is the value
            // returned.
            MetaResourceType result = resourceType;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    /**
     * Same index rule as the fluent resourceType(int), but returns nothing and reports null as its
     * exit result.
     */
    public void setResourceType(int valueIndex) {
        JoinPoint point = Factory.makeJP(ajc$tjp_4, (Object) this, (Object) this,
                (Object) Conversions.intObject(valueIndex));
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            MetaResourceType[] values = MetaResourceType.values();
            // With -1, or an index equal to values().length, the field keeps its previous value,
            // no exception is thrown, and the exit trace still runs.
            if (valueIndex >= 0 && valueIndex < values.length) {
                this.resourceType = values[valueIndex];
            }
            // Void methods pass null to traceMethodExit because there is no result to report.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Overload taking the constant itself; unlike the int forms, it accepts null and stores it,
     * clearing the resource type.
     */
    public void setResourceType(MetaResourceType resourceType) {
        JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this, resourceType);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.resourceType = resourceType;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Fluent form of setId; it stores the caller's reference itself rather than a copy.
     */
    public EventPayload id(NativeIdentifier id) {
        JoinPoint point = Factory.makeJP(ajc$tjp_6, this, this, id);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.id = id;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
            return this;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    /**
     * Returns the stored reference, or null if no identifier was ever set.
     */
    @Schema(description = "")

    @Valid
    public NativeIdentifier getId() {
        JoinPoint point = Factory.makeJP(ajc$tjp_7, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            NativeIdentifier result = id;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    /**
     * Plain setter writing the same field as the fluent id method, so whichever of the two runs
     * last wins.
     */
    public void setId(NativeIdentifier id) {
        JoinPoint point = Factory.makeJP(ajc$tjp_8, this, this, id);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.id = id;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Fluent group setter; returns this, and the stored group takes part in equals, hashCode and
     * toString.
     */
    public EventPayload group(GroupDetail group) {
        JoinPoint point = Factory.makeJP(ajc$tjp_9, this, this, group);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.group = group;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
            return this;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    /**
     * Returns the stored group reference, possibly null.
     */
    @Schema(description = "")

    @Valid
    public GroupDetail getGroup() {
        JoinPoint point = Factory.makeJP(ajc$tjp_10, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            GroupDetail result = group;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    /**
     * Void counterpart of group(...), writing the same field.
     */
    public void setGroup(GroupDetail group) {
        JoinPoint point = Factory.makeJP(ajc$tjp_11, this, this, group);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.group = group;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Fluent role setter; returns this for chaining, and null is stored as given.
     */
    public EventPayload role(RoleDetail role) {
        JoinPoint point = Factory.makeJP(ajc$tjp_12, this, this, role);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.role = role;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
            return this;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    /**
     * Returns the stored role reference, possibly null.
     */
    @Schema(description = "")

    @Valid
    public RoleDetail getRole() {
        JoinPoint point = Factory.makeJP(ajc$tjp_13, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            RoleDetail result = role;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    /**
     * Void counterpart of role(...), writing the same field.
     */
    public void setRole(RoleDetail role) {
        JoinPoint point = Factory.makeJP(ajc$tjp_14, this, this, role);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.role = role;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Two payloads are equal only when they are the exact same class and all four fields match
     * under Objects.equals, where two nulls count as equal. Because getClass is compared rather
     * than instanceof, a subclass instance never equals a plain EventPayload.
     */
    @Override
    public boolean equals(Object o) {
        JoinPoint point = Factory.makeJP(ajc$tjp_15, this, this, o);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            boolean result;
            // The same reference short-circuits to true without comparing any fields.
            if (this == o) {
                result = true;
            } else if (o != null && getClass() == o.getClass()) {
                EventPayload other = (EventPayload) o;
                // Stops at the first differing field, checked in the order resourceType, id,
                // group, role.
                result = Objects.equals(resourceType, other.resourceType)
                        && Objects.equals(id, other.id)
                        && Objects.equals(group, other.group)
                        && Objects.equals(role, other.role);
            } else {
                result = false;
            }
            // The boolean is boxed only for the trace; callers receive the primitive result.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(result));
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Hashes the same four fields that equals compares, so equal payloads always share a hash
     * code. Changing a field while the payload sits in a hash-based set or map changes its hash.
     */
    @Override
    public int hashCode() {
        JoinPoint point = Factory.makeJP(ajc$tjp_16, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Objects.hash starts from 1 and folds each field as 31 times the running value plus
            // that field's hash, counting null as 0. A payload with all four fields null therefore
            // hashes to 31^4 = 923521.
            int hash = Objects.hash(resourceType, id, group, role);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.intObject(hash));
            return hash;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Builds a multi-line text form with one field per line. It makes no trace calls of its own,
     * although each toIndentedString call it makes is traced.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class EventPayload {\n");

        // Nested values go through toIndentedString so that their own lines sit indented inside
        // this block.
        sb.append("    resourceType: ").append(toIndentedString(resourceType)).append("\n");
        sb.append("    id: ").append(toIndentedString(id)).append("\n");
        sb.append("    group: ").append(toIndentedString(group)).append("\n");
        sb.append("    role: ").append(toIndentedString(role)).append("\n");
        sb.append("}");
        return sb.toString();
    }


    /**
     * Turns null into the text null and otherwise indents every line after the first by four
     * spaces. For example, the nested text "class X {\n    a: 1\n}" becomes "class X {\n        a:
     * 1\n    }", which lines up inside the outer block.
     */
    private String toIndentedString(Object o) {
        JoinPoint point = Factory.makeJP(ajc$tjp_17, this, this, o);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            String result = o == null ? "null" : o.toString().replace("\n", "\n    ");
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * The one TracingAspect instance for this class; it is assigned once in the static initializer
     * and returned by localAspectOf to every traced member.
     */
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    /**
     * Each ajc$tjp_ field holds the descriptor for one traced member and is set once in
     * ajc$preClinit, then shared by all instances. ajc$tjp_18 describes the static initializer
     * itself rather than a member.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_10;
    private static JoinPoint.StaticPart ajc$tjp_11;
    private static JoinPoint.StaticPart ajc$tjp_12;
    private static JoinPoint.StaticPart ajc$tjp_13;
    private static JoinPoint.StaticPart ajc$tjp_14;
    private static JoinPoint.StaticPart ajc$tjp_15;
    private static JoinPoint.StaticPart ajc$tjp_16;
    private static JoinPoint.StaticPart ajc$tjp_17;
    private static JoinPoint.StaticPart ajc$tjp_18;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_6;
    private static JoinPoint.StaticPart ajc$tjp_7;
    private static JoinPoint.StaticPart ajc$tjp_8;
    private static JoinPoint.StaticPart ajc$tjp_9;

    static {
        // Runs first because it fills every static part, including ajc$tjp_18, which initLogger
        // receives two steps later.
        ajc$preClinit();
        // The aspect instance is created once, with this class's fully qualified name as its
        // argument.
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.cam.api.event.model.EventPayload");
        // Hands the aspect the static-initialization descriptor, so this call happens before any
        // constructor or method trace.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_18);
    }

    /**
     * Every traced member fetches the aspect through this accessor rather than reading the field
     * directly.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

    /**
     * Builds one static part per traced member from a Factory bound to this class. Each static
     * part pairs a join-point kind (constructor-execution, method-execution or
     * staticinitialization) with a signature naming the member, its declaring type, its parameter
     * types and names, and its return type.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("EventPayload.java", EventPayload.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.cam.api.event.model.EventPayload", "", "", ""), 23);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "resourceType", "branobex.cam.api.event.model.EventPayload", "branobex.cam.api.event.model.MetaResourceType", "resourceType", "", "branobex.cam.api.event.model.EventPayload"), 36);
        ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getGroup", "branobex.cam.api.event.model.EventPayload", "", "", "", "branobex.cam.api.event.model.GroupDetail"), 103);
        ajc$tjp_11 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setGroup", "branobex.cam.api.event.model.EventPayload", "branobex.cam.api.event.model.GroupDetail", "group", "", "void"), 107);
        ajc$tjp_12 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "role", "branobex.cam.api.event.model.EventPayload", "branobex.cam.api.event.model.RoleDetail", "role", "", "branobex.cam.api.event.model.EventPayload"), 111);
        ajc$tjp_13 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRole", "branobex.cam.api.event.model.EventPayload", "", "", "", "branobex.cam.api.event.model.RoleDetail"), 123);
        ajc$tjp_14 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setRole", "branobex.cam.api.event.model.EventPayload", "branobex.cam.api.event.model.RoleDetail", "role", "", "void"), 127);
        ajc$tjp_15 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "equals", "branobex.cam.api.event.model.EventPayload", "java.lang.Object", "o", "", "boolean"), 133);
        ajc$tjp_16 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hashCode", "branobex.cam.api.event.model.EventPayload", "", "", "", "int"), 148);
        ajc$tjp_17 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "toIndentedString", "branobex.cam.api.event.model.EventPayload", "java.lang.Object", "o", "", "java.lang.String"), 169);
        // Describes the static initializer rather than a member; it goes to initLogger instead of
        // to any entry or exit trace.
        ajc$tjp_18 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.cam.api.event.model.EventPayload"), 0);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "resourceType", "branobex.cam.api.event.model.EventPayload", "int", "valueIndex", "", "branobex.cam.api.event.model.EventPayload"), 41);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getResourceType", "branobex.cam.api.event.model.EventPayload", "", "", "", "branobex.cam.api.event.model.MetaResourceType"), 56);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setResourceType", "branobex.cam.api.event.model.EventPayload", "int", "valueIndex", "", "void"), 60);
        ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setResourceType", "branobex.cam.api.event.model.EventPayload", "branobex.cam.api.event.model.MetaResourceType", "resourceType", "", "void"), 67);
        ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "id", "branobex.cam.api.event.model.EventPayload", "branobex.cam.api.event.model.NativeIdentifier", "id", "", "branobex.cam.api.event.model.EventPayload"), 71);
        ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getId", "branobex.cam.api.event.model.EventPayload", "", "", "", "branobex.cam.api.event.model.NativeIdentifier"), 83);
        ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setId", "branobex.cam.api.event.model.EventPayload", "branobex.cam.api.event.model.NativeIdentifier", "id", "", "void"), 87);
        ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "group", "branobex.cam.api.event.model.EventPayload", "branobex.cam.api.event.model.GroupDetail", "group", "", "branobex.cam.api.event.model.EventPayload"), 91);
    }
}
