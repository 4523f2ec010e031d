/*
 * Holds the response to an object query as four JSON-bound parts: a header, two lists of
 * per-object counts and summaries, and one detail block. Callers fill the parts through fluent
 * methods, plain setters or list-append helpers, and read them back through getters. Every member
 * except toString first builds a JoinPoint from a static description and this instance. It then
 * reports entry, normal exit with the result, or a thrown Throwable to the shared TracingAspect
 * before rethrowing. The static descriptions, the aspect instance and its logger are set up once
 * in the static initializer, which must finish before any traced member runs.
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
public class ObjectQueryResp   {
  /**
   * JSON key resp_hdr. It is null until respHdr or setRespHdr stores a value, and it is stored by
   * reference, so later changes to the passed object show through here.
   */
  @JsonProperty("resp_hdr")
  private RespHdr respHdr;

  /**
   * JSON key object_count. It starts null rather than empty, so a response that never set it has
   * no list; addObjectCountItem creates an ArrayList on first use.
   */
  @JsonProperty("object_count")
  @Valid
  private List<ObjectCount> objectCount;

  /**
   * JSON key object_summary_info. It follows the same null-until-used rule as objectCount, with
   * addObjectSummaryInfoItem creating the list lazily.
   */
  @JsonProperty("object_summary_info")
  @Valid
  private List<ObjectSummaryInfo> objectSummaryInfo;

  /**
   * JSON key object_detail_info. It is a single object rather than a list, so it has no append
   * helper.
   */
  @JsonProperty("object_detail_info")
  private ObjectDetailInfo objectDetailInfo;

  /**
   * Single TracingAspect for this type, created in the static initializer and returned by the
   * localAspectOf accessor that every traced member calls. Being static, it takes no part in JSON
   * or in equals.
   */
  private static transient TracingAspect tracingAspectInstance;

  // Join point descriptions handed to the tracing aspect, one per traced member
  private static JoinPoint.StaticPart constructorPart;
  /**
   * Each of these is filled once by initStaticParts and then reused by every call of its member,
   * so only the per-call JoinPoint is allocated at run time.
   */
  private static JoinPoint.StaticPart respHdrPart;
  private static JoinPoint.StaticPart getRespHdrPart;
  private static JoinPoint.StaticPart setRespHdrPart;
  private static JoinPoint.StaticPart objectCountPart;
  private static JoinPoint.StaticPart addObjectCountItemPart;
  private static JoinPoint.StaticPart getObjectCountPart;
  private static JoinPoint.StaticPart setObjectCountPart;
  private static JoinPoint.StaticPart objectSummaryInfoPart;
  private static JoinPoint.StaticPart addObjectSummaryInfoItemPart;
  private static JoinPoint.StaticPart getObjectSummaryInfoPart;
  private static JoinPoint.StaticPart setObjectSummaryInfoPart;
  private static JoinPoint.StaticPart objectDetailInfoPart;
  private static JoinPoint.StaticPart getObjectDetailInfoPart;
  private static JoinPoint.StaticPart setObjectDetailInfoPart;
  private static JoinPoint.StaticPart equalsPart;
  private static JoinPoint.StaticPart hashCodePart;
  private static JoinPoint.StaticPart toIndentedStringPart;
  /**
   * Describes the class's own static initialization rather than a member, and is passed once to
   * initLogger instead of to the per-call hooks.
   */
  private static JoinPoint.StaticPart staticInitPart;

  static {
    // This must run first: initLogger below reads staticInitPart, and every traced member reads
    // its own part, all of which stay null until this call fills them.
    initStaticParts();
    // Creates the aspect instance, keyed by this type's fully qualified name. Until this
    // assignment the localAspectOf accessor returns null.
    tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.cam.api.model.ObjectQueryResp");
    // Hands the static-initialization join point to the aspect so its logger is ready before the
    // first instance or call is traced.
    ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(staticInitPart);
  }

  public ObjectQueryResp() {
    // The JoinPoint carries this as both the executing object and the target, and here no
    // arguments. The method versions add their single argument so the aspect can see it.
    JoinPoint point = Factory.makeJP(constructorPart, this, this);
    try {
    ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
    // These explicit nulls match the field defaults, so on a fresh object the getters return null,
    // not empty lists.
    this.respHdr = null;
    this.objectCount = null;
    this.objectSummaryInfo = null;
    this.objectDetailInfo = null;
    ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
} catch (Throwable e) {
// Any Throwable is reported and then rethrown unchanged, so tracing does not swallow a failure.
ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
throw e;
}
  }

  /**
   * Fluent form of setRespHdr: it stores the reference and returns this so calls chain, for
   * example new ObjectQueryResp().respHdr(h).addObjectCountItem(c).
   */
  public ObjectQueryResp respHdr(RespHdr respHdr) {
    JoinPoint point = Factory.makeJP(respHdrPart, this, this, respHdr);
    try {
    ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
    this.respHdr = respHdr;
    // The exit hook receives the returned value, which here is this instance itself.
    ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
    return this;
} catch (Throwable e) {
ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
throw e;
}
  }

  /**
   * Get respHdr
   * @return respHdr
   **/
  @Schema(description = "")
  
  @Valid
    public RespHdr getRespHdr() {
    JoinPoint point = Factory.makeJP(getRespHdrPart, this, this);
    try {
    ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
    // Returns the stored header reference, or null if none was set.
    RespHdr result = respHdr;
    ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
    return result;
} catch (Throwable e) {
ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
throw e;
}
  }

  public void setRespHdr(RespHdr respHdr) {
    JoinPoint point = Factory.makeJP(setRespHdrPart, this, this, respHdr);
    try {
    ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
    this.respHdr = respHdr;
    // Void setters report null as their result on exit.
    ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
} catch (Throwable e) {
ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
throw e;
}
  }

  public ObjectQueryResp objectCount(List<ObjectCount> objectCount) {
    JoinPoint point = Factory.makeJP(objectCountPart, this, this, objectCount);
    try {
    ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
    this.objectCount = objectCount;
    ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
    return this;
} catch (Throwable e) {
ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
throw e;
}
  }

  /**
   * Appends one count to whatever list is already stored, so a list given to objectCount or
   * setObjectCount is changed in place. If that list rejects add, the exception is traced and then
   * rethrown. Duplicates and null items are passed to add as given.
   */
  public ObjectQueryResp addObjectCountItem(ObjectCount objectCountItem) {
    JoinPoint point = Factory.makeJP(addObjectCountItemPart, this, this, objectCountItem);
    try {
    ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
    // Lazy creation: on an object whose list is null, the first call leaves a one-element
    // ArrayList.
    if (this.objectCount == null) {
      this.objectCount = new ArrayList<>();
    }
    this.objectCount.add(objectCountItem);
    ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
    return this;
} catch (Throwable e) {
ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
throw e;
}
  }

  /**
   * Get objectCount
   * @return objectCount
   **/
  @Schema(description = "")
      @Valid
    public List<ObjectCount> getObjectCount() {
    JoinPoint point = Factory.makeJP(getObjectCountPart, this, this);
    try {
    ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
    // Returns the stored list itself, so callers that modify it change this response.
    List<ObjectCount> result = objectCount;
    ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
    return result;
} catch (Throwable e) {
ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
throw e;
}
  }

  public void setObjectCount(List<ObjectCount> objectCount) {
    JoinPoint point = Factory.makeJP(setObjectCountPart, this, this, objectCount);
    try {
    ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
    // Replaces the list reference. Passing null clears it, and the next addObjectCountItem then
    // starts a fresh list.
    this.objectCount = objectCount;
    ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
} catch (Throwable e) {
ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
throw e;
}
  }

  public ObjectQueryResp objectSummaryInfo(List<ObjectSummaryInfo> objectSummaryInfo) {
    JoinPoint point = Factory.makeJP(objectSummaryInfoPart, this, this, objectSummaryInfo);
    try {
    ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
    this.objectSummaryInfo = objectSummaryInfo;
    ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
    return this;
} catch (Throwable e) {
ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
throw e;
}
  }

  /**
   * Same lazy-create-then-append rule as addObjectCountItem, applied to the summary list.
   */
  public ObjectQueryResp addObjectSummaryInfoItem(ObjectSummaryInfo objectSummaryInfoItem) {
    JoinPoint point = Factory.makeJP(addObjectSummaryInfoItemPart, this, this, objectSummaryInfoItem);
    try {
    ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
    if (this.objectSummaryInfo == null) {
      this.objectSummaryInfo = new ArrayList<>();
    }
    this.objectSummaryInfo.add(objectSummaryInfoItem);
    ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
    return this;
} catch (Throwable e) {
ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
throw e;
}
  }

  /**
   * Get objectSummaryInfo
   * @return objectSummaryInfo
   **/
  @Schema(description = "")
      @Valid
    public List<ObjectSummaryInfo> getObjectSummaryInfo() {
    JoinPoint point = Factory.makeJP(getObjectSummaryInfoPart, this, this);
    try {
    ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
    List<ObjectSummaryInfo> result = objectSummaryInfo;
    ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
    return result;
} catch (Throwable e) {
ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
throw e;
}
  }

  public void setObjectSummaryInfo(List<ObjectSummaryInfo> objectSummaryInfo) {
    JoinPoint point = Factory.makeJP(setObjectSummaryInfoPart, this, this, objectSummaryInfo);
    try {
    ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
    // Replaces the reference without copying; null clears the list.
    this.objectSummaryInfo = objectSummaryInfo;
    ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
} catch (Throwable e) {
ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
throw e;
}
  }

  /**
   * Fluent form of setObjectDetailInfo, returning this for chaining.
   */
  public ObjectQueryResp objectDetailInfo(ObjectDetailInfo objectDetailInfo) {
    JoinPoint point = Factory.makeJP(objectDetailInfoPart, this, this, objectDetailInfo);
    try {
    ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
    this.objectDetailInfo = objectDetailInfo;
    ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
    return this;
} catch (Throwable e) {
ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
throw e;
}
  }

  /**
   * Get objectDetailInfo
   * @return objectDetailInfo
   **/
  @Schema(description = "")
  
  @Valid
    public ObjectDetailInfo getObjectDetailInfo() {
    JoinPoint point = Factory.makeJP(getObjectDetailInfoPart, this, this);
    try {
    ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
    ObjectDetailInfo result = objectDetailInfo;
    ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
    return result;
} catch (Throwable e) {
ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
throw e;
}
  }

  public void setObjectDetailInfo(ObjectDetailInfo objectDetailInfo) {
    JoinPoint point = Factory.makeJP(setObjectDetailInfoPart, this, this, objectDetailInfo);
    try {
    ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
    this.objectDetailInfo = objectDetailInfo;
    ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
} catch (Throwable e) {
ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
throw e;
}
  }


  /**
   * Two responses are equal when they are the same object, or when they have exactly the same
   * runtime class and all four parts are equal via Objects.equals, which treats two nulls as
   * equal. Lists compare element by element in order, so the same items in another order differ.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    JoinPoint point = Factory.makeJP(equalsPart, this, this, o);
    try {
    ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
    boolean result;
    if (this == o) {
      result = true;
    } else if (o == null || getClass() != o.getClass()) {
      result = false;
    } else {
    ObjectQueryResp objectQueryResp = (ObjectQueryResp) o;
    result = Objects.equals(this.respHdr, objectQueryResp.respHdr) &&
        Objects.equals(this.objectCount, objectQueryResp.objectCount) &&
        Objects.equals(this.objectSummaryInfo, objectQueryResp.objectSummaryInfo) &&
        Objects.equals(this.objectDetailInfo, objectQueryResp.objectDetailInfo);
    }
    // The primitive result is boxed to a Boolean for the exit hook, which takes an object.
    ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(result));
    return result;
} catch (Throwable e) {
ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
throw e;
}
  }

  /**
   * Hashes the same four fields that equals compares, so equal responses hash alike. Objects.hash
   * accepts nulls, giving a fixed value for an all-null object.
   */
  @Override
  public int hashCode() {
    JoinPoint point = Factory.makeJP(hashCodePart, this, this);
    try {
    ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
    int result = Objects.hash(respHdr, objectCount, objectSummaryInfo, objectDetailInfo);
    // The int result is boxed for the exit hook in the same way equals boxes its boolean.
    ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.intObject(result));
    return result;
} catch (Throwable e) {
ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
throw e;
}
  }


  /**
   * Builds a multi-line view with one labelled line per part. It creates no JoinPoint of its own,
   * but each of its four toIndentedString calls is traced.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ObjectQueryResp {\n");
    
    // Nested values are indented so that their own lines sit under this block.
    sb.append("    respHdr: ").append(toIndentedString(respHdr)).append("\n");
    sb.append("    objectCount: ").append(toIndentedString(objectCount)).append("\n");
    sb.append("    objectSummaryInfo: ").append(toIndentedString(objectSummaryInfo)).append("\n");
    sb.append("    objectDetailInfo: ").append(toIndentedString(objectDetailInfo)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Example: a part whose toString is "class RespHdr {\n    x: 1\n}" comes back with four extra
    // spaces after each newline, while its first line stays where the label put it.
    JoinPoint point = Factory.makeJP(toIndentedStringPart, this, this, o);
    try {
    ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
    String result;
    // A null part is rendered as the text null instead of failing on o.toString().
    if (o == null) {
      result = "null";
    } else {
      result = o.toString().replace("\n", "\n    ");
    }
    ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
    return result;
} catch (Throwable e) {
ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
throw e;
}
  }

  // Looked up by name by the per-type-within tracing aspect
public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        // Returns the instance stored by the static initializer. Every traced member calls this on
        // each entry, exit and throw.
        return ObjectQueryResp.tracingAspectInstance;
    }

  /**
   * Builds one static join-point description per traced member from its kind, name, declaring
   * type, parameter types and names, and return type. The assignment order here does not matter,
   * but all of them must be done before the first traced call.
   */
  private static void initStaticParts() {
    // The factory records the source file name and this class, and every description it makes
    // refers back to them.
    Factory factory = new Factory("ObjectQueryResp.java", ObjectQueryResp.class);
    constructorPart = factory.makeSJP("constructor-execution",
        factory.makeConstructorSig("1", "branobex.cam.api.model.ObjectQueryResp", "", "", ""), 25);
    respHdrPart = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "respHdr", "branobex.cam.api.model.ObjectQueryResp",
        "branobex.cam.api.model.RespHdr", "respHdr", "", "branobex.cam.api.model.ObjectQueryResp"), 40);
    getObjectSummaryInfoPart = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "getObjectSummaryInfo", "branobex.cam.api.model.ObjectQueryResp", "", "",
        "", "java.util.List"), 106);
    setObjectSummaryInfoPart = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "setObjectSummaryInfo", "branobex.cam.api.model.ObjectQueryResp",
        "java.util.List", "objectSummaryInfo", "", "void"), 110);
    objectDetailInfoPart = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "objectDetailInfo", "branobex.cam.api.model.ObjectQueryResp",
        "branobex.cam.api.model.ObjectDetailInfo", "objectDetailInfo", "",
        "branobex.cam.api.model.ObjectQueryResp"), 114);
    getObjectDetailInfoPart = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "getObjectDetailInfo", "branobex.cam.api.model.ObjectQueryResp", "", "", "",
        "branobex.cam.api.model.ObjectDetailInfo"), 126);
    setObjectDetailInfoPart = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "setObjectDetailInfo", "branobex.cam.api.model.ObjectQueryResp",
        "branobex.cam.api.model.ObjectDetailInfo", "objectDetailInfo", "", "void"), 130);
    equalsPart = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "equals", "branobex.cam.api.model.ObjectQueryResp", "java.lang.Object", "o",
        "", "boolean"), 136);
    hashCodePart = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "hashCode", "branobex.cam.api.model.ObjectQueryResp", "", "", "", "int"),
        151);
    toIndentedStringPart = factory.makeSJP("method-execution",
        factory.makeMethodSig("2", "toIndentedString", "branobex.cam.api.model.ObjectQueryResp",
        "java.lang.Object", "o", "", "java.lang.String"), 172);
    // This initializer description has no parameters or return type, and it is the one consumed by
    // initLogger.
    staticInitPart = factory.makeSJP("staticinitialization",
        factory.makeInitializerSig("8", "branobex.cam.api.model.ObjectQueryResp"), 0);
    getRespHdrPart = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "getRespHdr", "branobex.cam.api.model.ObjectQueryResp", "", "", "",
        "branobex.cam.api.model.RespHdr"), 52);
    setRespHdrPart = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "setRespHdr", "branobex.cam.api.model.ObjectQueryResp",
        "branobex.cam.api.model.RespHdr", "respHdr", "", "void"), 56);
    objectCountPart = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "objectCount", "branobex.cam.api.model.ObjectQueryResp", "java.util.List",
        "objectCount", "", "branobex.cam.api.model.ObjectQueryResp"), 60);
    addObjectCountItemPart = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "addObjectCountItem", "branobex.cam.api.model.ObjectQueryResp",
        "branobex.cam.api.model.ObjectCount", "objectCountItem", "", "branobex.cam.api.model.ObjectQueryResp"),
        65);
    getObjectCountPart = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "getObjectCount", "branobex.cam.api.model.ObjectQueryResp", "", "", "",
        "java.util.List"), 79);
    setObjectCountPart = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "setObjectCount", "branobex.cam.api.model.ObjectQueryResp",
        "java.util.List", "objectCount", "", "void"), 83);
    objectSummaryInfoPart = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "objectSummaryInfo", "branobex.cam.api.model.ObjectQueryResp",
        "java.util.List", "objectSummaryInfo", "", "branobex.cam.api.model.ObjectQueryResp"), 87);
    addObjectSummaryInfoItemPart = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "addObjectSummaryInfoItem", "branobex.cam.api.model.ObjectQueryResp",
        "branobex.cam.api.model.ObjectSummaryInfo", "objectSummaryInfoItem", "",
        "branobex.cam.api.model.ObjectQueryResp"), 92);
  }

}
