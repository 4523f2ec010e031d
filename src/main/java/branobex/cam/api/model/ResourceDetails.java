/*
 * Holds five optional string attributes of a resource (type, account ID, name, URI and native ID),
 * maps them to JSON keys with Jackson, and offers fluent setters, plain getters and setters, and
 * value-based equals, hashCode and toString. Every constructor and method here except toString,
 * the aspect accessor and ajc$preClinit builds a JoinPoint from a static part prepared in the
 * static initializer. It then reports entry, normal exit with the result, or a thrown Throwable to
 * one TracingAspect instance shared by the whole class. The static block must run ajc$preClinit
 * before creating that aspect, because initLogger receives ajc$tjp_19, which only ajc$preClinit
 * assigns.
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
 * A plain mutable bean with no synchronization, so an instance shared between threads needs
 * outside coordination; each field stays null until a fluent method, setter or Jackson fills it.
 */
@Validated
public class ResourceDetails {
  @JsonProperty("type")
  private String type;

  /**
   * The JSON key differs from the field name here and for nativeId, so renaming the field leaves
   * the wire format unchanged while editing the annotation changes it.
   */
  @JsonProperty("account_id")
  private String accountId;

  @JsonProperty("name")
  private String name;

  /**
   * Both the field and its JSON key are the upper-case URI, and the fluent method reuses that
   * exact name.
   */
  @JsonProperty("URI")
  private String URI;

  @JsonProperty("native_id")
  private String nativeId;

  /**
   * Assigned once in the static block and returned by
   * ajc$branobex_tools_TracingAspect$localAspectOf, so every instance and every traced call
   * reports to this same object.
   */
  private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
  /**
   * One static part per traced member plus one for the static initializer; ajc$preClinit assigns
   * all of them, and each method passes its own part to Factory.makeJP so the aspect can tell
   * which member ran.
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
  private static JoinPoint.StaticPart ajc$tjp_19;
  private static JoinPoint.StaticPart ajc$tjp_2;
  private static JoinPoint.StaticPart ajc$tjp_3;
  private static JoinPoint.StaticPart ajc$tjp_4;
  private static JoinPoint.StaticPart ajc$tjp_5;
  private static JoinPoint.StaticPart ajc$tjp_6;
  private static JoinPoint.StaticPart ajc$tjp_7;
  private static JoinPoint.StaticPart ajc$tjp_8;
  private static JoinPoint.StaticPart ajc$tjp_9;

  public ResourceDetails() {
    // The join point carries this as both the executing object and the target, and no arguments,
    // since the constructor takes none.
    JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, (Object)this, (Object)this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(makeJP);
      this.type = null;
      this.accountId = null;
      this.name = null;
      this.URI = null;
      this.nativeId = null;
      // The exit report comes only after all five fields are assigned null, so the aspect never
      // sees a half-built object through a normal exit.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(makeJP);
    }
    catch (Throwable t) {
      // Any Throwable is reported and then rethrown unchanged, so tracing never swallows a
      // failure; every traced method below follows this pattern.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(makeJP, t);
      throw t;
    }
  }
  
  /**
   * The fluent form assigns the field and returns this, so calls chain, for example new
   * ResourceDetails().type("t").name("n") leaves type as "t", name as "n" and the other three
   * null.
   */
  public ResourceDetails type(String type) {
    JoinPoint makeJP = Factory.makeJP(ajc$tjp_1, this, this, type);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
      this.type = type;
      // The exit report receives this as the result because this is what the method returns.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, this);
      return this;
    } catch (Throwable t) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, t);
      throw t;
    }
  }

  /**
   * Get type
   * @return type
  **/
  @Schema(description = "")
  
    public String getType() {
    JoinPoint makeJP = Factory.makeJP(ajc$tjp_2, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
      // The field is read once into a local so the value given to traceMethodExit is exactly the
      // one returned.
      String type = this.type;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, type);
      return type;
    } catch (Throwable t) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, t);
      throw t;
    }
  }

  /**
   * Same assignment as type(String), but returns nothing; bean-style tools and Jackson can use
   * this form.
   */
  public void setType(String type) {
    JoinPoint makeJP = Factory.makeJP(ajc$tjp_3, this, this, type);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
      this.type = type;
      // As the method is void, null is reported as its result.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, (Object)null);
    } catch (Throwable t) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, t);
      throw t;
    }
  }

  public ResourceDetails accountId(String accountId) {
    // The argument is passed to makeJP so the aspect can see the new account ID before it is
    // stored.
    JoinPoint makeJP = Factory.makeJP(ajc$tjp_4, this, this, accountId);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
      this.accountId = accountId;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, this);
      return this;
    } catch (Throwable t) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, t);
      throw t;
    }
  }

  /**
   * Get accountId
   * @return accountId
  **/
  @Schema(description = "")
  
    public String getAccountId() {
    JoinPoint makeJP = Factory.makeJP(ajc$tjp_5, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
      // A null account ID is returned as null; no default is substituted.
      String accountId = this.accountId;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, accountId);
      return accountId;
    } catch (Throwable t) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, t);
      throw t;
    }
  }

  public void setAccountId(String accountId) {
    JoinPoint makeJP = Factory.makeJP(ajc$tjp_6, this, this, accountId);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
      this.accountId = accountId;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, (Object)null);
    } catch (Throwable t) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, t);
      throw t;
    }
  }

  public ResourceDetails name(String name) {
    // ajc$tjp_7 is the static part for name(String); ajc$tjp_9 belongs to setName, so swapping the
    // two would mislabel the trace.
    JoinPoint makeJP = Factory.makeJP(ajc$tjp_7, this, this, name);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
      this.name = name;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, this);
      return this;
    } catch (Throwable t) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, t);
      throw t;
    }
  }

  /**
   * Get name
   * @return name
  **/
  @Schema(description = "")
  
    public String getName() {
    JoinPoint makeJP = Factory.makeJP(ajc$tjp_8, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
      String name = this.name;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, name);
      return name;
    } catch (Throwable t) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, t);
      throw t;
    }
  }

  /**
   * Setting name to null is accepted and simply clears the field.
   */
  public void setName(String name) {
    JoinPoint makeJP = Factory.makeJP(ajc$tjp_9, this, this, name);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
      this.name = name;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, (Object)null);
    } catch (Throwable t) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, t);
      throw t;
    }
  }

  public ResourceDetails URI(String URI) {
    // Static part ajc$tjp_10 was built in ajc$preClinit for this fluent URI method.
    JoinPoint makeJP = Factory.makeJP(ajc$tjp_10, this, this, URI);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
      this.URI = URI;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, this);
      return this;
    } catch (Throwable t) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, t);
      throw t;
    }
  }

  /**
   * Get URI
   * @return URI
  **/
  @Schema(description = "")
  
    public String getURI() {
    JoinPoint makeJP = Factory.makeJP(ajc$tjp_11, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
      // The stored string is returned as it was set; the class does not check it for URI syntax.
      String URI = this.URI;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, URI);
      return URI;
    } catch (Throwable t) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, t);
      throw t;
    }
  }

  public void setURI(String URI) {
    JoinPoint makeJP = Factory.makeJP(ajc$tjp_12, this, this, URI);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
      this.URI = URI;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, (Object)null);
    } catch (Throwable t) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, t);
      throw t;
    }
  }

  public ResourceDetails nativeId(String nativeId) {
    // Traced like the other fluent methods, with ajc$tjp_13 as its static part.
    JoinPoint makeJP = Factory.makeJP(ajc$tjp_13, this, this, nativeId);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
      this.nativeId = nativeId;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, this);
      return this;
    } catch (Throwable t) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, t);
      throw t;
    }
  }

  /**
   * Get nativeId
   * @return nativeId
  **/
  @Schema(description = "")
  
    public String getNativeId() {
    JoinPoint makeJP = Factory.makeJP(ajc$tjp_14, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
      String nativeId = this.nativeId;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, nativeId);
      return nativeId;
    } catch (Throwable t) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, t);
      throw t;
    }
  }

  public void setNativeId(String nativeId) {
    JoinPoint makeJP = Factory.makeJP(ajc$tjp_15, this, this, nativeId);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
      // Overwrites any earlier native ID; the last call wins.
      this.nativeId = nativeId;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, (Object)null);
    } catch (Throwable t) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, t);
      throw t;
    }
  }

  @Override
  public boolean equals(java.lang.Object o) {
    JoinPoint makeJP = Factory.makeJP(ajc$tjp_16, this, this, o);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
      boolean areEqual;
      // The identity check covers o == this, including when every field is null.
      if (this == o) {
        areEqual = true;
      } else if (o != null && getClass() == o.getClass()) {
        ResourceDetails resourceDetails = (ResourceDetails) o;
        // Objects.equals treats two nulls as equal, so two freshly constructed instances compare
        // equal, while null and "" differ.
        areEqual = Objects.equals(this.type, resourceDetails.type) && Objects.equals(this.accountId, resourceDetails.accountId) && Objects.equals(this.name, resourceDetails.name) && Objects.equals(this.URI, resourceDetails.URI) && Objects.equals(this.nativeId, resourceDetails.nativeId);
      } else {
        areEqual = false;
      }
      // The boolean result is boxed with Conversions.booleanObject because traceMethodExit takes
      // an Object.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, Conversions.booleanObject(areEqual));
      return areEqual;
    } catch (Throwable t) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, t);
      throw t;
    }
  }

  @Override
  public int hashCode() {
    JoinPoint makeJP = Factory.makeJP(ajc$tjp_17, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
      // Hashes the same five fields equals compares, in a fixed order, so equal instances always
      // get equal hash codes; changing the field list in one method without the other breaks
      // hash-based collections.
      int hashCode = Objects.hash(this.type, this.accountId, this.name, this.URI, this.nativeId);
      // The int result is boxed with Conversions.intObject before reporting.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, Conversions.intObject(hashCode));
      return hashCode;
    } catch (Throwable t) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, t);
      throw t;
    }
  }

  @Override
  public String toString() {
    // toString creates no join point of its own, though each of its five toIndentedString calls is
    // traced separately.
    StringBuilder sb = new StringBuilder();
    sb.append("class ResourceDetails {\n");
    
    // Each field goes on its own line indented by four spaces, so an instance with only type "t"
    // prints type: t and then null for the other four.
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    sb.append("    accountId: ").append(toIndentedString(accountId)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    URI: ").append(toIndentedString(URI)).append("\n");
    sb.append("    nativeId: ").append(toIndentedString(nativeId)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // The argument o is captured in the join point, so the value being formatted appears in its
    // trace.
    JoinPoint makeJP = Factory.makeJP(ajc$tjp_18, this, this, o);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(makeJP);
      String obj;
      // A null field prints as the text null rather than causing a NullPointerException.
      if (o == null) {
        obj = "null";
      } else {
        // Each newline in the value gains four spaces after it, so "a\nb" becomes "a\n    b" and
        // continuation lines line up under the field label.
        obj = o.toString().replace("\n", "\n    ");
      }
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(makeJP, obj);
      return obj;
    } catch (Throwable t) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(makeJP, t);
      throw t;
    }
  }
  
  /**
   * Returns the static aspect instance and is public static, so any traced method of this class
   * reaches it without a field of its own; before the static block finishes it would return null.
   */
  public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
    return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
  }
  
  /**
   * Builds every static part from a kind string and a member signature before any instance exists;
   * the kind is constructor-execution for the constructor, method-execution for methods and
   * staticinitialization for the class itself.
   */
  private static void ajc$preClinit() {
    Factory factory = new Factory("ResourceDetails.java", ResourceDetails.class);
    ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.cam.api.model.ResourceDetails", "", "", ""), 19);
    // Each method signature lists its name, declaring class, parameter type and parameter name,
    // and return type, and these must match the actual method for the trace to describe it
    // correctly.
    ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "type", "branobex.cam.api.model.ResourceDetails", "java.lang.String", "type", "", "branobex.cam.api.model.ResourceDetails"), 35);
    ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "URI", "branobex.cam.api.model.ResourceDetails", "java.lang.String", "URI", "", "branobex.cam.api.model.ResourceDetails"), 92);
    ajc$tjp_11 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getURI", "branobex.cam.api.model.ResourceDetails", "", "", "", "java.lang.String"), 103);
    ajc$tjp_12 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setURI", "branobex.cam.api.model.ResourceDetails", "java.lang.String", "URI", "", "void"), 107);
    ajc$tjp_13 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "nativeId", "branobex.cam.api.model.ResourceDetails", "java.lang.String", "nativeId", "", "branobex.cam.api.model.ResourceDetails"), 111);
    ajc$tjp_14 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getNativeId", "branobex.cam.api.model.ResourceDetails", "", "", "", "java.lang.String"), 122);
    ajc$tjp_15 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setNativeId", "branobex.cam.api.model.ResourceDetails", "java.lang.String", "nativeId", "", "void"), 126);
    ajc$tjp_16 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "equals", "branobex.cam.api.model.ResourceDetails", "java.lang.Object", "o", "", "boolean"), 132);
    ajc$tjp_17 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hashCode", "branobex.cam.api.model.ResourceDetails", "", "", "", "int"), 148);
    ajc$tjp_18 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "toIndentedString", "branobex.cam.api.model.ResourceDetails", "java.lang.Object", "o", "", "java.lang.String"), 170);
    // ajc$tjp_19 describes the static initialization of the class itself and is used only by
    // initLogger in the static block.
    ajc$tjp_19 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.cam.api.model.ResourceDetails"), 0);
    ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getType", "branobex.cam.api.model.ResourceDetails", "", "", "", "java.lang.String"), 46);
    ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setType", "branobex.cam.api.model.ResourceDetails", "java.lang.String", "type", "", "void"), 50);
    ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "accountId", "branobex.cam.api.model.ResourceDetails", "java.lang.String", "accountId", "", "branobex.cam.api.model.ResourceDetails"), 54);
    ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAccountId", "branobex.cam.api.model.ResourceDetails", "", "", "", "java.lang.String"), 65);
    ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setAccountId", "branobex.cam.api.model.ResourceDetails", "java.lang.String", "accountId", "", "void"), 69);
    ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "name", "branobex.cam.api.model.ResourceDetails", "java.lang.String", "name", "", "branobex.cam.api.model.ResourceDetails"), 73);
    ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getName", "branobex.cam.api.model.ResourceDetails", "", "", "", "java.lang.String"), 84);
    ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setName", "branobex.cam.api.model.ResourceDetails", "java.lang.String", "name", "", "void"), 88);
  }
  static
  {
    // This runs first so that every static part, including ajc$tjp_19, is assigned before the
    // aspect is created or any traced code runs.
    ajc$preClinit();
    // The aspect instance is created with the fully qualified class name of this class.
    ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.cam.api.model.ResourceDetails");
    // initLogger needs both the aspect from the line above and ajc$tjp_19 from ajc$preClinit, so
    // reordering these three statements would pass it null or fail on a null aspect.
    ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_19);
  }
}
