/*
 * Holds one row of identity counts and details as a bean that Jackson maps to snake_case JSON
 * keys, and reports each constructor, accessor, equals, hashCode and toIndentedString call to a
 * shared TracingAspect. Each traced body follows the same steps. It builds a JoinPoint from a
 * static part prepared once in ajc$preClinit, reports entry, does the plain field work, reports
 * exit with the result and returns it. Any throwable is reported and then rethrown unchanged. The
 * static initializer must finish before any instance method runs, because each traced member
 * reaches the aspect through ajc$branobex_tools_TracingAspect$localAspectOf.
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
public class UnusedIdentityWithoutRoleByFilterRow {
  @JsonProperty("common_info")
  private CommonDetail commonInfo;

  /**
   * Integer rather than int, so an absent count stays null instead of turning into 0, both in JSON
   * and in equals and hashCode.
   */
  @JsonProperty("total_count")
  private Integer totalCount;

  /**
   * Nullable like totalCount and stored exactly as given.
   */
  @JsonProperty("unused_count")
  private Integer unusedCount;

  /**
   * Nullable count written under the key attached_policies_count; it is set through the fluent
   * attachedPoliciesCount or setAttachedPoliciesCount.
   */
  @JsonProperty("attached_policies_count")
  private Integer attachedPoliciesCount;

  /**
   * Kept as plain text; nothing in this class parses it or checks its format.
   */
  @JsonProperty("last_accessed_time")
  private String lastAccessedTime;

  /**
   * One aspect instance shared by every object of this class. It is assigned once in the static
   * initializer and is not assigned anywhere else in the class.
   */
  private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;

  /**
   * Static descriptions of the traced points. 0 is the constructor; 1 to 15 are the fluent setter,
   * getter and setter of each field in field order; 16 is equals, 17 hashCode, 18
   * toIndentedString, and 19 the static initialization. All are assigned only in ajc$preClinit.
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
  private static JoinPoint.StaticPart ajc$tjp_15;
  private static JoinPoint.StaticPart ajc$tjp_16;
  private static JoinPoint.StaticPart ajc$tjp_17;
  private static JoinPoint.StaticPart ajc$tjp_18;
  private static JoinPoint.StaticPart ajc$tjp_19;

  // Join points must be created before the aspect instance initializes its logger.
  static {
    ajc$preClinit();
    // Creates the aspect instance for this class, keyed by its fully qualified name. It must be
    // stored before the next statement, which fetches it back through localAspectOf.
    ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect
        .ajc$createAspectInstance("branobex.cam.api.model.UnusedIdentityWithoutRoleByFilterRow");
    // Hands the aspect ajc$tjp_19, the static-initialization part, through initLogger. This runs
    // once per class load, before any instance exists.
    ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_19);
  }

  /**
   * Creates an empty row with every field null. Two fresh rows are therefore equal, and each
   * hashes to 31^5 = 28629151, because Objects.hash counts each null as 0.
   */
  public UnusedIdentityWithoutRoleByFilterRow() {
    // Pairs the constructor's static part with this object as both the executing object and the
    // target; there are no arguments to record.
    JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
      commonInfo = null;
      totalCount = null;
      unusedCount = null;
      attachedPoliciesCount = null;
      lastAccessedTime = null;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
      throw e;
    }
  }

  /**
   * Fluent form of setCommonInfo. It stores the value, null included, and returns this so calls
   * can chain, as in new UnusedIdentityWithoutRoleByFilterRow().commonInfo(d).totalCount(5).
   */
  public UnusedIdentityWithoutRoleByFilterRow commonInfo(CommonDetail commonInfo) {
    // Unlike the constructor, the join point also records the incoming argument, so the entry
    // event shows the value being set.
    JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, commonInfo);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.commonInfo = commonInfo;
      UnusedIdentityWithoutRoleByFilterRow result = this;
      // The exit event carries this object, the same reference that is returned.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Get commonInfo
   * @return commonInfo
   **/
  @Schema(description = "")
  @Valid
  public CommonDetail getCommonInfo() {
    // The field is read once into result, so the exit event and the caller see the same reference.
    JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      CommonDetail result = commonInfo;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Writes the same field as the fluent commonInfo. It differs only in returning nothing, and its
   * exit event carries null instead of this.
   */
  public void setCommonInfo(CommonDetail commonInfo) {
    JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, commonInfo);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.commonInfo = commonInfo;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Accepts null, which clears a count that was set before.
   */
  public UnusedIdentityWithoutRoleByFilterRow totalCount(Integer totalCount) {
    JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this, totalCount);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.totalCount = totalCount;
      UnusedIdentityWithoutRoleByFilterRow result = this;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Get totalCount
   * @return totalCount
   **/
  @Schema(description = "")
  public Integer getTotalCount() {
    JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      // No unboxing happens here, so a null count is returned as null rather than throwing.
      Integer result = totalCount;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  public void setTotalCount(Integer totalCount) {
    JoinPoint point = Factory.makeJP(ajc$tjp_6, this, this, totalCount);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.totalCount = totalCount;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Same chaining pattern as commonInfo, traced through ajc$tjp_7.
   */
  public UnusedIdentityWithoutRoleByFilterRow unusedCount(Integer unusedCount) {
    JoinPoint point = Factory.makeJP(ajc$tjp_7, this, this, unusedCount);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.unusedCount = unusedCount;
      UnusedIdentityWithoutRoleByFilterRow result = this;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Get unusedCount
   * @return unusedCount
   **/
  @Schema(description = "")
  public Integer getUnusedCount() {
    JoinPoint point = Factory.makeJP(ajc$tjp_8, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      Integer result = unusedCount;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  public void setUnusedCount(Integer unusedCount) {
    JoinPoint point = Factory.makeJP(ajc$tjp_9, this, this, unusedCount);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.unusedCount = unusedCount;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Same chaining pattern, traced through ajc$tjp_10; the stored value is not compared with
   * totalCount or unusedCount.
   */
  public UnusedIdentityWithoutRoleByFilterRow attachedPoliciesCount(Integer attachedPoliciesCount) {
    JoinPoint point = Factory.makeJP(ajc$tjp_10, this, this, attachedPoliciesCount);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.attachedPoliciesCount = attachedPoliciesCount;
      UnusedIdentityWithoutRoleByFilterRow result = this;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Get attachedPoliciesCount
   * @return attachedPoliciesCount
   **/
  @Schema(description = "")
  public Integer getAttachedPoliciesCount() {
    JoinPoint point = Factory.makeJP(ajc$tjp_11, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      Integer result = attachedPoliciesCount;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  public void setAttachedPoliciesCount(Integer attachedPoliciesCount) {
    JoinPoint point = Factory.makeJP(ajc$tjp_12, this, this, attachedPoliciesCount);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.attachedPoliciesCount = attachedPoliciesCount;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Stores any string, empty or null included; no parsing or trimming takes place.
   */
  public UnusedIdentityWithoutRoleByFilterRow lastAccessedTime(String lastAccessedTime) {
    JoinPoint point = Factory.makeJP(ajc$tjp_13, this, this, lastAccessedTime);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.lastAccessedTime = lastAccessedTime;
      UnusedIdentityWithoutRoleByFilterRow result = this;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Get lastAccessedTime
   * @return lastAccessedTime
   **/
  @Schema(description = "")
  public String getLastAccessedTime() {
    JoinPoint point = Factory.makeJP(ajc$tjp_14, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      String result = lastAccessedTime;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  public void setLastAccessedTime(String lastAccessedTime) {
    JoinPoint point = Factory.makeJP(ajc$tjp_15, this, this, lastAccessedTime);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.lastAccessedTime = lastAccessedTime;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Compares all five fields with Objects.equals, so a null field matches only null. The getClass
   * test means a subclass instance is never equal to an instance of this class, in either
   * direction.
   */
  @Override
  public boolean equals(Object o) {
    JoinPoint point = Factory.makeJP(ajc$tjp_16, this, this, o);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      boolean result;
      // A call with the same reference returns true without reading any field.
      if (this == o) {
        result = true;
      } else if (o != null && getClass() == o.getClass()) {
        UnusedIdentityWithoutRoleByFilterRow other = (UnusedIdentityWithoutRoleByFilterRow) o;
        result = Objects.equals(commonInfo, other.commonInfo) &&
            Objects.equals(totalCount, other.totalCount) &&
            Objects.equals(unusedCount, other.unusedCount) &&
            Objects.equals(attachedPoliciesCount, other.attachedPoliciesCount) &&
            Objects.equals(lastAccessedTime, other.lastAccessedTime);
      } else {
        result = false;
      }
      // The primitive result is boxed for the exit event, since the aspect receives results as
      // objects.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(result));
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Hashes the same five fields that equals compares, so equal rows give equal hashes. For
   * example, totalCount 1 with the rest null gives 31, then 31*31+1 = 962, then 29822, 924482 and
   * finally 28658942.
   */
  @Override
  public int hashCode() {
    JoinPoint point = Factory.makeJP(ajc$tjp_17, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      int result = Objects.hash(commonInfo, totalCount, unusedCount, attachedPoliciesCount, lastAccessedTime);
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.intObject(result));
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Builds a multi-line dump with one line per field. It emits no trace events itself, but each
   * field passes through toIndentedString, which does.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class UnusedIdentityWithoutRoleByFilterRow {\n");
    
    // A nested object such as CommonDetail may print several lines; toIndentedString shifts its
    // later lines so they stay inside this block.
    sb.append("    commonInfo: ").append(toIndentedString(commonInfo)).append("\n");
    sb.append("    totalCount: ").append(toIndentedString(totalCount)).append("\n");
    sb.append("    unusedCount: ").append(toIndentedString(unusedCount)).append("\n");
    sb.append("    attachedPoliciesCount: ").append(toIndentedString(attachedPoliciesCount)).append("\n");
    sb.append("    lastAccessedTime: ").append(toIndentedString(lastAccessedTime)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // For text "a\nb" the result is "a\n    b", since only the lines after the first gain four
    // spaces. A null value gives the word null instead of throwing.
    JoinPoint point = Factory.makeJP(ajc$tjp_18, this, this, o);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      String result;
      if (o == null) {
        result = "null";
      } else {
        // The argument's own toString is called here, so a nested row is traced at its own level
        // before being indented.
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
   * Returns the static instance set in the static initializer. It does no lookup or creation, so
   * every traced member of every object reports to the same aspect.
   */
  public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
    return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
  }

  /**
   * Builds one static part per traced member from its kind and signature: the declaring class, the
   * parameter type and name, and the return type. Assignment order inside this method does not
   * matter, because the fields are read only after it returns.
   */
  private static void ajc$preClinit() {
    Factory factory = new Factory(
        "UnusedIdentityWithoutRoleByFilterRow.java",
        UnusedIdentityWithoutRoleByFilterRow.class);
    ajc$tjp_0 = factory.makeSJP("constructor-execution",
        factory.makeConstructorSig("1",
            "branobex.cam.api.model.UnusedIdentityWithoutRoleByFilterRow", "", "",
            ""), 20);
    ajc$tjp_1 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "commonInfo",
            "branobex.cam.api.model.UnusedIdentityWithoutRoleByFilterRow",
            "branobex.cam.api.model.CommonDetail", "commonInfo", "",
            "branobex.cam.api.model.UnusedIdentityWithoutRoleByFilterRow"),
        36);
    ajc$tjp_10 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "attachedPoliciesCount",
            "branobex.cam.api.model.UnusedIdentityWithoutRoleByFilterRow",
            "java.lang.Integer", "attachedPoliciesCount", "",
            "branobex.cam.api.model.UnusedIdentityWithoutRoleByFilterRow"),
        94);
    ajc$tjp_11 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "getAttachedPoliciesCount",
            "branobex.cam.api.model.UnusedIdentityWithoutRoleByFilterRow", "",
            "", "", "java.lang.Integer"),
        105);
    ajc$tjp_12 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "setAttachedPoliciesCount",
            "branobex.cam.api.model.UnusedIdentityWithoutRoleByFilterRow",
            "java.lang.Integer", "attachedPoliciesCount", "", "void"),
        109);
    ajc$tjp_13 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "lastAccessedTime",
            "branobex.cam.api.model.UnusedIdentityWithoutRoleByFilterRow",
            "java.lang.String", "lastAccessedTime", "",
            "branobex.cam.api.model.UnusedIdentityWithoutRoleByFilterRow"),
        113);
    ajc$tjp_14 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "getLastAccessedTime",
            "branobex.cam.api.model.UnusedIdentityWithoutRoleByFilterRow", "",
            "", "", "java.lang.String"),
        124);
    ajc$tjp_15 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "setLastAccessedTime",
            "branobex.cam.api.model.UnusedIdentityWithoutRoleByFilterRow",
            "java.lang.String", "lastAccessedTime", "", "void"),
        128);
    ajc$tjp_16 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "equals",
            "branobex.cam.api.model.UnusedIdentityWithoutRoleByFilterRow",
            "java.lang.Object", "o", "", "boolean"),
        134);
    ajc$tjp_17 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "hashCode",
            "branobex.cam.api.model.UnusedIdentityWithoutRoleByFilterRow", "",
            "", "", "int"),
        150);
    // Describes the private toIndentedString, which is traced like the public members.
    ajc$tjp_18 = factory.makeSJP("method-execution",
        factory.makeMethodSig("2", "toIndentedString",
            "branobex.cam.api.model.UnusedIdentityWithoutRoleByFilterRow",
            "java.lang.Object", "o", "", "java.lang.String"),
        172);
    // The only static part of kind staticinitialization; it goes to initLogger rather than into an
    // instance join point.
    ajc$tjp_19 = factory.makeSJP("staticinitialization",
        factory.makeInitializerSig("8",
            "branobex.cam.api.model.UnusedIdentityWithoutRoleByFilterRow"),
        0);
    ajc$tjp_2 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "getCommonInfo",
            "branobex.cam.api.model.UnusedIdentityWithoutRoleByFilterRow", "",
            "", "", "branobex.cam.api.model.CommonDetail"),
        48);
    ajc$tjp_3 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "setCommonInfo",
            "branobex.cam.api.model.UnusedIdentityWithoutRoleByFilterRow",
            "branobex.cam.api.model.CommonDetail", "commonInfo", "", "void"),
        52);
    ajc$tjp_4 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "totalCount",
            "branobex.cam.api.model.UnusedIdentityWithoutRoleByFilterRow",
            "java.lang.Integer", "totalCount", "",
            "branobex.cam.api.model.UnusedIdentityWithoutRoleByFilterRow"),
        56);
    ajc$tjp_5 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "getTotalCount",
            "branobex.cam.api.model.UnusedIdentityWithoutRoleByFilterRow", "",
            "", "", "java.lang.Integer"),
        67);
    ajc$tjp_6 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "setTotalCount",
            "branobex.cam.api.model.UnusedIdentityWithoutRoleByFilterRow",
            "java.lang.Integer", "totalCount", "", "void"),
        71);
    ajc$tjp_7 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "unusedCount",
            "branobex.cam.api.model.UnusedIdentityWithoutRoleByFilterRow",
            "java.lang.Integer", "unusedCount", "",
            "branobex.cam.api.model.UnusedIdentityWithoutRoleByFilterRow"),
        75);
    ajc$tjp_8 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "getUnusedCount",
            "branobex.cam.api.model.UnusedIdentityWithoutRoleByFilterRow", "",
            "", "", "java.lang.Integer"),
        86);
    ajc$tjp_9 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "setUnusedCount",
            "branobex.cam.api.model.UnusedIdentityWithoutRoleByFilterRow",
            "java.lang.Integer", "unusedCount", "", "void"),
        90);
  }
}
