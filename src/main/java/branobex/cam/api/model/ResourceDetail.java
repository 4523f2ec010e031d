/*
 * Holds one resource's identifier, its list of policy details, a location string and an actions
 * string as a JSON-mapped, validatable model with fluent and bean-style accessors. The
 * constructor, each accessor, equals, hashCode and toIndentedString report to one TracingAspect
 * shared by the whole class: each builds a JoinPoint from a static part prepared once, announces
 * entry, runs its body, then announces exit with its result, or the Throwable it then rethrows.
 * The static block must prepare every static part before it creates the aspect instance and starts
 * its logger. equals, hashCode and toString all read the same four fields.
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
public class ResourceDetail {

  @JsonProperty("id")
  private NativeIdentifier id;

  @JsonProperty("policies")
  @Valid
  private List<PolicyDetails> policies;

  @JsonProperty("location")
  private String location;

  @JsonProperty("actions")
  private String actions;

  /**
   * Single aspect instance for the class, assigned in the static block and handed out by
   * localAspectOf; every traced call in every object goes through it.
   */
  private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
  /**
   * One static part per traced member, filled in by ajc$initialize; tjp_17 describes static
   * initialization and is only passed to initLogger.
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
  private static JoinPoint.StaticPart ajc$tjp_2;
  private static JoinPoint.StaticPart ajc$tjp_3;
  private static JoinPoint.StaticPart ajc$tjp_4;
  private static JoinPoint.StaticPart ajc$tjp_5;
  private static JoinPoint.StaticPart ajc$tjp_6;
  private static JoinPoint.StaticPart ajc$tjp_7;
  private static JoinPoint.StaticPart ajc$tjp_8;
  private static JoinPoint.StaticPart ajc$tjp_9;

  /**
   * Sets all four fields to null explicitly. If traceConstructorExit itself throws, control
   * reaches the catch, so traceConstructorThrow is also called before the Throwable is rethrown.
   */
  public ResourceDetail() {
    // The new object is recorded as both the executing object and the target; there are no
    // arguments.
    JoinPoint joinPoint = Factory.makeJP(ResourceDetail.ajc$tjp_0, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(joinPoint);
      id = null;
      policies = null;
      location = null;
      actions = null;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(joinPoint);
    } catch (Throwable throwable) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(joinPoint, throwable);
      throw throwable;
    }
  }

  /**
   * Fluent setter: returns this so calls chain, for example new
   * ResourceDetail().id(x).location("eu"), and exit is reported with this as the result.
   */
  public ResourceDetail id(NativeIdentifier id) {
    JoinPoint joinPoint = Factory.makeJP(ResourceDetail.ajc$tjp_1, this, this, id);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      // Stores the reference as given; null is accepted and nothing is validated here.
      this.id = id;
      ResourceDetail detail = this;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, this);
      return detail;
    } catch (Throwable throwable) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, throwable);
      throw throwable;
    }
  }

  /**
   * Get id
   * @return id
   */
  @Schema(description = "")
  @Valid
  public NativeIdentifier getId() {
    JoinPoint joinPoint = Factory.makeJP(ResourceDetail.ajc$tjp_2, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      // The value is read into a local first so the same value is passed both to traceMethodExit
      // and to the caller.
      NativeIdentifier identifier = id;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, identifier);
      return identifier;
    } catch (Throwable throwable) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, throwable);
      throw throwable;
    }
  }

  public void setId(NativeIdentifier id) {
    JoinPoint joinPoint = Factory.makeJP(ResourceDetail.ajc$tjp_3, this, this, id);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      this.id = id;
      // A void method has no result, so exit is reported with null.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
    } catch (Throwable throwable) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, throwable);
      throw throwable;
    }
  }

  /**
   * Keeps the caller's list itself, not a copy, so a later addPoliciesItem appends into that same
   * list.
   */
  public ResourceDetail policies(List<PolicyDetails> policies) {
    JoinPoint joinPoint = Factory.makeJP(ResourceDetail.ajc$tjp_4, this, this, policies);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      this.policies = policies;
      ResourceDetail detail = this;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, this);
      return detail;
    } catch (Throwable throwable) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, throwable);
      throw throwable;
    }
  }

  /**
   * Appends one policy, creating the list on first use so callers need not initialise it.
   */
  public ResourceDetail addPoliciesItem(PolicyDetails policiesItem) {
    JoinPoint joinPoint = Factory.makeJP(ResourceDetail.ajc$tjp_5, this, this, policiesItem);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      // Example: on a fresh object the first call creates an ArrayList and leaves it with one
      // element; a second call makes it two. After policies(null) the next call starts a new list
      // again.
      if (this.policies == null) {
        this.policies = new ArrayList<>();
      }
      // A null item is added as a null element, since no check is made.
      this.policies.add(policiesItem);
      ResourceDetail detail = this;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, this);
      return detail;
    } catch (Throwable throwable) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, throwable);
      throw throwable;
    }
  }

  /**
   * Get policies
   * @return policies
   */
  @Schema(description = "")
  @Valid
  public List<PolicyDetails> getPolicies() {
    // Returns the held list itself, so changes the caller makes to it change this object,
    // including its equals and hashCode results.
    JoinPoint joinPoint = Factory.makeJP(ResourceDetail.ajc$tjp_6, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      List<PolicyDetails> list = policies;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, list);
      return list;
    } catch (Throwable throwable) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, throwable);
      throw throwable;
    }
  }

  /**
   * Same effect as policies(...) but returns nothing and reports exit with null.
   */
  public void setPolicies(List<PolicyDetails> policies) {
    JoinPoint joinPoint = Factory.makeJP(ResourceDetail.ajc$tjp_7, this, this, policies);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      this.policies = policies;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
    } catch (Throwable throwable) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, throwable);
      throw throwable;
    }
  }

  /**
   * Fluent counterpart of setLocation; returns this for chaining.
   */
  public ResourceDetail location(String location) {
    JoinPoint joinPoint = Factory.makeJP(ResourceDetail.ajc$tjp_8, this, this, location);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      this.location = location;
      ResourceDetail detail = this;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, this);
      return detail;
    } catch (Throwable throwable) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, throwable);
      throw throwable;
    }
  }

  /**
   * Get location
   * @return location
   */
  @Schema(description = "")

  public String getLocation() {
    JoinPoint joinPoint = Factory.makeJP(ResourceDetail.ajc$tjp_9, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      String value = location;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, value);
      return value;
    } catch (Throwable throwable) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, throwable);
      throw throwable;
    }
  }

  public void setLocation(String location) {
    JoinPoint joinPoint = Factory.makeJP(ResourceDetail.ajc$tjp_10, this, this, location);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      this.location = location;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
    } catch (Throwable throwable) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, throwable);
      throw throwable;
    }
  }

  /**
   * Fluent counterpart of setActions; returns this for chaining.
   */
  public ResourceDetail actions(String actions) {
    JoinPoint joinPoint = Factory.makeJP(ResourceDetail.ajc$tjp_11, this, this, actions);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      this.actions = actions;
      ResourceDetail detail = this;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, this);
      return detail;
    } catch (Throwable throwable) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, throwable);
      throw throwable;
    }
  }

  /**
   * Get actions
   * @return actions
   */
  @Schema(description = "")

  public String getActions() {
    JoinPoint joinPoint = Factory.makeJP(ResourceDetail.ajc$tjp_12, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      String value = actions;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, value);
      return value;
    } catch (Throwable throwable) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, throwable);
      throw throwable;
    }
  }

  public void setActions(String actions) {
    JoinPoint joinPoint = Factory.makeJP(ResourceDetail.ajc$tjp_13, this, this, actions);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      this.actions = actions;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
    } catch (Throwable throwable) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, throwable);
      throw throwable;
    }
  }

  @Override
  public boolean equals(Object o) {
    JoinPoint joinPoint = Factory.makeJP(ResourceDetail.ajc$tjp_14, this, this, o);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      boolean result;
      // An object always equals itself, without comparing any fields.
      if (this == o)
      {
        result = true;
      }
      else if (o == null || getClass() != o.getClass())
      {
        result = false;
      }
      else
      {
        ResourceDetail other = (ResourceDetail) o;
        // Objects.equals treats two nulls as equal, and List equality compares elements in order,
        // so the same policies in another order are not equal.
        result = Objects.equals(id, other.id)
            && Objects.equals(policies, other.policies)
            && Objects.equals(location, other.location)
            && Objects.equals(actions, other.actions);
      }
      // The primitive result is boxed because the exit trace takes an Object.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, Conversions.booleanObject(result));
      return result;
    } catch (Throwable throwable) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, throwable);
      throw throwable;
    }
  }

  @Override
  public int hashCode() {
    JoinPoint joinPoint = Factory.makeJP(ResourceDetail.ajc$tjp_15, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      // Uses the same four fields as equals, so equal objects hash equally. Example: with all four
      // fields null each step computes 31 * result + 0 starting from 1, giving 31^4 = 923521.
      int hash = Objects.hash(id, policies, location, actions);
      // The int is boxed for the exit trace, as in equals.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, Conversions.intObject(hash));
      return hash;
    } catch (Throwable throwable) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, throwable);
      throw throwable;
    }
  }

  /**
   * Not traced itself, but each of its four toIndentedString calls is, so one toString call
   * produces four entry and exit traces.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ResourceDetail {\n");

    // Example output line: "    id: null" when no id is set; a nested multi-line value has its
    // later lines indented a further four spaces.
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    policies: ").append(toIndentedString(policies)).append("\n");
    sb.append("    location: ").append(toIndentedString(location)).append("\n");
    sb.append("    actions: ").append(toIndentedString(actions)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(Object o) {
    // Private, yet still traced like the public members.
    JoinPoint joinPoint = Factory.makeJP(ResourceDetail.ajc$tjp_16, this, this, o);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      String result;
      if (o == null)
      {
        // Null is written as the text "null" rather than calling toString on it.
        result = "null";
      }
      else
      {
        // Example: a value whose toString is "a\nb" becomes "a\n    b", so nested blocks line up
        // under the field name.
        result = o.toString().replace("\n", "\n    ");
      }
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
      return result;
    } catch (Throwable throwable) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, throwable);
      throw throwable;
    }
  }

  /**
   * Returns the shared aspect instance; it is null until the static block assigns it.
   */
  public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf()
  {
    return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
  }

  /**
   * Builds, from a Factory bound to this class, a static part for the constructor, for each traced
   * method and for the static initializer. Each is built once and reused by every call, so only
   * the per-call JoinPoint is created each time.
   */
  private static void ajc$initialize()
  {
    Factory localFactory = new Factory("ResourceDetail.java", ResourceDetail.class);
    ajc$tjp_0 = localFactory.makeSJP("constructor-execution", localFactory.makeConstructorSig("1", "branobex.cam.api.model.ResourceDetail", "", "", ""), 23);

    ajc$tjp_1 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "id", "branobex.cam.api.model.ResourceDetail", "branobex.cam.api.model.NativeIdentifier", "id", "", "branobex.cam.api.model.ResourceDetail"), 37);

    ajc$tjp_10 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "setLocation", "branobex.cam.api.model.ResourceDetail", "java.lang.String", "location", "", "void"), 99);

    ajc$tjp_11 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "actions", "branobex.cam.api.model.ResourceDetail", "java.lang.String", "actions", "", "branobex.cam.api.model.ResourceDetail"), 103);

    ajc$tjp_12 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "getActions", "branobex.cam.api.model.ResourceDetail", "", "", "", "java.lang.String"), 114);

    ajc$tjp_13 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "setActions", "branobex.cam.api.model.ResourceDetail", "java.lang.String", "actions", "", "void"), 118);

    ajc$tjp_14 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "equals", "branobex.cam.api.model.ResourceDetail", "java.lang.Object", "o", "", "boolean"), 124);

    ajc$tjp_15 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "hashCode", "branobex.cam.api.model.ResourceDetail", "", "", "", "int"), 139);

    ajc$tjp_16 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("2", "toIndentedString", "branobex.cam.api.model.ResourceDetail", "java.lang.Object", "o", "", "java.lang.String"), 160);

    ajc$tjp_17 = localFactory.makeSJP("staticinitialization", localFactory.makeInitializerSig("8", "branobex.cam.api.model.ResourceDetail"), 0);

    ajc$tjp_2 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "getId", "branobex.cam.api.model.ResourceDetail", "", "", "", "branobex.cam.api.model.NativeIdentifier"), 49);

    ajc$tjp_3 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "setId", "branobex.cam.api.model.ResourceDetail", "branobex.cam.api.model.NativeIdentifier", "id", "", "void"), 53);

    ajc$tjp_4 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "policies", "branobex.cam.api.model.ResourceDetail", "java.util.List", "policies", "", "branobex.cam.api.model.ResourceDetail"), 57);

    ajc$tjp_5 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "addPoliciesItem", "branobex.cam.api.model.ResourceDetail", "branobex.cam.api.model.PolicyDetails", "policiesItem", "", "branobex.cam.api.model.ResourceDetail"), 62);

    ajc$tjp_6 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "getPolicies", "branobex.cam.api.model.ResourceDetail", "", "", "", "java.util.List"), 76);

    ajc$tjp_7 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "setPolicies", "branobex.cam.api.model.ResourceDetail", "java.util.List", "policies", "", "void"), 80);

    ajc$tjp_8 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "location", "branobex.cam.api.model.ResourceDetail", "java.lang.String", "location", "", "branobex.cam.api.model.ResourceDetail"), 84);

    ajc$tjp_9 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "getLocation", "branobex.cam.api.model.ResourceDetail", "", "", "", "java.lang.String"), 95);
  }

  static
  {
    // Must run first: the static parts, including tjp_17 used two steps later, are only set here.
    ajc$initialize();
    // The instance is created with this class's fully qualified name, then kept in the static
    // field that every traced member reads.
    ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.cam.api.model.ResourceDetail");
    // Starts the aspect's logger with the static-initialization part, after the instance exists,
    // so localAspectOf returns it here.
    ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_17);
  }
}
