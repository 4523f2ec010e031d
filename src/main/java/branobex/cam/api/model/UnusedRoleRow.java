package branobex.cam.api.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

import javax.validation.Valid;

import org.springframework.validation.annotation.Validated;

@Validated
public class UnusedRoleRow  {
  
  /**
   * The JSON names are snake_case and fixed by these annotations, so renaming a Java field leaves
   * the wire format unchanged.
   */
  @JsonProperty("common_info")
  private CommonDetail commonInfo;

  @JsonProperty("attached_identities_count")
  private Integer attachedIdentitiesCount;

  @JsonProperty("unused_privileges_count")
  private Integer unusedPrivilegesCount;

  @JsonProperty("attached_policies_count")
  private Integer attachedPoliciesCount;

  /**
   * Kept as a plain String; nothing here parses or checks its format.
   */
  @JsonProperty("last_accessed_time")
  private String lastAccessedTime;

  /**
   * Common details for role
   * @param commonInfo Common details for role
   */
  public UnusedRoleRow commonInfo(CommonDetail commonInfo) {
    // Returns this so calls can be chained; setCommonInfo sets the same field without returning
    // anything.
    this.commonInfo = commonInfo;
    return this;
  }

  /**
   * Common details for role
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

  /**
   * Number of identities attached to role
   * @param attachedIdentitiesCount Number of identities attached to role
   */
  public UnusedRoleRow attachedIdentitiesCount(Integer attachedIdentitiesCount) {
    this.attachedIdentitiesCount = attachedIdentitiesCount;
    return this;
  }

  /**
   * Number of identities attached to role
   * @return attachedIdentitiesCount
   */
  @Schema(description = "")


  public Integer getAttachedIdentitiesCount() {
    return attachedIdentitiesCount;
  }

  public void setAttachedIdentitiesCount(Integer attachedIdentitiesCount) {
    this.attachedIdentitiesCount = attachedIdentitiesCount;
  }

  /**
   * Number of unused role privileges
   * @param unusedPrivilegesCount Number of unused role privileges
   */
  public UnusedRoleRow unusedPrivilegesCount(Integer unusedPrivilegesCount) {
    this.unusedPrivilegesCount = unusedPrivilegesCount;
    return this;
  }

  /**
   * Number of unused role privileges
   * @return unusedPrivilegesCount
   */
  @Schema(description = "")


  public Integer getUnusedPrivilegesCount() {
    return unusedPrivilegesCount;
  }

  public void setUnusedPrivilegesCount(Integer unusedPrivilegesCount) {
    this.unusedPrivilegesCount = unusedPrivilegesCount;
  }

  /**
   * Number of attached policies to this role.
   * @param attachedPoliciesCount Number of attached policies to this role.
   */
  public UnusedRoleRow attachedPoliciesCount(Integer attachedPoliciesCount) {
    this.attachedPoliciesCount = attachedPoliciesCount;
    return this;
  }

  /**
   * Number of attached policies to this role.
   * @return attachedPoliciesCount
   */
  @Schema(description = "")


  public Integer getAttachedPoliciesCount() {
    return attachedPoliciesCount;
  }

  public void setAttachedPoliciesCount(Integer attachedPoliciesCount) {
    this.attachedPoliciesCount = attachedPoliciesCount;
  }

  /**
   * Last accessed time of role
   * @param lastAccessedTime Last accessed time of role
   */
  public UnusedRoleRow lastAccessedTime(String lastAccessedTime) {
    this.lastAccessedTime = lastAccessedTime;
    return this;
  }

  /**
   * Last accessed time of role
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
    // Compares exact classes rather than using instanceof, so a subclass instance is never equal
    // to a plain row and equality stays symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    UnusedRoleRow unusedRoleRow = (UnusedRoleRow) o;
    // Objects.equals treats two null fields as equal, so rows that are both missing a value still
    // compare equal.
    return Objects.equals(this.commonInfo, unusedRoleRow.commonInfo) &&
        Objects.equals(this.attachedIdentitiesCount, unusedRoleRow.attachedIdentitiesCount) &&
        Objects.equals(this.unusedPrivilegesCount, unusedRoleRow.unusedPrivilegesCount) &&
        Objects.equals(this.attachedPoliciesCount, unusedRoleRow.attachedPoliciesCount) &&
        Objects.equals(this.lastAccessedTime, unusedRoleRow.lastAccessedTime);
  }

  @Override
  public int hashCode() {
    // Hashes the same five fields that equals compares; change both together or equal rows may
    // hash differently.
    return Objects.hash(commonInfo, attachedIdentitiesCount, unusedPrivilegesCount, attachedPoliciesCount, lastAccessedTime);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class UnusedRoleRow {\n");
    
    sb.append("    commonInfo: ").append(toIndentedString(commonInfo)).append("\n");
    sb.append("    attachedIdentitiesCount: ").append(toIndentedString(attachedIdentitiesCount)).append("\n");
    sb.append("    unusedPrivilegesCount: ").append(toIndentedString(unusedPrivilegesCount)).append("\n");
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
    // A null field prints as the text null rather than throwing.
    if (o == null) {
      return "null";
    }
    // Indents every line after the first by four more spaces, so a nested object's block lines up
    // under its field label. For example, "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }
}
