/*
 * Holds one search-result row as a mutable bean that Jackson maps to and from JSON under the names
 * given in each @JsonProperty. It offers chaining setters, plain getters and setters, and add/put
 * helpers that create the two lists and two maps on first use. The constructor and every instance
 * method except toString build a JoinPoint from a static part prepared once in ajc$preClinit. They
 * report entry, then exit with the result or the thrown exception, to one TracingAspect held in a
 * static field. The static initializer fills those parts and that field, and the methods read both
 * without null checks. No method copies or checks its input: collections are stored and returned
 * by reference, and equals and hashCode cover all fifteen data fields.
 */
package branobex.cam.api.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.validation.Valid;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.springframework.validation.annotation.Validated;

import branobex.tools.TracingAspect;

/**
 * Every piece of state is one of the fifteen instance fields below, each null until set. Nothing
 * ties one field to another, so a caller may fill any subset, and JSON input may leave any of them
 * absent.
 */
@Validated
public class SearchResultTableRow {

    @JsonProperty("identity")
    private String identity;

    /**
     * The JSON key is identity_uri, not identityUri, so the wire name and the Java name differ
     * here and in the other snake_case keys.
     */
    @JsonProperty("identity_uri")
    private String identityUri;

    @JsonProperty("resource")
    private String resource;

    @JsonProperty("resource_uri")
    private String resourceUri;

    @JsonProperty("policies")
    @Valid
    private List<String> policies;

    @JsonProperty("actions")
    @Valid
    private List<String> actions;

    /**
     * This key keeps the camel-case Java spelling with a capital ID, unlike the snake_case keys
     * around it, so JSON producers must match it letter for letter.
     */
    @JsonProperty("identityAccountID")
    private String identityAccountID;

    @JsonProperty("identityRegion")
    private String identityRegion;

    @JsonProperty("resourceAccountID")
    private String resourceAccountID;

    @JsonProperty("resourceRegion")
    private String resourceRegion;

    /**
     * Both type fields use ResourceTypeEnum, and Jackson converts the JSON value through that
     * enum.
     */
    @JsonProperty("identity_type")
    private ResourceTypeEnum identityType;

    @JsonProperty("resource_type")
    private ResourceTypeEnum resourceType;

    /**
     * The values are boxed Integers, so a map entry may hold null as well as a count.
     */
    @JsonProperty("total_actions")
    @Valid
    private Map<String, Integer> totalActions;

    @JsonProperty("used_actions")
    @Valid
    private Map<String, Integer> usedActions;

    /**
     * Kept as text: no parsing or format check happens anywhere in this class.
     */
    @JsonProperty("last_active_time")
    private String lastActiveTime;
    /**
     * The single TracingAspect that every traced member of this class reports to, read through
     * localAspectOf on each call. It stays null until the static initializer assigns it.
     */
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    /**
     * Static join point parts: ajc$tjp_0 is the constructor, ajc$tjp_1 to ajc$tjp_49 are the
     * accessors in declaration order, and ajc$tjp_50 to ajc$tjp_52 are equals, hashCode and
     * toIndentedString. Each is set once in ajc$preClinit and shared by all instances.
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
    private static JoinPoint.StaticPart ajc$tjp_39;
    private static JoinPoint.StaticPart ajc$tjp_40;
    private static JoinPoint.StaticPart ajc$tjp_41;
    private static JoinPoint.StaticPart ajc$tjp_42;
    private static JoinPoint.StaticPart ajc$tjp_43;
    private static JoinPoint.StaticPart ajc$tjp_44;
    private static JoinPoint.StaticPart ajc$tjp_45;
    private static JoinPoint.StaticPart ajc$tjp_46;
    private static JoinPoint.StaticPart ajc$tjp_47;
    private static JoinPoint.StaticPart ajc$tjp_48;
    private static JoinPoint.StaticPart ajc$tjp_49;
    private static JoinPoint.StaticPart ajc$tjp_50;
    private static JoinPoint.StaticPart ajc$tjp_51;
    private static JoinPoint.StaticPart ajc$tjp_52;
    /**
     * This part describes the static initialization of the class rather than a method, and it is
     * the one passed to initLogger.
     */
    private static JoinPoint.StaticPart ajc$tjp_53;

    // Join point metadata first, then the per-type tracing aspect and its logger.
    static {
        // This call must come first, because the initLogger call below receives ajc$tjp_53, which
        // is null until ajc$preClinit fills it.
        ajc$preClinit();
        // Assigns the field that localAspectOf returns. Before this statement, localAspectOf gives
        // null, so the next line or any traced call would fail with a NullPointerException.
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.cam.api.model.SearchResultTableRow");
        // Passes the static-initialization part to the aspect's initLogger before any instance
        // method can report to it.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_53);
    }

    /**
     * Each traced member fetches the aspect through this accessor on every call instead of caching
     * it. It returns the static field as it stands.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

    /**
     * Leaves every field null, so a fresh row's getters return null and the add/put helpers create
     * their collections on first use. Entry is reported before the assignments and exit after
     * them.
     */
    public SearchResultTableRow() {
        // The join point names this object as both the executing object and the target. It carries
        // no arguments because the constructor takes none.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            this.identity = null;
            this.identityUri = null;
            this.resource = null;
            this.resourceUri = null;
            this.policies = null;
            this.actions = null;
            this.identityAccountID = null;
            this.identityRegion = null;
            this.resourceAccountID = null;
            this.resourceRegion = null;
            this.identityType = null;
            this.resourceType = null;
            this.totalActions = null;
            this.usedActions = null;
            this.lastActiveTime = null;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            // The rethrow needs no throws clause: Java's precise rethrow sees that only unchecked
            // exceptions can leave this try block.
            throw e;
        }
    }

    /**
     * Chaining setter: stores the argument as given, null included, and returns this, so calls
     * chain as in new SearchResultTableRow().identity(a).resource(b).
     */
    public SearchResultTableRow identity(String identity) {
        // Besides this row as executing object and target, the join point carries the argument, so
        // the aspect can see the incoming value on entry.
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, identity);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.identity = identity;
            // Exit is reported before the return, so an exception from the exit report itself goes
            // to the catch below and is reported as a throw of this method.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
            return this;
        } catch (Throwable e) {
            // traceMethodThrow receives the same join point object used for the entry report, then
            // the exception propagates to the caller unchanged.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Returns the stored value, which is null on a fresh row. Reading it into a local first makes
     * the object handed to the exit report the same one returned.
     */
    @Schema(description = "")
    public String getIdentity() {
        JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            String value = this.identity;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, value);
            return value;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Same store as identity(String) but without chaining, so the exit report receives null
     * because there is no result.
     */
    public void setIdentity(String identity) {
        JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, identity);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.identity = identity;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Chaining form for identityUri. It stores the text as given, with no check that it is a
     * well-formed URI.
     */
    public SearchResultTableRow identityUri(String identityUri) {
        JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this, identityUri);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.identityUri = identityUri;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
            return this;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Plain read of identityUri. equals, hashCode and toString read the field directly, so they
     * never trigger this getter's trace events.
     */
    @Schema(description = "")
    public String getIdentityUri() {
        JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            String value = this.identityUri;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, value);
            return value;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Replaces identityUri, null included. Like every setter here, it has no return value, so its
     * exit report passes null.
     */
    public void setIdentityUri(String identityUri) {
        JoinPoint point = Factory.makeJP(ajc$tjp_6, this, this, identityUri);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.identityUri = identityUri;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Chaining form for resource. It overwrites any earlier value, with no trimming or format
     * check.
     */
    public SearchResultTableRow resource(String resource) {
        JoinPoint point = Factory.makeJP(ajc$tjp_7, this, this, resource);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.resource = resource;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
            return this;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Returns resource as last stored by either resource(String) or setResource, or null if
     * neither ran.
     */
    @Schema(description = "")
    public String getResource() {
        JoinPoint point = Factory.makeJP(ajc$tjp_8, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            String value = this.resource;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, value);
            return value;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Non-chaining twin of resource(String). Both write the same field, so whichever runs last
     * wins.
     */
    public void setResource(String resource) {
        JoinPoint point = Factory.makeJP(ajc$tjp_9, this, this, resource);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.resource = resource;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Chaining form for resourceUri, whose JSON key is resource_uri.
     */
    public SearchResultTableRow resourceUri(String resourceUri) {
        JoinPoint point = Factory.makeJP(ajc$tjp_10, this, this, resourceUri);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.resourceUri = resourceUri;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
            return this;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Reads resourceUri without any defaulting, so callers must handle null.
     */
    @Schema(description = "")
    public String getResourceUri() {
        JoinPoint point = Factory.makeJP(ajc$tjp_11, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            String value = this.resourceUri;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, value);
            return value;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Replaces resourceUri as given. Passing null clears it, and toString then prints null for it.
     */
    public void setResourceUri(String resourceUri) {
        JoinPoint point = Factory.makeJP(ajc$tjp_12, this, this, resourceUri);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.resourceUri = resourceUri;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Stores the caller's list itself, not a copy. Later changes made through either reference
     * show in this row and in equals, hashCode and toString. Null clears the list, and the next
     * addPoliciesItem then starts a new ArrayList.
     */
    public SearchResultTableRow policies(List<String> policies) {
        JoinPoint point = Factory.makeJP(ajc$tjp_13, this, this, policies);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.policies = policies;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
            return this;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Appends one entry, creating a mutable ArrayList the first time. Order is kept, and
     * duplicates and null are accepted. For example, addPoliciesItem("p1") twice on a fresh row
     * leaves [p1, p1].
     */
    public SearchResultTableRow addPoliciesItem(String policiesItem) {
        JoinPoint point = Factory.makeJP(ajc$tjp_14, this, this, policiesItem);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // This check covers both a fresh row and a list cleared with setPolicies(null) or
            // policies(null).
            if (this.policies == null) {
                this.policies = new ArrayList<>();
            }
            // If the stored list came from a caller and does not support add, such as one from
            // List.of, this throws UnsupportedOperationException, which is reported and rethrown.
            this.policies.add(policiesItem);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
            return this;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Returns the stored list by reference, so a caller can change this row's state through it.
     * The result is null until a list is set or an item is added.
     */
    @Schema(description = "")
    public List<String> getPolicies() {
        JoinPoint point = Factory.makeJP(ajc$tjp_15, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            List<String> list = this.policies;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, list);
            return list;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Same by-reference store as policies(List), without chaining. Null is allowed and makes the
     * next addPoliciesItem start afresh.
     */
    public void setPolicies(List<String> policies) {
        JoinPoint point = Factory.makeJP(ajc$tjp_16, this, this, policies);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.policies = policies;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Stores the caller's list by reference under the same contract as policies. The two lists are
     * independent, and nothing relates their lengths or contents.
     */
    public SearchResultTableRow actions(List<String> actions) {
        JoinPoint point = Factory.makeJP(ajc$tjp_17, this, this, actions);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.actions = actions;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
            return this;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Appends one action, creating an ArrayList on first use. For example, on a fresh row
     * addActionsItem("a") then addActionsItem("b") gives [a, b], in insertion order.
     */
    public SearchResultTableRow addActionsItem(String actionsItem) {
        JoinPoint point = Factory.makeJP(ajc$tjp_18, this, this, actionsItem);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Null here means either never set or cleared, and both cases get a fresh list.
            if (this.actions == null) {
                this.actions = new ArrayList<>();
            }
            // The add goes to whatever list is stored, which may be one the caller still holds and
            // sees grow.
            this.actions.add(actionsItem);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
            return this;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Returns the live list or null. Code that iterates it must check for null first.
     */
    @Schema(description = "")
    public List<String> getActions() {
        JoinPoint point = Factory.makeJP(ajc$tjp_19, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            List<String> list = this.actions;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, list);
            return list;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Replaces the actions list reference, null included, with no copy.
     */
    public void setActions(List<String> actions) {
        JoinPoint point = Factory.makeJP(ajc$tjp_20, this, this, actions);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.actions = actions;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Chaining form for identityAccountID. The value is free text, and no account format is
     * checked.
     */
    public SearchResultTableRow identityAccountID(String identityAccountID) {
        JoinPoint point = Factory.makeJP(ajc$tjp_21, this, this, identityAccountID);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.identityAccountID = identityAccountID;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
            return this;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Reads identityAccountID as stored, or null.
     */
    @Schema(description = "")
    public String getIdentityAccountID() {
        JoinPoint point = Factory.makeJP(ajc$tjp_22, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            String value = this.identityAccountID;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, value);
            return value;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Replaces identityAccountID, with no exit value to report.
     */
    public void setIdentityAccountID(String identityAccountID) {
        JoinPoint point = Factory.makeJP(ajc$tjp_23, this, this, identityAccountID);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.identityAccountID = identityAccountID;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Chaining form for identityRegion. It is stored as any string, with no list of allowed
     * values.
     */
    public SearchResultTableRow identityRegion(String identityRegion) {
        JoinPoint point = Factory.makeJP(ajc$tjp_24, this, this, identityRegion);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.identityRegion = identityRegion;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
            return this;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Returns identityRegion, null on a fresh row.
     */
    @Schema(description = "")
    public String getIdentityRegion() {
        JoinPoint point = Factory.makeJP(ajc$tjp_25, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            String value = this.identityRegion;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, value);
            return value;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Replaces identityRegion as given.
     */
    public void setIdentityRegion(String identityRegion) {
        JoinPoint point = Factory.makeJP(ajc$tjp_26, this, this, identityRegion);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.identityRegion = identityRegion;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Chaining form for resourceAccountID. It is independent of identityAccountID, and nothing
     * compares the two.
     */
    public SearchResultTableRow resourceAccountID(String resourceAccountID) {
        JoinPoint point = Factory.makeJP(ajc$tjp_27, this, this, resourceAccountID);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.resourceAccountID = resourceAccountID;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
            return this;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Reads resourceAccountID as stored, or null.
     */
    @Schema(description = "")
    public String getResourceAccountID() {
        JoinPoint point = Factory.makeJP(ajc$tjp_28, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            String value = this.resourceAccountID;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, value);
            return value;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Replaces resourceAccountID, null included.
     */
    public void setResourceAccountID(String resourceAccountID) {
        JoinPoint point = Factory.makeJP(ajc$tjp_29, this, this, resourceAccountID);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.resourceAccountID = resourceAccountID;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Chaining form for resourceRegion, stored without checks.
     */
    public SearchResultTableRow resourceRegion(String resourceRegion) {
        JoinPoint point = Factory.makeJP(ajc$tjp_30, this, this, resourceRegion);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.resourceRegion = resourceRegion;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
            return this;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Returns resourceRegion, or null if never set.
     */
    @Schema(description = "")
    public String getResourceRegion() {
        JoinPoint point = Factory.makeJP(ajc$tjp_31, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            String value = this.resourceRegion;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, value);
            return value;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Replaces resourceRegion as given.
     */
    public void setResourceRegion(String resourceRegion) {
        JoinPoint point = Factory.makeJP(ajc$tjp_32, this, this, resourceRegion);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.resourceRegion = resourceRegion;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Chaining form for identityType. It accepts any ResourceTypeEnum constant or null.
     */
    public SearchResultTableRow identityType(ResourceTypeEnum identityType) {
        JoinPoint point = Factory.makeJP(ajc$tjp_33, this, this, identityType);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.identityType = identityType;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
            return this;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    @Schema(description = "")
    @Valid
    public ResourceTypeEnum getIdentityType() {
        JoinPoint point = Factory.makeJP(ajc$tjp_34, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            ResourceTypeEnum resourceTypeEnum = this.identityType;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, resourceTypeEnum);
            return resourceTypeEnum;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Replaces identityType, null included.
     */
    public void setIdentityType(ResourceTypeEnum identityType) {
        JoinPoint point = Factory.makeJP(ajc$tjp_35, this, this, identityType);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.identityType = identityType;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Chaining form for resourceType. Being the same enum as identityType, the two can be compared
     * directly if needed.
     */
    public SearchResultTableRow resourceType(ResourceTypeEnum resourceType) {
        JoinPoint point = Factory.makeJP(ajc$tjp_36, this, this, resourceType);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.resourceType = resourceType;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
            return this;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    @Schema(description = "")
    @Valid
    public ResourceTypeEnum getResourceType() {
        JoinPoint point = Factory.makeJP(ajc$tjp_37, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            ResourceTypeEnum resourceTypeEnum = this.resourceType;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, resourceTypeEnum);
            return resourceTypeEnum;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Replaces resourceType, null included.
     */
    public void setResourceType(ResourceTypeEnum resourceType) {
        JoinPoint point = Factory.makeJP(ajc$tjp_38, this, this, resourceType);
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
     * Stores the caller's map itself, not a copy, so later puts by either side are shared. Null
     * clears it, and the next putTotalActionsItem then creates a new HashMap.
     */
    public SearchResultTableRow totalActions(Map<String, Integer> totalActions) {
        JoinPoint point = Factory.makeJP(ajc$tjp_39, this, this, totalActions);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.totalActions = totalActions;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
            return this;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Adds or replaces one count, creating a HashMap on first use. For example,
     * putTotalActionsItem("read", 3) then putTotalActionsItem("read", 5) leaves {read=5}.
     */
    public SearchResultTableRow putTotalActionsItem(String key, Integer totalActionsItem) {
        // Both the key and the value go into the join point's arguments, in parameter order.
        JoinPoint point = Factory.makeJP(ajc$tjp_40, this, this, key, totalActionsItem);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // The check covers both a fresh row and a map cleared through setTotalActions(null) or
            // totalActions(null).
            if (this.totalActions == null) {
                this.totalActions = new HashMap<>();
            }
            // Any earlier value for the key is dropped, since put's return value is ignored. A
            // caller-supplied unmodifiable map would throw here instead.
            this.totalActions.put(key, totalActionsItem);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
            return this;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Returns the live map or null. The iteration order of the HashMap created here is
     * unspecified, which affects toString output but not equals.
     */
    @Schema(description = "")
    public Map<String, Integer> getTotalActions() {
        JoinPoint point = Factory.makeJP(ajc$tjp_41, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            Map<String, Integer> map = this.totalActions;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, map);
            return map;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Same by-reference store as totalActions(Map), without chaining.
     */
    public void setTotalActions(Map<String, Integer> totalActions) {
        JoinPoint point = Factory.makeJP(ajc$tjp_42, this, this, totalActions);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.totalActions = totalActions;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Stores the caller's map by reference. Nothing keeps its keys in step with totalActions, so a
     * key may appear in one map and not the other.
     */
    public SearchResultTableRow usedActions(Map<String, Integer> usedActions) {
        JoinPoint point = Factory.makeJP(ajc$tjp_43, this, this, usedActions);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.usedActions = usedActions;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
            return this;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Adds or replaces one count in usedActions, creating a HashMap on first use. For example,
     * putUsedActionsItem("read", 1) on a fresh row gives {read=1}.
     */
    public SearchResultTableRow putUsedActionsItem(String key, Integer usedActionsItem) {
        JoinPoint point = Factory.makeJP(ajc$tjp_44, this, this, key, usedActionsItem);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Null here means never set or cleared, and both cases start a new empty map.
            if (this.usedActions == null) {
                this.usedActions = new HashMap<>();
            }
            // HashMap also accepts a null key or a null value, so neither is rejected here.
            this.usedActions.put(key, usedActionsItem);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
            return this;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Returns the live usedActions map or null. Changes made through it alter this row's equality
     * and hash.
     */
    @Schema(description = "")
    public Map<String, Integer> getUsedActions() {
        JoinPoint point = Factory.makeJP(ajc$tjp_45, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            Map<String, Integer> map = this.usedActions;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, map);
            return map;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Replaces the usedActions reference as given, with no copy.
     */
    public void setUsedActions(Map<String, Integer> usedActions) {
        JoinPoint point = Factory.makeJP(ajc$tjp_46, this, this, usedActions);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.usedActions = usedActions;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Chaining form for lastActiveTime. The text is stored unparsed, so any format, or null,
     * passes.
     */
    public SearchResultTableRow lastActiveTime(String lastActiveTime) {
        JoinPoint point = Factory.makeJP(ajc$tjp_47, this, this, lastActiveTime);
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
     * Returns lastActiveTime exactly as stored.
     */
    @Schema(description = "")
    public String getLastActiveTime() {
        JoinPoint point = Factory.makeJP(ajc$tjp_48, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            String value = this.lastActiveTime;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, value);
            return value;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Replaces lastActiveTime, null included.
     */
    public void setLastActiveTime(String lastActiveTime) {
        JoinPoint point = Factory.makeJP(ajc$tjp_49, this, this, lastActiveTime);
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
     * Two rows are equal when both are exactly this class and all fifteen fields match under
     * Objects.equals, which treats two nulls as equal. Lists compare element by element in order,
     * so [a, b] and [b, a] differ, while maps compare by entries regardless of order.
     */
    @Override
    public boolean equals(Object o) {
        JoinPoint point = Factory.makeJP(ajc$tjp_50, this, this, o);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            boolean result;
            // A row always equals itself, without any field comparison.
            if (this == o) {
                result = true;
            } else if (o != null && getClass() == o.getClass()) {
                // Fields of both rows are read directly rather than through getters, so the
                // comparison adds no getter trace events for either row.
                SearchResultTableRow other = (SearchResultTableRow) o;
                result = Objects.equals(this.identity, other.identity)
                        && Objects.equals(this.identityUri, other.identityUri)
                        && Objects.equals(this.resource, other.resource)
                        && Objects.equals(this.resourceUri, other.resourceUri)
                        && Objects.equals(this.policies, other.policies)
                        && Objects.equals(this.actions, other.actions)
                        && Objects.equals(this.identityAccountID, other.identityAccountID)
                        && Objects.equals(this.identityRegion, other.identityRegion)
                        && Objects.equals(this.resourceAccountID, other.resourceAccountID)
                        && Objects.equals(this.resourceRegion, other.resourceRegion)
                        && Objects.equals(this.identityType, other.identityType)
                        && Objects.equals(this.resourceType, other.resourceType)
                        && Objects.equals(this.totalActions, other.totalActions)
                        && Objects.equals(this.usedActions, other.usedActions)
                        && Objects.equals(this.lastActiveTime, other.lastActiveTime);
            } else {
                // Null and objects of any other class give false.
                result = false;
            }
            // Conversions.booleanObject boxes the primitive result so it can be handed to the exit
            // report.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(result));
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Hashes the same fifteen fields that equals compares, so equal rows always hash alike. A row
     * used as a HashMap key or HashSet element must not change afterwards, including through a
     * list or map returned by a getter, or lookups will miss it.
     */
    @Override
    public int hashCode() {
        JoinPoint point = Factory.makeJP(ajc$tjp_51, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Objects.hash accepts nulls and counts each as zero, and the result depends on
            // argument order, which here follows field declaration order.
            int hash = Objects.hash(this.identity, this.identityUri, this.resource, this.resourceUri, this.policies,
                    this.actions, this.identityAccountID, this.identityRegion, this.resourceAccountID,
                    this.resourceRegion, this.identityType, this.resourceType, this.totalActions, this.usedActions,
                    this.lastActiveTime);
            // The int is boxed through Conversions.intObject for the exit report.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.intObject(hash));
            return hash;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Builds a multi-line dump with one labelled line per field in declaration order. toString
     * itself reports nothing to the aspect, but each of its fifteen toIndentedString calls does,
     * so one call yields fifteen entry and exit pairs.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class SearchResultTableRow {\n");
        // Labels use the Java field names, such as identityUri, not the JSON keys such as
        // identity_uri.
        sb.append("    identity: ").append(toIndentedString(this.identity)).append("\n");
        sb.append("    identityUri: ").append(toIndentedString(this.identityUri)).append("\n");
        sb.append("    resource: ").append(toIndentedString(this.resource)).append("\n");
        sb.append("    resourceUri: ").append(toIndentedString(this.resourceUri)).append("\n");
        // Lists print through their own toString, for example [p1, p2].
        sb.append("    policies: ").append(toIndentedString(this.policies)).append("\n");
        sb.append("    actions: ").append(toIndentedString(this.actions)).append("\n");
        sb.append("    identityAccountID: ").append(toIndentedString(this.identityAccountID)).append("\n");
        sb.append("    identityRegion: ").append(toIndentedString(this.identityRegion)).append("\n");
        sb.append("    resourceAccountID: ").append(toIndentedString(this.resourceAccountID)).append("\n");
        sb.append("    resourceRegion: ").append(toIndentedString(this.resourceRegion)).append("\n");
        sb.append("    identityType: ").append(toIndentedString(this.identityType)).append("\n");
        sb.append("    resourceType: ").append(toIndentedString(this.resourceType)).append("\n");
        // Map entries print in the map's iteration order, which for a HashMap is not insertion
        // order.
        sb.append("    totalActions: ").append(toIndentedString(this.totalActions)).append("\n");
        sb.append("    usedActions: ").append(toIndentedString(this.usedActions)).append("\n");
        sb.append("    lastActiveTime: ").append(toIndentedString(this.lastActiveTime)).append("\n");
        // No trailing newline follows the closing brace, so callers appending this text control
        // their own line endings.
        sb.append("}");
        return sb.toString();
    }

    /**
     * Turns one field value into text for toString. Null becomes the word null, and anything else
     * has each line break followed by four spaces, so nested multi-line output stays indented
     * under its label. For example, a, newline, b comes back as a, newline, four spaces, b.
     */
    private String toIndentedString(Object o) {
        JoinPoint point = Factory.makeJP(ajc$tjp_52, this, this, o);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            String returnString;
            if (o == null) {
                // This branch avoids calling toString on null, which would throw
                // NullPointerException.
                returnString = "null";
            } else {
                // Only the line-feed character is matched, so a carriage return before it stays in
                // place.
                returnString = o.toString().replace("\n", "\n    ");
            }
            // The exit report receives the converted text, so traces show exactly what toString
            // appends.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, returnString);
            return returnString;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Creates every static join point part from one Factory bound to this class, and the static
     * initializer calls it before anything else. Each makeMethodSig call describes its member as
     * strings, including its name, declaring class, parameter types and names, and return type.
     */
    private static void ajc$preClinit() {
        // The single Factory is reused for every part below.
        Factory factory = new Factory("SearchResultTableRow.java", SearchResultTableRow.class);
        // The constructor part uses makeConstructorSig, whose strings name the declaring class
        // instead of a method and return type.
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.cam.api.model.SearchResultTableRow", "", "", ""), 24);
        // Nothing checks these strings against the real members. Renaming a method, changing a
        // parameter type, or adding a traced member means editing or adding the matching entry
        // here by hand.
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "identity", "branobex.cam.api.model.SearchResultTableRow", "java.lang.String", "identity", "", "branobex.cam.api.model.SearchResultTableRow"), 74);
        // Assignments follow the text order of the field names (ajc$tjp_1, ajc$tjp_10, ajc$tjp_11
        // and so on), not numeric order. Order does not matter here because no part is read until
        // this method returns.
        ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "resourceUri", "branobex.cam.api.model.SearchResultTableRow", "java.lang.String", "resourceUri", "", "branobex.cam.api.model.SearchResultTableRow"), 131);
        ajc$tjp_11 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getResourceUri", "branobex.cam.api.model.SearchResultTableRow", "", "", "", "java.lang.String"), 142);
        ajc$tjp_12 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setResourceUri", "branobex.cam.api.model.SearchResultTableRow", "java.lang.String", "resourceUri", "", "void"), 146);
        // Collection parameters and returns are named by raw type, here java.util.List, without
        // the element type.
        ajc$tjp_13 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "policies", "branobex.cam.api.model.SearchResultTableRow", "java.util.List", "policies", "", "branobex.cam.api.model.SearchResultTableRow"), 150);
        ajc$tjp_14 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addPoliciesItem", "branobex.cam.api.model.SearchResultTableRow", "java.lang.String", "policiesItem", "", "branobex.cam.api.model.SearchResultTableRow"), 155);
        ajc$tjp_15 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPolicies", "branobex.cam.api.model.SearchResultTableRow", "", "", "", "java.util.List"), 169);
        ajc$tjp_16 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setPolicies", "branobex.cam.api.model.SearchResultTableRow", "java.util.List", "policies", "", "void"), 173);
        ajc$tjp_17 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "actions", "branobex.cam.api.model.SearchResultTableRow", "java.util.List", "actions", "", "branobex.cam.api.model.SearchResultTableRow"), 177);
        ajc$tjp_18 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addActionsItem", "branobex.cam.api.model.SearchResultTableRow", "java.lang.String", "actionsItem", "", "branobex.cam.api.model.SearchResultTableRow"), 182);
        ajc$tjp_19 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getActions", "branobex.cam.api.model.SearchResultTableRow", "", "", "", "java.util.List"), 196);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getIdentity", "branobex.cam.api.model.SearchResultTableRow", "", "", "", "java.lang.String"), 85);
        ajc$tjp_20 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setActions", "branobex.cam.api.model.SearchResultTableRow", "java.util.List", "actions", "", "void"), 200);
        ajc$tjp_21 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "identityAccountID", "branobex.cam.api.model.SearchResultTableRow", "java.lang.String", "identityAccountID", "", "branobex.cam.api.model.SearchResultTableRow"), 204);
        ajc$tjp_22 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getIdentityAccountID", "branobex.cam.api.model.SearchResultTableRow", "", "", "", "java.lang.String"), 215);
        ajc$tjp_23 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setIdentityAccountID", "branobex.cam.api.model.SearchResultTableRow", "java.lang.String", "identityAccountID", "", "void"), 219);
        ajc$tjp_24 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "identityRegion", "branobex.cam.api.model.SearchResultTableRow", "java.lang.String", "identityRegion", "", "branobex.cam.api.model.SearchResultTableRow"), 223);
        ajc$tjp_25 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getIdentityRegion", "branobex.cam.api.model.SearchResultTableRow", "", "", "", "java.lang.String"), 234);
        ajc$tjp_26 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setIdentityRegion", "branobex.cam.api.model.SearchResultTableRow", "java.lang.String", "identityRegion", "", "void"), 238);
        ajc$tjp_27 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "resourceAccountID", "branobex.cam.api.model.SearchResultTableRow", "java.lang.String", "resourceAccountID", "", "branobex.cam.api.model.SearchResultTableRow"), 242);
        ajc$tjp_28 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getResourceAccountID", "branobex.cam.api.model.SearchResultTableRow", "", "", "", "java.lang.String"), 253);
        ajc$tjp_29 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setResourceAccountID", "branobex.cam.api.model.SearchResultTableRow", "java.lang.String", "resourceAccountID", "", "void"), 257);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setIdentity", "branobex.cam.api.model.SearchResultTableRow", "java.lang.String", "identity", "", "void"), 89);
        ajc$tjp_30 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "resourceRegion", "branobex.cam.api.model.SearchResultTableRow", "java.lang.String", "resourceRegion", "", "branobex.cam.api.model.SearchResultTableRow"), 261);
        ajc$tjp_31 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getResourceRegion", "branobex.cam.api.model.SearchResultTableRow", "", "", "", "java.lang.String"), 272);
        ajc$tjp_32 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setResourceRegion", "branobex.cam.api.model.SearchResultTableRow", "java.lang.String", "resourceRegion", "", "void"), 276);
        ajc$tjp_33 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "identityType", "branobex.cam.api.model.SearchResultTableRow", "branobex.cam.api.model.ResourceTypeEnum", "identityType", "", "branobex.cam.api.model.SearchResultTableRow"), 280);
        ajc$tjp_34 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getIdentityType", "branobex.cam.api.model.SearchResultTableRow", "", "", "", "branobex.cam.api.model.ResourceTypeEnum"), 292);
        ajc$tjp_35 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setIdentityType", "branobex.cam.api.model.SearchResultTableRow", "branobex.cam.api.model.ResourceTypeEnum", "identityType", "", "void"), 296);
        ajc$tjp_36 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "resourceType", "branobex.cam.api.model.SearchResultTableRow", "branobex.cam.api.model.ResourceTypeEnum", "resourceType", "", "branobex.cam.api.model.SearchResultTableRow"), 300);
        ajc$tjp_37 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getResourceType", "branobex.cam.api.model.SearchResultTableRow", "", "", "", "branobex.cam.api.model.ResourceTypeEnum"), 312);
        ajc$tjp_38 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setResourceType", "branobex.cam.api.model.SearchResultTableRow", "branobex.cam.api.model.ResourceTypeEnum", "resourceType", "", "void"), 316);
        // Map-typed entries likewise name only java.util.Map, not its key and value types.
        ajc$tjp_39 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "totalActions", "branobex.cam.api.model.SearchResultTableRow", "java.util.Map", "totalActions", "", "branobex.cam.api.model.SearchResultTableRow"), 320);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "identityUri", "branobex.cam.api.model.SearchResultTableRow", "java.lang.String", "identityUri", "", "branobex.cam.api.model.SearchResultTableRow"), 93);
        // For a two-parameter method, the types and names are each joined by a colon, in parameter
        // order.
        ajc$tjp_40 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "putTotalActionsItem", "branobex.cam.api.model.SearchResultTableRow", "java.lang.String:java.lang.Integer", "key:totalActionsItem", "", "branobex.cam.api.model.SearchResultTableRow"), 325);
        ajc$tjp_41 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTotalActions", "branobex.cam.api.model.SearchResultTableRow", "", "", "", "java.util.Map"), 339);
        ajc$tjp_42 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setTotalActions", "branobex.cam.api.model.SearchResultTableRow", "java.util.Map", "totalActions", "", "void"), 343);
        ajc$tjp_43 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "usedActions", "branobex.cam.api.model.SearchResultTableRow", "java.util.Map", "usedActions", "", "branobex.cam.api.model.SearchResultTableRow"), 347);
        ajc$tjp_44 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "putUsedActionsItem", "branobex.cam.api.model.SearchResultTableRow", "java.lang.String:java.lang.Integer", "key:usedActionsItem", "", "branobex.cam.api.model.SearchResultTableRow"), 352);
        ajc$tjp_45 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getUsedActions", "branobex.cam.api.model.SearchResultTableRow", "", "", "", "java.util.Map"), 366);
        ajc$tjp_46 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setUsedActions", "branobex.cam.api.model.SearchResultTableRow", "java.util.Map", "usedActions", "", "void"), 370);
        ajc$tjp_47 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "lastActiveTime", "branobex.cam.api.model.SearchResultTableRow", "java.lang.String", "lastActiveTime", "", "branobex.cam.api.model.SearchResultTableRow"), 374);
        ajc$tjp_48 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getLastActiveTime", "branobex.cam.api.model.SearchResultTableRow", "", "", "", "java.lang.String"), 385);
        ajc$tjp_49 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setLastActiveTime", "branobex.cam.api.model.SearchResultTableRow", "java.lang.String", "lastActiveTime", "", "void"), 389);
        ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getIdentityUri", "branobex.cam.api.model.SearchResultTableRow", "", "", "", "java.lang.String"), 104);
        // The equals entry takes java.lang.Object and returns boolean, matching the override it
        // describes.
        ajc$tjp_50 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "equals", "branobex.cam.api.model.SearchResultTableRow", "java.lang.Object", "o", "", "boolean"), 395);
        ajc$tjp_51 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hashCode", "branobex.cam.api.model.SearchResultTableRow", "", "", "", "int"), 421);
        // Entry for the private helper that toString calls once per field.
        ajc$tjp_52 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "toIndentedString", "branobex.cam.api.model.SearchResultTableRow", "java.lang.Object", "o", "", "java.lang.String"), 453);
        // Static-initialization part, built with makeInitializerSig rather than a method
        // signature. The static block passes this one to initLogger.
        ajc$tjp_53 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.cam.api.model.SearchResultTableRow"), 0);
        ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setIdentityUri", "branobex.cam.api.model.SearchResultTableRow", "java.lang.String", "identityUri", "", "void"), 108);
        ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "resource", "branobex.cam.api.model.SearchResultTableRow", "java.lang.String", "resource", "", "branobex.cam.api.model.SearchResultTableRow"), 112);
        ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getResource", "branobex.cam.api.model.SearchResultTableRow", "", "", "", "java.lang.String"), 123);
        ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setResource", "branobex.cam.api.model.SearchResultTableRow", "java.lang.String", "resource", "", "void"), 127);
    }
}
