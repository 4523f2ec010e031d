/*
 * Holds one row of identity data: a nested CommonDetail plus two nullable Integer counts, read and
 * written as JSON under snake_case keys through Jackson. Each field can be set by a plain setter
 * or by a same-named method that returns this for chaining. Equality, hashing and the text form
 * all cover the same three fields.
 */
package branobex.cam.api.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

import javax.validation.Valid;

import org.springframework.validation.annotation.Validated;

@Validated
public class UnusedIdentityWithoutRoleRow  {
  
  /**
   * Every field starts as null, so an unset count stays distinguishable from an explicit zero.
   */
  @JsonProperty("common_info")
  private CommonDetail commonInfo = null;

  @JsonProperty("unused_privileges_count")
  private Integer unusedPrivilegesCount = null;

  @JsonProperty("attached_policies_count")
  private Integer attachedPoliciesCount = null;

  /**
   * Returns this so calls chain, e.g. new
   * UnusedIdentityWithoutRoleRow().commonInfo(c).unusedPrivilegesCount(3).
   */
  public UnusedIdentityWithoutRoleRow commonInfo(CommonDetail commonInfo) {
    this.commonInfo = commonInfo;
    return this;
  }

  /**
   * Get commonInfo
   * @return commonInfo
  **/
  @Schema(description = "")
  @Valid
  public CommonDetail getCommonInfo() {
    return commonInfo;
  }

  public void setCommonInfo(CommonDetail commonInfo) {
    this.commonInfo = commonInfo;
  }

  public UnusedIdentityWithoutRoleRow unusedPrivilegesCount(Integer unusedPrivilegesCount) {
    this.unusedPrivilegesCount = unusedPrivilegesCount;
    return this;
  }

  /**
   * Get unusedPrivilegesCount
   * @return unusedPrivilegesCount
  **/
  @Schema(description = "")
  public Integer getUnusedPrivilegesCount() {
    return unusedPrivilegesCount;
  }

  public void setUnusedPrivilegesCount(Integer unusedPrivilegesCount) {
    this.unusedPrivilegesCount = unusedPrivilegesCount;
  }

  public UnusedIdentityWithoutRoleRow attachedPoliciesCount(Integer attachedPoliciesCount) {
    this.attachedPoliciesCount = attachedPoliciesCount;
    return this;
  }

  /**
   * Get attachedPoliciesCount
   * @return attachedPoliciesCount
  **/
  @Schema(description = "")
  public Integer getAttachedPoliciesCount() {
    return attachedPoliciesCount;
  }

  public void setAttachedPoliciesCount(Integer attachedPoliciesCount) {
    this.attachedPoliciesCount = attachedPoliciesCount;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Compares exact classes rather than using instanceof, so a subclass instance never equals
    // this type and equals stays symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    UnusedIdentityWithoutRoleRow unusedIdentityWithoutRoleRow = (UnusedIdentityWithoutRoleRow) o;
    // Objects.equals counts two null fields as equal, so two fresh rows compare equal.
    return Objects.equals(this.commonInfo, unusedIdentityWithoutRoleRow.commonInfo) &&
        Objects.equals(this.unusedPrivilegesCount, unusedIdentityWithoutRoleRow.unusedPrivilegesCount) &&
        Objects.equals(this.attachedPoliciesCount, unusedIdentityWithoutRoleRow.attachedPoliciesCount);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields equals compares, keeping equal rows at equal hash codes; null
    // fields are accepted.
    return Objects.hash(commonInfo, unusedPrivilegesCount, attachedPoliciesCount);
  }
  
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class UnusedIdentityWithoutRoleRow {\n");
    
    // Nested values go through toIndentedString so a multi-line CommonDetail text stays indented
    // under its label.
    sb.append("    commonInfo: ").append(toIndentedString(commonInfo)).append("\n");
    sb.append("    unusedPrivilegesCount: ").append(toIndentedString(unusedPrivilegesCount)).append("\n");
    sb.append("    attachedPoliciesCount: ").append(toIndentedString(attachedPoliciesCount)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      // A null field prints as the literal text null instead of throwing.
      return "null";
    }
    // Indents every line after the first, e.g. "a\nb" becomes "a\n    b"; the first line already
    // follows the label.
    return o.toString().replace("\n", "\n    ");
  }
  
}
