/*
 * Holds a resource type and an integer count that Jackson maps to the JSON keys source_type and
 * public_count, with value-based equals and hashCode and a multi-line toString. Each method except
 * toString and the aspect lookup reports to one TracingAspect. It builds a JoinPoint from a
 * prebuilt static part and the call's arguments, calls the entry hook and does the work. It then
 * calls the exit hook with the result, or the throw hook with the failure before rethrowing it.
 * The static parts and the aspect instance are created once in the static initialiser, which must
 * finish before any traced call because every call reads them from static fields.
 */
package branobex.cam.api.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

import javax.validation.Valid;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.springframework.validation.annotation.Validated;

import branobex.tools.TracingAspect;

/**
 * Public objects count info
 */
@Validated
public class PublicObjectsCountInfo {
  
  
/**
 * Set once during static initialisation and read by every traced method through
 * ajc$branobex_tools_TracingAspect$localAspectOf.
 */
private static transient TracingAspect tracingAspectInstance;
/**
 * One static part per traced member, built by initJoinPoints before any instance exists; each
 * pairs a join-point kind with the member's signature and is shared by all instances and threads.
 */
private static JoinPoint.StaticPart constructorJoinPoint;
private static JoinPoint.StaticPart sourceTypeFluentJoinPoint;
private static JoinPoint.StaticPart getSourceTypeJoinPoint;
private static JoinPoint.StaticPart setSourceTypeJoinPoint;
private static JoinPoint.StaticPart publicCountFluentJoinPoint;
private static JoinPoint.StaticPart getPublicCountJoinPoint;
private static JoinPoint.StaticPart setPublicCountJoinPoint;
private static JoinPoint.StaticPart equalsJoinPoint;
private static JoinPoint.StaticPart hashCodeJoinPoint;
private static JoinPoint.StaticPart toIndentedStringJoinPoint;
/**
 * This part describes class initialisation itself; it is handed to initLogger and is not used by
 * any method.
 */
private static JoinPoint.StaticPart staticInitJoinPoint;


/**
 * Order matters here: initJoinPoints must fill staticInitJoinPoint before initLogger reads it, and
 * tracingAspectInstance must be assigned before localAspectOf is called, because that lookup just
 * returns the field.
 */
static
    {
        try
        {
            initJoinPoints();
            tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.cam.api.model.PublicObjectsCountInfo");
            PublicObjectsCountInfo.ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(PublicObjectsCountInfo.staticInitJoinPoint);
        }
        catch(Throwable t)
        {
            // Any failure is rethrown unchanged, so class initialisation fails and later uses of
            // the class fail too rather than running with null static parts.
            throw t;
        }
    }

  /**
   * Starts as null; Jackson reads and writes it under this key.
   */
  @JsonProperty("source_type")
  private ResourceTypeEnum sourceType;

  /**
   * Boxed so an absent count stays null instead of defaulting to zero; no range is checked, so
   * negative values are kept as given.
   */
  @JsonProperty("public_count")
  private Integer publicCount;

  /**
   * Both fields end null. The assignments sit between the entry and exit trace calls, so if a
   * trace hook throws, control moves to the throw hook and the caller gets the exception instead
   * of an instance.
   */
  public PublicObjectsCountInfo()
  {
      JoinPoint.StaticPart staticPart = constructorJoinPoint;
      Object object = this;
      PublicObjectsCountInfo publicObjectsCountInfo = this;
      // Built before the try block, so a failure inside Factory.makeJP reaches the caller without
      // any throw hook being called.
      JoinPoint joinPoint = Factory.makeJP(staticPart, object, publicObjectsCountInfo);
      try
      {
          TracingAspect tracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
          tracingAspect.traceConstructorEntry(joinPoint);
          this.sourceType = null;
          this.publicCount = null;
          tracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
          tracingAspect.traceConstructorExit(joinPoint);
          return;
      }
      catch(Throwable t)
      {
          TracingAspect tracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
          tracingAspect.traceConstructorThrow(joinPoint, t);
          throw t;
      }
  }

  /**
   * Fluent form of setSourceType: stores the value, null included, and returns this same instance
   * so calls chain, e.g. new PublicObjectsCountInfo().sourceType(t).publicCount(3) yields one
   * object with both fields set.
   */
  public PublicObjectsCountInfo sourceType(ResourceTypeEnum sourceType) {
      JoinPoint.StaticPart staticPart = sourceTypeFluentJoinPoint;
      Object object = this;
      PublicObjectsCountInfo publicObjectsCountInfo = this;
      ResourceTypeEnum resourceTypeEnum = sourceType;
      JoinPoint joinPoint = Factory.makeJP(staticPart, object, publicObjectsCountInfo, resourceTypeEnum);
      try
      {
          TracingAspect tracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
          tracingAspect.traceMethodEntry(joinPoint);
          this.sourceType = sourceType;
          PublicObjectsCountInfo publicObjectsCountInfo1 = this;
          tracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
          Object after = publicObjectsCountInfo1;
          // The exit hook receives this instance as the result, so tracing sees the same object
          // the caller gets back.
          tracingAspect.traceMethodExit(joinPoint, after);
          return publicObjectsCountInfo1;
      }
      catch(Throwable t)
      {
          TracingAspect tracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
          tracingAspect.traceMethodThrow(joinPoint, t);
          throw t;
      }
  }


  /**
   * Get sourceType
   * @return sourceType
  **/
  @Schema(description = "")
  
    @Valid
    public ResourceTypeEnum getSourceType() {
      // @Valid asks bean validation to cascade into the returned value when the object is
      // validated.
      JoinPoint.StaticPart staticPart = getSourceTypeJoinPoint;
      Object object = this;
      PublicObjectsCountInfo publicObjectsCountInfo = this;
      JoinPoint joinPoint = Factory.makeJP(staticPart, object, publicObjectsCountInfo);
      try
      {
          TracingAspect tracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
          tracingAspect.traceMethodEntry(joinPoint);
          ResourceTypeEnum resourceTypeEnum1 = this.sourceType;
          ResourceTypeEnum resourceTypeEnum = resourceTypeEnum1;
          tracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
          Object after = resourceTypeEnum;
          // The field value, null included, is passed to the exit hook as the result before it is
          // returned.
          tracingAspect.traceMethodExit(joinPoint, after);
          return resourceTypeEnum1;
      }
      catch(Throwable t)
      {
          TracingAspect tracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
          tracingAspect.traceMethodThrow(joinPoint, t);
          throw t;
      }
  }

  /**
   * Bean-style setter with the same effect as the fluent sourceType, but it returns nothing.
   */
  public void setSourceType(ResourceTypeEnum sourceType) {
      JoinPoint.StaticPart staticPart = setSourceTypeJoinPoint;
      Object object = this;
      PublicObjectsCountInfo publicObjectsCountInfo = this;
      ResourceTypeEnum resourceTypeEnum = sourceType;
      JoinPoint joinPoint = Factory.makeJP(staticPart, object, publicObjectsCountInfo, resourceTypeEnum);
      try
      {
          TracingAspect tracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
          tracingAspect.traceMethodEntry(joinPoint);
          this.sourceType = sourceType;
          tracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
          // A void method has no result, so the exit hook gets null.
          Object after = null;
          tracingAspect.traceMethodExit(joinPoint, after);
          return;
      }
      catch(Throwable t)
      {
          TracingAspect tracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
          tracingAspect.traceMethodThrow(joinPoint, t);
          throw t;
      }
  }

  /**
   * Stores any Integer, null included, and returns this instance for chaining.
   */
  public PublicObjectsCountInfo publicCount(Integer publicCount) {
      JoinPoint.StaticPart staticPart = publicCountFluentJoinPoint;
      Object object = this;
      PublicObjectsCountInfo publicObjectsCountInfo = this;
      Integer integer = publicCount;
      JoinPoint joinPoint = Factory.makeJP(staticPart, object, publicObjectsCountInfo, integer);
      try
      {
          TracingAspect tracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
          tracingAspect.traceMethodEntry(joinPoint);
          this.publicCount = publicCount;
          PublicObjectsCountInfo publicObjectsCountInfo1 = this;
          tracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
          Object after = publicObjectsCountInfo1;
          tracingAspect.traceMethodExit(joinPoint, after);
          return publicObjectsCountInfo1;
      }
      catch(Throwable t)
      {
          TracingAspect tracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
          tracingAspect.traceMethodThrow(joinPoint, t);
          throw t;
      }
  }


  /**
   * Get publicCount
   * @return publicCount
  **/
  @Schema(description = "")
  
    public Integer getPublicCount() {
      // Returns the boxed field as is, so callers must handle null before unboxing it.
      JoinPoint.StaticPart staticPart = getPublicCountJoinPoint;
      Object object = this;
      PublicObjectsCountInfo publicObjectsCountInfo = this;
      JoinPoint joinPoint = Factory.makeJP(staticPart, object, publicObjectsCountInfo);
      try
      {
          TracingAspect tracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
          tracingAspect.traceMethodEntry(joinPoint);
          Integer integer1 = this.publicCount;
          Integer integer = integer1;
          tracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
          Object after = integer;
          tracingAspect.traceMethodExit(joinPoint, after);
          return integer1;
      }
      catch(Throwable t)
      {
          TracingAspect tracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
          tracingAspect.traceMethodThrow(joinPoint, t);
          throw t;
      }
  }

  /**
   * Bean-style setter matching the fluent publicCount; it returns nothing.
   */
  public void setPublicCount(Integer publicCount) {
      JoinPoint.StaticPart staticPart = setPublicCountJoinPoint;
      Object object = this;
      PublicObjectsCountInfo publicObjectsCountInfo = this;
      Integer integer = publicCount;
      JoinPoint joinPoint = Factory.makeJP(staticPart, object, publicObjectsCountInfo, integer);
      try
      {
          TracingAspect tracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
          tracingAspect.traceMethodEntry(joinPoint);
          this.publicCount = publicCount;
          tracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
          Object after = null;
          tracingAspect.traceMethodExit(joinPoint, after);
          return;
      }
      catch(Throwable t)
      {
          TracingAspect tracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
          tracingAspect.traceMethodThrow(joinPoint, t);
          throw t;
      }
  }


  /**
   * Equal when o is this same object, or has exactly this class and both fields match by
   * Objects.equals. A subclass instance is never equal, two null fields count as equal, and a null
   * o gives false.
   */
  @Override
  public boolean equals(java.lang.Object o) {
      JoinPoint.StaticPart staticPart = equalsJoinPoint;
      Object object = this;
      PublicObjectsCountInfo publicObjectsCountInfo = this;
      java.lang.Object object1 = o;
      JoinPoint joinPoint = Factory.makeJP(staticPart, object, publicObjectsCountInfo, object1);
      try
      {
          TracingAspect tracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
          tracingAspect.traceMethodEntry(joinPoint);
          boolean result;
          if (this == o) {
              result = true;
          } else if (o != null && this.getClass() == o.getClass()) {
              PublicObjectsCountInfo other = (PublicObjectsCountInfo)o;
              result = Objects.equals(this.sourceType, other.sourceType) && Objects.equals(this.publicCount, other.publicCount);
          } else {
              result = false;
          }

          tracingAspect = PublicObjectsCountInfo.ajc$branobex_tools_TracingAspect$localAspectOf();
          // The primitive result is boxed only for the exit hook; the caller still gets the
          // primitive.
          Object after = Conversions.booleanObject(result);
          tracingAspect.traceMethodExit(joinPoint, after);
          return result;
      }
      catch(Throwable t)
      {
          TracingAspect tracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
          tracingAspect.traceMethodThrow(joinPoint, t);
          throw t;
      }

  }


  /**
   * Hashes the same two fields that equals compares, so equal objects give equal codes.
   * Objects.hash computes 31*(31+h(sourceType))+h(publicCount) with h(null)=0: both fields null
   * gives 961, and publicCount 5 with a null sourceType gives 31*31+5=966.
   */
  @Override
  public int hashCode() {
      JoinPoint.StaticPart staticPart = hashCodeJoinPoint;
      Object object = this;
      PublicObjectsCountInfo publicObjectsCountInfo = this;
      JoinPoint joinPoint = Factory.makeJP(staticPart, object, publicObjectsCountInfo);
      try
      {
          TracingAspect tracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
          tracingAspect.traceMethodEntry(joinPoint);
          int hash = Objects.hash(this.sourceType, this.publicCount);
          tracingAspect = PublicObjectsCountInfo.ajc$branobex_tools_TracingAspect$localAspectOf();
          Object after = Conversions.intObject(hash);
          tracingAspect.traceMethodExit(joinPoint, after);
          return hash;
      }
      catch(Throwable t)
      {
          TracingAspect tracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
          tracingAspect.traceMethodThrow(joinPoint, t);
          throw t;
      }

  }

  /**
   * Not traced itself, but each field passes through the traced toIndentedString, so one call
   * yields two entry and exit pairs. With sourceType null and publicCount 5, the output is the
   * lines "class PublicObjectsCountInfo {", "    sourceType: null", "    publicCount: 5" and "}".
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class PublicObjectsCountInfo {\n");
    
    sb.append("    sourceType: ").append(toIndentedString(sourceType)).append("\n");
    sb.append("    publicCount: ").append(toIndentedString(publicCount)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
      JoinPoint.StaticPart staticPart = toIndentedStringJoinPoint;
      Object object = this;
      PublicObjectsCountInfo publicObjectsCountInfo = this;
      java.lang.Object object1 = o;
      JoinPoint joinPoint = Factory.makeJP(staticPart, object, publicObjectsCountInfo, object1);
      try
      {
          TracingAspect tracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
          tracingAspect.traceMethodEntry(joinPoint);
          String v1;
          // A null value gives the text null instead of a NullPointerException. The replacement
          // acts only on \n, so \r\n endings keep their \r before the added spaces.
          if (o == null) {
              v1 = "null";
          } else {
              v1 = o.toString().replace("\n", "\n    ");
          }
          tracingAspect = PublicObjectsCountInfo.ajc$branobex_tools_TracingAspect$localAspectOf();
          Object result = v1;
          tracingAspect.traceMethodExit(joinPoint, result);
          return v1;
      }
      catch(Throwable t)
      {
          TracingAspect tracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
          tracingAspect.traceMethodThrow(joinPoint, t);
          throw t;
      }

  }

    // Looked up by name by the per-type tracing aspect.
    public static branobex.tools.TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        // Called on every traced entry, exit and throw; it returns whatever the static initialiser
        // stored, so it yields null only if reached before that assignment.
        return PublicObjectsCountInfo.tracingAspectInstance;
    }

    /**
     * Runs once, from the static initialiser, and creates one static part per traced member from a
     * Factory tied to this class. Each signature names the member, its declaring type, its
     * parameter types and names, and its return type, so trace output can identify the call.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("PublicObjectsCountInfo.java", PublicObjectsCountInfo.class);
        int lineOffset;
        Signature signature2;
        lineOffset = 20;
        signature2 = factory.makeConstructorSig("1", "branobex.cam.api.model.PublicObjectsCountInfo", "", "", "");
        // The kind strings follow AspectJ's join-point names for constructor execution, method
        // execution and static initialisation; the trace hooks receive them through the static
        // part.
        constructorJoinPoint = factory.makeSJP("constructor-execution", signature2, lineOffset);
        lineOffset = 27;
        signature2 = factory.makeMethodSig("1", "sourceType", "branobex.cam.api.model.PublicObjectsCountInfo", "branobex.cam.api.model.ResourceTypeEnum", "sourceType", "", "branobex.cam.api.model.PublicObjectsCountInfo");
        sourceTypeFluentJoinPoint = factory.makeSJP("method-execution", signature2, lineOffset);
        lineOffset = 0;
        // The part for static initialisation uses an initialiser signature rather than a method
        // one, and it must exist before initLogger is called.
        signature2 = factory.makeInitializerSig("8", "branobex.cam.api.model.PublicObjectsCountInfo");
        staticInitJoinPoint = factory.makeSJP("staticinitialization", signature2, lineOffset);
        lineOffset = 39;
        signature2 = factory.makeMethodSig("1", "getSourceType", "branobex.cam.api.model.PublicObjectsCountInfo", "", "", "", "branobex.cam.api.model.ResourceTypeEnum");
        getSourceTypeJoinPoint = factory.makeSJP("method-execution", signature2, lineOffset);
        lineOffset = 43;
        signature2 = factory.makeMethodSig("1", "setSourceType", "branobex.cam.api.model.PublicObjectsCountInfo", "branobex.cam.api.model.ResourceTypeEnum", "sourceType", "", "void");
        setSourceTypeJoinPoint = factory.makeSJP("method-execution", signature2, lineOffset);
        lineOffset = 47;
        signature2 = factory.makeMethodSig("1", "publicCount", "branobex.cam.api.model.PublicObjectsCountInfo", "java.lang.Integer", "publicCount", "", "branobex.cam.api.model.PublicObjectsCountInfo");
        publicCountFluentJoinPoint = factory.makeSJP("method-execution", signature2, lineOffset);
        lineOffset = 58;
        signature2 = factory.makeMethodSig("1", "getPublicCount", "branobex.cam.api.model.PublicObjectsCountInfo", "", "", "", "java.lang.Integer");
        getPublicCountJoinPoint = factory.makeSJP("method-execution", signature2, lineOffset);
        lineOffset = 62;
        signature2 = factory.makeMethodSig("1", "setPublicCount", "branobex.cam.api.model.PublicObjectsCountInfo", "java.lang.Integer", "publicCount", "", "void");
        setPublicCountJoinPoint = factory.makeSJP("method-execution", signature2, lineOffset);
        lineOffset = 68;
        signature2 = factory.makeMethodSig("1", "equals", "branobex.cam.api.model.PublicObjectsCountInfo", "java.lang.Object", "o", "", "boolean");
        equalsJoinPoint = factory.makeSJP("method-execution", signature2, lineOffset);
        lineOffset = 81;
        signature2 = factory.makeMethodSig("1", "hashCode", "branobex.cam.api.model.PublicObjectsCountInfo", "", "", "", "int");
        hashCodeJoinPoint = factory.makeSJP("method-execution", signature2, lineOffset);
        lineOffset = 100;
        // toIndentedString is the only private member given a static part here, so its trace
        // records are built like those of the public methods.
        signature2 = factory.makeMethodSig("2", "toIndentedString", "branobex.cam.api.model.PublicObjectsCountInfo", "java.lang.Object", "o", "", "java.lang.String");
        toIndentedStringJoinPoint = factory.makeSJP("method-execution", signature2, lineOffset);
    }
}
