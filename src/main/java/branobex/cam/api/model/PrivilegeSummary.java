/*
 * Holds one summary record of nine nullable fields, three strings and six integer counts, which
 * Jackson reads and writes under the snake_case JSON keys given on each field. It also offers
 * fluent and bean-style accessors, value equality and a multi-line text form. Each constructor,
 * accessor, equals, hashCode and toIndentedString call builds a join point and hands it to one
 * TracingAspect instance shared by the whole class: an entry hook first, then an exit hook with
 * the result, or a throw hook before the error is rethrown. The static initializer must build the
 * join-point descriptors before it creates that aspect instance and initialises its logger.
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
 * Spring's validation marker sits on the class, but none of the fields carries a constraint
 * annotation, and no setter checks its argument: nulls, negative counts and empty strings are
 * stored as given.
 */
@Validated
public class PrivilegeSummary  {
    /**
     * Jackson maps the JSON key service_label to this field, so a payload written as
     * {"service_label":"x"} fills serviceLabel; renaming the Java field leaves the JSON key
     * unchanged.
     */
    @JsonProperty("service_label")
    private String serviceLabel;

    @JsonProperty("name")
    private String name;

    /**
     * Read and written under the key account_id; like the other string fields it stays null when
     * the key is absent from the JSON input.
     */
    @JsonProperty("account_id")
    private String accountId;

    /**
     * Boxed Integer rather than int, so a missing users_total key leaves null instead of 0, and
     * callers unboxing the getter result must allow for that.
     */
    @JsonProperty("users_total")
    private Integer usersTotal;

    @JsonProperty("users_unused")
    private Integer usersUnused;

    /**
     * Stored under last_used as a boxed Integer; the code puts no range or unit on it.
     */
    @JsonProperty("last_used")
    private Integer lastUsed;

    /**
     * The three fields used_90, used_30 and used_7 are independent; nothing in the code ties their
     * values together or orders them.
     */
    @JsonProperty("used_90")
    private Integer used90;

    @JsonProperty("used_30")
    private Integer used30;

    @JsonProperty("used_7")
    private Integer used7;
    /**
     * One aspect instance for the whole class, shared by every PrivilegeSummary object; every
     * traced method reaches it through ajc$branobex_tools_TracingAspect$localAspectOf rather than
     * reading the field directly.
     */
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    /**
     * Each of these thirty-two descriptors names one traced point: 0 the constructor, 1 to 27 the
     * three accessors of each field, 28 equals, 29 hashCode, 30 toIndentedString and 31 the static
     * initializer. They are filled once by ajc$preClinit and only read afterwards.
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

    // Registers the join points and binds this type's tracing aspect instance.
    static {
        // Must come first: the next two lines and every later makeJP call read the descriptor
        // fields, which are null until this runs.
        ajc$preClinit();
        // The class's own name is passed so the aspect can tie this instance, and the logger it
        // sets up, to this type.
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.cam.api.model.PrivilegeSummary");
        // Uses the static-initialisation descriptor, so it only works once ajc$preClinit has
        // filled ajc$tjp_31 and the instance field above is set.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_31);
    }

    /**
     * Creates an empty record. All nine fields start and stay null until a setter, a fluent method
     * or Jackson fills them.
     */
    public PrivilegeSummary() {
        // A fresh join point is built on every construction, carrying the new object as both this
        // and target, for the entry, exit and throw hooks below.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        try {
            // Runs before any field is touched, so the hook sees the object with its default null
            // fields.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(joinPoint);
            // These assignments repeat the default nulls that Java already gives object fields;
            // removing them would not change any field's value.
            this.serviceLabel = null;
            this.name = null;
            this.accountId = null;
            this.usersTotal = null;
            this.usersUnused = null;
            this.lastUsed = null;
            this.used90 = null;
            this.used30 = null;
            this.used7 = null;
            // Reached only when every step above finished without throwing; a failing step goes to
            // the catch block instead, so exit and throw hooks never both fire for one call.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(joinPoint);
        } catch (Throwable th) {
            // Reports the failure to the aspect before the error leaves the constructor.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(joinPoint, th);
            // Rethrows the same Throwable unchanged, so callers see the original error and the
            // aspect only observes it; Java accepts this without a throws clause because the try
            // block can only throw unchecked errors.
            throw th;
        }
    }

    /**
     * Fluent form of setServiceLabel: stores the value and returns this, so calls chain, for
     * example new PrivilegeSummary().serviceLabel("a").name("b") sets two fields in one
     * expression.
     */
    public PrivilegeSummary serviceLabel(String serviceLabel) {
        // The argument is attached to the join point, so the entry hook can see the value being
        // stored.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, serviceLabel);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            this.serviceLabel = serviceLabel;
            // The result is taken into a local so the exact object returned is the one passed to
            // the exit hook.
            PrivilegeSummary result = this;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
            return result;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, th);
            throw th;
        }
    }

    /**
     * The OpenAPI schema annotation on each getter carries an empty description, so generated docs
     * show the property with no text.
     */
    @Schema(description = "")
    public String getServiceLabel() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            // Returns the stored reference itself, null when nothing was set; the same value goes
            // to the exit hook.
            String result = this.serviceLabel;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
            return result;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, th);
            throw th;
        }
    }

    /**
     * Bean-style setter used by frameworks; unlike serviceLabel(String) it returns nothing, so the
     * exit hook is handed null as the result.
     */
    public void setServiceLabel(String serviceLabel) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this, serviceLabel);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            this.serviceLabel = serviceLabel;
            // Passing null as the result here marks the void return; it does not mean the field
            // was set to null.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, th);
            throw th;
        }
    }

    /**
     * Fluent setter for name; returns this so it can follow or precede any other fluent call in a
     * chain.
     */
    public PrivilegeSummary name(String name) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_4, this, this, name);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            this.name = name;
            PrivilegeSummary result = this;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
            return result;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, th);
            throw th;
        }
    }

    /**
     * Returns name as stored, with no defaulting or trimming.
     */
    @Schema(description = "")
    public String getName() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_5, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            String result = this.name;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
            return result;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, th);
            throw th;
        }
    }

    /**
     * Bean-style setter for name, reporting a null result to the exit hook because it returns
     * void.
     */
    public void setName(String name) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_6, this, this, name);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            this.name = name;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, th);
            throw th;
        }
    }

    /**
     * Fluent setter for accountId; any string, including null or empty, is accepted.
     */
    public PrivilegeSummary accountId(String accountId) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_7, this, this, accountId);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            this.accountId = accountId;
            PrivilegeSummary result = this;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
            return result;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, th);
            throw th;
        }
    }

    /**
     * Returns accountId as stored, null if never set.
     */
    @Schema(description = "")
    public String getAccountId() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_8, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            String result = this.accountId;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
            return result;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, th);
            throw th;
        }
    }

    /**
     * Bean-style setter for accountId; the argument goes to the entry hook through the join point
     * built from descriptor 9.
     */
    public void setAccountId(String accountId) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_9, this, this, accountId);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            this.accountId = accountId;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, th);
            throw th;
        }
    }

    /**
     * Fluent setter for usersTotal; it does not compare the value with usersUnused or any other
     * count.
     */
    public PrivilegeSummary usersTotal(Integer usersTotal) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_10, this, this, usersTotal);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            this.usersTotal = usersTotal;
            PrivilegeSummary result = this;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
            return result;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, th);
            throw th;
        }
    }

    /**
     * May return null, so code that unboxes the result into an int throws NullPointerException on
     * an unset record.
     */
    @Schema(description = "")
    public Integer getUsersTotal() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_11, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            Integer result = this.usersTotal;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
            return result;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, th);
            throw th;
        }
    }

    /**
     * Bean-style setter for usersTotal; Jackson may use it or the annotated field when reading
     * users_total.
     */
    public void setUsersTotal(Integer usersTotal) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_12, this, this, usersTotal);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            this.usersTotal = usersTotal;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, th);
            throw th;
        }
    }

    /**
     * Fluent setter for usersUnused, stored as given with no bound against usersTotal.
     */
    public PrivilegeSummary usersUnused(Integer usersUnused) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_13, this, this, usersUnused);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            this.usersUnused = usersUnused;
            PrivilegeSummary result = this;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
            return result;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, th);
            throw th;
        }
    }

    /**
     * Returns the boxed count or null; callers must handle null before arithmetic.
     */
    @Schema(description = "")
    public Integer getUsersUnused() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_14, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            Integer result = this.usersUnused;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
            return result;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, th);
            throw th;
        }
    }

    /**
     * Bean-style setter for usersUnused, reporting a null result to the exit hook.
     */
    public void setUsersUnused(Integer usersUnused) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_15, this, this, usersUnused);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            this.usersUnused = usersUnused;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, th);
            throw th;
        }
    }

    /**
     * Fluent setter for lastUsed; returns this after storing the value.
     */
    public PrivilegeSummary lastUsed(Integer lastUsed) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_16, this, this, lastUsed);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            this.lastUsed = lastUsed;
            PrivilegeSummary result = this;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
            return result;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, th);
            throw th;
        }
    }

    /**
     * Returns lastUsed as stored; the class puts no meaning on zero or negative values.
     */
    @Schema(description = "")
    public Integer getLastUsed() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_17, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            Integer result = this.lastUsed;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
            return result;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, th);
            throw th;
        }
    }

    /**
     * Bean-style setter for lastUsed using descriptor 18 for its join point.
     */
    public void setLastUsed(Integer lastUsed) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_18, this, this, lastUsed);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            this.lastUsed = lastUsed;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, th);
            throw th;
        }
    }

    /**
     * Fluent setter for used90; it changes only used90, not the used_30 or used_7 fields.
     */
    public PrivilegeSummary used90(Integer used90) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_19, this, this, used90);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            this.used90 = used90;
            PrivilegeSummary result = this;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
            return result;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, th);
            throw th;
        }
    }

    /**
     * Returns used90 or null.
     */
    @Schema(description = "")
    public Integer getUsed90() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_20, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            Integer result = this.used90;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
            return result;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, th);
            throw th;
        }
    }

    /**
     * Bean-style setter for used90.
     */
    public void setUsed90(Integer used90) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_21, this, this, used90);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            this.used90 = used90;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, th);
            throw th;
        }
    }

    /**
     * Fluent setter for used30; returns this for chaining.
     */
    public PrivilegeSummary used30(Integer used30) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_22, this, this, used30);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            this.used30 = used30;
            PrivilegeSummary result = this;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
            return result;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, th);
            throw th;
        }
    }

    /**
     * Returns used30 or null.
     */
    @Schema(description = "")
    public Integer getUsed30() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_23, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            Integer result = this.used30;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
            return result;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, th);
            throw th;
        }
    }

    /**
     * Bean-style setter for used30, traced through descriptor 24.
     */
    public void setUsed30(Integer used30) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_24, this, this, used30);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            this.used30 = used30;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, th);
            throw th;
        }
    }

    /**
     * Fluent setter for used7, the last of the nine fluent methods; returns this.
     */
    public PrivilegeSummary used7(Integer used7) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_25, this, this, used7);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            this.used7 = used7;
            PrivilegeSummary result = this;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
            return result;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, th);
            throw th;
        }
    }

    /**
     * Returns used7 or null.
     */
    @Schema(description = "")
    public Integer getUsed7() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_26, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            Integer result = this.used7;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
            return result;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, th);
            throw th;
        }
    }

    /**
     * Bean-style setter for used7, traced through descriptor 27.
     */
    public void setUsed7(Integer used7) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_27, this, this, used7);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            this.used7 = used7;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, th);
            throw th;
        }
    }

    /**
     * Value equality over all nine fields, traced like the accessors; a new field must be added
     * both here and in hashCode to keep the two consistent.
     */
    @Override
    public boolean equals(Object o) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_28, this, this, o);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            // Starts false and is set in exactly one branch below, so the single exit hook call
            // afterwards always reports the returned value.
            boolean result = false;
            // The same reference is equal at once, without comparing fields.
            if (this == o) {
                result = true;
            } else if (o == null || getClass() != o.getClass()) {
                result = false;
            } else {
                PrivilegeSummary privilegeSummary = (PrivilegeSummary) o;
                // Objects.equals treats two nulls as equal, so two fresh records with all nine
                // fields null are equal; the chain stops at the first field that differs.
                result = Objects.equals(this.serviceLabel, privilegeSummary.serviceLabel) && Objects.equals(this.name, privilegeSummary.name) && Objects.equals(this.accountId, privilegeSummary.accountId) && Objects.equals(this.usersTotal, privilegeSummary.usersTotal) && Objects.equals(this.usersUnused, privilegeSummary.usersUnused) && Objects.equals(this.lastUsed, privilegeSummary.lastUsed) && Objects.equals(this.used90, privilegeSummary.used90) && Objects.equals(this.used30, privilegeSummary.used30) && Objects.equals(this.used7, privilegeSummary.used7);
            }
            // The primitive result is boxed so the exit hook, which takes an Object, can receive
            // it.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, Conversions.booleanObject(result));
            return result;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, th);
            throw th;
        }
    }

    /**
     * Hashes the same nine fields that equals compares, in a fixed order, so equal records give
     * equal hash codes.
     */
    @Override
    public int hashCode() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_29, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            // Objects.hash accepts null fields and counts each null as 0, so unset records still
            // hash without error.
            int result = Objects.hash(this.serviceLabel, this.name, this.accountId, this.usersTotal, this.usersUnused, this.lastUsed, this.used90, this.used30, this.used7);
            // Boxes the int so it can be handed to the exit hook.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, Conversions.intObject(result));
            return result;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, th);
            throw th;
        }
    }

    /**
     * Builds a multi-line view with one indented line per field. This method builds no join point
     * of its own, but each toIndentedString call it makes is traced.
     */
    @Override
    public String toString() {
        // A single builder holds the whole output; fields appear in declaration order between the
        // header line and the closing brace.
        StringBuilder sb = new StringBuilder();
        sb.append("class PrivilegeSummary {\n");
        // Each value goes through toIndentedString so null prints as the word null and a
        // multi-line value stays indented under its label.
        sb.append("    serviceLabel: ").append(toIndentedString(this.serviceLabel)).append("\n");
        sb.append("    name: ").append(toIndentedString(this.name)).append("\n");
        sb.append("    accountId: ").append(toIndentedString(this.accountId)).append("\n");
        sb.append("    usersTotal: ").append(toIndentedString(this.usersTotal)).append("\n");
        sb.append("    usersUnused: ").append(toIndentedString(this.usersUnused)).append("\n");
        sb.append("    lastUsed: ").append(toIndentedString(this.lastUsed)).append("\n");
        sb.append("    used90: ").append(toIndentedString(this.used90)).append("\n");
        sb.append("    used30: ").append(toIndentedString(this.used30)).append("\n");
        sb.append("    used7: ").append(toIndentedString(this.used7)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Turns a field value into text for toString: null becomes "null", and every newline in the
     * value is followed by four spaces so nested lines line up.
     */
    private String toIndentedString(Object o) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_30, this, this, o);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            // For example, a value whose text is "a\nb" becomes "a\n    b", so the second line
            // sits under the first inside the class block.
            String result = o == null ? "null" : o.toString().replace("\n", "\n    ");
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
            return result;
        } catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, th);
            throw th;
        }
    }

    /**
     * Returns the class-wide aspect instance set in the static initializer; each traced method
     * calls this on every hook rather than caching the instance.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

    /**
     * Fills every descriptor field once, during class initialisation and before anything else
     * reads them; the order of assignments inside does not matter because each one is independent.
     */
    private static void ajc$preClinit() {
        // The factory is bound to this class so every descriptor it makes records PrivilegeSummary
        // as its declaring type.
        Factory factory = new Factory("PrivilegeSummary.java", PrivilegeSummary.class);
        // Each descriptor pairs a kind of join point with a signature giving the member name,
        // declaring type, parameter types, parameter names and return type; if a method here is
        // renamed or its parameters change, its descriptor strings must change with it or traces
        // will report the old signature.
        ajc$tjp_0 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "branobex.cam.api.model.PrivilegeSummary", "", "", ""), 19);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "serviceLabel", "branobex.cam.api.model.PrivilegeSummary",
                "java.lang.String", "serviceLabel", "", "branobex.cam.api.model.PrivilegeSummary"), 47);
        ajc$tjp_10 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "usersTotal", "branobex.cam.api.model.PrivilegeSummary",
                "java.lang.Integer", "usersTotal", "", "branobex.cam.api.model.PrivilegeSummary"), 104);
        ajc$tjp_11 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getUsersTotal", "branobex.cam.api.model.PrivilegeSummary", "", "", "",
                "java.lang.Integer"), 115);
        ajc$tjp_12 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setUsersTotal", "branobex.cam.api.model.PrivilegeSummary",
                "java.lang.Integer", "usersTotal", "", "void"), 119);
        ajc$tjp_13 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "usersUnused", "branobex.cam.api.model.PrivilegeSummary",
                "java.lang.Integer", "usersUnused", "", "branobex.cam.api.model.PrivilegeSummary"), 123);
        ajc$tjp_14 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getUsersUnused", "branobex.cam.api.model.PrivilegeSummary", "", "", "",
                "java.lang.Integer"), 134);
        ajc$tjp_15 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setUsersUnused", "branobex.cam.api.model.PrivilegeSummary",
                "java.lang.Integer", "usersUnused", "", "void"), 138);
        ajc$tjp_16 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "lastUsed", "branobex.cam.api.model.PrivilegeSummary", "java.lang.Integer",
                "lastUsed", "", "branobex.cam.api.model.PrivilegeSummary"), 142);
        ajc$tjp_17 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getLastUsed", "branobex.cam.api.model.PrivilegeSummary", "", "", "",
                "java.lang.Integer"), 153);
        ajc$tjp_18 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setLastUsed", "branobex.cam.api.model.PrivilegeSummary",
                "java.lang.Integer", "lastUsed", "", "void"), 157);
        ajc$tjp_19 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "used90", "branobex.cam.api.model.PrivilegeSummary", "java.lang.Integer",
                "used90", "", "branobex.cam.api.model.PrivilegeSummary"), 161);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getServiceLabel", "branobex.cam.api.model.PrivilegeSummary", "", "", "",
                "java.lang.String"), 58);
        ajc$tjp_20 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getUsed90", "branobex.cam.api.model.PrivilegeSummary", "", "", "",
                "java.lang.Integer"), 172);
        ajc$tjp_21 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setUsed90", "branobex.cam.api.model.PrivilegeSummary", "java.lang.Integer",
                "used90", "", "void"), 176);
        ajc$tjp_22 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "used30", "branobex.cam.api.model.PrivilegeSummary", "java.lang.Integer",
                "used30", "", "branobex.cam.api.model.PrivilegeSummary"), 180);
        ajc$tjp_23 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getUsed30", "branobex.cam.api.model.PrivilegeSummary", "", "", "",
                "java.lang.Integer"), 191);
        ajc$tjp_24 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setUsed30", "branobex.cam.api.model.PrivilegeSummary", "java.lang.Integer",
                "used30", "", "void"), 195);
        ajc$tjp_25 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "used7", "branobex.cam.api.model.PrivilegeSummary", "java.lang.Integer",
                "used7", "", "branobex.cam.api.model.PrivilegeSummary"), 199);
        ajc$tjp_26 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getUsed7", "branobex.cam.api.model.PrivilegeSummary", "", "", "",
                "java.lang.Integer"), 210);
        ajc$tjp_27 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setUsed7", "branobex.cam.api.model.PrivilegeSummary", "java.lang.Integer",
                "used7", "", "void"), 214);
        ajc$tjp_28 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "equals", "branobex.cam.api.model.PrivilegeSummary", "java.lang.Object",
                "o", "", "boolean"), 220);
        ajc$tjp_29 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "hashCode", "branobex.cam.api.model.PrivilegeSummary", "", "", "", "int"),
                240);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setServiceLabel", "branobex.cam.api.model.PrivilegeSummary",
                "java.lang.String", "serviceLabel", "", "void"), 62);
        ajc$tjp_30 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "toIndentedString", "branobex.cam.api.model.PrivilegeSummary",
                "java.lang.Object", "o", "", "java.lang.String"), 266);
        // Unlike the others this descriptor marks the static initializer itself and is used only
        // to initialise the aspect's logger.
        ajc$tjp_31 = factory.makeSJP("staticinitialization",
                factory.makeInitializerSig("8", "branobex.cam.api.model.PrivilegeSummary"), 0);
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "name", "branobex.cam.api.model.PrivilegeSummary", "java.lang.String",
                "name", "", "branobex.cam.api.model.PrivilegeSummary"), 66);
        ajc$tjp_5 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getName", "branobex.cam.api.model.PrivilegeSummary", "", "", "",
                "java.lang.String"), 77);
        ajc$tjp_6 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setName", "branobex.cam.api.model.PrivilegeSummary", "java.lang.String",
                "name", "", "void"), 81);
        ajc$tjp_7 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "accountId", "branobex.cam.api.model.PrivilegeSummary", "java.lang.String",
                "accountId", "", "branobex.cam.api.model.PrivilegeSummary"), 85);
        ajc$tjp_8 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getAccountId", "branobex.cam.api.model.PrivilegeSummary", "", "", "",
                "java.lang.String"), 96);
        ajc$tjp_9 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setAccountId", "branobex.cam.api.model.PrivilegeSummary",
                "java.lang.String", "accountId", "", "void"), 100);
    }
}
