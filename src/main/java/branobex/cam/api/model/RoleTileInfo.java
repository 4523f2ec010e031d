/*
 * Holds one role's summary for JSON exchange: three identity strings, a last-active value, used
 * and total counts for read, write and admin, and a list of policy names. Jackson maps each field
 * to its snake_case key through @JsonProperty, @Schema marks the getters for generated API docs,
 * and @Valid on the list cascades bean validation into it. Each field can be written by a fluent
 * method that returns this for chaining or by a plain setter, and both write the same field.
 * equals, hashCode and toString all read the same eleven fields, so a new field must be added to
 * all three to keep them consistent.
 */
package branobex.cam.api.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.validation.Valid;

import org.springframework.validation.annotation.Validated;

/**
 * RoleTileInfo
 */
@Validated
public class RoleTileInfo {
  @JsonProperty("name")
  private String name;

  @JsonProperty("entity_id")
  private String entityId;

  @JsonProperty("account_id")
  private String accountId;

  @JsonProperty("last_active_time")
  private Integer lastActiveTime;

  /**
   * Counts are boxed Integer rather than int, so an absent value stays null instead of becoming
   * zero; code that unboxes them must check for null first.
   */
  @JsonProperty("used_read_cnt")
  private Integer usedReadCnt;

  @JsonProperty("used_write_cnt")
  private Integer usedWriteCnt;

  @JsonProperty("used_admin_cnt")
  private Integer usedAdminCnt;

  @JsonProperty("total_read_cnt")
  private Integer totalReadCnt;

  @JsonProperty("total_write_cnt")
  private Integer totalWriteCnt;

  @JsonProperty("total_admin_cnt")
  private Integer totalAdminCnt;

  /**
   * The list starts null, not empty, so getPolicies returns null until policies, setPolicies or
   * addPoliciesItem has run.
   */
  @JsonProperty("policies")
  @Valid
  private List<String> policies = null;

  /**
   * Assigning null here matches the fields' defaults; the no-argument constructor is what lets
   * Jackson create an instance before filling fields during deserialization.
   */
  public RoleTileInfo() {
    this.name = null;
    this.entityId = null;
    this.accountId = null;
    this.lastActiveTime = null;
    this.usedReadCnt = null;
    this.usedWriteCnt = null;
    this.usedAdminCnt = null;
    this.totalReadCnt = null;
    this.totalWriteCnt = null;
    this.totalAdminCnt = null;
    this.policies = null;
  }

  /**
   * Fluent form of setName; calls chain, e.g. new RoleTileInfo().name("r").accountId("a") leaves
   * both fields set on one object.
   */
  public RoleTileInfo name(String name) {
    this.name = name;
    return this;
  }

  /**
   * Get name
   * @return name
   */
  @Schema(description = "")
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public RoleTileInfo entityId(String entityId) {
    this.entityId = entityId;
    return this;
  }

  /**
   * Get entityId
   * @return entityId
   */
  @Schema(description = "")
  public String getEntityId() {
    return entityId;
  }

  public void setEntityId(String entityId) {
    this.entityId = entityId;
  }

  public RoleTileInfo accountId(String accountId) {
    this.accountId = accountId;
    return this;
  }

  /**
   * Get accountId
   * @return accountId
   */
  @Schema(description = "")
  public String getAccountId() {
    return accountId;
  }

  public void setAccountId(String accountId) {
    this.accountId = accountId;
  }

  public RoleTileInfo lastActiveTime(Integer lastActiveTime) {
    this.lastActiveTime = lastActiveTime;
    return this;
  }

  /**
   * Get lastActiveTime
   * @return lastActiveTime
   */
  @Schema(description = "")
  public Integer getLastActiveTime() {
    return lastActiveTime;
  }

  public void setLastActiveTime(Integer lastActiveTime) {
    this.lastActiveTime = lastActiveTime;
  }

  public RoleTileInfo usedReadCnt(Integer usedReadCnt) {
    this.usedReadCnt = usedReadCnt;
    return this;
  }

  /**
   * Get usedReadCnt
   * @return usedReadCnt
   */
  @Schema(description = "")
  public Integer getUsedReadCnt() {
    return usedReadCnt;
  }

  public void setUsedReadCnt(Integer usedReadCnt) {
    this.usedReadCnt = usedReadCnt;
  }

  public RoleTileInfo usedWriteCnt(Integer usedWriteCnt) {
    this.usedWriteCnt = usedWriteCnt;
    return this;
  }

  /**
   * Get usedWriteCnt
   * @return usedWriteCnt
   */
  @Schema(description = "")
  public Integer getUsedWriteCnt() {
    return usedWriteCnt;
  }

  public void setUsedWriteCnt(Integer usedWriteCnt) {
    this.usedWriteCnt = usedWriteCnt;
  }

  public RoleTileInfo usedAdminCnt(Integer usedAdminCnt) {
    this.usedAdminCnt = usedAdminCnt;
    return this;
  }

  /**
   * Get usedAdminCnt
   * @return usedAdminCnt
   */
  @Schema(description = "")
  public Integer getUsedAdminCnt() {
    return usedAdminCnt;
  }

  public void setUsedAdminCnt(Integer usedAdminCnt) {
    this.usedAdminCnt = usedAdminCnt;
  }

  public RoleTileInfo totalReadCnt(Integer totalReadCnt) {
    this.totalReadCnt = totalReadCnt;
    return this;
  }

  /**
   * Get totalReadCnt
   * @return totalReadCnt
   */
  @Schema(description = "")
  public Integer getTotalReadCnt() {
    return totalReadCnt;
  }

  public void setTotalReadCnt(Integer totalReadCnt) {
    this.totalReadCnt = totalReadCnt;
  }

  public RoleTileInfo totalWriteCnt(Integer totalWriteCnt) {
    this.totalWriteCnt = totalWriteCnt;
    return this;
  }

  /**
   * Get totalWriteCnt
   * @return totalWriteCnt
   */
  @Schema(description = "")
  public Integer getTotalWriteCnt() {
    return totalWriteCnt;
  }

  public void setTotalWriteCnt(Integer totalWriteCnt) {
    this.totalWriteCnt = totalWriteCnt;
  }

  public RoleTileInfo totalAdminCnt(Integer totalAdminCnt) {
    this.totalAdminCnt = totalAdminCnt;
    return this;
  }

  /**
   * Get totalAdminCnt
   * @return totalAdminCnt
   */
  @Schema(description = "")
  public Integer getTotalAdminCnt() {
    return totalAdminCnt;
  }

  public void setTotalAdminCnt(Integer totalAdminCnt) {
    this.totalAdminCnt = totalAdminCnt;
  }

  /**
   * Keeps the caller's list reference itself, so later changes the caller makes to that list show
   * through this object, and addPoliciesItem appends into it.
   */
  public RoleTileInfo policies(List<String> policies) {
    this.policies = policies;
    return this;
  }

  public RoleTileInfo addPoliciesItem(String policiesItem) {
    // The list is created on the first add, so the first call on a fresh object yields a
    // one-element ArrayList instead of failing on null.
    if (this.policies == null) {
      this.policies = new ArrayList<>();
    }
    this.policies.add(policiesItem);
    return this;
  }

  /**
   * Get policies
   * @return policies
   */
  @Schema(description = "")
  public List<String> getPolicies() {
    // Returns the held list itself, so callers that modify it change this object's state and its
    // equals and hashCode results.
    return policies;
  }

  public void setPolicies(List<String> policies) {
    this.policies = policies;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass rather than using instanceof means an instance of a subclass is never
    // equal to a plain RoleTileInfo, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RoleTileInfo roleTileInfo = (RoleTileInfo) o;
    // Objects.equals treats two nulls as equal, so two fresh objects compare equal; the policies
    // lists compare element by element in order.
    return Objects.equals(this.name, roleTileInfo.name) &&
        Objects.equals(this.entityId, roleTileInfo.entityId) &&
        Objects.equals(this.accountId, roleTileInfo.accountId) &&
        Objects.equals(this.lastActiveTime, roleTileInfo.lastActiveTime) &&
        Objects.equals(this.usedReadCnt, roleTileInfo.usedReadCnt) &&
        Objects.equals(this.usedWriteCnt, roleTileInfo.usedWriteCnt) &&
        Objects.equals(this.usedAdminCnt, roleTileInfo.usedAdminCnt) &&
        Objects.equals(this.totalReadCnt, roleTileInfo.totalReadCnt) &&
        Objects.equals(this.totalWriteCnt, roleTileInfo.totalWriteCnt) &&
        Objects.equals(this.totalAdminCnt, roleTileInfo.totalAdminCnt) &&
        Objects.equals(this.policies, roleTileInfo.policies);
  }

  @Override
  public int hashCode() {
    // Uses the same fields as equals, so equal objects hash alike; changing any field after
    // storing the object in a hash-based set or map moves it to a different bucket.
    return Objects.hash(name, entityId, accountId, lastActiveTime, usedReadCnt, usedWriteCnt, usedAdminCnt, totalReadCnt, totalWriteCnt, totalAdminCnt, policies);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // Produces one field per line indented four spaces inside "class RoleTileInfo { ... }", with
    // null fields printed as the word null.
    sb.append("class RoleTileInfo {\n");

    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    entityId: ").append(toIndentedString(entityId)).append("\n");
    sb.append("    accountId: ").append(toIndentedString(accountId)).append("\n");
    sb.append("    lastActiveTime: ").append(toIndentedString(lastActiveTime)).append("\n");
    sb.append("    usedReadCnt: ").append(toIndentedString(usedReadCnt)).append("\n");
    sb.append("    usedWriteCnt: ").append(toIndentedString(usedWriteCnt)).append("\n");
    sb.append("    usedAdminCnt: ").append(toIndentedString(usedAdminCnt)).append("\n");
    sb.append("    totalReadCnt: ").append(toIndentedString(totalReadCnt)).append("\n");
    sb.append("    totalWriteCnt: ").append(toIndentedString(totalWriteCnt)).append("\n");
    sb.append("    totalAdminCnt: ").append(toIndentedString(totalAdminCnt)).append("\n");
    sb.append("    policies: ").append(toIndentedString(policies)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
