/*
 * Holds one record of twelve nullable values, three strings and nine integers, that Jackson maps
 * to and from JSON under snake_case keys such as "entity_id" and "used_read_count". Each value has
 * a chained setter that returns this, plus a bean-style getter and void setter, so callers can
 * build an instance in one expression or fill it field by field. equals, hashCode and toString all
 * walk the same twelve fields, so a new field must be added to all three to keep them in step. No
 * call order is required, and any value not set stays null.
 */
package branobex.cam.api.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

import org.springframework.validation.annotation.Validated;

import branobex.tools.TracingAspect;

@Validated
public class InstanceRoleDetails  {
  /**
   * The JsonProperty key, not the Java field name, is what appears in JSON. Renaming the field
   * leaves the key "name" unchanged, while editing the key changes the JSON shape.
   */
  @JsonProperty("name")
  private String name;

  @JsonProperty("entity_id")
  private String entityId;

  @JsonProperty("account_id")
  private String accountId;

  /**
   * Counts are boxed Integer rather than int, so a key missing from the JSON stays null and can be
   * told apart from an explicit 0.
   */
  @JsonProperty("vpc_count")
  private Integer vpcCount;

  @JsonProperty("net_count")
  private Integer netCount;

  /**
   * Held as a 32-bit Integer like the counts, and the code applies no unit or range to it.
   */
  @JsonProperty("last_active_time")
  private Integer lastActiveTime;

  @JsonProperty("used_read_count")
  private Integer usedReadCount;

  @JsonProperty("used_write_count")
  private Integer usedWriteCount;

  @JsonProperty("used_admin_count")
  private Integer usedAdminCount;

  @JsonProperty("total_read_count")
  private Integer totalReadCount;

  @JsonProperty("total_write_count")
  private Integer totalWriteCount;

  @JsonProperty("total_admin_count")
  private Integer totalAdminCount;

  @TracingAspect.TraceInOut
  public InstanceRoleDetails() {
    // Each field is set to null explicitly, which matches the Java default for reference fields.
    // An instance made by this constructor therefore starts with all twelve values absent.
    this.name = null;
    this.entityId = null;
    this.accountId = null;
    this.vpcCount = null;
    this.netCount = null;
    this.lastActiveTime = null;
    this.usedReadCount = null;
    this.usedWriteCount = null;
    this.usedAdminCount = null;
    this.totalReadCount = null;
    this.totalWriteCount = null;
    this.totalAdminCount = null;
  }

  @TracingAspect.TraceInOut
  public InstanceRoleDetails name(String name) {
    this.name = name;
    return this;
  }

  /**
   * Schema supplies an empty description for the API documentation and has no effect on
   * serialization.
   */
  @Schema(description = "")
  @TracingAspect.TraceInOut
  public String getName() {
    return name;
  }

  /**
   * Plain void setters pair with the getters in bean style. They store the argument as given, null
   * included, with no check.
   */
  @TracingAspect.TraceInOut
  public void setName(String name) {
    this.name = name;
  }

  @TracingAspect.TraceInOut
  public InstanceRoleDetails entityId(String entityId) {
    this.entityId = entityId;
    return this;
  }

  @Schema(description = "")
  @TracingAspect.TraceInOut
  public String getEntityId() {
    return entityId;
  }

  @TracingAspect.TraceInOut
  public void setEntityId(String entityId) {
    this.entityId = entityId;
  }

  @TracingAspect.TraceInOut
  public InstanceRoleDetails accountId(String accountId) {
    this.accountId = accountId;
    return this;
  }

  @Schema(description = "")
  @TracingAspect.TraceInOut
  public String getAccountId() {
    return accountId;
  }

  @TracingAspect.TraceInOut
  public void setAccountId(String accountId) {
    this.accountId = accountId;
  }

  @TracingAspect.TraceInOut
  public InstanceRoleDetails vpcCount(Integer vpcCount) {
    this.vpcCount = vpcCount;
    return this;
  }

  @Schema(description = "")
  @TracingAspect.TraceInOut
  public Integer getVpcCount() {
    return vpcCount;
  }

  @TracingAspect.TraceInOut
  public void setVpcCount(Integer vpcCount) {
    this.vpcCount = vpcCount;
  }

  @TracingAspect.TraceInOut
  public InstanceRoleDetails netCount(Integer netCount) {
    this.netCount = netCount;
    return this;
  }

  @Schema(description = "")
  @TracingAspect.TraceInOut
  public Integer getNetCount() {
    return netCount;
  }

  @TracingAspect.TraceInOut
  public void setNetCount(Integer netCount) {
    this.netCount = netCount;
  }

  @TracingAspect.TraceInOut
  public InstanceRoleDetails lastActiveTime(Integer lastActiveTime) {
    this.lastActiveTime = lastActiveTime;
    return this;
  }

  @Schema(description = "")
  @TracingAspect.TraceInOut
  public Integer getLastActiveTime() {
    return lastActiveTime;
  }

  @TracingAspect.TraceInOut
  public void setLastActiveTime(Integer lastActiveTime) {
    this.lastActiveTime = lastActiveTime;
  }

  @TracingAspect.TraceInOut
  public InstanceRoleDetails usedReadCount(Integer usedReadCount) {
    this.usedReadCount = usedReadCount;
    return this;
  }

  @Schema(description = "")
  @TracingAspect.TraceInOut
  public Integer getUsedReadCount() {
    return usedReadCount;
  }

  @TracingAspect.TraceInOut
  public void setUsedReadCount(Integer usedReadCount) {
    this.usedReadCount = usedReadCount;
  }

  @TracingAspect.TraceInOut
  public InstanceRoleDetails usedWriteCount(Integer usedWriteCount) {
    this.usedWriteCount = usedWriteCount;
    return this;
  }

  @Schema(description = "")
  @TracingAspect.TraceInOut
  public Integer getUsedWriteCount() {
    return usedWriteCount;
  }

  @TracingAspect.TraceInOut
  public void setUsedWriteCount(Integer usedWriteCount) {
    this.usedWriteCount = usedWriteCount;
  }

  @TracingAspect.TraceInOut
  public InstanceRoleDetails usedAdminCount(Integer usedAdminCount) {
    this.usedAdminCount = usedAdminCount;
    return this;
  }

  @Schema(description = "")
  @TracingAspect.TraceInOut
  public Integer getUsedAdminCount() {
    return usedAdminCount;
  }

  @TracingAspect.TraceInOut
  public void setUsedAdminCount(Integer usedAdminCount) {
    this.usedAdminCount = usedAdminCount;
  }

  @TracingAspect.TraceInOut
  public InstanceRoleDetails totalReadCount(Integer totalReadCount) {
    this.totalReadCount = totalReadCount;
    return this;
  }

  @Schema(description = "")
  @TracingAspect.TraceInOut
  public Integer getTotalReadCount() {
    return totalReadCount;
  }

  @TracingAspect.TraceInOut
  public void setTotalReadCount(Integer totalReadCount) {
    this.totalReadCount = totalReadCount;
  }

  @TracingAspect.TraceInOut
  public InstanceRoleDetails totalWriteCount(Integer totalWriteCount) {
    this.totalWriteCount = totalWriteCount;
    return this;
  }

  @Schema(description = "")
  @TracingAspect.TraceInOut
  public Integer getTotalWriteCount() {
    return totalWriteCount;
  }

  @TracingAspect.TraceInOut
  public void setTotalWriteCount(Integer totalWriteCount) {
    this.totalWriteCount = totalWriteCount;
  }

  @TracingAspect.TraceInOut
  public InstanceRoleDetails totalAdminCount(Integer totalAdminCount) {
    this.totalAdminCount = totalAdminCount;
    return this;
  }

  @Schema(description = "")
  @TracingAspect.TraceInOut
  public Integer getTotalAdminCount() {
    return totalAdminCount;
  }

  @TracingAspect.TraceInOut
  public void setTotalAdminCount(Integer totalAdminCount) {
    this.totalAdminCount = totalAdminCount;
  }


  @Override
  @TracingAspect.TraceInOut
  public boolean equals(java.lang.Object o) {
    // Identity shortcut: the same reference is equal without comparing any fields.
    if (this == o) {
      return true;
    }
    // Using getClass rather than instanceof means a subclass instance is never equal to an
    // instance of this class, even with identical field values.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    InstanceRoleDetails instanceRoleDetails = (InstanceRoleDetails) o;
    // Objects.equals treats two nulls as equal, so two freshly constructed instances, with all
    // twelve fields null, compare equal. The && chain stops at the first field that differs.
    return Objects.equals(this.name, instanceRoleDetails.name) &&
        Objects.equals(this.entityId, instanceRoleDetails.entityId) &&
        Objects.equals(this.accountId, instanceRoleDetails.accountId) &&
        Objects.equals(this.vpcCount, instanceRoleDetails.vpcCount) &&
        Objects.equals(this.netCount, instanceRoleDetails.netCount) &&
        Objects.equals(this.lastActiveTime, instanceRoleDetails.lastActiveTime) &&
        Objects.equals(this.usedReadCount, instanceRoleDetails.usedReadCount) &&
        Objects.equals(this.usedWriteCount, instanceRoleDetails.usedWriteCount) &&
        Objects.equals(this.usedAdminCount, instanceRoleDetails.usedAdminCount) &&
        Objects.equals(this.totalReadCount, instanceRoleDetails.totalReadCount) &&
        Objects.equals(this.totalWriteCount, instanceRoleDetails.totalWriteCount) &&
        Objects.equals(this.totalAdminCount, instanceRoleDetails.totalAdminCount);
  }

  @Override
  @TracingAspect.TraceInOut
  public int hashCode() {
    // Hashes the same twelve fields in the same order that equals compares them, so equal objects
    // always get equal hash codes. A null field contributes 0 to Objects.hash.
    return Objects.hash(name, entityId, accountId, vpcCount, netCount, lastActiveTime, usedReadCount, usedWriteCount, usedAdminCount, totalReadCount, totalWriteCount, totalAdminCount);
  }

  @Override
  public String toString() {

    // Builds a multi-line dump with one "    field: value" line per field, in declaration order,
    // closed by "}".
    StringBuilder sb = new StringBuilder();
    sb.append("class InstanceRoleDetails {\n");
    
    // Each value goes through toIndentedString, so a null prints as "null" and any line breaks
    // inside a value stay indented under its field.
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    entityId: ").append(toIndentedString(entityId)).append("\n");
    sb.append("    accountId: ").append(toIndentedString(accountId)).append("\n");
    sb.append("    vpcCount: ").append(toIndentedString(vpcCount)).append("\n");
    sb.append("    netCount: ").append(toIndentedString(netCount)).append("\n");
    sb.append("    lastActiveTime: ").append(toIndentedString(lastActiveTime)).append("\n");
    sb.append("    usedReadCount: ").append(toIndentedString(usedReadCount)).append("\n");
    sb.append("    usedWriteCount: ").append(toIndentedString(usedWriteCount)).append("\n");
    sb.append("    usedAdminCount: ").append(toIndentedString(usedAdminCount)).append("\n");
    sb.append("    totalReadCount: ").append(toIndentedString(totalReadCount)).append("\n");
    sb.append("    totalWriteCount: ").append(toIndentedString(totalWriteCount)).append("\n");
    sb.append("    totalAdminCount: ").append(toIndentedString(totalAdminCount)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  @TracingAspect.TraceInOut
  private String toIndentedString(java.lang.Object o) {
    // A null argument yields the literal text "null" instead of failing on a call to toString.
    if (o == null) {
      return "null";
    }
    // For example, the text "a\nb" becomes "a\n    b", lining up under the four-space field
    // prefix. A value with no line break is returned unchanged.
    return o.toString().replace("\n", "\n    ");
  }
}
