/*
 * A mutable data row that Jackson maps to and from JSON using snake_case keys, holding nested
 * common details, three counts and a last-access time. Each field has a getter, a void setter and
 * a fluent setter that returns this for chaining. All fields start null. Equality, hashing and the
 * multi-line toString all cover the same five fields.
 */
package branobex.cam.api.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

import javax.validation.Valid;

import org.springframework.validation.annotation.Validated;

@Validated
public class UnusedIdentityByFilterRow   {

  /**
   * Jackson reads and writes these fields under the annotated keys, so renaming the Java field
   * leaves the JSON unchanged, but editing an annotation value changes the wire format.
   */
  @JsonProperty("common_info")
  private CommonDetail commonInfo;

  /**
   * The counts are boxed Integers, so a missing value stays null instead of becoming 0.
   */
  @JsonProperty("total_count")
  private Integer totalCount;

  @JsonProperty("unused_count")
  private Integer unusedCount;

  @JsonProperty("attached_roles_count")
  private Integer attachedRolesCount;

  /**
   * Kept as a plain string; nothing here parses it or checks its format.
   */
  @JsonProperty("last_accessed_time")
  private String lastAccessedTime;

  /**
   * Jackson needs this no-argument constructor to build a row before it fills in the fields.
   */
  public UnusedIdentityByFilterRow() {
    this.commonInfo = null;
    this.totalCount = null;
    this.unusedCount = null;
    this.attachedRolesCount = null;
    this.lastAccessedTime = null;
  }

  public UnusedIdentityByFilterRow commonInfo(CommonDetail commonInfo) {
    this.commonInfo = commonInfo;
    return this;
  }

  /**
   * Get commonInfo
   * @return commonInfo
  */
  @Schema(description = "")
  @Valid
  public CommonDetail getCommonInfo() {
    return commonInfo;
  }

  public void setCommonInfo(CommonDetail commonInfo) {
    this.commonInfo = commonInfo;
  }

  public UnusedIdentityByFilterRow totalCount(Integer totalCount) {
    this.totalCount = totalCount;
    return this;
  }

  /**
   * Get totalCount
   * @return totalCount
  */
  @Schema(description = "")
  public Integer getTotalCount() {
    return totalCount;
  }

  public void setTotalCount(Integer totalCount) {
    this.totalCount = totalCount;
  }

  public UnusedIdentityByFilterRow unusedCount(Integer unusedCount) {
    this.unusedCount = unusedCount;
    return this;
  }

  /**
   * Get unusedCount
   * @return unusedCount
  */
  @Schema(description = "")
  public Integer getUnusedCount() {
    return unusedCount;
  }

  public void setUnusedCount(Integer unusedCount) {
    this.unusedCount = unusedCount;
  }

  public UnusedIdentityByFilterRow attachedRolesCount(Integer attachedRolesCount) {
    this.attachedRolesCount = attachedRolesCount;
    return this;
  }

  /**
   * Get attachedRolesCount
   * @return attachedRolesCount
  */
  @Schema(description = "")
  public Integer getAttachedRolesCount() {
    return attachedRolesCount;
  }

  public void setAttachedRolesCount(Integer attachedRolesCount) {
    this.attachedRolesCount = attachedRolesCount;
  }

  public UnusedIdentityByFilterRow lastAccessedTime(String lastAccessedTime) {
    this.lastAccessedTime = lastAccessedTime;
    return this;
  }

  /**
   * Get lastAccessedTime
   * @return lastAccessedTime
  */
  @Schema(description = "")
  public String getLastAccessedTime() {
    return lastAccessedTime;
  }

  public void setLastAccessedTime(String lastAccessedTime) {
    this.lastAccessedTime = lastAccessedTime;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass instead of using instanceof means a subclass instance never equals a base
    // instance, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    UnusedIdentityByFilterRow unusedIdentityByFilterRow = (UnusedIdentityByFilterRow) o;
    // Objects.equals treats two nulls as equal, so two newly constructed rows compare equal.
    return Objects.equals(this.commonInfo, unusedIdentityByFilterRow.commonInfo) &&
        Objects.equals(this.totalCount, unusedIdentityByFilterRow.totalCount) &&
        Objects.equals(this.unusedCount, unusedIdentityByFilterRow.unusedCount) &&
        Objects.equals(this.attachedRolesCount, unusedIdentityByFilterRow.attachedRolesCount) &&
        Objects.equals(this.lastAccessedTime, unusedIdentityByFilterRow.lastAccessedTime);
  }

  @Override
  public int hashCode() {
    // Hashes the same five fields that equals compares, so equal rows get equal hashes. A field
    // added to equals must also be added here.
    return Objects.hash(commonInfo, totalCount, unusedCount, attachedRolesCount, lastAccessedTime);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class UnusedIdentityByFilterRow {\n");
    
    // Every value goes through toIndentedString, so a multi-line nested toString stays indented
    // under its key.
    sb.append("    commonInfo: ").append(toIndentedString(commonInfo)).append("\n");
    sb.append("    totalCount: ").append(toIndentedString(totalCount)).append("\n");
    sb.append("    unusedCount: ").append(toIndentedString(unusedCount)).append("\n");
    sb.append("    attachedRolesCount: ").append(toIndentedString(attachedRolesCount)).append("\n");
    sb.append("    lastAccessedTime: ").append(toIndentedString(lastAccessedTime)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    // The first line stays unindented because it follows the key on the same line. For example,
    // "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }

}
