/*
 * Carries two nullable Integer counts, which Jackson maps to "object_count" and
 * "public_object_count", with fluent and bean-style accessors writing the same fields. Each method
 * other than toString creates a JoinPoint from its static part. It passes that, with the result or
 * the thrown Throwable, to the shared TracingAspect instance on entry, exit and failure. The
 * static initializer fills the static parts and creates that instance, which every traced body
 * depends on. equals, hashCode and toString are all computed from the two counts.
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
public class DataCountInfo   {
  /**
   * Boxed Integer so an absent JSON value stays null rather than becoming 0; no range check is
   * made, so any value is kept as given.
   */
  @JsonProperty("object_count")
  private Integer objectCount;

  /**
   * Nothing ties this value to objectCount; each count is stored exactly as received.
   */
  @JsonProperty("public_object_count")
  private Integer publicObjectCount;

  /**
   * Both counts start null, so a new instance reports neither count until one is set.
   */
  public DataCountInfo() {
    JoinPoint point = Factory.makeJP(staticPart0, this, this);
    try {
      // Entry is reported before the fields are assigned, and exit only after both assignments
      // succeed.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
      this.objectCount = null;
      this.publicObjectCount = null;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
    } catch (Throwable e) {
      // On failure the throw trace runs and the same Throwable is rethrown unchanged.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
      throw e;
    }
  }

  /**
   * Sets objectCount and returns this so setters chain, e.g. new
   * DataCountInfo().objectCount(3).publicObjectCount(1).
   */
  public DataCountInfo objectCount(Integer objectCount) {
    JoinPoint point = Factory.makeJP(staticPart1, this, this, objectCount);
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
   * Get objectCount
   * @return objectCount
  **/
  @Schema(description = "")
  
    public Integer getObjectCount() {
    JoinPoint point = Factory.makeJP(staticPart2, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      // Returns the boxed value, possibly null; unboxing it into an int at the call site throws
      // NullPointerException when unset.
      Integer result = objectCount;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  public void setObjectCount(Integer objectCount) {
    JoinPoint point = Factory.makeJP(staticPart3, this, this, objectCount);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.objectCount = objectCount;
      // Void setter, so the exit trace receives null as its result.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Fluent counterpart of setPublicObjectCount over the same field.
   */
  public DataCountInfo publicObjectCount(Integer publicObjectCount) {
    JoinPoint point = Factory.makeJP(staticPart4, this, this, publicObjectCount);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.publicObjectCount = publicObjectCount;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
      return this;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Get publicObjectCount
   * @return publicObjectCount
  **/
  @Schema(description = "")
  
    public Integer getPublicObjectCount() {
    JoinPoint point = Factory.makeJP(staticPart5, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      Integer result = publicObjectCount;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  public void setPublicObjectCount(Integer publicObjectCount) {
    JoinPoint point = Factory.makeJP(staticPart6, this, this, publicObjectCount);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.publicObjectCount = publicObjectCount;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }


  @Override
  public boolean equals(Object o) {
    JoinPoint point = Factory.makeJP(staticPart7, this, this, o);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      boolean result;
      if (this == o) {
        result = true;
      } else if (o == null || getClass() != o.getClass()) {
        result = false;
      } else {
        DataCountInfo dataCountInfo = (DataCountInfo) o;
        // Objects.equals compares Integer values, not references, and treats two nulls as equal,
        // so two unset objects are equal.
        result = Objects.equals(this.objectCount, dataCountInfo.objectCount) &&
            Objects.equals(this.publicObjectCount, dataCountInfo.publicObjectCount);
      }
      // Boxed for the exit trace, which takes an Object.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(result));
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  @Override
  public int hashCode() {
    JoinPoint point = Factory.makeJP(staticPart8, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      // Consistent with equals by hashing the same two fields; for counts 3 and 1, Objects.hash
      // gives 31 * (31 * 1 + 3) + 1 = 1055.
      int hash = Objects.hash(objectCount, publicObjectCount);
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.intObject(hash));
      return hash;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Not traced itself, though its toIndentedString calls are.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class DataCountInfo {\n");
    
    // For counts 3 and unset the result reads "class DataCountInfo {\n    objectCount: 3\n
    // publicObjectCount: null\n}".
    sb.append("    objectCount: ").append(toIndentedString(objectCount)).append("\n");
    sb.append("    publicObjectCount: ").append(toIndentedString(publicObjectCount)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // The same join point is reused by all three trace calls of this invocation.
    JoinPoint point = Factory.makeJP(staticPart9, this, this, o);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      String result;
      if (o == null) {
      result = "null";
      } else {
      // Integer text holds no line breaks, so the replace leaves counts unchanged here.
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
   * Assigned in the static initializer; every traced body reaches it through localAspectOf.
   */
  private static transient TracingAspect ajc$perSingletonInstance;

  /**
   * One static part per traced method or constructor, built once by preClinit and shared across
   * instances.
   */
  private static JoinPoint.StaticPart staticPart0;
  private static JoinPoint.StaticPart staticPart1;
  private static JoinPoint.StaticPart staticPart2;
  private static JoinPoint.StaticPart staticPart3;
  private static JoinPoint.StaticPart staticPart4;
  private static JoinPoint.StaticPart staticPart5;
  private static JoinPoint.StaticPart staticPart6;
  private static JoinPoint.StaticPart staticPart7;
  private static JoinPoint.StaticPart staticPart8;
  private static JoinPoint.StaticPart staticPart9;
  /**
   * Describes static initialization and goes to initLogger, not to a trace call.
   */
  private static JoinPoint.StaticPart staticPart10;

  /**
   * Called at the start of every traced body to reach the aspect instance.
   */
  public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
    return DataCountInfo.ajc$perSingletonInstance;
  }

  static {
    // Runs before the aspect calls so staticPart10 is set when initLogger receives it.
    preClinit();
    DataCountInfo.ajc$perSingletonInstance = TracingAspect.ajc$createAspectInstance("branobex.cam.api.model.DataCountInfo");
    DataCountInfo.ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(DataCountInfo.staticPart10);
  }

  private static void preClinit() {
    // Each makeSJP pairs a join point kind with a signature for the matching member; parameter
    // names in the signatures match the field names.
    Factory factory = new Factory("DataCountInfo.java", DataCountInfo.class);
    staticPart0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.cam.api.model.DataCountInfo", "", "", ""), 19);
    staticPart1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "objectCount", "branobex.cam.api.model.DataCountInfo", "java.lang.Integer", "objectCount", "", "branobex.cam.api.model.DataCountInfo"), 26);
    staticPart10 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.cam.api.model.DataCountInfo"), 0);
    staticPart2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getObjectCount", "branobex.cam.api.model.DataCountInfo", "", "", "", "java.lang.Integer"), 37);
    staticPart3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setObjectCount", "branobex.cam.api.model.DataCountInfo", "java.lang.Integer", "objectCount", "", "void"), 41);
    staticPart4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "publicObjectCount", "branobex.cam.api.model.DataCountInfo", "java.lang.Integer", "publicObjectCount", "", "branobex.cam.api.model.DataCountInfo"), 45);
    staticPart5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPublicObjectCount", "branobex.cam.api.model.DataCountInfo", "", "", "", "java.lang.Integer"), 56);
    staticPart6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setPublicObjectCount", "branobex.cam.api.model.DataCountInfo", "java.lang.Integer", "publicObjectCount", "", "void"), 60);
    staticPart7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "equals", "branobex.cam.api.model.DataCountInfo", "java.lang.Object", "o", "", "boolean"), 66);
    staticPart8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hashCode", "branobex.cam.api.model.DataCountInfo", "", "", "", "int"), 79);
    staticPart9 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "toIndentedString", "branobex.cam.api.model.DataCountInfo", "java.lang.Object", "o", "", "java.lang.String"), 98);
  }
}
