/*
 * Holds usage counts as used/total integer pairs for privileges, users, instances and scopes, plus
 * four lists of tile-info objects, and maps each field to a snake_case JSON key through Jackson.
 * Every property has a fluent setter that returns this, a bean getter and a bean setter. Each list
 * property also has an add method that creates its list on first use. equals and hashCode compare
 * all twelve fields by value, and toString prints them as an indented block that nests inside
 * other models' output.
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
public class RoleDataInfo {
    /**
     * The JSON key differs from the Java name, so Jackson reads and writes "priv_total" rather
     * than "privTotal"; every field below follows the same pattern, and renaming a Java field
     * alone leaves the wire format unchanged.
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

    @JsonProperty("scope_used")
    private Integer scopeUsed;

    @JsonProperty("scope_total")
    private Integer scopeTotal;

    @JsonProperty("scope_tile_info")
    @Valid
    private List<ScopeTileInfo> scopeTileInfo;

/**
 * Returns this so setup can be chained, e.g. new RoleDataInfo().privTotal(10).privUsed(3) leaves
 * privTotal at 10 and privUsed at 3 in one expression.
 */
public RoleDataInfo privTotal(Integer privTotal) {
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
   * Bean-style setter with the same effect as the fluent method, for tools that look for setX
   * returning void.
   */
  public void setPrivTotal(Integer privTotal) {
    this.privTotal = privTotal;
  }

public RoleDataInfo privUsed(Integer privUsed) {
    this.privUsed = privUsed;
    return this;
  }

  /**
   * Get privUsed
   * @return privUsed
**/
@Schema(description = "")
  public Integer getPrivUsed() {
    return privUsed;
  }

  public void setPrivUsed(Integer privUsed) {
    this.privUsed = privUsed;
  }

public RoleDataInfo usersTotal(Integer usersTotal) {
    this.usersTotal = usersTotal;
    return this;
  }

  /**
   * Get usersTotal
   * @return usersTotal
**/
@Schema(description = "")
  public Integer getUsersTotal() {
    return usersTotal;
  }

  public void setUsersTotal(Integer usersTotal) {
    this.usersTotal = usersTotal;
  }

public RoleDataInfo usersUsed(Integer usersUsed) {
    this.usersUsed = usersUsed;
    return this;
  }

  /**
   * Get usersUsed
   * @return usersUsed
**/
@Schema(description = "")
  public Integer getUsersUsed() {
    return usersUsed;
  }

  public void setUsersUsed(Integer usersUsed) {
    this.usersUsed = usersUsed;
  }

public RoleDataInfo instancesTotal(Integer instancesTotal) {
    this.instancesTotal = instancesTotal;
    return this;
  }

  /**
   * Get instancesTotal
   * @return instancesTotal
**/
@Schema(description = "")
  public Integer getInstancesTotal() {
    return instancesTotal;
  }

  public void setInstancesTotal(Integer instancesTotal) {
    this.instancesTotal = instancesTotal;
  }

public RoleDataInfo instancesUsed(Integer instancesUsed) {
    this.instancesUsed = instancesUsed;
    return this;
  }

  /**
   * Get instancesUsed
   * @return instancesUsed
**/
@Schema(description = "")
  public Integer getInstancesUsed() {
    return instancesUsed;
  }

  public void setInstancesUsed(Integer instancesUsed) {
    this.instancesUsed = instancesUsed;
  }

/**
 * Stores the caller's list reference as is, so later changes the caller makes to that list also
 * appear in this object, and vice versa.
 */
public RoleDataInfo userTileInfo(List<UserTileInfo> userTileInfo) {
    this.userTileInfo = userTileInfo;
    return this;
  }

  /**
   * Creates the list on the first add, so items can be appended without calling userTileInfo
   * first; after userTileInfo(null) the next add starts a fresh empty list and earlier items are
   * not restored.
   */
  public RoleDataInfo addUserTileInfoItem(UserTileInfo userTileInfoItem) {
    if (this.userTileInfo == null) {
      this.userTileInfo = new ArrayList<UserTileInfo>();
    }
    this.userTileInfo.add(userTileInfoItem);
    return this;
  }

  /**
   * Get userTileInfo
   * @return userTileInfo
**/
@Schema(description = "")
      @Valid
    public List<UserTileInfo> getUserTileInfo() {
    // Returns the stored list itself, or null when nothing was set or added; callers must handle
    // null rather than assume an empty list.
    return userTileInfo;
  }

  public void setUserTileInfo(List<UserTileInfo> userTileInfo) {
    this.userTileInfo = userTileInfo;
  }

public RoleDataInfo instanceTileInfo(List<InstanceTileInfo> instanceTileInfo) {
    this.instanceTileInfo = instanceTileInfo;
    return this;
  }

  /**
   * Same lazy creation as addUserTileInfoItem: a null list becomes a new ArrayList before the item
   * is appended, and the object is returned for chaining.
   */
  public RoleDataInfo addInstanceTileInfoItem(InstanceTileInfo instanceTileInfoItem) {
    if (this.instanceTileInfo == null) {
      this.instanceTileInfo = new ArrayList<InstanceTileInfo>();
    }
    this.instanceTileInfo.add(instanceTileInfoItem);
    return this;
  }

  /**
   * Get instanceTileInfo
   * @return instanceTileInfo
**/
@Schema(description = "")
      @Valid
    public List<InstanceTileInfo> getInstanceTileInfo() {
    return instanceTileInfo;
  }

  public void setInstanceTileInfo(List<InstanceTileInfo> instanceTileInfo) {
    this.instanceTileInfo = instanceTileInfo;
  }

public RoleDataInfo privilegeTileInfo(List<PrivilegeTileInfo> privilegeTileInfo) {
    this.privilegeTileInfo = privilegeTileInfo;
    return this;
  }

  /**
   * Appends to privilegeTileInfo, creating the list first if it is null; null items are accepted
   * and stored like any other.
   */
  public RoleDataInfo addPrivilegeTileInfoItem(PrivilegeTileInfo privilegeTileInfoItem) {
    if (this.privilegeTileInfo == null) {
      this.privilegeTileInfo = new ArrayList<PrivilegeTileInfo>();
    }
    this.privilegeTileInfo.add(privilegeTileInfoItem);
    return this;
  }

  /**
   * Get privilegeTileInfo
   * @return privilegeTileInfo
**/
@Schema(description = "")
      @Valid
    public List<PrivilegeTileInfo> getPrivilegeTileInfo() {
    return privilegeTileInfo;
  }

  public void setPrivilegeTileInfo(List<PrivilegeTileInfo> privilegeTileInfo) {
    this.privilegeTileInfo = privilegeTileInfo;
  }

public RoleDataInfo scopeUsed(Integer scopeUsed) {
    this.scopeUsed = scopeUsed;
    return this;
  }

  /**
   * Get scopeUsed
   * @return scopeUsed
**/
@Schema(description = "")
  public Integer getScopeUsed() {
    return scopeUsed;
  }

  public void setScopeUsed(Integer scopeUsed) {
    this.scopeUsed = scopeUsed;
  }

public RoleDataInfo scopeTotal(Integer scopeTotal) {
    this.scopeTotal = scopeTotal;
    return this;
  }

  /**
   * Get scopeTotal
   * @return scopeTotal
**/
@Schema(description = "")
  public Integer getScopeTotal() {
    return scopeTotal;
  }

  public void setScopeTotal(Integer scopeTotal) {
    this.scopeTotal = scopeTotal;
  }

public RoleDataInfo scopeTileInfo(List<ScopeTileInfo> scopeTileInfo) {
    this.scopeTileInfo = scopeTileInfo;
    return this;
  }

  /**
   * Appends to scopeTileInfo, creating the list first if it is null, and returns this so several
   * adds can be chained.
   */
  public RoleDataInfo addScopeTileInfoItem(ScopeTileInfo scopeTileInfoItem) {
    if (this.scopeTileInfo == null) {
      this.scopeTileInfo = new ArrayList<ScopeTileInfo>();
    }
    this.scopeTileInfo.add(scopeTileInfoItem);
    return this;
  }

  /**
   * Get scopeTileInfo
   * @return scopeTileInfo
**/
@Schema(description = "")
      @Valid
    public List<ScopeTileInfo> getScopeTileInfo() {
    return scopeTileInfo;
  }

  public void setScopeTileInfo(List<ScopeTileInfo> scopeTileInfo) {
    this.scopeTileInfo = scopeTileInfo;
  }


/**
 * Two objects are equal only when they have exactly the same runtime class and all twelve fields
 * match.
 */
@Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // The getClass comparison, unlike instanceof, makes an instance of a subclass never equal to a
    // plain RoleDataInfo, even with identical fields.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RoleDataInfo roleDataInfo = (RoleDataInfo) o;
    // Lists are compared element by element in order, so a null list and an empty list count as
    // different, as do the same items in another order.
    return Objects.equals(this.privTotal, roleDataInfo.privTotal) &&
        Objects.equals(this.privUsed, roleDataInfo.privUsed) &&
        Objects.equals(this.usersTotal, roleDataInfo.usersTotal) &&
        Objects.equals(this.usersUsed, roleDataInfo.usersUsed) &&
        Objects.equals(this.instancesTotal, roleDataInfo.instancesTotal) &&
        Objects.equals(this.instancesUsed, roleDataInfo.instancesUsed) &&
        Objects.equals(this.userTileInfo, roleDataInfo.userTileInfo) &&
        Objects.equals(this.instanceTileInfo, roleDataInfo.instanceTileInfo) &&
        Objects.equals(this.privilegeTileInfo, roleDataInfo.privilegeTileInfo) &&
        Objects.equals(this.scopeUsed, roleDataInfo.scopeUsed) &&
        Objects.equals(this.scopeTotal, roleDataInfo.scopeTotal) &&
        Objects.equals(this.scopeTileInfo, roleDataInfo.scopeTileInfo);
  }

  @Override
  public int hashCode() {
    // Hashes the same twelve fields equals compares, so equal objects get equal hash codes; adding
    // a field to one method without the other would break hash-based collections.
    return Objects.hash(privTotal, privUsed, usersTotal, usersUsed, instancesTotal, instancesUsed, userTileInfo, instanceTileInfo, privilegeTileInfo, scopeUsed, scopeTotal, scopeTileInfo);
  }

  @Override
  public String toString()  {
    // Produces one labelled line per field, e.g. privTotal 10 prints "    privTotal: 10", with the
    // block wrapped in "class RoleDataInfo {" and "}".
    StringBuilder sb = new StringBuilder();
    sb.append("class RoleDataInfo {\n");
    
    sb.append("    privTotal: ").append(toIndentedString(privTotal)).append("\n");
    sb.append("    privUsed: ").append(toIndentedString(privUsed)).append("\n");
    sb.append("    usersTotal: ").append(toIndentedString(usersTotal)).append("\n");
    sb.append("    usersUsed: ").append(toIndentedString(usersUsed)).append("\n");
    sb.append("    instancesTotal: ").append(toIndentedString(instancesTotal)).append("\n");
    sb.append("    instancesUsed: ").append(toIndentedString(instancesUsed)).append("\n");
    sb.append("    userTileInfo: ").append(toIndentedString(userTileInfo)).append("\n");
    sb.append("    instanceTileInfo: ").append(toIndentedString(instanceTileInfo)).append("\n");
    sb.append("    privilegeTileInfo: ").append(toIndentedString(privilegeTileInfo)).append("\n");
    sb.append("    scopeUsed: ").append(toIndentedString(scopeUsed)).append("\n");
    sb.append("    scopeTotal: ").append(toIndentedString(scopeTotal)).append("\n");
    sb.append("    scopeTileInfo: ").append(toIndentedString(scopeTileInfo)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    
    // A missing value prints as the word null instead of throwing.
    if (o == null) {
      return "null";
    }
    // Adds four spaces after every line break so a nested object's multi-line toString lines up
    // under its field label; e.g. "class X {\n    a: 1\n}" becomes "class X {\n        a: 1\n
    // }".
    return o.toString().replace("\n", "\n    ");
  }

}
