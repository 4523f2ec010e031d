/*
 * Holds one resource event as three nullable values: a native identity, a URI and an event type.
 * Jackson maps these to and from the snake_case JSON names given on the fields. Every method
 * except toString runs its body between TracingAspect calls. Each call builds a JoinPoint from a
 * static part that the static initializer prepares once, reports entry, reports exit with the
 * result, and on any Throwable reports it and rethrows it. The fluent methods return this so calls
 * can be chained, the bean setters return nothing, and equals and hashCode cover all three fields.
 */
package branobex.cam.api.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

import javax.validation.Valid;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.springframework.validation.annotation.Validated;

import branobex.tools.TracingAspect;

/**
 * A Resource event
 */
@Validated

public class PublishEvent   {

  /**
   * Read and written as native_id in JSON; the fluent method, the getter and the setter below all
   * work on this one field.
   */
  @JsonProperty("native_id")
  private String nativeId;

  @JsonProperty("uri")
  private String uri;

  @JsonProperty("resource_event_type")
  private ResourceEventType resourceEventType;

/**
 * Starts with every field null; entry and exit of the constructor are traced around the
 * assignments, and any Throwable is traced and then rethrown unchanged.
 */
public PublishEvent() {
    JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_0, this, this);
    try {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(thisJoinPoint);
    this.nativeId = null;
    this.uri = null;
    this.resourceEventType = null;
         ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(thisJoinPoint);
} catch(java.lang.Throwable t) {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(thisJoinPoint,t);
         throw t;
    }
     }
 
/**
 * Fluent form of setNativeId: it stores the value, null included, and returns this, so new
 * PublishEvent().nativeId("n1").uri("u1") fills one object; this is also the object passed to
 * traceMethodExit.
 */
public PublishEvent nativeId(String nativeId) {
    JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_1, this, this,nativeId);
    try {
         // The entry trace sits inside the try, so a failure thrown by the aspect itself is also
         // passed to traceMethodThrow before it propagates.
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
    this.nativeId = nativeId;
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint,this);
    return this;
} catch(java.lang.Throwable t) {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint,t);
         throw t;
    }
     }

  /**
   * Native Identity of the affected resource
   * @return nativeId
  */
  @Schema(description = "")
  
    public String getNativeId() {
    // The field is copied into result so the same value is both traced on exit and returned.
    JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_2, this, this);
    try {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
    String result = nativeId;
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint,result);
    return result;
} catch(java.lang.Throwable t) {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint,t);
         throw t;
    }
}

  public void setNativeId(String nativeId) {
    JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_3, this, this,nativeId);
    try {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
    this.nativeId = nativeId;
         // The method is void, so null is reported to the aspect as the result.
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint,null);
} catch(java.lang.Throwable t) {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint,t);
         throw t;
    }
     }

 
/**
 * Follows the same chaining rule as nativeId: the field is overwritten without checks and this is
 * returned.
 */
public PublishEvent uri(String uri) {
    JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_4, this, this,uri);
    try {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
    this.uri = uri;
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint,this);
    return this;
} catch(java.lang.Throwable t) {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint,t);
         throw t;
    }
     }

  /**
   * URI of the resource
   * @return uri
  */
  @Schema(description = "")
  
    public String getUri() {
    JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_5, this, this);
    try {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
    String result = uri;
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint,result);
    return result;
} catch(java.lang.Throwable t) {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint,t);
         throw t;
    }
}

  public void setUri(String uri) {
    JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_6, this, this,uri);
    try {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
    this.uri = uri;
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint,null);
} catch(java.lang.Throwable t) {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint,t);
         throw t;
    }
     }

 
/**
 * Stores the event type without checks; a null value is accepted and later compares equal only to
 * another null.
 */
public PublishEvent resourceEventType(ResourceEventType resourceEventType) {
    JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_7, this, this,resourceEventType);
    try {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
    this.resourceEventType = resourceEventType;
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint,this);
    return this;
} catch(java.lang.Throwable t) {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint,t);
         throw t;
    }
     }

  /**
   * Get resourceEventType
   * @return resourceEventType
  */
  @Schema(description = "")
  @Valid
    public ResourceEventType getResourceEventType() {
    // The @Valid on this getter makes bean validation cascade into the returned ResourceEventType
    // when a PublishEvent is validated.
    JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_8, this, this);
    try {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
    ResourceEventType result = resourceEventType;
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint,result);
    return result;
} catch(java.lang.Throwable t) {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint,t);
         throw t;
    }
}

  /**
   * Plain bean setter used by frameworks; it has the same effect as resourceEventType(...) but
   * returns nothing, so it cannot be chained.
   */
  public void setResourceEventType(ResourceEventType resourceEventType) {
    JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_9, this, this,resourceEventType);
    try {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
    this.resourceEventType = resourceEventType;
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint,null);
} catch(java.lang.Throwable t) {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint,t);
         throw t;
    }
     }

 
/**
 * The same reference is equal at once, while null or any other runtime class, subclasses included,
 * is unequal. Otherwise all three fields must match under Objects.equals, where two nulls count as
 * equal.
 */
@Override
  public boolean equals(java.lang.Object o) {
    JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_10, this, this,o);
    try {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
    boolean result;
    if (this == o) {
      result = true;
    } else if (o == null || getClass() != o.getClass()) {
      result = false;
    } else {
      PublishEvent publishEvent = (PublishEvent) o;
      result = Objects.equals(this.nativeId, publishEvent.nativeId) &&
          Objects.equals(this.uri, publishEvent.uri) &&
          Objects.equals(this.resourceEventType, publishEvent.resourceEventType);
    }
         // The boolean is boxed through Conversions.booleanObject because traceMethodExit takes
         // its result as an object.
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint,Conversions.booleanObject(result));
    return result;
} catch(java.lang.Throwable t) {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint,t);
         throw t;
    }
}
@Override
  public int hashCode() {
    JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_11, this, this);
    try {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
    // Hashes the same three fields that equals compares, so equal events hash alike. Starting from
    // 1, each null multiplies by 31 and adds 0, so an event with all fields null hashes to 29791.
    int result = Objects.hash(nativeId, uri, resourceEventType);
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint,Conversions.intObject(result));
    return result;
} catch(java.lang.Throwable t) {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint,t);
         throw t;
    }
}
/**
 * This method is not traced. It writes one field per line between braces and passes each value
 * through toIndentedString; with only nativeId set to n1, the body lines read "    nativeId: n1",
 * "    uri: null" and "    resourceEventType: null".
 */
@Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class PublishEvent {\n");
    sb.append("    nativeId: ").append(toIndentedString(nativeId)).append("\n");
    sb.append("    uri: ").append(toIndentedString(uri)).append("\n");
    sb.append("    resourceEventType: ").append(toIndentedString(resourceEventType)).append("\n");
    sb.append("}");
    return sb.toString();
}
/**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Null becomes the text "null"; otherwise four spaces follow every line break, so "a\nb"
    // becomes "a\n    b" and a nested object's lines stay inside the outer braces.
    JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_12, this, this,o);
    try {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
    String result;
    if (o == null) {
      result = "null";
    } else {
      result = o.toString().replace("\n", "\n    ");
    }
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint,result);
    return result;
} catch(java.lang.Throwable t) {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint,t);
         throw t;
    }
}

    //
    // Aspect
    //
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;

    /**
     * Tracing method accessor
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        // Returns the instance stored by the static initializer; the field holds null until that
        // initializer has run.
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

/**
 * Static part for the constructor. Each ajc$tjp field is assigned once in ajc$preClinit and shared
 * by all calls of its method, while makeJP adds the per-call target and arguments.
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

    /**
     * Static part for the class's static initialization; it goes to initLogger rather than to a
     * traced method.
     */
    private static JoinPoint.StaticPart ajc$tjp_13;

    // Join point setup first, then the per-type aspect instance and its logger
    static {
        // This call must come first: initLogger below reads ajc$tjp_13, which stays null until
        // ajc$preClinit assigns it.
        ajc$preClinit();
        // Creates one aspect instance per class, keyed by the fully qualified class name.
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.cam.api.model.PublishEvent");
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_13);
    }

    private static void ajc$preClinit() {
        // The factory is bound to this class and its source file name. The first argument of each
        // signature is the Java modifier value: 1 for public, 2 for the private toIndentedString
        // and 8 for the static initializer.
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("PublishEvent.java", PublishEvent.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.cam.api.model.PublishEvent", "", "", ""), 20);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "nativeId", "branobex.cam.api.model.PublishEvent", "java.lang.String", "nativeId", "", "branobex.cam.api.model.PublishEvent"), 30);
        ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "equals", "branobex.cam.api.model.PublishEvent", "java.lang.Object", "o", "", "boolean"), 90);
        ajc$tjp_11 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hashCode", "branobex.cam.api.model.PublishEvent", "", "", "", "int"), 104);
        ajc$tjp_12 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "toIndentedString", "branobex.cam.api.model.PublishEvent", "java.lang.Object", "o", "", "java.lang.String"), 124);
        ajc$tjp_13 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.cam.api.model.PublishEvent"), 0);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getNativeId", "branobex.cam.api.model.PublishEvent", "", "", "", "java.lang.String"), 41);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setNativeId", "branobex.cam.api.model.PublishEvent", "java.lang.String", "nativeId", "", "void"), 45);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "uri", "branobex.cam.api.model.PublishEvent", "java.lang.String", "uri", "", "branobex.cam.api.model.PublishEvent"), 49);
        ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getUri", "branobex.cam.api.model.PublishEvent", "", "", "", "java.lang.String"), 60);
        ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setUri", "branobex.cam.api.model.PublishEvent", "java.lang.String", "uri", "", "void"), 64);
        ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "resourceEventType", "branobex.cam.api.model.PublishEvent", "branobex.cam.api.model.ResourceEventType", "resourceEventType", "", "branobex.cam.api.model.PublishEvent"), 68);
        ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getResourceEventType", "branobex.cam.api.model.PublishEvent", "", "", "", "branobex.cam.api.model.ResourceEventType"), 80);
        ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setResourceEventType", "branobex.cam.api.model.PublishEvent", "branobex.cam.api.model.ResourceEventType", "resourceEventType", "", "void"), 84);
}
}
