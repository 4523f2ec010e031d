/*
 * Holds a group's member and privilege counts plus two lists of tile details, mapped to snake_case
 * JSON keys by Jackson and checked by bean validation, which cascades into each list element
 * through @Valid. Values are set either through plain setters or through fluent methods that
 * return the same instance for chaining. The add...Item methods create their list on first use.
 * Equality, hashing and the text form all cover the same four fields.
 */
package branobex.cam.api.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.validation.Valid;

import org.springframework.validation.annotation.Validated;

@Validated
public class GroupDataInfo {
  @JsonProperty("members")
  private Integer members;

  @JsonProperty("privileges")
  private Integer privileges;

  @JsonProperty("member_tile_info")
  @Valid
  private List<MemberTileInfo> memberTileInfo = null;

  @JsonProperty("privilege_tile_info")
  @Valid
  private List<PrivilegeTileInfo> privilegeTileInfo = null;

  /**
   * Every field starts null, so the getters return null rather than empty lists until something is
   * set or added.
   */
  public GroupDataInfo() {
    members = null;
    privileges = null;
    memberTileInfo = null;
    privilegeTileInfo = null;
  }

  public GroupDataInfo members(Integer members) {
    this.members = members;
    return this;
  }

  @Schema(description = "")
  
  public Integer getMembers() {
    return members;
  }

  public void setMembers(Integer members) {
    this.members = members;
  }
  
  public GroupDataInfo privileges(Integer privileges) {
    this.privileges = privileges;
    return this;
  }

  @Schema(description = "")
  
  public Integer getPrivileges() {
    return privileges;
  }

  public void setPrivileges(Integer privileges) {
    this.privileges = privileges;
  }

  /**
   * Stores the caller's list itself, not a copy, so later changes to that list show through this
   * object and through equals and hashCode.
   */
  public GroupDataInfo memberTileInfo(List<MemberTileInfo> memberTileInfo) {
    this.memberTileInfo = memberTileInfo;
    return this;
  }

  /**
   * Creates an ArrayList only on the first call. If a list was supplied earlier through
   * memberTileInfo or the setter, the item is appended to that list instead, which throws if it is
   * unmodifiable.
   */
  public GroupDataInfo addMemberTileInfoItem(MemberTileInfo memberTileInfoItem) {
    if (this.memberTileInfo == null) {
      this.memberTileInfo = new ArrayList<>();
    }
    this.memberTileInfo.add(memberTileInfoItem);
    return this;
  }

  @Schema(description = "")
      @Valid
    public List<MemberTileInfo> getMemberTileInfo() {
    return memberTileInfo;
  }

  public void setMemberTileInfo(List<MemberTileInfo> memberTileInfo) {
    this.memberTileInfo = memberTileInfo;
  }

  public GroupDataInfo privilegeTileInfo(List<PrivilegeTileInfo> privilegeTileInfo) {
    this.privilegeTileInfo = privilegeTileInfo;
    return this;
  }

  /**
   * Same lazy creation and append rules as addMemberTileInfoItem, applied to the privilege list.
   */
  public GroupDataInfo addPrivilegeTileInfoItem(PrivilegeTileInfo privilegeTileInfoItem) {
    if (this.privilegeTileInfo == null) {
      this.privilegeTileInfo = new ArrayList<>();
    }
    this.privilegeTileInfo.add(privilegeTileInfoItem);
    return this;
  }

  @Schema(description = "")
      @Valid
    public List<PrivilegeTileInfo> getPrivilegeTileInfo() {
    return privilegeTileInfo;
  }

  public void setPrivilegeTileInfo(List<PrivilegeTileInfo> privilegeTileInfo) {
    this.privilegeTileInfo = privilegeTileInfo;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing exact classes rather than using instanceof means an instance of a subclass never
    // equals a plain GroupDataInfo, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    GroupDataInfo groupDataInfo = (GroupDataInfo) o;
    // Lists compare element by element in order, so a null list and an empty list are not equal.
    return Objects.equals(this.members, groupDataInfo.members) 
        && Objects.equals(this.privileges, groupDataInfo.privileges)
        && Objects.equals(this.memberTileInfo, groupDataInfo.memberTileInfo)
        && Objects.equals(this.privilegeTileInfo, groupDataInfo.privilegeTileInfo);
  }

  @Override
  public int hashCode() {
    return Objects.hash(members, privileges, memberTileInfo, privilegeTileInfo);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class GroupDataInfo {\n");

    sb.append("    members: ").append(toIndentedString(members)).append("\n");
    sb.append("    privileges: ").append(toIndentedString(privileges)).append("\n");
    sb.append("    memberTileInfo: ").append(toIndentedString(memberTileInfo)).append("\n");
    sb.append("    privilegeTileInfo: ").append(toIndentedString(privilegeTileInfo)).append("\n");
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
    // Every line after the first gains four spaces, so a nested object's multi-line text sits
    // indented under its field name.
    return o.toString().replace("\n", "\n    ");
  }
}
