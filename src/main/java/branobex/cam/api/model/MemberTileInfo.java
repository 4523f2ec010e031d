/*
 * Holds one member tile record as seven nullable fields that Jackson reads and writes under
 * snake_case JSON keys. It offers fluent setters that return the same instance for chaining, plain
 * getters and setters, and value-based equals and hashCode. Each accessor, equals, hashCode,
 * toIndentedString and the constructor report entry, exit value and any thrown Throwable to a
 * TracingAspect through an AspectJ JoinPoint, then rethrow. Those JoinPoints come from static
 * StaticPart fields that preClinit fills during class initialization, before the shared aspect
 * instance is created and its logger set up, so the static block's order must be kept.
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
 * Mutable and without synchronization; all seven fields start null, so a fresh instance holds no
 * value in any property until a setter runs or Jackson fills it.
 */
@Validated
public class MemberTileInfo  {
  @JsonProperty("name")

  private String name = null;

  /**
   * The JSON key entity_id differs from the Java name entityId, so renaming the field leaves the
   * wire format unchanged, while editing this string changes it.
   */
  @JsonProperty("entity_id")

  private String entityId = null;

  /**
   * Same pattern as entity_id: account_id on the wire, accountId in Java.
   */
  @JsonProperty("account_id")

  private String accountId = null;

  @JsonProperty("type")

  private String type = null;

  /**
   * Boxed Integer rather than int, so an absent last_active_time stays null instead of turning
   * into 0; group_cnt and role_cnt below behave the same way.
   */
  @JsonProperty("last_active_time")

  private Integer lastActiveTime = null;

  @JsonProperty("group_cnt")

  private Integer groupCnt = null;

  @JsonProperty("role_cnt")

  private Integer roleCnt = null;

  /**
   * Fluent setter: traces entry with the new value as the JoinPoint argument, stores it, and
   * reports this as the exit value, so calls chain, e.g. new MemberTileInfo().name("a").type("b")
   * returns the one instance with both set.
   */
  public MemberTileInfo name(String name) {
    // ajc$tjp_1 must already be set by preClinit; Factory.makeJP pairs that static signature with
    // this instance as both this and target, plus the argument.
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, name);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      this.name = name;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, this);
      return this;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
      throw e;
    }
  }

   /**
   * Get name
   * @return name
  **/
  @Schema(description = "")
  public String getName() {
    // The field is copied into result before traceMethodExit, so the value traced is exactly the
    // value returned.
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      String result = name;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
      throw e;
    }
  }

  /**
   * Void counterpart of name(String): same assignment, but it reports null as the exit value
   * because nothing is returned.
   */
  public void setName(String name) {
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this, name);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      this.name = name;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
      throw e;
    }
  }

  /**
   * Stores any string as given, null or empty included; no format check is made on the id.
   */
  public MemberTileInfo entityId(String entityId) {
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_4, this, this, entityId);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      this.entityId = entityId;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, this);
      return this;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
      throw e;
    }
  }

   /**
   * Get entityId
   * @return entityId
  **/
  @Schema(description = "")
  public String getEntityId() {
    // ajc$tjp_5 carries the getEntityId signature; each method uses its own StaticPart, so
    // swapping two indices would label trace output with the wrong method.
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_5, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      String result = entityId;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
      throw e;
    }
  }

  /**
   * Overwrites any earlier value, including one set through the fluent entityId(String); the last
   * call wins.
   */
  public void setEntityId(String entityId) {
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_6, this, this, entityId);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      this.entityId = entityId;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
      throw e;
    }
  }

  /**
   * Fluent form for accountId; returns this so it can sit in the same chain as the other fluent
   * setters.
   */
  public MemberTileInfo accountId(String accountId) {
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_7, this, this, accountId);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      this.accountId = accountId;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, this);
      return this;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
      throw e;
    }
  }

   /**
   * Get accountId
   * @return accountId
  **/
  @Schema(description = "")
  public String getAccountId() {
    // Returns null when neither accountId(String) nor setAccountId has run and Jackson found no
    // account_id key.
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_8, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      String result = accountId;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
      throw e;
    }
  }

  /**
   * Plain setter used by bean-style callers; passing null clears the value.
   */
  public void setAccountId(String accountId) {
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_9, this, this, accountId);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      this.accountId = accountId;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
      throw e;
    }
  }

  /**
   * No check on the text; any string, including null or empty, is stored as is.
   */
  public MemberTileInfo type(String type) {
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_10, this, this, type);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      this.type = type;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, this);
      return this;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
      throw e;
    }
  }

   /**
   * Get type
   * @return type
  **/
  @Schema(description = "")
  public String getType() {
    // Reads the field with no fallback, so callers must handle a null type.
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_11, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      String result = type;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
      throw e;
    }
  }

  /**
   * Traced with ajc$tjp_12, whose signature records one String parameter named type and a void
   * return.
   */
  public void setType(String type) {
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_12, this, this, type);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      this.type = type;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
      throw e;
    }
  }

  /**
   * Accepts null to clear the value; no range check is applied, so zero or negative numbers are
   * stored too.
   */
  public MemberTileInfo lastActiveTime(Integer lastActiveTime) {
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_13, this, this, lastActiveTime);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      this.lastActiveTime = lastActiveTime;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, this);
      return this;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
      throw e;
    }
  }

   /**
   * Get lastActiveTime
   * @return lastActiveTime
  **/
  @Schema(description = "")
  public Integer getLastActiveTime() {
    // Returns the boxed value; unboxing a null result into an int at the caller throws
    // NullPointerException.
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_14, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      Integer result = lastActiveTime;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
      throw e;
    }
  }

  /**
   * Same assignment as lastActiveTime(Integer) but without a return value, so it cannot be
   * chained.
   */
  public void setLastActiveTime(Integer lastActiveTime) {
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_15, this, this, lastActiveTime);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      this.lastActiveTime = lastActiveTime;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
      throw e;
    }
  }

  /**
   * Fluent setter for the count; any Integer including null is kept without validation.
   */
  public MemberTileInfo groupCnt(Integer groupCnt) {
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_16, this, this, groupCnt);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      this.groupCnt = groupCnt;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, this);
      return this;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
      throw e;
    }
  }

   /**
   * Get groupCnt
   * @return groupCnt
  **/
  @Schema(description = "")
  public Integer getGroupCnt() {
    // Returns null, not 0, when the count was never set.
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_17, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      Integer result = groupCnt;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
      throw e;
    }
  }

  /**
   * Traced with ajc$tjp_18; exit is reported with null since the method is void.
   */
  public void setGroupCnt(Integer groupCnt) {
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_18, this, this, groupCnt);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      this.groupCnt = groupCnt;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
      throw e;
    }
  }

  /**
   * Last fluent setter in declaration order; like the others it returns this after tracing exit.
   */
  public MemberTileInfo roleCnt(Integer roleCnt) {
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_19, this, this, roleCnt);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      this.roleCnt = roleCnt;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, this);
      return this;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
      throw e;
    }
  }

   /**
   * Get roleCnt
   * @return roleCnt
  **/
  @Schema(description = "")
  public Integer getRoleCnt() {
    // Null-returning in the same way as getGroupCnt when role_cnt was absent.
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_20, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      Integer result = roleCnt;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
      throw e;
    }
  }

  /**
   * Overwrites roleCnt in place; if the instance is already a key in a hash-based collection, its
   * hashCode changes and lookups stop finding it.
   */
  public void setRoleCnt(Integer roleCnt) {
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_21, this, this, roleCnt);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      this.roleCnt = roleCnt;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
      throw e;
    }
  }


  /**
   * Identity short-circuits to true; null or a different runtime class gives false, so a subclass
   * instance never equals a MemberTileInfo even with the same field values.
   */
  @Override
  public boolean equals(java.lang.Object o) {

    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_22, this, this, o);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      boolean result;
      if (this == o) {
        result = true;
      } else if (o == null || getClass() != o.getClass()) {
        result = false;
      } else {
        MemberTileInfo memberTileInfo = (MemberTileInfo) o;
        // Objects.equals treats two nulls as equal, so two fresh instances compare equal; all
        // seven fields must match, the same set hashCode uses.
        result = Objects.equals(this.name, memberTileInfo.name) &&
          Objects.equals(this.entityId, memberTileInfo.entityId) &&
          Objects.equals(this.accountId, memberTileInfo.accountId) &&
          Objects.equals(this.type, memberTileInfo.type) &&
          Objects.equals(this.lastActiveTime, memberTileInfo.lastActiveTime) &&
          Objects.equals(this.groupCnt, memberTileInfo.groupCnt) &&
          Objects.equals(this.roleCnt, memberTileInfo.roleCnt);
      }
      // The primitive result is boxed with Conversions.booleanObject because traceMethodExit takes
      // an object.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, Conversions.booleanObject(result));
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
      throw e;
    }
  }

  /**
   * Uses the same seven fields as equals, so equal instances hash alike; e.g. two instances with
   * only name set to the same string both hash that string plus six nulls.
   */
  @Override
  public int hashCode() {

    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_23, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      // Objects.hash accepts null entries and hashes each as 0, so an instance with all fields
      // unset hashes without error.
      int result = Objects.hash(name, entityId, accountId, type, lastActiveTime, groupCnt, roleCnt);
      // The int result is boxed with Conversions.intObject before being traced.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, Conversions.intObject(result));
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
      throw e;
    }
  }


  /**
   * Builds a multi-line dump with one line per property in declaration order; it has no trace
   * calls of its own, but each value passes through the traced toIndentedString, so one toString
   * call yields seven trace pairs.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    // Opening line; every following property line starts with four spaces, and the closing brace
    // is appended after the last one.
    sb.append("class MemberTileInfo {\n");

    // A fresh instance prints name: null here and on each following property line, because
    // toIndentedString turns null into the text null.
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    entityId: ").append(toIndentedString(entityId)).append("\n");
    sb.append("    accountId: ").append(toIndentedString(accountId)).append("\n");
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    sb.append("    lastActiveTime: ").append(toIndentedString(lastActiveTime)).append("\n");
    sb.append("    groupCnt: ").append(toIndentedString(groupCnt)).append("\n");
    sb.append("    roleCnt: ").append(toIndentedString(roleCnt)).append("\n");
    // No trailing newline after the brace, so callers embedding this text add their own.
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */

  private String toIndentedString(java.lang.Object o) {

    // For o equal to "a\nb" the result is "a\n    b", so a nested multi-line value lines up under
    // the four-space field indent; null gives the text null instead of throwing.
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_24, this, this, o);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
      String result;
      if (o == null) {
        result = "null";
      } else {
        result = o.toString().replace("\n", "\n    ");
      }
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, result);
      return result;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, e);
      throw e;
    }
  }

  /**
   * Single TracingAspect shared by all instances of this class, set once in the static block and
   * returned by the accessor below.
   */
  private static transient TracingAspect tracingAspectInstance;

  static {
    // preClinit must run first: it fills every ajc$tjp_ StaticPart, including ajc$tjp_25 passed to
    // initLogger below, which would otherwise be null.
    preClinit();
    // The aspect instance is created for this class's fully qualified name.
    tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.cam.api.model.MemberTileInfo");
    // Logger setup uses the staticinitialization part, so it happens once per class load and
    // before any instance exists.
    ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(MemberTileInfo.ajc$tjp_25);
  }

  /**
   * Declared without initializers, so these fields keep the values preClinit assigned in the
   * earlier static block; adding an initializer such as = null here would run after that block and
   * wipe them.
   */
  private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_16;

  private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_11;

  private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_2;

  private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_1;

  private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_0;

  private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_10;

  private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_3;

  private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_4;

  private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_17;

  private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_5;

  private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_6;

  private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_18;

  private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_7;

  private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_8;

  private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_19;

  private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_9;

  private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_14;

  private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_13;

  private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_12;

  private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_20;

  private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_21;

  private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_22;

  private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_15;

  private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_23;

  private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_24;

  private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_25;

  /**
   * Builds one StaticPart per traced method, plus the constructor and the static initializer, each
   * from a signature given as strings for name, declaring type, parameter types and names, and
   * return type; those strings must match the real method or the trace describes the wrong one.
   */
  private static void preClinit() {
    // One Factory ties every StaticPart to this class and its file name.
    Factory factory = new Factory("MemberTileInfo.java", MemberTileInfo.class);
    ajc$tjp_16 = factory.makeSJP("method-execution",factory.makeMethodSig("1", "groupCnt", "branobex.cam.api.model.MemberTileInfo", "java.lang.Integer", "groupCnt", "", "branobex.cam.api.model.MemberTileInfo"), 136);
    ajc$tjp_11 = factory.makeSJP("method-execution",factory.makeMethodSig("1", "getType", "branobex.cam.api.model.MemberTileInfo", "", "", "", "java.lang.String"), 109);
    ajc$tjp_2 = factory.makeSJP("method-execution",factory.makeMethodSig("1", "getName", "branobex.cam.api.model.MemberTileInfo", "", "", "", "java.lang.String"), 52);
    ajc$tjp_1 = factory.makeSJP("method-execution",factory.makeMethodSig("1", "name", "branobex.cam.api.model.MemberTileInfo", "java.lang.String", "name", "", "branobex.cam.api.model.MemberTileInfo"), 41);
    // ajc$tjp_0 describes the no-argument constructor and is used only by it.
    ajc$tjp_0 = factory.makeSJP("constructor-execution",factory.makeConstructorSig("1", "branobex.cam.api.model.MemberTileInfo", "", "", ""), 19);
    ajc$tjp_10 = factory.makeSJP("method-execution",factory.makeMethodSig("1", "type", "branobex.cam.api.model.MemberTileInfo", "java.lang.String", "type", "", "branobex.cam.api.model.MemberTileInfo"), 98);
    ajc$tjp_3 = factory.makeSJP("method-execution",factory.makeMethodSig("1", "setName", "branobex.cam.api.model.MemberTileInfo", "java.lang.String", "name", "", "void"), 56);
    ajc$tjp_4 = factory.makeSJP("method-execution",factory.makeMethodSig("1", "entityId", "branobex.cam.api.model.MemberTileInfo", "java.lang.String", "entityId", "", "branobex.cam.api.model.MemberTileInfo"), 60);
    ajc$tjp_17 = factory.makeSJP("method-execution",factory.makeMethodSig("1", "getGroupCnt", "branobex.cam.api.model.MemberTileInfo", "", "", "", "java.lang.Integer"), 147);
    ajc$tjp_5 = factory.makeSJP("method-execution",factory.makeMethodSig("1", "getEntityId", "branobex.cam.api.model.MemberTileInfo", "", "", "", "java.lang.String"), 71);
    ajc$tjp_6 = factory.makeSJP("method-execution",factory.makeMethodSig("1", "setEntityId", "branobex.cam.api.model.MemberTileInfo", "java.lang.String", "entityId", "", "void"), 75);
    ajc$tjp_18 = factory.makeSJP("method-execution",factory.makeMethodSig("1", "setGroupCnt", "branobex.cam.api.model.MemberTileInfo", "java.lang.Integer", "groupCnt", "", "void"), 151);
    ajc$tjp_7 = factory.makeSJP("method-execution",factory.makeMethodSig("1", "accountId", "branobex.cam.api.model.MemberTileInfo", "java.lang.String", "accountId", "", "branobex.cam.api.model.MemberTileInfo"), 79);
    ajc$tjp_8 = factory.makeSJP("method-execution",factory.makeMethodSig("1", "getAccountId", "branobex.cam.api.model.MemberTileInfo", "", "", "", "java.lang.String"), 90);
    ajc$tjp_19 = factory.makeSJP("method-execution",factory.makeMethodSig("1", "roleCnt", "branobex.cam.api.model.MemberTileInfo", "java.lang.Integer", "roleCnt", "", "branobex.cam.api.model.MemberTileInfo"), 155);
    ajc$tjp_9 = factory.makeSJP("method-execution",factory.makeMethodSig("1", "setAccountId", "branobex.cam.api.model.MemberTileInfo", "java.lang.String", "accountId", "", "void"), 94);
    ajc$tjp_14 = factory.makeSJP("method-execution",factory.makeMethodSig("1", "getLastActiveTime", "branobex.cam.api.model.MemberTileInfo", "", "", "", "java.lang.Integer"), 128);
    ajc$tjp_13 = factory.makeSJP("method-execution",factory.makeMethodSig("1", "lastActiveTime", "branobex.cam.api.model.MemberTileInfo", "java.lang.Integer", "lastActiveTime", "", "branobex.cam.api.model.MemberTileInfo"), 117);
    ajc$tjp_12 = factory.makeSJP("method-execution",factory.makeMethodSig("1", "setType", "branobex.cam.api.model.MemberTileInfo", "java.lang.String", "type", "", "void"), 113);
    ajc$tjp_20 = factory.makeSJP("method-execution",factory.makeMethodSig("1", "getRoleCnt", "branobex.cam.api.model.MemberTileInfo", "", "", "", "java.lang.Integer"), 166);
    ajc$tjp_21 = factory.makeSJP("method-execution",factory.makeMethodSig("1", "setRoleCnt", "branobex.cam.api.model.MemberTileInfo", "java.lang.Integer", "roleCnt", "", "void"), 170);
    // The equals signature takes java.lang.Object and returns boolean, matching the override
    // above.
    ajc$tjp_22 = factory.makeSJP("method-execution",factory.makeMethodSig("1", "equals", "branobex.cam.api.model.MemberTileInfo", "java.lang.Object", "o", "", "boolean"), 176);
    ajc$tjp_15 = factory.makeSJP("method-execution",factory.makeMethodSig("1", "setLastActiveTime", "branobex.cam.api.model.MemberTileInfo", "java.lang.Integer", "lastActiveTime", "", "void"), 132);
    ajc$tjp_23 = factory.makeSJP("method-execution",factory.makeMethodSig("1", "hashCode", "branobex.cam.api.model.MemberTileInfo", "", "", "", "int"), 194);
    // toIndentedString is private, and this entry traces it even though toString, its only caller
    // here, is not traced.
    ajc$tjp_24 = factory.makeSJP("method-execution",factory.makeMethodSig("2", "toIndentedString", "branobex.cam.api.model.MemberTileInfo", "java.lang.Object", "o", "", "java.lang.String"), 218);
    // ajc$tjp_25 stands for class initialization and is used only by initLogger in the static
    // block.
    ajc$tjp_25 = factory.makeSJP("staticinitialization",factory.makeInitializerSig("8", "branobex.cam.api.model.MemberTileInfo"), 0);
  }

  // Per-type aspect accessor; AspectJ resolves this method by name.
  public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
    // All tracing in this class goes through this accessor, so replacing the instance in the
    // static block changes tracing for every object.
    return MemberTileInfo.tracingAspectInstance;
  }

  /**
   * The only constructor, so Jackson creates instances through it before filling fields; it traces
   * entry and exit and leaves every field null.
   */
  public MemberTileInfo() {

    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
    try {
      // Entry and exit are traced back to back because the constructor has no body between them.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(joinPoint);
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(joinPoint);
    } catch (Throwable e) {
      // Constructor failures use traceConstructorThrow rather than traceMethodThrow, then rethrow
      // so object creation still fails.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(joinPoint, e);
      throw e;
    }
  }
}
