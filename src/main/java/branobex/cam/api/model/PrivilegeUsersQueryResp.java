/*
 * Holds a query response made of one header and a list of user entries, which Jackson maps to the
 * JSON keys resp_hdr and users. When Spring validation runs, it descends into the header and each
 * list entry. The constructor, the accessors, equals, hashCode and toIndentedString each build a
 * JoinPoint and report entry, exit with the result, or a thrown error to one TracingAspect shared
 * by the class, then rethrow the error unchanged. The static block must run ajc$preClinit before
 * creating that aspect, because initLogger reads initPoint, which ajc$preClinit assigns. The
 * fluent setters return this so calls can chain, and equals and hashCode read the same two fields
 * so they agree.
 */
package branobex.cam.api.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.validation.Valid;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.springframework.validation.annotation.Validated;

import branobex.tools.TracingAspect;

@Validated

public class PrivilegeUsersQueryResp {
    @JsonProperty("resp_hdr")
    private RespHdr respHdr;

    @JsonProperty("users")

    @Valid
    private List<PrivilegeUsersInfo> users;

    /**
     * Both fields start null, so getUsers returns null, not an empty list, until a list is set or
     * addUsersItem creates one.
     */
    public PrivilegeUsersQueryResp() {
        // The JoinPoint carries this instance as both this and target, so each trace event can be
        // tied to the object it came from.
        JoinPoint point = Factory.makeJP(constructorPoint, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            this.respHdr = null;
            this.users = null;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            // The aspect is told of the failure before it is rethrown, so tracing reports errors
            // without swallowing them.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            throw e;
        }
    }

    /**
     * Fluent setter: it stores the header and passes this to traceMethodExit as the result, so in
     * a chain such as new PrivilegeUsersQueryResp().respHdr(h).users(list) each call is traced on
     * its own.
     */
    public PrivilegeUsersQueryResp respHdr(RespHdr respHdr) {
        JoinPoint point = Factory.makeJP(respHdrPoint, this, this, respHdr);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.respHdr = respHdr;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
            return this;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Get respHdr
     *
     * @return respHdr
     **/
    @Schema(description = "")

    @Valid
    public RespHdr getRespHdr() {
        JoinPoint point = Factory.makeJP(getRespHdrPoint, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            RespHdr result = respHdr;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Bean-style setter that returns nothing, so its exit is traced with a null result, unlike the
     * fluent respHdr.
     */
    public void setRespHdr(RespHdr respHdr) {
        JoinPoint point = Factory.makeJP(setRespHdrPoint, this, this, respHdr);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.respHdr = respHdr;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show up in this
     * object and in its equals and hashCode.
     */
    public PrivilegeUsersQueryResp users(List<PrivilegeUsersInfo> users) {
        JoinPoint point = Factory.makeJP(usersPoint, this, this, users);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.users = users;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
            return this;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Appends one entry and creates an ArrayList on first use; on a fresh object, two calls leave
     * users with size 2. If users was set to a list that rejects add, the exception is traced and
     * then rethrown.
     */
    public PrivilegeUsersQueryResp addUsersItem(PrivilegeUsersInfo usersItem) {
        JoinPoint point = Factory.makeJP(addUsersItemPoint, this, this, usersItem);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Creating the list lazily keeps users null for a response that never received an
            // entry.
            if (this.users == null) {
                this.users = new ArrayList<PrivilegeUsersInfo>();
            }
            this.users.add(usersItem);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
            return this;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Get users
     *
     * @return users
     **/
    @Schema(description = "")

    @Valid
    public List<PrivilegeUsersInfo> getUsers() {
        // Returns the stored reference, which may be null, and not a copy.
        JoinPoint point = Factory.makeJP(getUsersPoint, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            List<PrivilegeUsersInfo> result = users;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    public void setUsers(List<PrivilegeUsersInfo> users) {
        JoinPoint point = Factory.makeJP(setUsersPoint, this, this, users);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.users = users;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Two responses are equal only when both are exactly this class and their headers and lists
     * match by Objects.equals. Because getClass is used rather than instanceof, a subclass
     * instance never equals one of this class.
     */
    @Override
    public boolean equals(Object o) {
        JoinPoint point = Factory.makeJP(equalsPoint, this, this, o);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            boolean result;
            if (this == o) {
                result = true;
            } else if (o == null || getClass() != o.getClass()) {
                result = false;
            } else {
                PrivilegeUsersQueryResp privilegeUsersQueryResp = (PrivilegeUsersQueryResp) o;
                result = Objects.equals(this.respHdr, privilegeUsersQueryResp.respHdr) &&
                        Objects.equals(this.users, privilegeUsersQueryResp.users);
            }
            // The boolean is boxed with Conversions.booleanObject because the aspect takes the
            // result as an Object.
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
            // Hashes the same two fields that equals compares, so equal objects give equal hashes;
            // Objects.hash accepts null fields.
            int hash = Objects.hash(respHdr, users);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.intObject(hash));
            return hash;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * This method reports nothing to the aspect itself, but each toIndentedString call it makes is
     * traced. Every field sits on its own line after a four-space indent.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class PrivilegeUsersQueryResp {\n");

        sb.append("    respHdr: ").append(toIndentedString(respHdr)).append("\n");
        sb.append("    users: ").append(toIndentedString(users)).append("\n");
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
                // Example: a nested string "a\nb" becomes "a\n    b", so its continuation lines
                // line up under the field name; a list is rendered by its own toString before this
                // indenting.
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
     * One aspect instance for the whole class, created in the static block and returned by
     * localAspectOf to every traced member.
     */
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;

    // Per-type tracing aspect instance and its logger
    static {
        // This must come first: it fills every static JoinPoint part, including initPoint, which
        // the logger setup two steps later reads.
        ajc$preClinit();
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.cam.api.model.PrivilegeUsersQueryResp");
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(PrivilegeUsersQueryResp.initPoint);
    }

    /**
     * Returns the shared aspect without a null check; every traced member calls it, so it relies
     * on the static block having already assigned the instance.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return PrivilegeUsersQueryResp.ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

    /**
     * Builds one static part per traced member from its kind, declaring type, parameter types and
     * names, and return type; each call then wraps its static part in a JoinPoint with the live
     * instance and arguments.
     */
    private static void ajc$preClinit() {
        final Factory factory = new Factory("PrivilegeUsersQueryResp.java", PrivilegeUsersQueryResp.class);
        constructorPoint = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "branobex.cam.api.model.PrivilegeUsersQueryResp", "", "", ""), 23);
        respHdrPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "respHdr", "branobex.cam.api.model.PrivilegeUsersQueryResp", "branobex.cam.api.model.RespHdr", "respHdr", "", "branobex.cam.api.model.PrivilegeUsersQueryResp"), 31);
        toIndentedStringPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "toIndentedString", "branobex.cam.api.model.PrivilegeUsersQueryResp", "java.lang.Object", "o", "", "java.lang.String"), 112);
        // The static-initialization part, used only to set up the logger in the static block.
        initPoint = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.cam.api.model.PrivilegeUsersQueryResp"), 0);
        getRespHdrPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRespHdr", "branobex.cam.api.model.PrivilegeUsersQueryResp", "", "", "", "branobex.cam.api.model.RespHdr"), 43);
        setRespHdrPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setRespHdr", "branobex.cam.api.model.PrivilegeUsersQueryResp", "branobex.cam.api.model.RespHdr", "respHdr", "", "void"), 47);
        usersPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "users", "branobex.cam.api.model.PrivilegeUsersQueryResp", "java.util.List", "users", "", "branobex.cam.api.model.PrivilegeUsersQueryResp"), 51);
        addUsersItemPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addUsersItem", "branobex.cam.api.model.PrivilegeUsersQueryResp", "branobex.cam.api.model.PrivilegeUsersInfo", "usersItem", "", "branobex.cam.api.model.PrivilegeUsersQueryResp"), 56);
        getUsersPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getUsers", "branobex.cam.api.model.PrivilegeUsersQueryResp", "", "", "", "java.util.List"), 70);
        setUsersPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setUsers", "branobex.cam.api.model.PrivilegeUsersQueryResp", "java.util.List", "users", "", "void"), 74);
        equalsPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "equals", "branobex.cam.api.model.PrivilegeUsersQueryResp", "java.lang.Object", "o", "", "boolean"), 80);
        hashCodePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hashCode", "branobex.cam.api.model.PrivilegeUsersQueryResp", "", "", "", "int"), 93);
    }

    /**
     * Like the other static parts below, this is assigned only in ajc$preClinit and is null before
     * that runs.
     */
    private static JoinPoint.StaticPart constructorPoint;

    private static JoinPoint.StaticPart respHdrPoint;

    private static JoinPoint.StaticPart getRespHdrPoint;

    private static JoinPoint.StaticPart setRespHdrPoint;

    private static JoinPoint.StaticPart usersPoint;

    private static JoinPoint.StaticPart addUsersItemPoint;

    private static JoinPoint.StaticPart getUsersPoint;

    private static JoinPoint.StaticPart setUsersPoint;

    private static JoinPoint.StaticPart equalsPoint;

    private static JoinPoint.StaticPart hashCodePoint;

    private static JoinPoint.StaticPart toIndentedStringPoint;

    private static JoinPoint.StaticPart initPoint;

}
