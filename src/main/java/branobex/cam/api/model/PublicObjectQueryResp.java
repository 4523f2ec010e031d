/*
 * Holds a query response made of a header and two lists, with fluent and bean-style accessors,
 * value equality over all three fields and a nested, indented text form. The constructor, each
 * accessor, equals, hashCode and toIndentedString wrap their body in calls to one TracingAspect
 * instance shared by the class. Each builds a JoinPoint from a static descriptor plus the call's
 * target and arguments, reports entry, runs the body, then reports exit with the result, or
 * reports the Throwable and rethrows it. The descriptors and the aspect instance are static state
 * set once in the static block, and every traced call depends on them. Jackson maps the fields to
 * snake_case JSON keys.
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
public class PublicObjectQueryResp   {
  
  /**
   * Read and written under the JSON key resp_hdr; null until a header is given, since the
   * constructor clears it.
   */
  @JsonProperty("resp_hdr")
  private RespHdr respHdr;

  @JsonProperty("public_objects_info")
  @Valid
  private List<PublicObjectsCountInfo> publicObjectsInfo;

  /**
   * Mapped to the JSON key entity_info, with each element validated; null until set or first added
   * to.
   */
  @JsonProperty("entity_info")
  @Valid
  private List<EntityInfo> entityInfo;

  /**
   * One TracingAspect instance for the whole class, created in the static block and returned by
   * ajc$branobex_tools_TracingAspect$localAspectOf for every hook call.
   */
  private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;

  /**
   * Static join-point descriptors, one per traced member, each filled once in ajc$preClinit and
   * combined per call with the target and arguments by Factory.makeJP.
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
  /**
   * ajc$tjp_15 describes class initialization and is passed to initLogger rather than to makeJP.
   */
  private static JoinPoint.StaticPart ajc$tjp_15;

  static {
    // Must run first: it fills every descriptor, including ajc$tjp_15, which the logger setup two
    // lines below reads.
    ajc$preClinit();
    // Must come before any localAspectOf call; reordered, that call would return null and the next
    // line would throw during class loading.
    ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.cam.api.model.PublicObjectQueryResp");
    // Sets up the aspect's logger once per class load, keyed to the class-initialization
    // descriptor.
    ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_15);
  }

  /**
   * Traced with the constructor hooks rather than the method hooks used by the accessors.
   */
  public PublicObjectQueryResp() { 
    JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
      // All three fields start null, so the getters return null and toString prints null for each
      // until values are given.
      this.respHdr = null;
      this.publicObjectsInfo = null;
      this.entityInfo = null;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
      throw e;
    }
  }

  /**
   * Fluent setter: stores the header and returns this so calls chain, e.g. new
   * PublicObjectQueryResp().respHdr(h).addEntityInfoItem(e).
   */
  public PublicObjectQueryResp respHdr(RespHdr respHdr) { 
    JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, respHdr);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.respHdr = respHdr;
      // The exit hook receives this as the returned value, whereas the plain setters pass null.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
      return this;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  
  @Schema(description = "")
  @Valid
  public RespHdr getRespHdr() {  
    JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      // Held in a local so the exit hook and the caller see the same value.
      RespHdr result = this.respHdr;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Bean-style counterpart of respHdr; it has no return value, so the exit hook gets null.
   */
  public void setRespHdr(RespHdr respHdr) { 
    JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, respHdr);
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
   * Stores the caller's own list reference, not a copy, so later changes the caller makes to that
   * list appear here; passing null clears the list.
   */
  public PublicObjectQueryResp publicObjectsInfo(List<PublicObjectsCountInfo> publicObjectsInfo) { 
    JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this, publicObjectsInfo);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.publicObjectsInfo = publicObjectsInfo;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
      return this;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Appends one item, creating an ArrayList only on first use. On a fresh object, two calls leave
   * a list of size 2; a null item is also stored, since ArrayList accepts it.
   */
  public PublicObjectQueryResp addPublicObjectsInfoItem(PublicObjectsCountInfo publicObjectsInfoItem) { 
    JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this, publicObjectsInfoItem);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      if (this.publicObjectsInfo == null) {
        this.publicObjectsInfo = new ArrayList<PublicObjectsCountInfo>();
      }
      // If a list given earlier through publicObjectsInfo or setPublicObjectsInfo does not support
      // add, the exception passes through the throw hook to the caller.
      this.publicObjectsInfo.add(publicObjectsInfoItem);
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
      return this;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  
  @Schema(description = "")
  @Valid
  public List<PublicObjectsCountInfo> getPublicObjectsInfo() {  
    JoinPoint point = Factory.makeJP(ajc$tjp_6, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      // Returns the stored list itself, which callers can change in place; may be null.
      List<PublicObjectsCountInfo> result = this.publicObjectsInfo;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Same effect as publicObjectsInfo but returns nothing, so the exit hook gets null.
   */
  public void setPublicObjectsInfo(List<PublicObjectsCountInfo> publicObjectsInfo) { 
    JoinPoint point = Factory.makeJP(ajc$tjp_7, this, this, publicObjectsInfo);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.publicObjectsInfo = publicObjectsInfo;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Stores the caller's list reference as is; null clears it.
   */
  public PublicObjectQueryResp entityInfo(List<EntityInfo> entityInfo) { 
    JoinPoint point = Factory.makeJP(ajc$tjp_8, this, this, entityInfo);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.entityInfo = entityInfo;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
      return this;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Same lazy creation as addPublicObjectsInfoItem: the entity list is built as an ArrayList on
   * the first add and the item is appended at the end.
   */
  public PublicObjectQueryResp addEntityInfoItem(EntityInfo entityInfoItem) { 
    JoinPoint point = Factory.makeJP(ajc$tjp_9, this, this, entityInfoItem);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      if (this.entityInfo == null) {
        this.entityInfo = new ArrayList<EntityInfo>();
      }
      this.entityInfo.add(entityInfoItem);
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
      return this;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  
  @Schema(description = "")
  @Valid
  public List<EntityInfo> getEntityInfo() {  
    JoinPoint point = Factory.makeJP(ajc$tjp_10, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      List<EntityInfo> result = this.entityInfo;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Replaces the entity list with the given reference and reports no return value.
   */
  public void setEntityInfo(List<EntityInfo> entityInfo) { 
    JoinPoint point = Factory.makeJP(ajc$tjp_11, this, this, entityInfo);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.entityInfo = entityInfo;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Value equality over the header and both lists, reported to the aspect like the other traced
   * methods.
   */
  @Override
  public boolean equals(Object o) { 
    JoinPoint point = Factory.makeJP(ajc$tjp_12, this, this, o);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      boolean result;
      if (this == o) {
        result = true;
      } else if (o == null || getClass() != o.getClass()) {
        result = false;
      } else {
        PublicObjectQueryResp publicObjectQueryResp = (PublicObjectQueryResp) o;
        // Objects.equals counts two null fields as equal; lists compare element by element in
        // order, so [a, b] and [b, a] differ, and a null list differs from an empty one.
        result = Objects.equals(this.respHdr, publicObjectQueryResp.respHdr) &&
            Objects.equals(this.publicObjectsInfo, publicObjectQueryResp.publicObjectsInfo) &&
            Objects.equals(this.entityInfo, publicObjectQueryResp.entityInfo);
      }
      // Conversions boxes the primitive result, since the exit hook takes an Object.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(result));
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  @Override
  public int hashCode() { 
    JoinPoint point = Factory.makeJP(ajc$tjp_13, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      // Hashes the same three fields that equals compares, so equal objects get equal hashes; a
      // null field adds 0 to the combined hash.
      int result = Objects.hash(respHdr, publicObjectsInfo, entityInfo);
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.intObject(result));
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Builds its text without entry or exit hooks, though each toIndentedString call below is still
   * traced. For a fresh object the output is the class line, three lines ending in null and a
   * closing brace.
   */
  @Override
  public String toString() {  
    StringBuilder sb = new StringBuilder();
    sb.append("class PublicObjectQueryResp {\n");
    
    // Nested values keep their alignment: a value whose text is "A\nB" prints as A after the
    // label, then B on the next line shifted four extra spaces.
    sb.append("    respHdr: ").append(toIndentedString(respHdr)).append("\n");
    sb.append("    publicObjectsInfo: ").append(toIndentedString(publicObjectsInfo)).append("\n");
    sb.append("    entityInfo: ").append(toIndentedString(entityInfo)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Converts the given object to a string, indenting every line after the first by four spaces.
   */
  private String toIndentedString(Object o) {
    JoinPoint point = Factory.makeJP(ajc$tjp_14, this, this, o);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      String result;
      // Checked first because o.toString() would throw on null; the word null is printed instead.
      if (o == null) {
        result = "null";
      } else {
        // Example: "x\ny" becomes "x\n    y". Only \n is matched, so "x\r\ny" becomes "x\r\n
        // y", keeping the \r before the indent.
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
   * Returns the shared aspect stored by the static block; every traced member calls it for each
   * hook.
   */
  public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
       return PublicObjectQueryResp.ajc$branobex_tools_TracingAspect$ptwAspectInstance;
  }

/**
 * Builds every descriptor from one Factory bound to this class, giving each the kind of join point
 * and the member's name, declaring type, parameter types, parameter names and return type. The
 * order of assignments does not matter, since none is read until the method returns.
 */
private static void ajc$preClinit() {
    Factory factory = new Factory("PublicObjectQueryResp.java", PublicObjectQueryResp.class);
    ajc$tjp_0 = factory.makeSJP(JoinPoint.CONSTRUCTOR_EXECUTION, factory.makeConstructorSig("1", "branobex.cam.api.model.PublicObjectQueryResp", "", "", ""), 24);
    ajc$tjp_1 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "respHdr", "branobex.cam.api.model.PublicObjectQueryResp", "branobex.cam.api.model.RespHdr", "respHdr", "", "branobex.cam.api.model.PublicObjectQueryResp"), 36);
    ajc$tjp_10 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "getEntityInfo", "branobex.cam.api.model.PublicObjectQueryResp", "", "", "", "java.util.List"), 102);
    ajc$tjp_11 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "setEntityInfo", "branobex.cam.api.model.PublicObjectQueryResp", "java.util.List", "entityInfo", "", "void"), 106);
    ajc$tjp_12 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "equals", "branobex.cam.api.model.PublicObjectQueryResp", "java.lang.Object", "o", "", "boolean"), 112);
    ajc$tjp_13 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "hashCode", "branobex.cam.api.model.PublicObjectQueryResp", "", "", "", "int"), 126);
    ajc$tjp_14 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("2", "toIndentedString", "branobex.cam.api.model.PublicObjectQueryResp", "java.lang.Object", "o", "", "java.lang.String"), 146);
    // Uses an initializer signature instead of a method signature because it describes class
    // initialization, not a member call.
    ajc$tjp_15 = factory.makeSJP(JoinPoint.STATICINITIALIZATION, factory.makeInitializerSig("8", "branobex.cam.api.model.PublicObjectQueryResp"), 0);
    ajc$tjp_2 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "getRespHdr", "branobex.cam.api.model.PublicObjectQueryResp", "", "", "", "branobex.cam.api.model.RespHdr"), 48);
    ajc$tjp_3 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "setRespHdr", "branobex.cam.api.model.PublicObjectQueryResp", "branobex.cam.api.model.RespHdr", "respHdr", "", "void"), 52);
    ajc$tjp_4 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "publicObjectsInfo", "branobex.cam.api.model.PublicObjectQueryResp", "java.util.List", "publicObjectsInfo", "", "branobex.cam.api.model.PublicObjectQueryResp"), 56);
    ajc$tjp_5 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "addPublicObjectsInfoItem", "branobex.cam.api.model.PublicObjectQueryResp", "branobex.cam.api.model.PublicObjectsCountInfo", "publicObjectsInfoItem", "", "branobex.cam.api.model.PublicObjectQueryResp"), 61);
    ajc$tjp_6 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "getPublicObjectsInfo", "branobex.cam.api.model.PublicObjectQueryResp", "", "", "", "java.util.List"), 75);
    ajc$tjp_7 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "setPublicObjectsInfo", "branobex.cam.api.model.PublicObjectQueryResp", "java.util.List", "publicObjectsInfo", "", "void"), 79);
    ajc$tjp_8 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "entityInfo", "branobex.cam.api.model.PublicObjectQueryResp", "java.util.List", "entityInfo", "", "branobex.cam.api.model.PublicObjectQueryResp"), 83);
    ajc$tjp_9 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "addEntityInfoItem", "branobex.cam.api.model.PublicObjectQueryResp", "branobex.cam.api.model.EntityInfo", "entityInfoItem", "", "branobex.cam.api.model.PublicObjectQueryResp"), 88);
}

}
