/*
 * Holds one scope's summary as a JSON-bound bean: used and total counts for privileges, users and
 * instances, three lists of tile entries, a role name and the scope string. Jackson maps each
 * field to the snake_case key in its @JsonProperty. The fluent methods set the same fields as the
 * setters but return this, so they can be chained. The add...Item methods create their list on
 * first use. equals, hashCode and toString each cover all eleven fields, so a new field must be
 * added to all three to keep them in step.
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
public class ScopeDataInfo {
  /**
   * Each count is a nullable Integer, so null stands for a key missing from the JSON; no method
   * here relates a used count to its total.
   */
  @JsonProperty("priv_total")
  private Integer privTotal;

  @JsonProperty("priv_used")
  private Integer privUsed;

  @JsonProperty("users_total")
  private Integer usersTotal;

  @JsonProperty("users_used")
  private Integer usersUsed;

  @JsonProperty("instances_total")
  private Integer instancesTotal;

  @JsonProperty("instances_used")
  private Integer instancesUsed;

  @JsonProperty("user_tile_info")
  @Valid
  private List<UserTileInfo> userTileInfo;

  @JsonProperty("instance_tile_info")
  @Valid
  private List<InstanceTileInfo> instanceTileInfo;

  @JsonProperty("privilege_tile_info")
  @Valid
  private List<PrivilegeTileInfo> privilegeTileInfo;

  @JsonProperty("role_name")
  private String roleName;

  @JsonProperty("scope")
  private String scope;

  /**
   * Default constructor
   */
  public ScopeDataInfo() {
    // Assigning null matches Java's defaults, so two fresh instances are equal and toString prints
    // "null" for every field.
    this.privTotal = null;
    this.privUsed = null;
    this.usersTotal = null;
    this.usersUsed = null;
    this.instancesTotal = null;
    this.instancesUsed = null;
    this.userTileInfo = null;
    this.instanceTileInfo = null;
    this.privilegeTileInfo = null;
    this.roleName = null;
    this.scope = null;
  }
  
  /**
   * Chained use sets several fields in one expression, e.g. new
   * ScopeDataInfo().privTotal(10).privUsed(3) leaves privTotal 10, privUsed 3 and the rest null.
   */
  public ScopeDataInfo privTotal(Integer privTotal) {
    this.privTotal = privTotal;
    return this;
  }

   /**
   * Get privTotal
   * @return privTotal
  **/
  @Schema(description = "")
  public Integer getPrivTotal() {
    return privTotal;
  }

  /**
   * Same effect as privTotal(Integer) but with the void signature that bean tools expect.
   */
  public void setPrivTotal(Integer privTotal) {
    this.privTotal = privTotal;
  }

  public ScopeDataInfo privUsed(Integer privUsed) {
    this.privUsed = privUsed;
    return this;
  }
  
  @Schema(description = "")
  public Integer getPrivUsed() {
    return privUsed;
  }

  public void setPrivUsed(Integer privUsed) {
    this.privUsed = privUsed;
  }
  
  public ScopeDataInfo usersTotal(Integer usersTotal) {
    this.usersTotal = usersTotal;
    return this;
  }
  
  @Schema(description = "")
  public Integer getUsersTotal() {
    return usersTotal;
  }

  public void setUsersTotal(Integer usersTotal) {
    this.usersTotal = usersTotal;
  }

  public ScopeDataInfo usersUsed(Integer usersUsed) {
    this.usersUsed = usersUsed;
    return this;
  }
  
  @Schema(description = "")
  public Integer getUsersUsed() {
    return usersUsed;
  }

  public void setUsersUsed(Integer usersUsed) {
    this.usersUsed = usersUsed;
  }
  
  public ScopeDataInfo instancesTotal(Integer instancesTotal) {
    this.instancesTotal = instancesTotal;
    return this;
  }

  @Schema(description = "")
  public Integer getInstancesTotal() {
    return instancesTotal;
  }

  public void setInstancesTotal(Integer instancesTotal) {
    this.instancesTotal = instancesTotal;
  }

  public ScopeDataInfo instancesUsed(Integer instancesUsed) {
    this.instancesUsed = instancesUsed;
    return this;
  }

  @Schema(description = "")
  public Integer getInstancesUsed() {
    return instancesUsed;
  }

  public void setInstancesUsed(Integer instancesUsed) {
    this.instancesUsed = instancesUsed;
  }

  /**
   * Stores the caller's list reference as is, so later changes the caller makes to that list show
   * up here.
   */
  public ScopeDataInfo userTileInfo(List<UserTileInfo> userTileInfo) {
    this.userTileInfo = userTileInfo;
    return this;
  }

  /**
   * Creates an ArrayList only when the list is still null, so on a fresh object
   * addUserTileInfoItem(a).addUserTileInfoItem(b) yields [a, b]. If an unmodifiable list was
   * stored earlier, the add throws UnsupportedOperationException.
   */
  public ScopeDataInfo addUserTileInfoItem(UserTileInfo userTileInfoItem) {
    if (userTileInfo == null) {
      userTileInfo = new ArrayList<UserTileInfo>();
    }
    userTileInfo.add(userTileInfoItem);
    return this;
  }

  @Schema(description = "")
  @Valid
  public List<UserTileInfo> getUserTileInfo() {
    // Returns the stored list itself and not a copy, so callers can change this object's contents
    // through it.
    return userTileInfo;
  }

  public void setUserTileInfo(List<UserTileInfo> userTileInfo) {
    this.userTileInfo = userTileInfo;
  }

  public ScopeDataInfo instanceTileInfo(List<InstanceTileInfo> instanceTileInfo) {
    this.instanceTileInfo = instanceTileInfo;
    return this;
  }

  /**
   * Lazily creates the list like addUserTileInfoItem, so the field stays null until the first item
   * is added.
   */
  public ScopeDataInfo addInstanceTileInfoItem(InstanceTileInfo instanceTileInfoItem) {
    if (instanceTileInfo == null) {
      instanceTileInfo = new ArrayList<InstanceTileInfo>();
    }
    instanceTileInfo.add(instanceTileInfoItem);
    return this;
  }

  @Schema(description = "")
  @Valid
  public List<InstanceTileInfo> getInstanceTileInfo() {
    return instanceTileInfo;
  }

  public void setInstanceTileInfo(List<InstanceTileInfo> instanceTileInfo) {
    this.instanceTileInfo = instanceTileInfo;
  }

  public ScopeDataInfo privilegeTileInfo(List<PrivilegeTileInfo> privilegeTileInfo) {
    this.privilegeTileInfo = privilegeTileInfo;
    return this;
  }

  /**
   * Same lazy creation as the other add methods; after privilegeTileInfo(null) the next add starts
   * a new one-element list.
   */
  public ScopeDataInfo addPrivilegeTileInfoItem(PrivilegeTileInfo privilegeTileInfoItem) {
    if (privilegeTileInfo == null) {
      privilegeTileInfo = new ArrayList<PrivilegeTileInfo>();
    }
    privilegeTileInfo.add(privilegeTileInfoItem);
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

  /**
   * Chainable form of setRoleName.
   */
  public ScopeDataInfo roleName(String roleName) {
    this.roleName = roleName;
    return this;
  }

  public ScopeDataInfo scope(String scope) {
    this.scope = scope;
    return this;
  }

  @Schema(description = "")
  public String getRoleName() {
    return roleName;
  }
  
  public void setRoleName(String roleName) {
    this.roleName = roleName;
  }

  @Schema(description = "")
  public String getScope() {
    return scope;
  }

  public void setScope(String scope) {
    this.scope = scope;
  }

  /**
   * The getClass comparison means a subclass instance never equals a ScopeDataInfo. Lists are
   * compared element by element through List.equals, and a null field equals only null.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ScopeDataInfo scopeDataInfo = (ScopeDataInfo) o;
    return Objects.equals(this.privTotal, scopeDataInfo.privTotal) &&
        Objects.equals(this.privUsed, scopeDataInfo.privUsed) &&
        Objects.equals(this.usersTotal, scopeDataInfo.usersTotal) &&
        Objects.equals(this.usersUsed, scopeDataInfo.usersUsed) &&
        Objects.equals(this.instancesTotal, scopeDataInfo.instancesTotal) &&
        Objects.equals(this.instancesUsed, scopeDataInfo.instancesUsed) &&
        Objects.equals(this.userTileInfo, scopeDataInfo.userTileInfo) &&
        Objects.equals(this.instanceTileInfo, scopeDataInfo.instanceTileInfo) &&
        Objects.equals(this.privilegeTileInfo, scopeDataInfo.privilegeTileInfo) &&
        Objects.equals(this.roleName, scopeDataInfo.roleName) &&
        Objects.equals(this.scope, scopeDataInfo.scope);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields compared in equals, so equal objects get equal hashes. Changing a
    // field after the object is put in a HashSet or HashMap key moves its hash.
    return Objects.hash(privTotal, privUsed, usersTotal, usersUsed, instancesTotal, instancesUsed,
        userTileInfo, instanceTileInfo, privilegeTileInfo, roleName, scope);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ScopeDataInfo {\n");
    
    // Each value goes through toIndentedString so that a nested object's multi-line output stays
    // indented under its key.
    sb.append("    privTotal: ").append(toIndentedString(privTotal)).append("\n");
    sb.append("    privUsed: ").append(toIndentedString(privUsed)).append("\n");
    sb.append("    usersTotal: ").append(toIndentedString(usersTotal)).append("\n");
    sb.append("    usersUsed: ").append(toIndentedString(usersUsed)).append("\n");
    sb.append("    instancesTotal: ").append(toIndentedString(instancesTotal)).append("\n");
    sb.append("    instancesUsed: ").append(toIndentedString(instancesUsed)).append("\n");
    sb.append("    userTileInfo: ").append(toIndentedString(userTileInfo)).append("\n");
    sb.append("    instanceTileInfo: ").append(toIndentedString(instanceTileInfo)).append("\n");
    sb.append("    privilegeTileInfo: ").append(toIndentedString(privilegeTileInfo)).append("\n");
    sb.append("    roleName: ").append(toIndentedString(roleName)).append("\n");
    sb.append("    scope: ").append(toIndentedString(scope)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Returns the text "null" so that a missing field prints instead of throwing when o.toString()
    // is called.
    if (o == null) {
      return "null";
    }
    // Indents every line after the first by four spaces, e.g. "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }
}
