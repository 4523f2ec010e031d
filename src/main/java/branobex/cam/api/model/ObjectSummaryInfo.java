/*
 * Holds an eleven-field summary record (three string identifiers, a type, seven Integer counts and
 * an account id) that Jackson reads and writes under the snake_case keys given by @JsonProperty.
 * Each field has a chaining method that stores the value and returns this, plus a getter and a
 * setter. Those methods, the constructor, equals, hashCode and toIndentedString all report entry,
 * exit or a thrown error to one TracingAspect instance shared by the whole class. The static block
 * must build the join point descriptors before it creates that aspect instance and initialises its
 * logger, because every traced call reads both. toString itself makes no tracing calls, though
 * each toIndentedString call it makes is traced.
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
public class ObjectSummaryInfo {
  @JsonProperty("name")
  private String name;

  /**
   * Travels as entity_id on the wire, so JSON carrying entityId in camel case would not fill this
   * field through the annotation.
   */
  @JsonProperty("entity_id")
  private String entityId;

  /**
   * A plain String with no check on its content. Any value, null included, is stored as given by
   * type or setType.
   */
  @JsonProperty("type")
  private String type;

  /**
   * An Integer rather than int, so an absent count stays null. Code that unboxes getReadCnt() into
   * an int gets a NullPointerException when no value was set.
   */
  @JsonProperty("read_cnt")
  private Integer readCnt;

  /**
   * Same nullable Integer rule as readCnt. It is serialised under write_cnt.
   */
  @JsonProperty("write_cnt")
  private Integer writeCnt;

  /**
   * Nullable Integer serialised under admin_cnt. Nothing here relates it to usedAdminCnt or
   * enforces any bound between them.
   */
  @JsonProperty("admin_cnt")
  private Integer adminCnt;

  /**
   * Nullable Integer under used_read_cnt. No code here compares it with readCnt, so a used count
   * larger than its matching total is accepted.
   */
  @JsonProperty("used_read_cnt")
  private Integer usedReadCnt;

  /**
   * Nullable Integer under used_write_cnt. It takes part in equals and hashCode like every other
   * field.
   */
  @JsonProperty("used_write_cnt")
  private Integer usedWriteCnt;

  /**
   * Nullable Integer under used_admin_cnt. It is stored exactly as passed in.
   */
  @JsonProperty("used_admin_cnt")
  private Integer usedAdminCnt;

  /**
   * Nullable Integer under profile_cnt. It is the last count field in equals, hashCode and
   * toString.
   */
  @JsonProperty("profile_cnt")
  private Integer profileCnt;

  /**
   * Serialised as account_id. It is the final term in equals, in the Objects.hash argument list
   * and in the toString output.
   */
  @JsonProperty("account_id")
  private String accountId;

  /**
   * Chaining form of setName, for example new ObjectSummaryInfo().name("n").readCnt(3) builds a
   * record in one expression because each call returns this.
   */
  public ObjectSummaryInfo name(final String name) {
    // Combines the static descriptor ajc$tjp_1 with this (as both this and target) and the
    // argument, so the tracer can see which instance was called and with what value.
    final JoinPoint point = Factory.makeJP(ObjectSummaryInfo.ajc$tjp_1, this, this, name);
    try {
      // Entry is reported before the field changes, so a trace observer at entry still sees the
      // old value in the object.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.name = name;
      // The returned reference is kept in a local so that the exact object given to
      // traceMethodExit is the one returned.
      final ObjectSummaryInfo objectSummaryInfo = this;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, objectSummaryInfo);
      return objectSummaryInfo;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Get name.
   *
   * @return name
   */
  @Schema(description = "")
  public String getName() {
    // A getter takes no arguments, so makeJP receives only the descriptor and this. The tracer
    // sees an empty argument list.
    final JoinPoint point = Factory.makeJP(ObjectSummaryInfo.ajc$tjp_2, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      // The field is read once into a local, so the value traced at exit and the value returned
      // are the same reference even if another thread writes the field in between.
      final String traceReturn = this.name;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, traceReturn);
      return traceReturn;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * The plain setter used by bean-style code. Unlike name(...), it returns nothing, so it cannot
   * be chained.
   */
  public void setName(final String name) {
    final JoinPoint point = Factory.makeJP(ObjectSummaryInfo.ajc$tjp_3, this, this, name);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.name = name;
      // A void method has no result, so exit is traced with null. The tracer cannot tell this
      // apart from a getter returning null except by the descriptor.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Stores entityId and returns this for chaining. It traces under ajc$tjp_4, which ajc$preClinit
   * builds with the entityId signature. Pairing a method with another index would log it under the
   * wrong name.
   */
  public ObjectSummaryInfo entityId(final String entityId) {
    final JoinPoint point = Factory.makeJP(ObjectSummaryInfo.ajc$tjp_4, this, this, entityId);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.entityId = entityId;
      final ObjectSummaryInfo objectSummaryInfo = this;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, objectSummaryInfo);
      return objectSummaryInfo;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Get entityId.
   *
   * @return entityId
   */
  @Schema(description = "")
  public String getEntityId() {
    // Uses ajc$tjp_5, the getEntityId descriptor. A null result means the value was never set or
    // was set to null.
    final JoinPoint point = Factory.makeJP(ObjectSummaryInfo.ajc$tjp_5, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      final String traceReturn = this.entityId;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, traceReturn);
      return traceReturn;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Setter counterpart of entityId(...). It is traced under ajc$tjp_6 and reports a null result at
   * exit.
   */
  public void setEntityId(final String entityId) {
    final JoinPoint point = Factory.makeJP(ObjectSummaryInfo.ajc$tjp_6, this, this, entityId);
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
   * Chaining method for type, traced under ajc$tjp_7. The assignment happens only after the entry
   * trace returns, so an exception from traceMethodEntry leaves the field unchanged.
   */
  public ObjectSummaryInfo type(final String type) {
    final JoinPoint point = Factory.makeJP(ObjectSummaryInfo.ajc$tjp_7, this, this, type);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.type = type;
      final ObjectSummaryInfo objectSummaryInfo = this;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, objectSummaryInfo);
      return objectSummaryInfo;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Get type.
   *
   * @return type
   */
  @Schema(description = "")
  public String getType() {
    // Reads type through the ajc$tjp_8 descriptor. The same try/catch shape reports any error
    // before rethrowing it.
    final JoinPoint point = Factory.makeJP(ObjectSummaryInfo.ajc$tjp_8, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      final String traceReturn = this.type;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, traceReturn);
      return traceReturn;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Setter for type, traced under ajc$tjp_9. A null argument is accepted and simply stored.
   */
  public void setType(final String type) {
    final JoinPoint point = Factory.makeJP(ObjectSummaryInfo.ajc$tjp_9, this, this, type);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.type = type;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Chaining method for readCnt. Passing an Integer lets a caller clear the count with null as
   * well as set it.
   */
  public ObjectSummaryInfo readCnt(final Integer readCnt) {
    final JoinPoint point = Factory.makeJP(ObjectSummaryInfo.ajc$tjp_10, this, this, readCnt);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.readCnt = readCnt;
      final ObjectSummaryInfo objectSummaryInfo = this;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, objectSummaryInfo);
      return objectSummaryInfo;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Get readCnt.
   *
   * @return readCnt
   */
  @Schema(description = "")
  public Integer getReadCnt() {
    // Returns the boxed Integer as stored, so callers see null for an unset count rather than
    // zero.
    final JoinPoint point = Factory.makeJP(ObjectSummaryInfo.ajc$tjp_11, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      final Integer traceReturn = this.readCnt;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, traceReturn);
      return traceReturn;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Setter for readCnt, with the same null-at-exit trace as every void setter in this class.
   */
  public void setReadCnt(final Integer readCnt) {
    final JoinPoint point = Factory.makeJP(ObjectSummaryInfo.ajc$tjp_12, this, this, readCnt);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.readCnt = readCnt;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Chaining method for writeCnt, traced under ajc$tjp_13.
   */
  public ObjectSummaryInfo writeCnt(final Integer writeCnt) {
    final JoinPoint point = Factory.makeJP(ObjectSummaryInfo.ajc$tjp_13, this, this, writeCnt);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.writeCnt = writeCnt;
      final ObjectSummaryInfo objectSummaryInfo = this;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, objectSummaryInfo);
      return objectSummaryInfo;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Get writeCnt.
   *
   * @return writeCnt
   */
  @Schema(description = "")
  public Integer getWriteCnt() {
    // Getter for writeCnt under ajc$tjp_14. The boxed value goes to the tracer as is.
    final JoinPoint point = Factory.makeJP(ObjectSummaryInfo.ajc$tjp_14, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      final Integer traceReturn = this.writeCnt;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, traceReturn);
      return traceReturn;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Setter for writeCnt under ajc$tjp_15.
   */
  public void setWriteCnt(final Integer writeCnt) {
    final JoinPoint point = Factory.makeJP(ObjectSummaryInfo.ajc$tjp_15, this, this, writeCnt);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.writeCnt = writeCnt;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Chaining method for adminCnt, traced under ajc$tjp_16. No range check is applied, so negative
   * counts are stored.
   */
  public ObjectSummaryInfo adminCnt(final Integer adminCnt) {
    final JoinPoint point = Factory.makeJP(ObjectSummaryInfo.ajc$tjp_16, this, this, adminCnt);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.adminCnt = adminCnt;
      final ObjectSummaryInfo objectSummaryInfo = this;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, objectSummaryInfo);
      return objectSummaryInfo;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Get adminCnt.
   *
   * @return adminCnt
   */
  @Schema(description = "")
  public Integer getAdminCnt() {
    // Getter for adminCnt under ajc$tjp_17.
    final JoinPoint point = Factory.makeJP(ObjectSummaryInfo.ajc$tjp_17, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      final Integer traceReturn = this.adminCnt;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, traceReturn);
      return traceReturn;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Setter for adminCnt under ajc$tjp_18.
   */
  public void setAdminCnt(final Integer adminCnt) {
    final JoinPoint point = Factory.makeJP(ObjectSummaryInfo.ajc$tjp_18, this, this, adminCnt);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.adminCnt = adminCnt;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Chaining method for usedReadCnt, traced under ajc$tjp_19.
   */
  public ObjectSummaryInfo usedReadCnt(final Integer usedReadCnt) {
    final JoinPoint point = Factory.makeJP(ObjectSummaryInfo.ajc$tjp_19, this, this, usedReadCnt);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.usedReadCnt = usedReadCnt;
      final ObjectSummaryInfo objectSummaryInfo = this;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, objectSummaryInfo);
      return objectSummaryInfo;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Get usedReadCnt.
   *
   * @return usedReadCnt
   */
  @Schema(description = "")
  public Integer getUsedReadCnt() {
    // Getter for usedReadCnt under ajc$tjp_20.
    final JoinPoint point = Factory.makeJP(ObjectSummaryInfo.ajc$tjp_20, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      final Integer traceReturn = this.usedReadCnt;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, traceReturn);
      return traceReturn;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Setter for usedReadCnt under ajc$tjp_21.
   */
  public void setUsedReadCnt(final Integer usedReadCnt) {
    final JoinPoint point = Factory.makeJP(ObjectSummaryInfo.ajc$tjp_21, this, this, usedReadCnt);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.usedReadCnt = usedReadCnt;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Chaining method for usedWriteCnt, traced under ajc$tjp_22.
   */
  public ObjectSummaryInfo usedWriteCnt(final Integer usedWriteCnt) {
    final JoinPoint point = Factory.makeJP(ObjectSummaryInfo.ajc$tjp_22, this, this, usedWriteCnt);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.usedWriteCnt = usedWriteCnt;
      final ObjectSummaryInfo objectSummaryInfo = this;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, objectSummaryInfo);
      return objectSummaryInfo;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Get usedWriteCnt.
   *
   * @return usedWriteCnt
   */
  @Schema(description = "")
  public Integer getUsedWriteCnt() {
    // Getter for usedWriteCnt under ajc$tjp_23.
    final JoinPoint point = Factory.makeJP(ObjectSummaryInfo.ajc$tjp_23, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      final Integer traceReturn = this.usedWriteCnt;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, traceReturn);
      return traceReturn;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Setter for usedWriteCnt under ajc$tjp_24.
   */
  public void setUsedWriteCnt(final Integer usedWriteCnt) {
    final JoinPoint point = Factory.makeJP(ObjectSummaryInfo.ajc$tjp_24, this, this, usedWriteCnt);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.usedWriteCnt = usedWriteCnt;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Chaining method for usedAdminCnt, traced under ajc$tjp_25.
   */
  public ObjectSummaryInfo usedAdminCnt(final Integer usedAdminCnt) {
    final JoinPoint point = Factory.makeJP(ObjectSummaryInfo.ajc$tjp_25, this, this, usedAdminCnt);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.usedAdminCnt = usedAdminCnt;
      final ObjectSummaryInfo objectSummaryInfo = this;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, objectSummaryInfo);
      return objectSummaryInfo;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Get usedAdminCnt.
   *
   * @return usedAdminCnt
   */
  @Schema(description = "")
  public Integer getUsedAdminCnt() {
    // Getter for usedAdminCnt under ajc$tjp_26.
    final JoinPoint point = Factory.makeJP(ObjectSummaryInfo.ajc$tjp_26, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      final Integer traceReturn = this.usedAdminCnt;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, traceReturn);
      return traceReturn;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Setter for usedAdminCnt under ajc$tjp_27.
   */
  public void setUsedAdminCnt(final Integer usedAdminCnt) {
    final JoinPoint point = Factory.makeJP(ObjectSummaryInfo.ajc$tjp_27, this, this, usedAdminCnt);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.usedAdminCnt = usedAdminCnt;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Chaining method for profileCnt, traced under ajc$tjp_28.
   */
  public ObjectSummaryInfo profileCnt(final Integer profileCnt) {
    final JoinPoint point = Factory.makeJP(ObjectSummaryInfo.ajc$tjp_28, this, this, profileCnt);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.profileCnt = profileCnt;
      final ObjectSummaryInfo objectSummaryInfo = this;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, objectSummaryInfo);
      return objectSummaryInfo;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Get profileCnt.
   *
   * @return profileCnt
   */
  @Schema(description = "")
  public Integer getProfileCnt() {
    // Getter for profileCnt under ajc$tjp_29.
    final JoinPoint point = Factory.makeJP(ObjectSummaryInfo.ajc$tjp_29, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      final Integer traceReturn = this.profileCnt;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, traceReturn);
      return traceReturn;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Setter for profileCnt under ajc$tjp_30.
   */
  public void setProfileCnt(final Integer profileCnt) {
    final JoinPoint point = Factory.makeJP(ObjectSummaryInfo.ajc$tjp_30, this, this, profileCnt);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.profileCnt = profileCnt;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Chaining method for accountId, traced under ajc$tjp_31. It is the last of the eleven chaining
   * methods.
   */
  public ObjectSummaryInfo accountId(final String accountId) {
    final JoinPoint point = Factory.makeJP(ObjectSummaryInfo.ajc$tjp_31, this, this, accountId);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      this.accountId = accountId;
      final ObjectSummaryInfo objectSummaryInfo = this;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, objectSummaryInfo);
      return objectSummaryInfo;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Get accountId.
   *
   * @return accountId
   */
  @Schema(description = "")
  public String getAccountId() {
    // Getter for accountId under ajc$tjp_32.
    final JoinPoint point = Factory.makeJP(ObjectSummaryInfo.ajc$tjp_32, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      final String traceReturn = this.accountId;
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, traceReturn);
      return traceReturn;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * Setter for accountId under ajc$tjp_33.
   */
  public void setAccountId(final String accountId) {
    final JoinPoint point = Factory.makeJP(ObjectSummaryInfo.ajc$tjp_33, this, this, accountId);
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
   * Value equality over all eleven fields. It must stay in step with hashCode, so a field added to
   * one has to be added to the other.
   */
  @Override
  public boolean equals(final Object o) {
    // The compared object is passed as the join point argument, so the tracer sees both sides of
    // the comparison.
    final JoinPoint point = Factory.makeJP(ObjectSummaryInfo.ajc$tjp_34, this, this, o);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      // The result is collected in one variable so that a single exit trace covers all three
      // branches.
      boolean traceReturn;
      // Identity short-circuit: an object is always equal to itself without comparing fields.
      if (this == o) {
        traceReturn = true;
      } else if ((o == null) || ((getClass()) != (o.getClass()))) {
        // Null gives false, and so does any object whose runtime class differs. A subclass
        // instance never equals an ObjectSummaryInfo, even with identical fields.
        traceReturn = false;
      } else {
        // The cast is safe here because the getClass check has just matched the exact class.
        final ObjectSummaryInfo objectSummaryInfo = ((ObjectSummaryInfo) (o));
        // Objects.equals treats two nulls as equal. For example, two freshly constructed records,
        // all fields null, compare true. One record with readCnt 3 and another with readCnt null
        // compare false. The && chain stops at the first differing field.
        traceReturn = (((((((((((Objects.equals(this.name, objectSummaryInfo.name)) && (Objects.equals(this.entityId, objectSummaryInfo.entityId))) && (Objects.equals(this.type, objectSummaryInfo.type))) && (Objects.equals(this.readCnt, objectSummaryInfo.readCnt))) && (Objects.equals(this.writeCnt, objectSummaryInfo.writeCnt))) && (Objects.equals(this.adminCnt, objectSummaryInfo.adminCnt))) && (Objects.equals(this.usedReadCnt, objectSummaryInfo.usedReadCnt))) && (Objects.equals(this.usedWriteCnt, objectSummaryInfo.usedWriteCnt))) && (Objects.equals(this.usedAdminCnt, objectSummaryInfo.usedAdminCnt))) && (Objects.equals(this.profileCnt, objectSummaryInfo.profileCnt))) && (Objects.equals(this.accountId, objectSummaryInfo.accountId)));
      }
      // The primitive boolean is boxed through Conversions.booleanObject because traceMethodExit
      // takes an Object.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(traceReturn));
      return traceReturn;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  @Override
  public int hashCode() {
    // hashCode has its own descriptor, ajc$tjp_35, so hash calls appear separately from equals in
    // traces.
    final JoinPoint point = Factory.makeJP(ObjectSummaryInfo.ajc$tjp_35, this, this);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      // Hashes the same eleven fields, in the same order, that equals compares. Equal records
      // therefore get equal hashes, for example any two records with every field null.
      final int traceReturn = Objects.hash(name, entityId, type, readCnt, writeCnt, adminCnt, usedReadCnt, usedWriteCnt, usedAdminCnt, profileCnt, accountId);
      // The int is boxed through Conversions.intObject before it reaches the tracer.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.intObject(traceReturn));
      return traceReturn;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * The output is multi-line, one field per line between braces. Values pass through
   * toIndentedString so that nested multi-line text stays indented.
   */
  @Override
  public String toString() {
    // Builds into one StringBuilder and returns its contents. Nothing is cached, so each call
    // reflects the current field values.
    final StringBuilder sb = new StringBuilder();
    sb.append("class ObjectSummaryInfo {\n");
    // Each line is four spaces, the field's Java name rather than its JSON key, then the formatted
    // value.
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    entityId: ").append(toIndentedString(entityId)).append("\n");
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    sb.append("    readCnt: ").append(toIndentedString(readCnt)).append("\n");
    sb.append("    writeCnt: ").append(toIndentedString(writeCnt)).append("\n");
    sb.append("    adminCnt: ").append(toIndentedString(adminCnt)).append("\n");
    sb.append("    usedReadCnt: ").append(toIndentedString(usedReadCnt)).append("\n");
    sb.append("    usedWriteCnt: ").append(toIndentedString(usedWriteCnt)).append("\n");
    sb.append("    usedAdminCnt: ").append(toIndentedString(usedAdminCnt)).append("\n");
    sb.append("    profileCnt: ").append(toIndentedString(profileCnt)).append("\n");
    sb.append("    accountId: ").append(toIndentedString(accountId)).append("\n");
    // The closing brace has no trailing newline, so the result ends with "}".
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(final Object o) {
    // This private helper is traced under ajc$tjp_36, so each toString call produces eleven entry
    // and exit pairs here.
    final JoinPoint point = Factory.makeJP(ObjectSummaryInfo.ajc$tjp_36, this, this, o);
    try {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
      String traceReturn;
      // A null field prints as the four-letter text null rather than throwing, so toString works
      // on a fresh record.
      if (o == null) {
        traceReturn = "null";
      } else {
        // Each newline in the value is followed by four spaces. For example, "a\nb" becomes "a\n
        // b", which keeps a nested block aligned under its field. Integer and single-line String
        // values pass through unchanged.
        traceReturn = o.toString().replace("\n", "\n    ");
      }
      // The tracer receives the formatted string exactly as toString will append it.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, traceReturn);
      return traceReturn;
    } catch (Throwable e) {
      ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
      throw e;
    }
  }

  /**
   * The single TracingAspect used by every traced member. It is set once by the static block and
   * read through localAspectOf.
   */
  private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;

  /**
   * Returns the stored aspect instance without a null check. It is non-null only after the static
   * block has run, and every traced method relies on that.
   */
  public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
    return ObjectSummaryInfo.ajc$branobex_tools_TracingAspect$ptwAspectInstance;
  }

  /**
   * Descriptor for the constructor. Unlike the method descriptors, it is built as a constructor
   * execution and used with traceConstructorEntry.
   */
  private static JoinPoint.StaticPart ajc$tjp_0;

  /**
   * The descriptor fields are declared in string order of their suffixes (0, 1, 10, 11 … 2, 20 …),
   * not numeric order. Search by full name when matching one to its method.
   */
  private static JoinPoint.StaticPart ajc$tjp_1;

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

  private static JoinPoint.StaticPart ajc$tjp_2;

  private static JoinPoint.StaticPart ajc$tjp_20;

  private static JoinPoint.StaticPart ajc$tjp_21;

  private static JoinPoint.StaticPart ajc$tjp_22;

  private static JoinPoint.StaticPart ajc$tjp_23;

  private static JoinPoint.StaticPart ajc$tjp_24;

  private static JoinPoint.StaticPart ajc$tjp_25;

  private static JoinPoint.StaticPart ajc$tjp_26;

  private static JoinPoint.StaticPart ajc$tjp_27;

  private static JoinPoint.StaticPart ajc$tjp_28;

  private static JoinPoint.StaticPart ajc$tjp_29;

  private static JoinPoint.StaticPart ajc$tjp_3;

  private static JoinPoint.StaticPart ajc$tjp_30;

  private static JoinPoint.StaticPart ajc$tjp_31;

  private static JoinPoint.StaticPart ajc$tjp_32;

  private static JoinPoint.StaticPart ajc$tjp_33;

  private static JoinPoint.StaticPart ajc$tjp_34;

  private static JoinPoint.StaticPart ajc$tjp_35;

  private static JoinPoint.StaticPart ajc$tjp_36;

  /**
   * Descriptor for static initialisation, passed to initLogger rather than to any method trace.
   */
  private static JoinPoint.StaticPart ajc$tjp_37;

  private static JoinPoint.StaticPart ajc$tjp_4;

  private static JoinPoint.StaticPart ajc$tjp_5;

  private static JoinPoint.StaticPart ajc$tjp_6;

  private static JoinPoint.StaticPart ajc$tjp_7;

  private static JoinPoint.StaticPart ajc$tjp_8;

  /**
   * Last declared descriptor field. All of them stay null until ajc$preClinit assigns them in the
   * static block.
   */
  private static JoinPoint.StaticPart ajc$tjp_9;

  /**
   * Builds the static join point descriptors used for tracing.
   */
  private static void ajc$preClinit() {
    // A single Factory, tied to this class and a file name, builds every descriptor below. makeSJP
    // and makeMethodSig are standard AspectJ runtime calls.
    Factory factory = new Factory("ObjectSummaryInfo.java", ObjectSummaryInfo.class);
    // The constructor signature has empty parameter strings because the constructor takes no
    // arguments.
    ajc$tjp_0 = factory.makeSJP(JoinPoint.CONSTRUCTOR_EXECUTION, factory.makeConstructorSig("1", "branobex.cam.api.model.ObjectSummaryInfo", "", "", ""), 19);
    // Each method signature lists the declaring type, parameter type, parameter name and return
    // type. These must match the method that uses the descriptor, or traces will report the wrong
    // signature.
    ajc$tjp_1 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "name", "branobex.cam.api.model.ObjectSummaryInfo", "java.lang.String", "name", "", "branobex.cam.api.model.ObjectSummaryInfo"), 53);
    ajc$tjp_10 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "readCnt", "branobex.cam.api.model.ObjectSummaryInfo", "java.lang.Integer", "readCnt", "", "branobex.cam.api.model.ObjectSummaryInfo"), 110);
    ajc$tjp_11 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "getReadCnt", "branobex.cam.api.model.ObjectSummaryInfo", "", "", "", "java.lang.Integer"), 121);
    ajc$tjp_12 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "setReadCnt", "branobex.cam.api.model.ObjectSummaryInfo", "java.lang.Integer", "readCnt", "", "void"), 125);
    ajc$tjp_13 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "writeCnt", "branobex.cam.api.model.ObjectSummaryInfo", "java.lang.Integer", "writeCnt", "", "branobex.cam.api.model.ObjectSummaryInfo"), 129);
    ajc$tjp_14 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "getWriteCnt", "branobex.cam.api.model.ObjectSummaryInfo", "", "", "", "java.lang.Integer"), 140);
    ajc$tjp_15 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "setWriteCnt", "branobex.cam.api.model.ObjectSummaryInfo", "java.lang.Integer", "writeCnt", "", "void"), 144);
    ajc$tjp_16 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "adminCnt", "branobex.cam.api.model.ObjectSummaryInfo", "java.lang.Integer", "adminCnt", "", "branobex.cam.api.model.ObjectSummaryInfo"), 148);
    ajc$tjp_17 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "getAdminCnt", "branobex.cam.api.model.ObjectSummaryInfo", "", "", "", "java.lang.Integer"), 159);
    ajc$tjp_18 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "setAdminCnt", "branobex.cam.api.model.ObjectSummaryInfo", "java.lang.Integer", "adminCnt", "", "void"), 163);
    ajc$tjp_19 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "usedReadCnt", "branobex.cam.api.model.ObjectSummaryInfo", "java.lang.Integer", "usedReadCnt", "", "branobex.cam.api.model.ObjectSummaryInfo"), 167);
    ajc$tjp_2 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "getName", "branobex.cam.api.model.ObjectSummaryInfo", "", "", "", "java.lang.String"), 64);
    ajc$tjp_20 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "getUsedReadCnt", "branobex.cam.api.model.ObjectSummaryInfo", "", "", "", "java.lang.Integer"), 178);
    ajc$tjp_21 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "setUsedReadCnt", "branobex.cam.api.model.ObjectSummaryInfo", "java.lang.Integer", "usedReadCnt", "", "void"), 182);
    ajc$tjp_22 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "usedWriteCnt", "branobex.cam.api.model.ObjectSummaryInfo", "java.lang.Integer", "usedWriteCnt", "", "branobex.cam.api.model.ObjectSummaryInfo"), 186);
    ajc$tjp_23 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "getUsedWriteCnt", "branobex.cam.api.model.ObjectSummaryInfo", "", "", "", "java.lang.Integer"), 197);
    ajc$tjp_24 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "setUsedWriteCnt", "branobex.cam.api.model.ObjectSummaryInfo", "java.lang.Integer", "usedWriteCnt", "", "void"), 201);
    ajc$tjp_25 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "usedAdminCnt", "branobex.cam.api.model.ObjectSummaryInfo", "java.lang.Integer", "usedAdminCnt", "", "branobex.cam.api.model.ObjectSummaryInfo"), 205);
    ajc$tjp_26 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "getUsedAdminCnt", "branobex.cam.api.model.ObjectSummaryInfo", "", "", "", "java.lang.Integer"), 216);
    ajc$tjp_27 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "setUsedAdminCnt", "branobex.cam.api.model.ObjectSummaryInfo", "java.lang.Integer", "usedAdminCnt", "", "void"), 220);
    ajc$tjp_28 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "profileCnt", "branobex.cam.api.model.ObjectSummaryInfo", "java.lang.Integer", "profileCnt", "", "branobex.cam.api.model.ObjectSummaryInfo"), 224);
    ajc$tjp_29 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "getProfileCnt", "branobex.cam.api.model.ObjectSummaryInfo", "", "", "", "java.lang.Integer"), 235);
    ajc$tjp_3 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "setName", "branobex.cam.api.model.ObjectSummaryInfo", "java.lang.String", "name", "", "void"), 68);
    ajc$tjp_30 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "setProfileCnt", "branobex.cam.api.model.ObjectSummaryInfo", "java.lang.Integer", "profileCnt", "", "void"), 239);
    ajc$tjp_31 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "accountId", "branobex.cam.api.model.ObjectSummaryInfo", "java.lang.String", "accountId", "", "branobex.cam.api.model.ObjectSummaryInfo"), 243);
    ajc$tjp_32 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "getAccountId", "branobex.cam.api.model.ObjectSummaryInfo", "", "", "", "java.lang.String"), 254);
    ajc$tjp_33 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "setAccountId", "branobex.cam.api.model.ObjectSummaryInfo", "java.lang.String", "accountId", "", "void"), 258);
    // Built as a method-execution descriptor for equals with one Object parameter named o and a
    // boolean result.
    ajc$tjp_34 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "equals", "branobex.cam.api.model.ObjectSummaryInfo", "java.lang.Object", "o", "", "boolean"), 264);
    ajc$tjp_35 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "hashCode", "branobex.cam.api.model.ObjectSummaryInfo", "", "", "", "int"), 286);
    // Built for toIndentedString. Its modifier string differs from the public methods' one.
    ajc$tjp_36 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("2", "toIndentedString", "branobex.cam.api.model.ObjectSummaryInfo", "java.lang.Object", "o", "", "java.lang.String"), 314);
    // Built with STATICINITIALIZATION rather than METHOD_EXECUTION, and handed to initLogger in
    // the static block.
    ajc$tjp_37 = factory.makeSJP(JoinPoint.STATICINITIALIZATION, factory.makeInitializerSig("8", "branobex.cam.api.model.ObjectSummaryInfo"), 0);
    // Signature for entityId(String). Its descriptor keeps the same return type as the other
    // chaining methods, the class itself.
    ajc$tjp_4 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "entityId", "branobex.cam.api.model.ObjectSummaryInfo", "java.lang.String", "entityId", "", "branobex.cam.api.model.ObjectSummaryInfo"), 72);
    ajc$tjp_5 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "getEntityId", "branobex.cam.api.model.ObjectSummaryInfo", "", "", "", "java.lang.String"), 83);
    ajc$tjp_6 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "setEntityId", "branobex.cam.api.model.ObjectSummaryInfo", "java.lang.String", "entityId", "", "void"), 87);
    ajc$tjp_7 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "type", "branobex.cam.api.model.ObjectSummaryInfo", "java.lang.String", "type", "", "branobex.cam.api.model.ObjectSummaryInfo"), 91);
    ajc$tjp_8 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "getType", "branobex.cam.api.model.ObjectSummaryInfo", "", "", "", "java.lang.String"), 102);
    ajc$tjp_9 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "setType", "branobex.cam.api.model.ObjectSummaryInfo", "java.lang.String", "type", "", "void"), 106);
  }

  /**
   * The only constructor. Jackson and callers both build instances through it, and every field
   * starts as null.
   */
  public ObjectSummaryInfo() {
    // Uses ajc$tjp_0, so it depends on ajc$preClinit having run first. That is guaranteed because
    // the static block finishes before any instance exists.
    final JoinPoint point = Factory.makeJP(ObjectSummaryInfo.ajc$tjp_0, this, this);
    try {
      // Constructor tracing uses its own entry, exit and throw calls, with no result value.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
      // Explicitly clears every field to null, the same value Java gives by default. This is why
      // all getters return null until something is set.
      this.name = null;
      this.entityId = null;
      this.type = null;
      this.readCnt = null;
      this.writeCnt = null;
      this.adminCnt = null;
      this.usedReadCnt = null;
      this.usedWriteCnt = null;
      this.usedAdminCnt = null;
      this.profileCnt = null;
      this.accountId = null;
      // Exit is reported only after all eleven assignments have completed.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
    } catch (Throwable e) {
      // Reports the failure and rethrows it, so a failed construction never produces an instance
      // to the caller.
      ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
      throw e;
    }
  }

  static {
    // Must run first: it fills every descriptor field, including ajc$tjp_37 used just below.
    ObjectSummaryInfo.ajc$preClinit();
    // Creates the shared aspect instance, keyed by the class's full name. Until this assignment,
    // localAspectOf returns null.
    ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.cam.api.model.ObjectSummaryInfo");
    // Passes the static-initialisation descriptor to initLogger. This needs both previous steps,
    // since it goes through localAspectOf and reads ajc$tjp_37.
    ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ObjectSummaryInfo.ajc$tjp_37);
  }
}
