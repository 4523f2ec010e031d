/*
 * Holds one row of a per-filter summary of unused roles: a shared detail block, four counts and a
 * last-accessed time kept as plain text, mapped to snake_case JSON keys by Jackson. Each public
 * method and the constructor builds an AspectJ JoinPoint from a static descriptor and reports
 * entry, exit with the returned value, or a thrown error to the class's TracingAspect instance
 * before rethrowing. The class's static initializer must fill every descriptor and create the
 * aspect instance before any instance exists, because every traced method reads both. Fluent
 * builders, getters and setters all write the same six fields, which equals and hashCode compare
 * field by field.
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

@Validated

public class UnusedRolesByFilterRow   {
  /**
   * Serialized as "common_info"; nested object that equals, hashCode and toString treat like any
   * other field, and may stay null.
   */
  @JsonProperty("common_info")
  private CommonDetail commonInfo;

  /**
   * Boxed Integer rather than int, so an absent JSON value stays null instead of becoming zero.
   */
  @JsonProperty("total_count")
  private Integer totalCount;

  /**
   * Serialized as "unused_count"; nothing here checks it against totalCount, so any value,
   * negative or larger than the total, is accepted.
   */
  @JsonProperty("unused_count")
  private Integer unusedCount;

  /**
   * Serialized as "attached_identities_count"; null until set, like every field here.
   */
  @JsonProperty("attached_identities_count")
  private Integer attachedIdentitiesCount;

  /**
   * Serialized as "attached_policies_count"; null until set.
   */
  @JsonProperty("attached_policies_count")
  private Integer attachedPoliciesCount;

  /**
   * Stored as an unparsed String, so no date format is checked when it is set or read back from
   * JSON.
   */
  @JsonProperty("last_accessed_time")
  private String lastAccessedTime;

  /**
   * No-argument constructor that Jackson can use when reading JSON; it leaves every field null.
   */
  public UnusedRolesByFilterRow() {
    // The descriptor jpConstructor was filled by the static initializer, which the JVM always runs
    // before the first instance is built.
    JoinPoint jp = Factory.makeJP(jpConstructor, this, this);

    try {
      // Entry is reported before any field is assigned, so the aspect sees the object with its
      // default state.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(jp);

      // Explicit null assignments match the Java defaults, so a row built here equals any other
      // freshly built row.
      this.commonInfo = null;
      this.totalCount = null;
      this.unusedCount = null;
      this.attachedIdentitiesCount = null;
      this.attachedPoliciesCount = null;
      this.lastAccessedTime = null;

      // Exit is reported only if every assignment completed; a failure jumps to the catch instead.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(jp);
    }
    catch (Throwable t) {
      // Reports the failure to the aspect without swallowing it, so callers still see the original
      // error.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(jp, t);
      // Rethrowing Throwable compiles without a throws clause because the try body can raise only
      // unchecked exceptions, which Java's precise rethrow accepts.
      throw t;
    }
  }

  /**
   * Fluent form of setCommonInfo that returns this, so calls can be chained, e.g. new
   * UnusedRolesByFilterRow().commonInfo(d).totalCount(5).
   */
  public UnusedRolesByFilterRow commonInfo(CommonDetail commonInfo) {
    // The argument is captured in the JoinPoint so the aspect can log the value passed in.
    JoinPoint jp = Factory.makeJP(jpCommonInfoBuilder, this, this, commonInfo);

    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);

      this.commonInfo = commonInfo;
      // Passes this as the exit value because the builder returns the row itself.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, this);
      return this;
    }
    catch (Throwable t) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, t);
      throw t;
    }
  }

  /**
   * Get commonInfo
   * @return commonInfo
  */
  @Schema(description = "")
  @Valid
  public CommonDetail getCommonInfo() {
    // Reads the field into a local first so the exact value returned is the one reported to the
    // aspect.
    JoinPoint jp = Factory.makeJP(jpGetCommonInfo, this, this);

    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);

      CommonDetail result = commonInfo;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, result);
      return result;
    }
    catch (Throwable t) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, t);
      throw t;
    }
  }

  /**
   * Plain setter used by Jackson and other bean tools; it stores the reference as given, null
   * included.
   */
  public void setCommonInfo(CommonDetail commonInfo) {
    JoinPoint jp = Factory.makeJP(jpSetCommonInfo, this, this, commonInfo);

    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);

      this.commonInfo = commonInfo;
      // Setters report null as their exit value since they return nothing.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, null);
    }
    catch (Throwable t) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, t);
      throw t;
    }
  }

  /**
   * Chainable counterpart of setTotalCount; both write the same field, so the last call wins.
   */
  public UnusedRolesByFilterRow totalCount(Integer totalCount) {
    JoinPoint jp = Factory.makeJP(jpTotalCountBuilder, this, this, totalCount);

    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);

      this.totalCount = totalCount;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, this);
      return this;
    }
    catch (Throwable t) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, t);
      throw t;
    }
  }

  /**
   * Get totalCount
   * @return totalCount
  */
  @Schema(description = "")

  public Integer getTotalCount() {
    // Returns the boxed value, which callers must check for null before unboxing.
    JoinPoint jp = Factory.makeJP(jpGetTotalCount, this, this);

    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);

      Integer result = totalCount;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, result);
      return result;
    }
    catch (Throwable t) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, t);
      throw t;
    }
  }

  /**
   * Accepts null, which clears the count and later serializes or prints as null.
   */
  public void setTotalCount(Integer totalCount) {
    JoinPoint jp = Factory.makeJP(jpSetTotalCount, this, this, totalCount);

    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);

      this.totalCount = totalCount;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, null);
    }
    catch (Throwable t) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, t);
      throw t;
    }
  }

  /**
   * Chainable counterpart of setUnusedCount, reported to the aspect under its own descriptor.
   */
  public UnusedRolesByFilterRow unusedCount(Integer unusedCount) {
    JoinPoint jp = Factory.makeJP(jpUnusedCountBuilder, this, this, unusedCount);

    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);

      this.unusedCount = unusedCount;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, this);
      return this;
    }
    catch (Throwable t) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, t);
      throw t;
    }
  }

  /**
   * Get unusedCount
   * @return unusedCount
  */
  @Schema(description = "")

  public Integer getUnusedCount() {
    // Same read-then-report pattern as the other getters, here for the unused count.
    JoinPoint jp = Factory.makeJP(jpGetUnusedCount, this, this);

    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);

      Integer result = unusedCount;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, result);
      return result;
    }
    catch (Throwable t) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, t);
      throw t;
    }
  }

  /**
   * Stores the value without any range check.
   */
  public void setUnusedCount(Integer unusedCount) {
    JoinPoint jp = Factory.makeJP(jpSetUnusedCount, this, this, unusedCount);

    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);

      this.unusedCount = unusedCount;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, null);
    }
    catch (Throwable t) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, t);
      throw t;
    }
  }

  /**
   * Chainable counterpart of setAttachedIdentitiesCount; returns this after tracing.
   */
  public UnusedRolesByFilterRow attachedIdentitiesCount(Integer attachedIdentitiesCount) {
    JoinPoint jp = Factory.makeJP(jpAttachedIdentitiesCountBuilder, this, this, attachedIdentitiesCount);

    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);

      this.attachedIdentitiesCount = attachedIdentitiesCount;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, this);
      return this;
    }
    catch (Throwable t) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, t);
      throw t;
    }
  }

  /**
   * Get attachedIdentitiesCount
   * @return attachedIdentitiesCount
  */
  @Schema(description = "")

  public Integer getAttachedIdentitiesCount() {
    // Returns null when the count was never set.
    JoinPoint jp = Factory.makeJP(jpGetAttachedIdentitiesCount, this, this);

    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);

      Integer result = attachedIdentitiesCount;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, result);
      return result;
    }
    catch (Throwable t) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, t);
      throw t;
    }
  }

  /**
   * Stores the value as given, null included.
   */
  public void setAttachedIdentitiesCount(Integer attachedIdentitiesCount) {
    JoinPoint jp = Factory.makeJP(jpSetAttachedIdentitiesCount, this, this, attachedIdentitiesCount);

    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);

      this.attachedIdentitiesCount = attachedIdentitiesCount;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, null);
    }
    catch (Throwable t) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, t);
      throw t;
    }
  }

  /**
   * Chainable counterpart of setAttachedPoliciesCount; returns this after tracing.
   */
  public UnusedRolesByFilterRow attachedPoliciesCount(Integer attachedPoliciesCount) {
    JoinPoint jp = Factory.makeJP(jpAttachedPoliciesCountBuilder, this, this, attachedPoliciesCount);

    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);

      this.attachedPoliciesCount = attachedPoliciesCount;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, this);
      return this;
    }
    catch (Throwable t) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, t);
      throw t;
    }
  }

  /**
   * Get attachedPoliciesCount
   * @return attachedPoliciesCount
  */
  @Schema(description = "")

  public Integer getAttachedPoliciesCount() {
    // Returns null when the count was never set.
    JoinPoint jp = Factory.makeJP(jpGetAttachedPoliciesCount, this, this);

    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);

      Integer result = attachedPoliciesCount;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, result);
      return result;
    }
    catch (Throwable t) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, t);
      throw t;
    }
  }

  /**
   * Stores the value as given, null included.
   */
  public void setAttachedPoliciesCount(Integer attachedPoliciesCount) {
    JoinPoint jp = Factory.makeJP(jpSetAttachedPoliciesCount, this, this, attachedPoliciesCount);

    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);

      this.attachedPoliciesCount = attachedPoliciesCount;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, null);
    }
    catch (Throwable t) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, t);
      throw t;
    }
  }

  /**
   * Chainable counterpart of setLastAccessedTime; the text is stored exactly as passed.
   */
  public UnusedRolesByFilterRow lastAccessedTime(String lastAccessedTime) {
    JoinPoint jp = Factory.makeJP(jpLastAccessedTimeBuilder, this, this, lastAccessedTime);

    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);

      this.lastAccessedTime = lastAccessedTime;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, this);
      return this;
    }
    catch (Throwable t) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, t);
      throw t;
    }
  }

  /**
   * Get lastAccessedTime
   * @return lastAccessedTime
  */
  @Schema(description = "")

  public String getLastAccessedTime() {
    // Returns the stored text unchanged, with no parsing.
    JoinPoint jp = Factory.makeJP(jpGetLastAccessedTime, this, this);

    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);

      String result = lastAccessedTime;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, result);
      return result;
    }
    catch (Throwable t) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, t);
      throw t;
    }
  }

  /**
   * Any string, including an empty one, is accepted unchecked.
   */
  public void setLastAccessedTime(String lastAccessedTime) {
    JoinPoint jp = Factory.makeJP(jpSetLastAccessedTime, this, this, lastAccessedTime);

    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);

      this.lastAccessedTime = lastAccessedTime;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, null);
    }
    catch (Throwable t) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, t);
      throw t;
    }
  }


  /**
   * Equality covers all six fields; two rows with every field null are equal.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    JoinPoint jp = Factory.makeJP(jpEquals, this, this, o);

    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);

      boolean result;
      // The same-reference shortcut skips the field comparisons.
      if (this == o) {
        result = true;
      }
      else if (o != null && getClass() == o.getClass()) {
        // The getClass test above means a subclass instance is never equal to a plain row, even
        // with identical fields.
        UnusedRolesByFilterRow unusedRolesByFilterRow = (UnusedRolesByFilterRow) o;
        // Objects.equals treats two nulls as equal, and commonInfo is compared through
        // CommonDetail's own equals.
        result = Objects.equals(this.commonInfo, unusedRolesByFilterRow.commonInfo) &&
            Objects.equals(this.totalCount, unusedRolesByFilterRow.totalCount) &&
            Objects.equals(this.unusedCount, unusedRolesByFilterRow.unusedCount) &&
            Objects.equals(this.attachedIdentitiesCount, unusedRolesByFilterRow.attachedIdentitiesCount) &&
            Objects.equals(this.attachedPoliciesCount, unusedRolesByFilterRow.attachedPoliciesCount) &&
            Objects.equals(this.lastAccessedTime, unusedRolesByFilterRow.lastAccessedTime);
      }
      else {
        // Reached for null or for an object of any other class.
        result = false;
      }
      // The primitive result is boxed because the aspect's exit hook takes an Object.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, Conversions.booleanObject(result));
      return result;
    }
    catch (Throwable t) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, t);
      throw t;
    }
  }

  /**
   * Hashes exactly the fields equals compares, so equal rows always get equal hash codes.
   */
  @Override
  public int hashCode() {
    JoinPoint jp = Factory.makeJP(jpHashCode, this, this);

    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);

      // Objects.hash folds each field into 31 times the running value, starting from 1, with null
      // counting as 0; a row with all six fields null therefore hashes to 31^6 = 887503681.
      int hash = Objects.hash(commonInfo, totalCount, unusedCount, attachedIdentitiesCount, attachedPoliciesCount, lastAccessedTime);
      // The int is boxed for the aspect in the same way as the equals result.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, Conversions.intObject(hash));
      return hash;
    }
    catch (Throwable t) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, t);
      throw t;
    }
  }

  /**
   * Builds a multi-line dump; toString itself is not reported to the aspect, though each
   * toIndentedString call it makes is.
   */
  @Override
  public String toString() {

    // Output has the form "class UnusedRolesByFilterRow {", one four-space-indented "name: value"
    // line per field, then "}".
    StringBuilder sb = new StringBuilder();
    sb.append("class UnusedRolesByFilterRow {\n");
    
    // Nested CommonDetail text passes through toIndentedString so its extra lines line up under
    // this block.
    sb.append("    commonInfo: ").append(toIndentedString(commonInfo)).append("\n");
    sb.append("    totalCount: ").append(toIndentedString(totalCount)).append("\n");
    sb.append("    unusedCount: ").append(toIndentedString(unusedCount)).append("\n");
    sb.append("    attachedIdentitiesCount: ").append(toIndentedString(attachedIdentitiesCount)).append("\n");
    sb.append("    attachedPoliciesCount: ").append(toIndentedString(attachedPoliciesCount)).append("\n");
    sb.append("    lastAccessedTime: ").append(toIndentedString(lastAccessedTime)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Private helper, yet traced like the public methods, so one toString produces six entry/exit
    // pairs.
    JoinPoint jp = Factory.makeJP(jpToIndentedString, this, this, o);

    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);

      String result;
      // Null fields print as the literal text null rather than raising an error.
      if (o == null) {
        result = "null";
      }
      else {
        // Indents every line after the first, e.g. "a\nb" becomes "a\n    b"; single-line values
        // pass through unchanged.
        result = o.toString().replace("\n", "\n    ");
      }
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, result);
      return result;
    }
    catch (Throwable t) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, t);
      throw t;
    }
  }
  /**
   * Single aspect instance shared by every row, returned by the local accessor at the end of the
   * class.
   */
  private static transient TracingAspect aspectInstance;

/**
 * Each descriptor below names one traced method or the constructor and is built once by
 * initJoinPoints.
 */
private static JoinPoint.StaticPart jpConstructor;
private static JoinPoint.StaticPart jpCommonInfoBuilder;
private static JoinPoint.StaticPart jpAttachedIdentitiesCountBuilder;
private static JoinPoint.StaticPart jpGetAttachedIdentitiesCount;
private static JoinPoint.StaticPart jpSetAttachedIdentitiesCount;
private static JoinPoint.StaticPart jpAttachedPoliciesCountBuilder;
private static JoinPoint.StaticPart jpGetAttachedPoliciesCount;
private static JoinPoint.StaticPart jpSetAttachedPoliciesCount;
private static JoinPoint.StaticPart jpLastAccessedTimeBuilder;
private static JoinPoint.StaticPart jpGetLastAccessedTime;
private static JoinPoint.StaticPart jpSetLastAccessedTime;
private static JoinPoint.StaticPart jpEquals;
private static JoinPoint.StaticPart jpGetCommonInfo;
private static JoinPoint.StaticPart jpHashCode;
private static JoinPoint.StaticPart jpToIndentedString;
/**
 * Descriptor for the class's static initialization, handed to the aspect's initLogger.
 */
private static JoinPoint.StaticPart jpStaticInit;
private static JoinPoint.StaticPart jpSetCommonInfo;
private static JoinPoint.StaticPart jpTotalCountBuilder;
private static JoinPoint.StaticPart jpGetTotalCount;
private static JoinPoint.StaticPart jpSetTotalCount;
private static JoinPoint.StaticPart jpUnusedCountBuilder;
private static JoinPoint.StaticPart jpGetUnusedCount;
private static JoinPoint.StaticPart jpSetUnusedCount;

static {
	
	// Must run first: initLogger below reads jpStaticInit, and every traced method reads its own
	// descriptor.
	initJoinPoints();
	// Assigned before the next line because localAspectOf only returns this field; a null here
	// would make every traced call fail.
	aspectInstance = TracingAspect.ajc$createAspectInstance("branobex.cam.api.model.UnusedRolesByFilterRow");
	// Lets the aspect set up its logger once, before any instance or method is traced.
	ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(jpStaticInit);
}

/**
 * Fills all the descriptor fields; calling it again would simply replace them with equal new
 * descriptors.
 */
private static void initJoinPoints() {
	// The Factory ties each descriptor to this source file name and this class.
	Factory factory = new Factory("UnusedRolesByFilterRow.java", UnusedRolesByFilterRow.class);
	// Each signature is given as strings: modifiers, name, declaring type, parameter types,
	// parameter names, exceptions and return type, followed by a position number.
	jpConstructor = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.cam.api.model.UnusedRolesByFilterRow", "", "", ""), 20);
	
	// Builder signatures take the field's type and return the row type, matching the fluent
	// methods.
	jpCommonInfoBuilder = factory.makeSJP("method-execution", factory.makeMethodSig("1", "commonInfo", "branobex.cam.api.model.UnusedRolesByFilterRow", "branobex.cam.api.model.CommonDetail", "commonInfo", "", "branobex.cam.api.model.UnusedRolesByFilterRow"), 39);
	
	jpAttachedIdentitiesCountBuilder = factory.makeSJP("method-execution", factory.makeMethodSig("1", "attachedIdentitiesCount", "branobex.cam.api.model.UnusedRolesByFilterRow", "java.lang.Integer", "attachedIdentitiesCount", "", "branobex.cam.api.model.UnusedRolesByFilterRow"), 97);
	
	jpGetAttachedIdentitiesCount = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAttachedIdentitiesCount", "branobex.cam.api.model.UnusedRolesByFilterRow", "", "", "", "java.lang.Integer"), 108);
	
	jpSetAttachedIdentitiesCount = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setAttachedIdentitiesCount", "branobex.cam.api.model.UnusedRolesByFilterRow", "java.lang.Integer", "attachedIdentitiesCount", "", "void"), 112);
	
	jpAttachedPoliciesCountBuilder = factory.makeSJP("method-execution", factory.makeMethodSig("1", "attachedPoliciesCount", "branobex.cam.api.model.UnusedRolesByFilterRow", "java.lang.Integer", "attachedPoliciesCount", "", "branobex.cam.api.model.UnusedRolesByFilterRow"), 116);
	
	jpGetAttachedPoliciesCount = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAttachedPoliciesCount", "branobex.cam.api.model.UnusedRolesByFilterRow", "", "", "", "java.lang.Integer"), 127);
	
	jpSetAttachedPoliciesCount = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setAttachedPoliciesCount", "branobex.cam.api.model.UnusedRolesByFilterRow", "java.lang.Integer", "attachedPoliciesCount", "", "void"), 131);
	
	jpLastAccessedTimeBuilder = factory.makeSJP("method-execution", factory.makeMethodSig("1", "lastAccessedTime", "branobex.cam.api.model.UnusedRolesByFilterRow", "java.lang.String", "lastAccessedTime", "", "branobex.cam.api.model.UnusedRolesByFilterRow"), 135);
	
	jpGetLastAccessedTime = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getLastAccessedTime", "branobex.cam.api.model.UnusedRolesByFilterRow", "", "", "", "java.lang.String"), 146);
	
	jpSetLastAccessedTime = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setLastAccessedTime", "branobex.cam.api.model.UnusedRolesByFilterRow", "java.lang.String", "lastAccessedTime", "", "void"), 150);
	
	jpEquals = factory.makeSJP("method-execution", factory.makeMethodSig("1", "equals", "branobex.cam.api.model.UnusedRolesByFilterRow", "java.lang.Object", "o", "", "boolean"), 156);
	
	jpGetCommonInfo = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCommonInfo", "branobex.cam.api.model.UnusedRolesByFilterRow", "", "", "", "branobex.cam.api.model.CommonDetail"), 51);
	
	jpHashCode = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hashCode", "branobex.cam.api.model.UnusedRolesByFilterRow", "", "", "", "int"), 173);
	
	// The helper is described with a different modifier string than the public methods, since it
	// is private.
	jpToIndentedString = factory.makeSJP("method-execution", factory.makeMethodSig("2", "toIndentedString", "branobex.cam.api.model.UnusedRolesByFilterRow", "java.lang.Object", "o", "", "java.lang.String"), 196);
	
	// Static-initialization descriptor uses an initializer signature instead of a method
	// signature.
	jpStaticInit = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.cam.api.model.UnusedRolesByFilterRow"), 0);
	
	jpSetCommonInfo = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setCommonInfo", "branobex.cam.api.model.UnusedRolesByFilterRow", "branobex.cam.api.model.CommonDetail", "commonInfo", "", "void"), 55);
	
	jpTotalCountBuilder = factory.makeSJP("method-execution", factory.makeMethodSig("1", "totalCount", "branobex.cam.api.model.UnusedRolesByFilterRow", "java.lang.Integer", "totalCount", "", "branobex.cam.api.model.UnusedRolesByFilterRow"), 59);
	
	jpGetTotalCount = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTotalCount", "branobex.cam.api.model.UnusedRolesByFilterRow", "", "", "", "java.lang.Integer"), 70);
	
	jpSetTotalCount = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setTotalCount", "branobex.cam.api.model.UnusedRolesByFilterRow", "java.lang.Integer", "totalCount", "", "void"), 74);
	
	jpUnusedCountBuilder = factory.makeSJP("method-execution", factory.makeMethodSig("1", "unusedCount", "branobex.cam.api.model.UnusedRolesByFilterRow", "java.lang.Integer", "unusedCount", "", "branobex.cam.api.model.UnusedRolesByFilterRow"), 78);
	
	jpGetUnusedCount = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getUnusedCount", "branobex.cam.api.model.UnusedRolesByFilterRow", "", "", "", "java.lang.Integer"), 89);
	
	jpSetUnusedCount = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setUnusedCount", "branobex.cam.api.model.UnusedRolesByFilterRow", "java.lang.Integer", "unusedCount", "", "void"), 93);
}

/**
 * Accessor every traced method calls; it returns whatever the static initializer stored, so it
 * must not be used before that has run.
 */
public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
				return aspectInstance;
}

}
