/*
 * Holds a service response made of a header, a list of resource details, a previous and a next
 * token string, and an identifier, each mapped to a snake_case or plain JSON key by Jackson
 * annotations. The constructor and every method except toString run their work inside the same
 * pattern: build a JoinPoint from a static part, report entry to the shared TracingAspect, do the
 * work, report exit with the result, or report the throwable and rethrow it. The static
 * initializer must fill the static parts and create the aspect before any instance is built,
 * because every traced call reads both. Fluent methods return this for chaining, and the plain
 * setters do the same assignment without returning anything.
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

/**
 * GetServiceResp
 */
@Validated
public class GetServiceResp {
  /**
   * Serialized under "resp_hdr", so the JSON key differs from the field name. It stays null until
   * set, and nothing here requires it.
   */
  @JsonProperty("resp_hdr")
  private RespHdr respHdr;

  @JsonProperty("resources")
  @Valid
  private List<ResourceDetail> resources;

  /**
   * Stored exactly as given, with no check of format or emptiness. The same holds for nextToken
   * below.
   */
  @JsonProperty("prev_token")
  private String prevToken;

  @JsonProperty("next_token")
  private String nextToken;

  @JsonProperty("id")
  private NativeIdentifier id;

  /**
   * Every field starts null, so a fresh object has no resources list at all. Callers must either
   * pass a list or use addResourcesItem before iterating.
   */
  public GetServiceResp () {
    // A new JoinPoint is built on each call, with this as both the executing object and the
    // target. It reads ajc$tjp_0, which the static block has already set.
    JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
    try {
      // Entry is reported before any field is touched, and exit only after all five assignments. A
      // trace showing entry without exit therefore marks a throw.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
      this.respHdr = null;
      this.resources = null;
      this.prevToken = null;
      this.nextToken = null;
      this.id = null;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
      // Rethrowing the caught Throwable compiles without a throws clause because e is effectively
      // final and the try body throws no checked exceptions. The caller sees the original
      // exception unchanged, after it has been traced.
      throw e;
    }
  }

  /**
   * Set respHdr
   * @param respHdr
   * @return GetServiceResp
  */
  
  public GetServiceResp respHdr (RespHdr respHdr) {
    // The argument goes into the join point so the tracer sees the value being set. The method
    // then returns this so further fluent calls can follow.
    JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, respHdr);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.respHdr = respHdr;
      // The return value is captured first so that the exit trace and the caller receive the same
      // reference.
      GetServiceResp retn = this;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, retn);
      return retn;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Get respHdr
   * @return respHdr
  */
  @Schema(description = "")
  @Valid
  public RespHdr getRespHdr () {
    // Returns the stored reference itself, not a copy, so changes made through it alter this
    // response.
    JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      RespHdr retn = this.respHdr;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, retn); 
      return retn; 
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Same assignment as the fluent respHdr method, but it returns nothing.
   */
  public void setRespHdr (RespHdr respHdr) {
    JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, respHdr);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.respHdr = respHdr;
      // Void methods report exit with a null result, so the tracer cannot tell this apart from a
      // getter that returned null.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null); 
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Set resources
   * @param resources
   * @return GetServiceResp
  */
  
  public GetServiceResp resources (List<ResourceDetail> resources) {
    // The caller's list is kept by reference, and later changes to that list show up here. Null is
    // accepted and puts the field back to its initial state.
    JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this, resources);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.resources = resources;
      GetServiceResp retn = this;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, retn);
      return retn;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Appends one element, creating the list if needed. For example, a new object given two
   * addResourcesItem calls ends with an ArrayList of size 2. A null item is stored, since
   * ArrayList permits null. If the field holds an unmodifiable list set through resources or
   * setResources, add throws UnsupportedOperationException, which is traced and rethrown.
   */
  public GetServiceResp addResourcesItem (ResourceDetail resourcesItem) {
    JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this, resourcesItem);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      // Lazy creation means the list is made only when a first item arrives. A list already set by
      // a caller is appended to rather than replaced.
      if (this.resources == null) {
        this.resources = new ArrayList<>();
      }
      this.resources.add(resourcesItem);
      GetServiceResp retn = this;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, retn);
      return retn;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Get resources
   * @return resources
  */
  @Schema(description = "")
  @Valid
  public List<ResourceDetail> getResources () {
    JoinPoint point = Factory.makeJP(ajc$tjp_6, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      // Returns the live list, or null if it was never set. Callers must handle null before
      // iterating.
      List<ResourceDetail> retn = this.resources;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, retn); 
      return retn; 
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Replaces the list wholesale. Items added earlier through addResourcesItem are dropped unless
   * they are also in the new list.
   */
  public void setResources (List<ResourceDetail> resources) {
    JoinPoint point = Factory.makeJP(ajc$tjp_7, this, this, resources);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.resources = resources;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null); 
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Set prevToken
   * @param prevToken
   * @return GetServiceResp
  */
  
  public GetServiceResp prevToken (String prevToken) {
    JoinPoint point = Factory.makeJP(ajc$tjp_8, this, this, prevToken);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.prevToken = prevToken;
      GetServiceResp retn = this;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, retn);
      return retn;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Get prevToken
   * @return prevToken
  */
  @Schema(description = "")
  
  public String getPrevToken () {
    // Returns the stored string, possibly null, without defaulting it.
    JoinPoint point = Factory.makeJP(ajc$tjp_9, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      String retn = this.prevToken;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, retn); 
      return retn; 
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  public void setPrevToken (String prevToken) {
    JoinPoint point = Factory.makeJP(ajc$tjp_10, this, this, prevToken);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.prevToken = prevToken;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null); 
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Set nextToken
   * @param nextToken
   * @return GetServiceResp
  */
  
  public GetServiceResp nextToken (String nextToken) {
    // Fluent counterpart of setNextToken, and it returns this for chaining.
    JoinPoint point = Factory.makeJP(ajc$tjp_11, this, this, nextToken);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.nextToken = nextToken;
      GetServiceResp retn = this;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, retn);
      return retn;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Get nextToken
   * @return nextToken
  */
  @Schema(description = "")
  
  public String getNextToken () {
    // Returns null when no token was set, so a null check is the only way to tell that case apart.
    JoinPoint point = Factory.makeJP(ajc$tjp_12, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      String retn = this.nextToken;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, retn); 
      return retn; 
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  public void setNextToken (String nextToken) {
    JoinPoint point = Factory.makeJP(ajc$tjp_13, this, this, nextToken);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.nextToken = nextToken;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null); 
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Set id
   * @param id
   * @return GetServiceResp
  */
  
  public GetServiceResp id (NativeIdentifier id) {
    // Stores the identifier by reference and returns this.
    JoinPoint point = Factory.makeJP(ajc$tjp_14, this, this, id);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.id = id;
      GetServiceResp retn = this;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, retn);
      return retn;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Get id
   * @return id
  */
  @Schema(description = "")
  @Valid
  public NativeIdentifier getId () {
    // @Valid here lets validation descend into the identifier's own constraints.
    JoinPoint point = Factory.makeJP(ajc$tjp_15, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      NativeIdentifier retn = this.id;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, retn); 
      return retn; 
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  public void setId (NativeIdentifier id) {
    JoinPoint point = Factory.makeJP(ajc$tjp_16, this, this, id);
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
   * Equality needs the exact same runtime class, so a subclass instance never equals a
   * GetServiceResp. All five fields are then compared with Objects.equals, which treats two nulls
   * as equal.
   */
  @Override
  public boolean equals (java.lang.Object o) {
    JoinPoint point = Factory.makeJP(ajc$tjp_17, this, this, o);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      boolean retn = false;
      if (this == o) {
        retn = true;
      } else if (o == null || getClass() != o.getClass()) {
        retn = false;
      } else {
        GetServiceResp getServiceResp = (GetServiceResp) o;
        // Lists compare element by element in order. For example, [a, b] against [b, a] gives
        // false, and a null list against an empty list also gives false.
        retn = Objects.equals(this.respHdr, getServiceResp.respHdr) &&
        Objects.equals(this.resources, getServiceResp.resources) &&
        Objects.equals(this.prevToken, getServiceResp.prevToken) &&
        Objects.equals(this.nextToken, getServiceResp.nextToken) &&
        Objects.equals(this.id, getServiceResp.id);
      }
      // The primitive result is boxed only so that it can be passed to the tracer as an Object.
      // The method still returns the primitive.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(retn));
      return retn;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Uses the same five fields as equals, so equal objects always hash alike. Changing any field
   * after the object is placed in a hash-based collection moves its hash and makes it hard to find
   * there.
   */
  @Override
  public int hashCode () {
    JoinPoint point = Factory.makeJP(ajc$tjp_18, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      // Objects.hash hashes the fields in this order, and a null field contributes 0.
      int retn = Objects.hash(respHdr, resources, prevToken, nextToken, id);
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.intObject(retn)); 
      return retn; 
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Not traced itself, but each of its five toIndentedString calls is traced, so one toString
   * produces five entry and exit pairs.
   */
  @Override
  public String toString () {
    StringBuilder sb = new StringBuilder();
    // The output is a multi-line block: a header line, one line per field indented four spaces,
    // then a closing brace.
    sb.append("class GetServiceResp {\n");
    
    // Nested objects that print across several lines are indented one level deeper so that they
    // stay inside this block.
    sb.append("    respHdr: ").append(toIndentedString(respHdr)).append("\n");
    sb.append("    resources: ").append(toIndentedString(resources)).append("\n");
    sb.append("    prevToken: ").append(toIndentedString(prevToken)).append("\n");
    sb.append("    nextToken: ").append(toIndentedString(nextToken)).append("\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString (java.lang.Object o) {
    // Used only by toString. It is private, yet it is traced like the public methods.
    JoinPoint point = Factory.makeJP(ajc$tjp_19, this, this, o);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      String retn = null;
      if (o == null) {
        // Null prints as the word "null", so a missing field never causes a NullPointerException
        // here.
        retn = "null";
      } else {
        // Each newline gets four spaces after it, but the first line is not indented. For example,
        // "a\nb" becomes "a\n    b".
        retn = o.toString().replace("\n", "\n    ");
      }
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, retn); 
      return retn; 
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }
  /**
   * A single aspect instance shared by every object of this class. It is assigned once in the
   * static block and read through localAspectOf.
   */
  private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
  /**
   * One static part for each traced point: the constructor, each method, and the static
   * initializer. Each one is filled once and reused on every call.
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
  /**
   * Used only once, to initialise the tracer's logger for this class.
   */
  private static JoinPoint.StaticPart ajc$tjp_20;
  private static JoinPoint.StaticPart ajc$tjp_3;
  private static JoinPoint.StaticPart ajc$tjp_4;
  private static JoinPoint.StaticPart ajc$tjp_5;
  private static JoinPoint.StaticPart ajc$tjp_6;
  private static JoinPoint.StaticPart ajc$tjp_7;
  private static JoinPoint.StaticPart ajc$tjp_8;
  private static JoinPoint.StaticPart ajc$tjp_9;

  static {
    // This call must come first: the constructor and the methods read the static parts, and the
    // initLogger call below needs ajc$tjp_20 to be filled already.
    ajc$preClinit();
    // The aspect instance is created with this class's fully qualified name.
    ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.cam.api.model.GetServiceResp");
    // Runs after the instance exists, since localAspectOf returns the field assigned on the line
    // above.
    ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_20);
  }

  /**
   * Returns the same static instance to every caller, so all objects of this class share its
   * tracing state.
   */
  public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
    return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
  }

  /**
   * Builds every static part from one Factory tied to this class. Each part records its kind, a
   * signature of modifier string, name, declaring type, parameter types and names, and return
   * type, plus a trailing integer.
   */
  private static void ajc$preClinit() {
    Factory factory = new Factory("GetServiceResp.java", GetServiceResp.class);
    // The constructor signature carries no parameters, which matches the no-argument constructor.
    ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.cam.api.model.GetServiceResp", "", "", ""), 24);
    ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "respHdr", "branobex.cam.api.model.GetServiceResp", "branobex.cam.api.model.RespHdr", "respHdr", "", "branobex.cam.api.model.GetServiceResp"), 41);
    ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setPrevToken", "branobex.cam.api.model.GetServiceResp", "java.lang.String", "prevToken", "", "void"), 103);
    ajc$tjp_11 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "nextToken", "branobex.cam.api.model.GetServiceResp", "java.lang.String", "nextToken", "", "branobex.cam.api.model.GetServiceResp"), 107);
    ajc$tjp_12 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getNextToken", "branobex.cam.api.model.GetServiceResp", "", "", "", "java.lang.String"), 118);
    ajc$tjp_13 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setNextToken", "branobex.cam.api.model.GetServiceResp", "java.lang.String", "nextToken", "", "void"), 122);
    ajc$tjp_14 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "id", "branobex.cam.api.model.GetServiceResp", "branobex.cam.api.model.NativeIdentifier", "id", "", "branobex.cam.api.model.GetServiceResp"), 126);
    ajc$tjp_15 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getId", "branobex.cam.api.model.GetServiceResp", "", "", "", "branobex.cam.api.model.NativeIdentifier"), 138);
    ajc$tjp_16 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setId", "branobex.cam.api.model.GetServiceResp", "branobex.cam.api.model.NativeIdentifier", "id", "", "void"), 142);
    ajc$tjp_17 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "equals", "branobex.cam.api.model.GetServiceResp", "java.lang.Object", "o", "", "boolean"), 148);
    ajc$tjp_18 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hashCode", "branobex.cam.api.model.GetServiceResp", "", "", "", "int"), 164);
    // Its modifier string is "2", while the public methods use "1". This matches the private
    // access of toIndentedString.
    ajc$tjp_19 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "toIndentedString", "branobex.cam.api.model.GetServiceResp", "java.lang.Object", "o", "", "java.lang.String"), 186);
    ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRespHdr", "branobex.cam.api.model.GetServiceResp", "", "", "", "branobex.cam.api.model.RespHdr"), 53);
    // The static initializer part uses "8" and an initializer signature instead of a method
    // signature. It is handed only to initLogger.
    ajc$tjp_20 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8","branobex.cam.api.model.GetServiceResp"), 0);
    ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setRespHdr", "branobex.cam.api.model.GetServiceResp", "branobex.cam.api.model.RespHdr", "respHdr", "", "void"), 57);
    ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "resources", "branobex.cam.api.model.GetServiceResp", "java.util.List", "resources", "", "branobex.cam.api.model.GetServiceResp"), 61);
    // The parameter type and name recorded here must match addResourcesItem exactly, or the trace
    // describes the wrong signature.
    ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addResourcesItem", "branobex.cam.api.model.GetServiceResp", "branobex.cam.api.model.ResourceDetail", "resourcesItem", "", "branobex.cam.api.model.GetServiceResp"), 66);
    ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getResources", "branobex.cam.api.model.GetServiceResp", "", "", "", "java.util.List"), 80);
    ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setResources", "branobex.cam.api.model.GetServiceResp", "java.util.List", "resources", "", "void"), 84);
    ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "prevToken", "branobex.cam.api.model.GetServiceResp", "java.lang.String", "prevToken", "", "branobex.cam.api.model.GetServiceResp"), 88);
    ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPrevToken", "branobex.cam.api.model.GetServiceResp", "", "", "", "java.lang.String"), 99);
  }

}
