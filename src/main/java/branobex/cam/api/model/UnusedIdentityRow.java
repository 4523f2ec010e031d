/*
 * Holds one row of unused-identity data as a mutable bean that Jackson maps to and from JSON under
 * snake_case keys: a nested common detail plus two counts. Fields can be set through plain setters
 * or chained fluent methods, and equality, hashing and the text form all cover the same three
 * fields.
 */
package branobex.cam.api.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

import javax.validation.Valid;

import org.springframework.validation.annotation.Validated;

/**
 * The row data for unused identities.
 */
@Validated
public class UnusedIdentityRow {
    /**
     * Jackson reads and writes these annotated names, so JSON keys stay snake_case; any of the
     * three fields may be null.
     */
    @JsonProperty("common_info")
    private CommonDetail commonInfo;

    @JsonProperty("unused_roles_count")
    private Integer unusedRolesCount;

    @JsonProperty("unused_privileges_count")
    private Integer unusedPrivilegesCount;

    public UnusedIdentityRow() {
    }

    /**
     * Returns this so calls chain, e.g. new UnusedIdentityRow().commonInfo(c).unusedRolesCount(3).
     */
    public UnusedIdentityRow commonInfo(CommonDetail commonInfo) {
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

    public UnusedIdentityRow unusedRolesCount(Integer unusedRolesCount) {
        this.unusedRolesCount = unusedRolesCount;
        return this;
    }

    /**
     * Get unusedRolesCount
     * @return unusedRolesCount
     **/
    @Schema(description = "")
    public Integer getUnusedRolesCount() {
        return unusedRolesCount;
    }

    public void setUnusedRolesCount(Integer unusedRolesCount) {
        this.unusedRolesCount = unusedRolesCount;
    }

    public UnusedIdentityRow unusedPrivilegesCount(Integer unusedPrivilegesCount) {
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

    @Override
    public boolean equals(java.lang.Object o) {
        // The same instance returns true before any field is compared.
        if (this == o) {
            return true;
        }
        // Comparing classes exactly, not with instanceof, means a subclass instance never equals a
        // plain row.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UnusedIdentityRow unusedIdentityRow = (UnusedIdentityRow) o;
        // Objects.equals treats two null fields as equal, so two empty rows compare equal.
        return Objects.equals(this.commonInfo, unusedIdentityRow.commonInfo) &&
            Objects.equals(this.unusedRolesCount, unusedIdentityRow.unusedRolesCount) &&
            Objects.equals(this.unusedPrivilegesCount, unusedIdentityRow.unusedPrivilegesCount);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal rows give equal hash codes.
        return Objects.hash(commonInfo, unusedRolesCount, unusedPrivilegesCount);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class UnusedIdentityRow {\n");

        // Each value goes through toIndentedString so a multi-line commonInfo stays indented
        // inside this block.
        sb.append("    commonInfo: ").append(toIndentedString(commonInfo)).append("\n");
        sb.append("    unusedRolesCount: ").append(toIndentedString(unusedRolesCount)).append("\n");
        sb.append("    unusedPrivilegesCount: ").append(toIndentedString(unusedPrivilegesCount)).append("\n");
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
        // Each newline gains four spaces, e.g. "a\nb" becomes "a\n    b"; the first line is left
        // as is because the caller already placed it after its label.
        return o.toString().replace("\n", "\n    ");
    }
}
