/*
 * Holds seven nullable detail values for an object: a string, a nested AutoCompleteQueryResp and
 * five Integer counts, which Jackson maps to and from JSON keys such as user_cnt and svc_count.
 * Each value can be set through a fluent method that returns this for chaining or through a plain
 * setter, and read through a getter. The constructor, every accessor, equals, hashCode and
 * toIndentedString run their work between TracingAspect entry and exit calls, and report any
 * Throwable before rethrowing it. The static block must build the join point descriptors and the
 * shared aspect instance first, because every traced call reads them. equals, hashCode and
 * toString all cover the same seven fields.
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
 * ObjectDetailInfo
 */
@Validated


public class ObjectDetailInfo {

  /**
   * JSON key valueMap binds to this field. It is a plain String, so this class does not parse any
   * structure inside it.
   */
  @JsonProperty("valueMap")
  private String valueMap;

  @JsonProperty("auto_complete_resp")
  private AutoCompleteQueryResp autoCompleteResp;

  /**
   * The counts are Integer rather than int, so an absent value stays null. equals, hashCode and
   * toString each treat null as a distinct value.
   */
  @JsonProperty("user_cnt")
  private Integer userCnt;

  /**
   * JSON key admin_cnt. Like the other counts it is nullable and never range-checked, so a
   * negative value is stored as given.
   */
  @JsonProperty("admin_cnt")
  private Integer adminCnt;

  @JsonProperty("group_cnt")
  private Integer groupCnt;

  @JsonProperty("role_cnt")
  private Integer roleCnt;

  /**
   * Unlike the other counts, its field name ends in Count. Its accessors are therefore svcCount,
   * getSvcCount and setSvcCount.
   */
  @JsonProperty("svc_count")
  private Integer svcCount;
  /**
   * Builds an empty instance. The join point is made first so that the entry, exit and throw
   * traces all refer to the same call.
   */
  public ObjectDetailInfo() {
    JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
      // These null assignments repeat Java's default field values. A new instance therefore equals
      // any other new instance and hashes to 1742810335, which is Objects.hash over seven nulls
      // (31 to the seventh power, wrapped to int).
      this.valueMap = null;
      this.autoCompleteResp = null;
      this.userCnt = null;
      this.adminCnt = null;
      this.groupCnt = null;
      this.roleCnt = null;
      this.svcCount = null;
      // Exit is traced only after every assignment, so an exit trace means the object is fully
      // reset.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
    } catch (Throwable e) {
      // Any Throwable is reported and then rethrown unchanged, including one raised by the entry
      // or exit trace itself. Callers therefore see the same exception type.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
      throw e;
    }
  }

  /**
   * Fluent setter: it stores the value and returns this, so calls chain as in new
   * ObjectDetailInfo().valueMap("x").userCnt(3). The exit trace receives this as the result.
   */
  public ObjectDetailInfo valueMap(String valueMap) {
    // The argument is captured in the join point so the entry trace can see the value being set.
    JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, valueMap);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.valueMap = valueMap;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
      return this;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Get valueMap
   * @return valueMap
  **/
  @Schema(description = "")
  
  public String getValueMap() {
    JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      // The field is read into a local first, so the value traced at exit is exactly the one
      // returned, even if another thread sets the field between the two steps.
      String s = valueMap;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, s);
      return s;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Bean-style setter with the same effect as valueMap(...) but no return value. Passing null
   * clears the field.
   */
  public void setValueMap(String valueMap)
  {
    JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, valueMap);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.valueMap = valueMap;
      // A void method has no result, so exit is traced with null.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * The reference itself is stored, not a copy. Later changes to the passed AutoCompleteQueryResp
   * therefore show through this object.
   */
  public ObjectDetailInfo autoCompleteResp(AutoCompleteQueryResp autoCompleteResp) {
    JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this, autoCompleteResp);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.autoCompleteResp = autoCompleteResp;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
      return this;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Get autoCompleteResp
   * @return autoCompleteResp
  **/
  @Schema(description = "")
  
  @Valid
  public AutoCompleteQueryResp getAutoCompleteResp() {
    // @Valid sits on this getter, so a validator reading properties through getters checks the
    // nested object's constraints. A null value passes, because @Valid does not itself forbid
    // null.
    JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      AutoCompleteQueryResp autocompletequeryresp = autoCompleteResp;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, autocompletequeryresp);
      return autocompletequeryresp;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  public void setAutoCompleteResp(AutoCompleteQueryResp autoCompleteResp)
  {
    JoinPoint point = Factory.makeJP(ajc$tjp_6, this, this, autoCompleteResp);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.autoCompleteResp = autoCompleteResp;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Fluent setter for the user count. Passing null is allowed and makes the count absent again.
   */
  public ObjectDetailInfo userCnt(Integer userCnt) {
    JoinPoint point = Factory.makeJP(ajc$tjp_7, this, this, userCnt);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.userCnt = userCnt;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
      return this;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Get userCnt
   * @return userCnt
  **/
  @Schema(description = "")
  
  public Integer getUserCnt() {
    JoinPoint point = Factory.makeJP(ajc$tjp_8, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      // Returns the boxed Integer itself. A caller that unboxes a null count into int gets a
      // NullPointerException.
      Integer integer = userCnt;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, integer);
      return integer;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  public void setUserCnt(Integer userCnt)
  {
    JoinPoint point = Factory.makeJP(ajc$tjp_9, this, this, userCnt);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.userCnt = userCnt;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  public ObjectDetailInfo adminCnt(Integer adminCnt) {
    JoinPoint point = Factory.makeJP(ajc$tjp_10, this, this, adminCnt);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.adminCnt = adminCnt;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
      return this;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Get adminCnt
   * @return adminCnt
  **/
  @Schema(description = "")
  
  public Integer getAdminCnt() {
    JoinPoint point = Factory.makeJP(ajc$tjp_11, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      Integer integer = adminCnt;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, integer);
      return integer;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  public void setAdminCnt(Integer adminCnt)
  {
    JoinPoint point = Factory.makeJP(ajc$tjp_12, this, this, adminCnt);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.adminCnt = adminCnt;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  public ObjectDetailInfo groupCnt(Integer groupCnt) {
    JoinPoint point = Factory.makeJP(ajc$tjp_13, this, this, groupCnt);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.groupCnt = groupCnt;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
      return this;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Get groupCnt
   * @return groupCnt
  **/
  @Schema(description = "")
  
  public Integer getGroupCnt() {
    JoinPoint point = Factory.makeJP(ajc$tjp_14, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      Integer integer = groupCnt;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, integer);
      return integer;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  public void setGroupCnt(Integer groupCnt)
  {
    JoinPoint point = Factory.makeJP(ajc$tjp_15, this, this, groupCnt);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.groupCnt = groupCnt;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Each accessor builds its JoinPoint from its own static descriptor (ajc$tjp_16 here), so a
   * trace shows which method ran. Reusing another method's descriptor would mislabel the trace.
   */
  public ObjectDetailInfo roleCnt(Integer roleCnt) {
    JoinPoint point = Factory.makeJP(ajc$tjp_16, this, this, roleCnt);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.roleCnt = roleCnt;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
      return this;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Get roleCnt
   * @return roleCnt
  **/
  @Schema(description = "")
  
  public Integer getRoleCnt() {
    JoinPoint point = Factory.makeJP(ajc$tjp_17, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      Integer integer = roleCnt;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, integer);
      return integer;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  public void setRoleCnt(Integer roleCnt)
  {
    JoinPoint point = Factory.makeJP(ajc$tjp_18, this, this, roleCnt);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.roleCnt = roleCnt;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * svcCount pairs with descriptor ajc$tjp_19, getSvcCount with ajc$tjp_20 and setSvcCount with
   * ajc$tjp_21. Descriptors are numbered by method order, not by field.
   */
  public ObjectDetailInfo svcCount(Integer svcCount) {
    JoinPoint point = Factory.makeJP(ajc$tjp_19, this, this, svcCount);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.svcCount = svcCount;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
      return this;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Get svcCount
   * @return svcCount
  **/
  @Schema(description = "")
  
  public Integer getSvcCount() {
    JoinPoint point = Factory.makeJP(ajc$tjp_20, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      Integer integer = svcCount;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, integer);
      return integer;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  public void setSvcCount(Integer svcCount)
  {
    JoinPoint point = Factory.makeJP(ajc$tjp_21, this, this, svcCount);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.svcCount = svcCount;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Two instances are equal when all seven fields match under Objects.equals, which treats two
   * nulls as equal. The nested AutoCompleteQueryResp is compared with its own equals.
   */
  @Override
  public boolean equals(java.lang.Object o)
  {
    JoinPoint point = Factory.makeJP(ajc$tjp_22, this, this, o);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);

      if (this == o)
      {
          // Identity shortcut: the same reference is equal without checking any fields.
          // Conversions boxes the boolean because the exit trace records results as Objects.
          boolean flag = true;
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(flag));
          return flag;
      }
      // Comparing getClass() instead of using instanceof means a subclass instance never equals an
      // ObjectDetailInfo, even with identical fields. This keeps equals symmetric.
      if(o == null || getClass() != o.getClass())
      {
          boolean flag1 = false;
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(flag1));
          return flag1;
      }
      ObjectDetailInfo objectdetailinfo = (ObjectDetailInfo)o;
      // The && chain stops at the first differing field. For example, objects with userCnt 3 and 4
      // are unequal without comparing adminCnt or the later fields.
      boolean flag2 = Objects.equals(valueMap, objectdetailinfo.valueMap) && Objects.equals(autoCompleteResp, objectdetailinfo.autoCompleteResp) && Objects.equals(userCnt, objectdetailinfo.userCnt) && Objects.equals(adminCnt, objectdetailinfo.adminCnt) && Objects.equals(groupCnt, objectdetailinfo.groupCnt) && Objects.equals(roleCnt, objectdetailinfo.roleCnt) && Objects.equals(svcCount, objectdetailinfo.svcCount);
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(flag2));
      return flag2;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Hashes the same seven fields that equals compares, so equal objects always give equal hashes.
   */
  @Override
  public int hashCode()
  {
    JoinPoint point = Factory.makeJP(ajc$tjp_23, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);

      // Objects.hash starts at 1, and for each field in this order it multiplies by 31 and adds
      // that field's hash (0 for null). With only userCnt = 5 set, the result is 31^7 + 5 × 31^4
      // wrapped to int, which is 1747427940.
      int i = Objects.hash(new Object[] {
          valueMap, autoCompleteResp, userCnt, adminCnt, groupCnt, roleCnt, svcCount
      });
      // Conversions.intObject boxes the hash for the exit trace, which records results as Objects.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.intObject(i));
      return i;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Prints every field on its own line, indented four spaces inside braces, for example a line
   * reading "    userCnt: 5". It has no trace wrapper itself, but each field it prints passes
   * through the traced toIndentedString.
   */
  @Override
  public String toString()
  {
    java.lang.StringBuilder stringbuilder = new StringBuilder();
    stringbuilder.append("class ObjectDetailInfo {\n");
    // toIndentedString re-indents multi-line values, such as a nested AutoCompleteQueryResp, so
    // they stay nested under their label.
    stringbuilder.append("    valueMap: ").append(toIndentedString(valueMap)).append("\n");
    stringbuilder.append("    autoCompleteResp: ").append(toIndentedString(autoCompleteResp)).append("\n");
    stringbuilder.append("    userCnt: ").append(toIndentedString(userCnt)).append("\n");
    stringbuilder.append("    adminCnt: ").append(toIndentedString(adminCnt)).append("\n");
    stringbuilder.append("    groupCnt: ").append(toIndentedString(groupCnt)).append("\n");
    stringbuilder.append("    roleCnt: ").append(toIndentedString(roleCnt)).append("\n");
    stringbuilder.append("    svcCount: ").append(toIndentedString(svcCount)).append("\n");
    stringbuilder.append("}");
    return stringbuilder.toString();
  }
  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o)
  {
    // A null argument gives the text null instead of throwing, so toString works on a fresh
    // instance.
    JoinPoint point = Factory.makeJP(ajc$tjp_24, this, this, o);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);

      if(o == null)
      {
          String s = "null";
          ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, s);
          return s;
      }
      // Only "\n" is matched, so "a\nb" becomes "a\n    b". A bare "\r" is left as is. The first
      // line gets no indent because the label already precedes it.
      String s1 = o.toString().replace("\n", "\n    ");
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, s1);
      return s1;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * The single TracingAspect instance for this class, created in the static block and returned by
   * localAspectOf. Because it is static, every instance and thread shares it.
   */
  private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
  /**
   * Static descriptors for each traced join point, filled once by ajc$preClinit. The numbers
   * follow method order, and ajc$tjp_25 describes the static initializer.
   */
  private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_0;
  private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_1;
  private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_10;
  private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_11;
  private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_12;
  private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_13;
  private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_14;
  private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_15;
  private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_16;
  private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_17;
  private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_18;
  private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_19;
  private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_2;
  private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_20;
  private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_21;
  private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_22;
  private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_23;
  private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_24;
  private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_25;
  private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_3;
  private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_4;
  private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_5;
  private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_6;
  private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_7;
  private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_8;
  private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_9;

  /**
   * Order matters here. ajc$preClinit must fill the descriptors before initLogger receives
   * ajc$tjp_25, and the aspect instance must exist before localAspectOf is used. Class
   * initialization finishes before any constructor runs, so every traced call finds both already
   * set.
   */
  static 
  {
    ajc$preClinit();
    // The aspect instance receives this class's fully qualified name when it is created. It is
    // stored in a static field, so there is one per class, not one per object.
    ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.cam.api.model.ObjectDetailInfo");
    ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_25);
  }

  /**
   * Returns the shared aspect used by every trace call. It is set during class initialization,
   * which completes before any instance method or constructor can run.
   */
  public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
    return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
  }

  // Builds the static join point descriptors used by the tracing calls above.
  private static void ajc$preClinit() {
    // The Factory records the source file name and the class that every descriptor below belongs
    // to.
    Factory factory = new Factory("ObjectDetailInfo.java", ObjectDetailInfo.class);
    // The descriptor kinds are constructor-execution for the constructor, method-execution for
    // each method and staticinitialization for the class itself. The signature strings give the
    // name, declaring type, parameter types, parameter names and return type.
    ajc$tjp_0 = factory.makeSJP("constructor-execution",
        factory.makeConstructorSig("1", "branobex.cam.api.model.ObjectDetailInfo", "", "", ""), 20);
    ajc$tjp_1 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "valueMap", "branobex.cam.api.model.ObjectDetailInfo", "java.lang.String",
        "valueMap", "", "branobex.cam.api.model.ObjectDetailInfo"), 42);
    ajc$tjp_10 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "adminCnt", "branobex.cam.api.model.ObjectDetailInfo", "java.lang.Integer",
        "adminCnt", "", "branobex.cam.api.model.ObjectDetailInfo"), 100);
    ajc$tjp_11 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "getAdminCnt", "branobex.cam.api.model.ObjectDetailInfo", "", "", "",
        "java.lang.Integer"), 111);
    ajc$tjp_12 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "setAdminCnt", "branobex.cam.api.model.ObjectDetailInfo",
        "java.lang.Integer", "adminCnt", "", "void"), 115);
    ajc$tjp_13 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "groupCnt", "branobex.cam.api.model.ObjectDetailInfo", "java.lang.Integer",
        "groupCnt", "", "branobex.cam.api.model.ObjectDetailInfo"), 119);
    ajc$tjp_14 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "getGroupCnt", "branobex.cam.api.model.ObjectDetailInfo", "", "", "",
        "java.lang.Integer"), 130);
    ajc$tjp_15 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "setGroupCnt", "branobex.cam.api.model.ObjectDetailInfo",
        "java.lang.Integer", "groupCnt", "", "void"), 134);
    ajc$tjp_16 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "roleCnt", "branobex.cam.api.model.ObjectDetailInfo", "java.lang.Integer",
        "roleCnt", "", "branobex.cam.api.model.ObjectDetailInfo"), 138);
    ajc$tjp_17 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "getRoleCnt", "branobex.cam.api.model.ObjectDetailInfo", "", "", "",
        "java.lang.Integer"), 149);
    ajc$tjp_18 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "setRoleCnt", "branobex.cam.api.model.ObjectDetailInfo",
        "java.lang.Integer", "roleCnt", "", "void"), 153);
    ajc$tjp_19 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "svcCount", "branobex.cam.api.model.ObjectDetailInfo", "java.lang.Integer",
        "svcCount", "", "branobex.cam.api.model.ObjectDetailInfo"), 157);
    ajc$tjp_2 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "getValueMap", "branobex.cam.api.model.ObjectDetailInfo", "", "", "",
        "java.lang.String"), 53);
    ajc$tjp_20 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "getSvcCount", "branobex.cam.api.model.ObjectDetailInfo", "", "", "",
        "java.lang.Integer"), 168);
    ajc$tjp_21 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "setSvcCount", "branobex.cam.api.model.ObjectDetailInfo",
        "java.lang.Integer", "svcCount", "", "void"), 172);
    ajc$tjp_22 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "equals", "branobex.cam.api.model.ObjectDetailInfo", "java.lang.Object",
        "o", "", "boolean"), 178);
    // Methods without parameters, such as hashCode, pass empty strings for their parameter types
    // and names.
    ajc$tjp_23 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "hashCode", "branobex.cam.api.model.ObjectDetailInfo", "", "", "", "int"),
        196);
    ajc$tjp_24 = factory.makeSJP("method-execution",
        factory.makeMethodSig("2", "toIndentedString", "branobex.cam.api.model.ObjectDetailInfo",
        "java.lang.Object", "o", "", "java.lang.String"), 220);
    // This descriptor covers the static initializer rather than a method, and it is the one passed
    // to initLogger.
    ajc$tjp_25 = factory.makeSJP("staticinitialization",
        factory.makeInitializerSig("8", "branobex.cam.api.model.ObjectDetailInfo"), 0);
    ajc$tjp_3 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "setValueMap", "branobex.cam.api.model.ObjectDetailInfo",
        "java.lang.String", "valueMap", "", "void"), 57);
    ajc$tjp_4 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "autoCompleteResp", "branobex.cam.api.model.ObjectDetailInfo",
        "branobex.cam.api.model.AutoCompleteQueryResp", "autoCompleteResp", "",
        "branobex.cam.api.model.ObjectDetailInfo"), 61);
    ajc$tjp_5 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "getAutoCompleteResp", "branobex.cam.api.model.ObjectDetailInfo", "", "",
        "", "branobex.cam.api.model.AutoCompleteQueryResp"), 73);
    ajc$tjp_6 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "setAutoCompleteResp", "branobex.cam.api.model.ObjectDetailInfo",
        "branobex.cam.api.model.AutoCompleteQueryResp", "autoCompleteResp", "", "void"), 77);
    ajc$tjp_7 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "userCnt", "branobex.cam.api.model.ObjectDetailInfo", "java.lang.Integer",
        "userCnt", "", "branobex.cam.api.model.ObjectDetailInfo"), 81);
    ajc$tjp_8 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "getUserCnt", "branobex.cam.api.model.ObjectDetailInfo", "", "", "",
        "java.lang.Integer"), 92);
    // Assignments here follow string-sorted names (ajc$tjp_1, ajc$tjp_10, and so on) rather than
    // method order. Each must still be set before the static block moves on to create the aspect
    // and call initLogger.
    ajc$tjp_9 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "setUserCnt", "branobex.cam.api.model.ObjectDetailInfo",
        "java.lang.Integer", "userCnt", "", "void"), 96);
  }
}
