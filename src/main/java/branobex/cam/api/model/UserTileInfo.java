/*
 * Holds one user tile's data: three Strings (name, accountId, entityId) and three Integers
 * (lastActiveTime, groupCnt, roleCnt), which Jackson maps to and from snake_case JSON keys. Each
 * field has a plain getter and setter and a chainable setter that returns the same instance. The
 * constructor, every accessor, equals, hashCode and toIndentedString report entry, exit and any
 * thrown error to one TracingAspect held in a static field. Each of those calls wraps its instance
 * and arguments in a JoinPoint built from a static signature. The static initializer must fill
 * those signatures before it creates the aspect and sets up its logger.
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
 * UserTileInfo
 */

@Validated
public class UserTileInfo  {
  /**
   * Jackson reads and writes this field under the JSON key "name"; the annotation sits on the
   * field, so the key holds even though the getter is named getName.
   */
  @JsonProperty("name")
  private String name;

  /**
   * The JSON key "account_id" differs from the Java name, so renaming the field keeps the JSON
   * shape only while this annotation stays unchanged.
   */
  @JsonProperty("account_id")
  private String accountId;

  /**
   * Boxed Integer, so an instance whose key was never set holds null rather than 0; this class
   * sets no unit or range for the value.
   */
  @JsonProperty("last_active_time")
  private Integer lastActiveTime;

  /**
   * Counts are boxed as well and may be null; nothing here checks that they are non-negative.
   */
  @JsonProperty("group_cnt")
  private Integer groupCnt;

  @JsonProperty("role_cnt")
  private Integer roleCnt;

  /**
   * Mapped to the JSON key "entity_id"; like the other strings it is stored as given, with no
   * format check.
   */
  @JsonProperty("entity_id")
  private String entityId;

  /**
   * The single aspect instance every traced member of this class reports to; it is null until the
   * static initializer assigns it, so any traced call made before then fails with a
   * NullPointerException.
   */
  private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
  /**
   * One static join point part per traced member, filled by ajc$preClinit with the join point kind
   * and member signature, so each call only has to add the instance and arguments through
   * Factory.makeJP. The numbers follow member order in the file: tjp_0 is the constructor, tjp_1
   * to tjp_18 the accessors, tjp_19 equals, tjp_20 hashCode, tjp_21 toIndentedString and tjp_22
   * the static initializer.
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
  private static JoinPoint.StaticPart ajc$tjp_20;
  private static JoinPoint.StaticPart ajc$tjp_21;
  private static JoinPoint.StaticPart ajc$tjp_22;

  // builds the join point signatures, then creates the tracing aspect and initializes its logger
  static {
    // Must run first, because initLogger two lines down receives ajc$tjp_22, which stays null
    // until this call assigns it.
    ajc$preClinit();
    // Assigning the instance here, before any object is built, is what lets localAspectOf return a
    // usable aspect in the constructor and every traced method.
    ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.cam.api.model.UserTileInfo");
    ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_22);
  }

  /**
   * No-argument constructor, the form Jackson needs to create an empty instance before it fills
   * fields from JSON.
   */
  public UserTileInfo() {
    // The join point carries this instance as both the executing object and the target, and no
    // arguments.
    JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
    try {
      // Entry is reported before any field is set, so the aspect sees the instance with every
      // field still at its default.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
      // Each assignment repeats the Java default of null, so every new instance starts with all
      // six fields null, and two new instances are equal.
      this.name = null;
      this.accountId = null;
      this.lastActiveTime = null;
      this.groupCnt = null;
      this.roleCnt = null;
      this.entityId = null;
      // Exit is reported only after all six assignments complete.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
    } catch (Throwable e) {
      // Any Throwable is reported to the aspect and then rethrown unchanged, so callers see the
      // same error.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
      throw e;
    }
  }

  /**
   * Stores the value and returns this same instance so calls can be chained; for example, new
   * UserTileInfo().name("a").groupCnt(3) leaves name "a", groupCnt 3 and the other four fields
   * null.
   */
  public UserTileInfo name(String name) {
    // The argument is added to the join point so the aspect receives the value being stored.
    JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, name);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.name = name;
      UserTileInfo ret = this;
      // The value handed to the aspect as the result is this instance, the same object returned to
      // the caller.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
      return ret;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Get name
   * @return name
  */
  @Schema(description = "")
  
  public String getName() {
    // Getters build a join point with no arguments and report the value they return, which may be
    // null.
    JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      String ret = name;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, ret);
      return ret;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Bean-style setter; it returns nothing, so exit is reported with null as the result.
   */
  public void setName(String name) {
    JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, name);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.name = name;
      // Reached only if the assignment completed; the catch below handles any Throwable instead.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Accepts null, which clears the stored id; the same instance is returned, so every holder of a
   * shared instance sees the change.
   */
  public UserTileInfo accountId(String accountId) {
    JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this, accountId);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.accountId = accountId;
      UserTileInfo ret = this;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
      return ret;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Get accountId
   * @return accountId
  */
  @Schema(description = "")
  
  public String getAccountId() {
    JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      String ret = accountId;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, ret);
      return ret;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  public void setAccountId(String accountId) {
    JoinPoint point = Factory.makeJP(ajc$tjp_6, this, this, accountId);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.accountId = accountId;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Stores whatever Integer is given, including null or negative values; no range check is made.
   */
  public UserTileInfo lastActiveTime(Integer lastActiveTime) {
    JoinPoint point = Factory.makeJP(ajc$tjp_7, this, this, lastActiveTime);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.lastActiveTime = lastActiveTime;
      UserTileInfo ret = this;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
      return ret;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Get lastActiveTime
   * @return lastActiveTime
  */
  @Schema(description = "")
  
  public Integer getLastActiveTime() {
    JoinPoint point = Factory.makeJP(ajc$tjp_8, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      Integer ret = lastActiveTime;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, ret);
      return ret;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  public void setLastActiveTime(Integer lastActiveTime) {
    JoinPoint point = Factory.makeJP(ajc$tjp_9, this, this, lastActiveTime);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.lastActiveTime = lastActiveTime;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Chainable like the other fluent setters; the join point carries the new count as its only
   * argument.
   */
  public UserTileInfo groupCnt(Integer groupCnt) {
    JoinPoint point = Factory.makeJP(ajc$tjp_10, this, this, groupCnt);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.groupCnt = groupCnt;
      UserTileInfo ret = this;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
      return ret;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Get groupCnt
   * @return groupCnt
  */
  @Schema(description = "")
  
  public Integer getGroupCnt() {
    JoinPoint point = Factory.makeJP(ajc$tjp_11, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      Integer ret = groupCnt;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, ret);
      return ret;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  public void setGroupCnt(Integer groupCnt) {
    JoinPoint point = Factory.makeJP(ajc$tjp_12, this, this, groupCnt);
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
   * Same pattern as groupCnt, writing roleCnt and returning this instance.
   */
  public UserTileInfo roleCnt(Integer roleCnt) {
    JoinPoint point = Factory.makeJP(ajc$tjp_13, this, this, roleCnt);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.roleCnt = roleCnt;
      UserTileInfo ret = this;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
      return ret;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Get roleCnt
   * @return roleCnt
  */
  @Schema(description = "")
  
  public Integer getRoleCnt() {
    JoinPoint point = Factory.makeJP(ajc$tjp_14, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      Integer ret = roleCnt;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, ret);
      return ret;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  public void setRoleCnt(Integer roleCnt) {
    JoinPoint point = Factory.makeJP(ajc$tjp_15, this, this, roleCnt);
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
   * Last of the chainable setters; entityId joins the other five fields in equals, hashCode and
   * toString.
   */
  public UserTileInfo entityId(String entityId) {
    JoinPoint point = Factory.makeJP(ajc$tjp_16, this, this, entityId);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.entityId = entityId;
      UserTileInfo ret = this;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
      return ret;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Get entityId
   * @return entityId
  */
  @Schema(description = "")
  
  public String getEntityId() {
    JoinPoint point = Factory.makeJP(ajc$tjp_17, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      String ret = entityId;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, ret);
      return ret;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Plain setter for entityId; like the other setters it passes null to the aspect as the result
   * of a void call.
   */
  public void setEntityId(String entityId) {
    JoinPoint point = Factory.makeJP(ajc$tjp_18, this, this, entityId);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.entityId = entityId;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Two instances are equal only when their runtime classes are the same and all six fields match.
   */
  @Override
  public boolean equals(Object o) {
    JoinPoint point = Factory.makeJP(ajc$tjp_19, this, this, o);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      boolean ret;
      // Identity shortcut: an instance is always equal to itself without comparing fields.
      if (this == o) {
        ret = true;
      } else if (o != null && getClass() == o.getClass()) {
        UserTileInfo userTileInfo = (UserTileInfo) o;
        // Objects.equals treats two nulls as equal and compares Integers by value, so an instance
        // with groupCnt 3 and another with groupCnt null are unequal, while two instances holding
        // 3 are equal.
        ret = Objects.equals(this.name, userTileInfo.name) &&
          Objects.equals(this.accountId, userTileInfo.accountId) &&
          Objects.equals(this.lastActiveTime, userTileInfo.lastActiveTime) &&
          Objects.equals(this.groupCnt, userTileInfo.groupCnt) &&
          Objects.equals(this.roleCnt, userTileInfo.roleCnt) &&
          Objects.equals(this.entityId, userTileInfo.entityId);
      } else {
        ret = false;
      }
      // The primitive result is boxed because the aspect takes the returned value as an Object.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(ret));
      return ret;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Hashes the same six fields that equals compares, so equal instances always give equal hashes.
   */
  @Override
  public int hashCode() {
    JoinPoint point = Factory.makeJP(ajc$tjp_20, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      // Objects.hash accepts null fields, so an instance with every field null still hashes
      // without error.
      int ret = Objects.hash(name, accountId, lastActiveTime, groupCnt, roleCnt, entityId);
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.intObject(ret));
      return ret;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * toString itself builds no join point, but each toIndentedString call below is traced, so one
   * toString call produces six entry and exit reports.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // The output puts each field on its own line, indented four spaces, in declaration order,
    // between "class UserTileInfo {" and a closing "}".
    sb.append("class UserTileInfo {\n");
    
    // A null field prints as the word null, because toIndentedString returns that text for null.
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    accountId: ").append(toIndentedString(accountId)).append("\n");
    sb.append("    lastActiveTime: ").append(toIndentedString(lastActiveTime)).append("\n");
    sb.append("    groupCnt: ").append(toIndentedString(groupCnt)).append("\n");
    sb.append("    roleCnt: ").append(toIndentedString(roleCnt)).append("\n");
    sb.append("    entityId: ").append(toIndentedString(entityId)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // The join point carries the value being converted as its argument.
    JoinPoint point = Factory.makeJP(ajc$tjp_21, this, this, o);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      String ret;
      // Null gets the text "null" here rather than calling toString on it, which would throw.
      if (o == null) {
        ret = "null";
      } else {
        // Each newline in the value's text gets four spaces after it, so a value whose text is
        // "a\nb" becomes "a\n    b", lining later lines up under the field; single-line Strings
        // and Integers pass through unchanged.
        ret = o.toString().replace("\n", "\n    ");
      }
      // The aspect receives the converted text as the result.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, ret);
      return ret;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  // the tracing aspect instance created for this class
  public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
    // Every traced member reaches the aspect through this method, so all of them depend on the
    // static initializer having assigned the field first.
    return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
  }

  /**
   * Builds one static join point part per traced member from a join point kind and a signature
   * naming the member, declaring class, parameter types and names, and return type; the static
   * initializer runs this before any of the parts is read.
   */
  private static void ajc$preClinit() {
    // Factory tied to the source file name and this class; every signature below is made from it.
    Factory factory = new Factory("UserTileInfo.java", UserTileInfo.class);
    // Constructor signature with no parameters, read by each constructor call through ajc$tjp_0.
    ajc$tjp_0 = factory.makeSJP("constructor-execution",
        factory.makeConstructorSig("1", "branobex.cam.api.model.UserTileInfo", "", "", ""), 19);
    // The parameter type and name in each signature must match the method's real parameters, since
    // the aspect reads them from here; this one describes name(String name) returning
    // UserTileInfo.
    ajc$tjp_1 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "name", "branobex.cam.api.model.UserTileInfo", "java.lang.String", "name",
        "", "branobex.cam.api.model.UserTileInfo"), 38);
    // Assignments run in text order of the field names (tjp_0, tjp_1, tjp_10 to tjp_19, tjp_2,
    // tjp_20 and so on), not member order, but each field still gets exactly one value before this
    // method returns.
    ajc$tjp_10 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "groupCnt", "branobex.cam.api.model.UserTileInfo", "java.lang.Integer",
        "groupCnt", "", "branobex.cam.api.model.UserTileInfo"), 95);
    ajc$tjp_11 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "getGroupCnt", "branobex.cam.api.model.UserTileInfo", "", "", "",
        "java.lang.Integer"), 106);
    ajc$tjp_12 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "setGroupCnt", "branobex.cam.api.model.UserTileInfo", "java.lang.Integer",
        "groupCnt", "", "void"), 110);
    ajc$tjp_13 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "roleCnt", "branobex.cam.api.model.UserTileInfo", "java.lang.Integer",
        "roleCnt", "", "branobex.cam.api.model.UserTileInfo"), 114);
    ajc$tjp_14 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "getRoleCnt", "branobex.cam.api.model.UserTileInfo", "", "", "",
        "java.lang.Integer"), 125);
    ajc$tjp_15 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "setRoleCnt", "branobex.cam.api.model.UserTileInfo", "java.lang.Integer",
        "roleCnt", "", "void"), 129);
    ajc$tjp_16 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "entityId", "branobex.cam.api.model.UserTileInfo", "java.lang.String",
        "entityId", "", "branobex.cam.api.model.UserTileInfo"), 133);
    ajc$tjp_17 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "getEntityId", "branobex.cam.api.model.UserTileInfo", "", "", "",
        "java.lang.String"), 144);
    ajc$tjp_18 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "setEntityId", "branobex.cam.api.model.UserTileInfo", "java.lang.String",
        "entityId", "", "void"), 148);
    // Signature for equals, with one java.lang.Object parameter named o and a boolean result.
    ajc$tjp_19 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "equals", "branobex.cam.api.model.UserTileInfo", "java.lang.Object", "o",
        "", "boolean"), 154);
    ajc$tjp_2 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "getName", "branobex.cam.api.model.UserTileInfo", "", "", "",
        "java.lang.String"), 49);
    // Signature for hashCode, with no parameters and an int result.
    ajc$tjp_20 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "hashCode", "branobex.cam.api.model.UserTileInfo", "", "", "", "int"), 171);
    // Signature for the private helper toIndentedString, with one Object parameter and a String
    // result.
    ajc$tjp_21 = factory.makeSJP("method-execution",
        factory.makeMethodSig("2", "toIndentedString", "branobex.cam.api.model.UserTileInfo",
        "java.lang.Object", "o", "", "java.lang.String"), 194);
    // Static initialization join point, with a signature naming only the class; it is the part
    // passed to initLogger.
    ajc$tjp_22 = factory.makeSJP("staticinitialization",
        factory.makeInitializerSig("8", "branobex.cam.api.model.UserTileInfo"), 0);
    ajc$tjp_3 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "setName", "branobex.cam.api.model.UserTileInfo", "java.lang.String",
        "name", "", "void"), 53);
    ajc$tjp_4 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "accountId", "branobex.cam.api.model.UserTileInfo", "java.lang.String",
        "accountId", "", "branobex.cam.api.model.UserTileInfo"), 57);
    ajc$tjp_5 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "getAccountId", "branobex.cam.api.model.UserTileInfo", "", "", "",
        "java.lang.String"), 68);
    ajc$tjp_6 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "setAccountId", "branobex.cam.api.model.UserTileInfo", "java.lang.String",
        "accountId", "", "void"), 72);
    ajc$tjp_7 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "lastActiveTime", "branobex.cam.api.model.UserTileInfo",
        "java.lang.Integer", "lastActiveTime", "", "branobex.cam.api.model.UserTileInfo"), 76);
    ajc$tjp_8 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "getLastActiveTime", "branobex.cam.api.model.UserTileInfo", "", "", "",
        "java.lang.Integer"), 87);
    // Last assignment; once it runs, all 23 parts are set and the static initializer can create
    // the aspect.
    ajc$tjp_9 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "setLastActiveTime", "branobex.cam.api.model.UserTileInfo",
        "java.lang.Integer", "lastActiveTime", "", "void"), 91);
  }
}
