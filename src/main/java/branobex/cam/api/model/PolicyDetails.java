/*
 * Holds three optional string properties of a policy (name, document and URI), which Jackson reads
 * and writes under the JSON keys policy_name, policy_document and policy_uri. Each property has a
 * fluent setter that returns this for chaining, plus a bean getter and setter. Every method except
 * toString wraps its body so that a tracing aspect hears of entry, of exit with the result, and of
 * any throw. Each wrapper builds its join point from a static part that the static initializer
 * prepares. The static initializer must finish before any constructor or method runs, because
 * every traced body dereferences the shared aspect instance. equals and hashCode both use all
 * three fields.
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

public class PolicyDetails   {
  /**
   * The JSON key differs from the Java field name, so renaming the field does not change the wire
   * format, but editing this annotation does.
   */
  @JsonProperty("policy_name")
  private String policyName;

  @JsonProperty("policy_document")
  private String policyDocument;

  @JsonProperty("policy_uri")
  private String policyUri;

  /**
   * Sets all three properties to null explicitly, which matches Java's defaults. Tracing of entry
   * runs before the assignments and tracing of exit runs after them.
   */
  public PolicyDetails() {
        // The static part ajc$tjp_0 must already be filled by the static initializer. The current
        // instance is passed as both this and target.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);

    this.policyName = null;
    this.policyDocument = null;
    this.policyUri = null;

            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            // The exception goes back to the caller unchanged once the aspect has recorded it, so
            // tracing only observes and never swallows failures.
            throw e;
        }
  }

  /**
   * Fluent form of the setter, for example new PolicyDetails().policyName("a").policyUri("u").
   * Exit is traced with this as the returned value.
   */
  public PolicyDetails policyName(String policyName) {
        // The argument goes into the join point so the aspect can see the value being stored.
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, policyName);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);

    this.policyName = policyName;

            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
    return this;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
  }

   /**
   * Name of policy
   * @return policyName
  **/
  @Schema(description = "")
  
    public String getPolicyName() {
        // The field is read once into a local, so the value passed to the exit trace is the same
        // one returned.
        JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            String returnValue = policyName;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, returnValue);
            return returnValue;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Bean-style setter for frameworks. Exit is traced with null because the method returns
     * nothing.
     */
    public void setPolicyName(String policyName) {
        JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, policyName);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.policyName = policyName;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

  /**
   * Same fluent pattern as policyName, with its own static part ajc$tjp_4.
   */
  public PolicyDetails policyDocument(String policyDocument) {
        JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this, policyDocument);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);

    this.policyDocument = policyDocument;

            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
    return this;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
  }

   /**
   * Policy document
   * @return policyDocument
  **/
  @Schema(description = "")
  
    public String getPolicyDocument() {
        JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            String returnValue = policyDocument;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, returnValue);
            return returnValue;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Bean setter that reports its argument on entry and null on exit.
     */
    public void setPolicyDocument(String policyDocument) {
        JoinPoint point = Factory.makeJP(ajc$tjp_6, this, this, policyDocument);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.policyDocument = policyDocument;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

  /**
   * Fluent setter for the URI. A null argument is stored as is, since no check is made.
   */
  public PolicyDetails policyUri(String policyUri) {
        JoinPoint point = Factory.makeJP(ajc$tjp_7, this, this, policyUri);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);

    this.policyUri = policyUri;

            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
    return this;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
  }

   /**
   * Policy URI
   * @return policyUri
  **/
  @Schema(description = "")
  
    public String getPolicyUri() {
        JoinPoint point = Factory.makeJP(ajc$tjp_8, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            String returnValue = policyUri;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, returnValue);
            return returnValue;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    public void setPolicyUri(String policyUri) {
        JoinPoint point = Factory.makeJP(ajc$tjp_9, this, this, policyUri);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.policyUri = policyUri;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


  /**
   * Returns true for the same reference, and false for null or for any object whose runtime class
   * is not exactly this one, so subclasses never compare equal. Otherwise all three fields are
   * compared null-safely: two fresh instances with every field null are equal.
   */
  @Override
  public boolean equals(Object o) {
        JoinPoint point = Factory.makeJP(ajc$tjp_10, this, this, o);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);

    boolean returnValue = false;
    if (this == o) {
      returnValue = true;
    } else if (o == null || getClass() != o.getClass()) {
      returnValue = false;
    } else {
        PolicyDetails policyDetails = (PolicyDetails) o;
        returnValue = Objects.equals(this.policyName, policyDetails.policyName) &&
                Objects.equals(this.policyDocument, policyDetails.policyDocument) &&
                Objects.equals(this.policyUri, policyDetails.policyUri);
    }

            // The aspect's exit hook takes an object, so the primitive result is boxed first.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(returnValue));
    return returnValue;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
  }

  /**
   * Hashes the same three fields that equals compares, so equal objects always hash alike. With
   * every field null, Objects.hash gives 1→31→961→29791.
   */
  @Override
  public int hashCode() {
        JoinPoint point = Factory.makeJP(ajc$tjp_11, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);

    // Field order matters to the value: swapping arguments changes the hash even when the fields
    // hold the same strings.
    int returnValue = Objects.hash(policyName, policyDocument, policyUri);

            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.intObject(returnValue));
    return returnValue;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
  }

  /**
   * Builds a multi-line block with one field per line. This method calls no tracing hooks of its
   * own, though toIndentedString, which it calls, is traced.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class PolicyDetails {\n");
    
    // A policyName of "a\nb" renders as "    policyName: a\n    b", so continuation lines stay
    // under the field.
    sb.append("    policyName: ").append(toIndentedString(policyName)).append("\n");
    sb.append("    policyDocument: ").append(toIndentedString(policyDocument)).append("\n");
    sb.append("    policyUri: ").append(toIndentedString(policyUri)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
        // Private helper, traced the same way as the public methods through ajc$tjp_12.
        JoinPoint point = Factory.makeJP(ajc$tjp_12, this, this, o);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);

    String returnValue = null;
    // Null prints as the literal text "null" instead of throwing.
    if (o == null) {
      returnValue = "null";
    } else {
        // Every newline gains four spaces after it, while the first line is left for the caller's
        // prefix.
        returnValue =  o.toString().replace("\n", "\n    ");
    }

            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, returnValue);
    return returnValue;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
  }


    // Per-type aspect instance; located by the AspectJ runtime through the accessor name below.
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;

    /**
     * There is one static part per join point: ajc$tjp_0 to ajc$tjp_12 cover the constructor and
     * the methods, and ajc$tjp_13 describes static initialization.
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
        // Order matters here: the static parts are filled first, then the aspect instance is
        // created, and only then is initLogger called on it. Swapping these steps would hand
        // initLogger a null part or dereference a null instance.
        ajc$preClinit();
        // The instance is created under this class's fully qualified name, so it is one instance
        // per type, shared by all objects of the class.
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.cam.api.model.PolicyDetails");
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_13);
    }

    /**
     * Every traced body calls this accessor on each invocation instead of caching the instance
     * locally.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

    private static void ajc$preClinit() {
        // The factory is bound to this class and source name. Each makeSJP call pairs a join point
        // kind with a signature built from modifiers, name, declaring type, parameter types,
        // parameter names, exceptions and return type.
        Factory factory = new Factory("PolicyDetails.java", PolicyDetails.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "branobex.cam.api.model.PolicyDetails", "", "", ""), 19);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "policyName", "branobex.cam.api.model.PolicyDetails", "java.lang.String",
                "policyName", "", "branobex.cam.api.model.PolicyDetails"), 29);
        // Assignments are not in numeric order. Order is irrelevant here because all of them
        // finish before the static initializer continues.
        ajc$tjp_10 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "equals", "branobex.cam.api.model.PolicyDetails", "java.lang.Object", "o",
                "", "boolean"), 88);
        ajc$tjp_11 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "hashCode", "branobex.cam.api.model.PolicyDetails", "", "", "", "int"), 102);
        // The declaring type and return type recorded here must match the helper's real signature
        // for trace output to describe it correctly.
        ajc$tjp_12 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "toIndentedString", "branobex.cam.api.model.PolicyDetails",
                "java.lang.Object", "o", "", "java.lang.String"), 122);
        // This static part describes the class's static initialization and is used only by the
        // initLogger call in the static block.
        ajc$tjp_13 = factory.makeSJP("staticinitialization",
                factory.makeInitializerSig("8", "branobex.cam.api.model.PolicyDetails"), 0);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getPolicyName", "branobex.cam.api.model.PolicyDetails", "", "", "",
                "java.lang.String"), 40);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setPolicyName", "branobex.cam.api.model.PolicyDetails", "java.lang.String",
                "policyName", "", "void"), 44);
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "policyDocument", "branobex.cam.api.model.PolicyDetails",
                "java.lang.String", "policyDocument", "", "branobex.cam.api.model.PolicyDetails"), 48);
        ajc$tjp_5 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getPolicyDocument", "branobex.cam.api.model.PolicyDetails", "", "", "",
                "java.lang.String"), 59);
        ajc$tjp_6 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setPolicyDocument", "branobex.cam.api.model.PolicyDetails",
                "java.lang.String", "policyDocument", "", "void"), 63);
        ajc$tjp_7 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "policyUri", "branobex.cam.api.model.PolicyDetails", "java.lang.String",
                "policyUri", "", "branobex.cam.api.model.PolicyDetails"), 67);
        ajc$tjp_8 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getPolicyUri", "branobex.cam.api.model.PolicyDetails", "", "", "",
                "java.lang.String"), 78);
        // Last static part filled in, so after this returns every ajc$tjp field is non-null.
        ajc$tjp_9 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setPolicyUri", "branobex.cam.api.model.PolicyDetails", "java.lang.String",
                "policyUri", "", "void"), 82);
    }

}
