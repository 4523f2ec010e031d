/*
 * Holds one row of three nullable values, a nested detail object and two integer counts, bound to
 * snake_case JSON keys by Jackson, with chainable setters, value-based equality and an indented
 * text dump.
 */
package branobex.cam.api.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

import javax.validation.Valid;

import org.springframework.validation.annotation.Validated;

/**
 * UnusedIdentityDetailRow
 */
@Validated
public class UnusedIdentityDetailRow  {
  @JsonProperty("common_info")
  private CommonDetail commonInfo = null;

  /**
   * Boxed Integer defaulting to null keeps an absent value distinct from zero.
   */
  @JsonProperty("unused_privileges_count")
  private Integer unusedPrivilegesCount = null;

  @JsonProperty("policies_count")
  private Integer policiesCount = null;

  /**
   * Returns this so calls chain, e.g. new
   * UnusedIdentityDetailRow().unusedPrivilegesCount(3).policiesCount(5) sets both counts on one
   * instance.
   */
  public UnusedIdentityDetailRow commonInfo(CommonDetail commonInfo) {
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

  public UnusedIdentityDetailRow unusedPrivilegesCount(Integer unusedPrivilegesCount) {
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

  public UnusedIdentityDetailRow policiesCount(Integer policiesCount) {
    this.policiesCount = policiesCount;
    return this;
  }

  /**
   * Get policiesCount
   * @return policiesCount
  **/
  @Schema(description = "")
  
    public Integer getPoliciesCount() {
    return policiesCount;
  }

  public void setPoliciesCount(Integer policiesCount) {
    this.policiesCount = policiesCount;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // getClass rather than instanceof keeps a subclass instance from ever equalling this class, so
    // equals stays symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    UnusedIdentityDetailRow unusedIdentityDetailRow = (UnusedIdentityDetailRow) o;
    // Objects.equals treats two nulls as equal, so two rows with nothing set compare equal.
    return Objects.equals(this.commonInfo, unusedIdentityDetailRow.commonInfo) &&
        Objects.equals(this.unusedPrivilegesCount, unusedIdentityDetailRow.unusedPrivilegesCount) &&
        Objects.equals(this.policiesCount, unusedIdentityDetailRow.policiesCount);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields equals compares, so equal rows share a hash code.
    return Objects.hash(commonInfo, unusedPrivilegesCount, policiesCount);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class UnusedIdentityDetailRow {\n");
    
    sb.append("    commonInfo: ").append(toIndentedString(commonInfo)).append("\n");
    sb.append("    unusedPrivilegesCount: ").append(toIndentedString(unusedPrivilegesCount)).append("\n");
    sb.append("    policiesCount: ").append(toIndentedString(policiesCount)).append("\n");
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
    // Indents nested lines, e.g. a commonInfo printing "a\nb" appears as "a\n    b" under its
    // label.
    return o.toString().replace("\n", "\n    ");
  }

}
