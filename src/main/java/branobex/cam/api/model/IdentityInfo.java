/*
 * Holds one JSON payload about identities: a string value, an auto-complete response, two integer
 * counts, and nested user, group, role, service-account and scope records. Every field has a
 * chaining method that sets it and returns this, a plain setter and a getter, so callers can build
 * an instance in one expression or fill it step by step. equals, hashCode and toString each cover
 * all nine fields in the same order, so adding a field means updating all three.
 */
package branobex.cam.api.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

import javax.validation.Valid;

import org.springframework.validation.annotation.Validated;

/**
 * IdentityInfo
 */
@Validated
public class IdentityInfo {

  @JsonProperty("valueMap")
  private String valueMap;

  @JsonProperty("auto_complete_resp")
  private AutoCompleteQueryResp autoCompleteResp;

  /**
   * The counts are boxed Integer, so an absent value stays null rather than 0, and unboxing one
   * that is still unset throws a NullPointerException.
   */
  @JsonProperty("object_count")
  private Integer objectCount;

  @JsonProperty("used_object_count")
  private Integer usedObjectCount;

  @JsonProperty("user_info")
  private UserDataInfo userInfo;

  @JsonProperty("group_info")
  private GroupDataInfo groupInfo;

  @JsonProperty("role_info")
  private RoleDataInfo roleInfo;

  @JsonProperty("service_account_info")
  private ServiceAccountDataInfo serviceAccountInfo;

  @JsonProperty("scope_info")
  private ScopeDataInfo scopeInfo;

  /**
   * Every field starts null, so each getter returns null until its setter or chaining method has
   * run.
   */
  public IdentityInfo() 
  {
    this.valueMap = null;
    this.autoCompleteResp = null;
    this.objectCount = null;
    this.usedObjectCount = null;
    this.userInfo = null;
    this.groupInfo = null;
    this.roleInfo = null;
    this.serviceAccountInfo = null;
    this.scopeInfo = null;
  }

  /**
   * Chaining methods return the same instance; for example, new
   * IdentityInfo().objectCount(5).usedObjectCount(2) yields one object with objectCount 5 and
   * usedObjectCount 2 and every other field null.
   */
  public IdentityInfo valueMap(String valueMap) {

    this.valueMap = valueMap;
    return this;
  }

  @Schema(description = "")
  public String getValueMap() {
    return valueMap;
  }

  public void setValueMap(String valueMap) {
    this.valueMap = valueMap;
  }

  public IdentityInfo autoCompleteResp(AutoCompleteQueryResp autoCompleteResp) {

    this.autoCompleteResp = autoCompleteResp;
    return this;
  }

  /**
   * Get autoCompleteResp
   *
   * @return autoCompleteResp
  */
  @Schema(description = "")
  @Valid
  public AutoCompleteQueryResp getAutoCompleteResp() {
    // Because the getter carries @Valid, bean validation of an IdentityInfo cascades into the
    // returned nested object, and a null value is skipped rather than rejected.
    return autoCompleteResp;
  }

  public void setAutoCompleteResp(AutoCompleteQueryResp autoCompleteResp) {
    this.autoCompleteResp = autoCompleteResp;
  }

  public IdentityInfo objectCount(Integer objectCount) {

    this.objectCount = objectCount;
    return this;
  }

  @Schema(description = "")
  public Integer getObjectCount() {
    return objectCount;
  }

  public void setObjectCount(Integer objectCount) {
    this.objectCount = objectCount;
  }

  public IdentityInfo usedObjectCount(Integer usedObjectCount) {

    this.usedObjectCount = usedObjectCount;
    return this;
  }

  @Schema(description = "")
  public Integer getUsedObjectCount() {
    return usedObjectCount;
  }

  public void setUsedObjectCount(Integer usedObjectCount) {
    this.usedObjectCount = usedObjectCount;
  }

  public IdentityInfo userInfo(UserDataInfo userInfo) {

    this.userInfo = userInfo;
    return this;
  }

  /**
   * Get userInfo
   *
   * @return userInfo
  */
  @Schema(description = "")
  @Valid
  public UserDataInfo getUserInfo() {
    return userInfo;
  }

  public void setUserInfo(UserDataInfo userInfo) {
    this.userInfo = userInfo;
  }

  public IdentityInfo groupInfo(GroupDataInfo groupInfo) {

    this.groupInfo = groupInfo;
    return this;
  }

  /**
   * Get groupInfo
   *
   * @return groupInfo
  */
  @Schema(description = "")
  @Valid
  public GroupDataInfo getGroupInfo() {
    return groupInfo;
  }

  public void setGroupInfo(GroupDataInfo groupInfo) {
    this.groupInfo = groupInfo;
  }

  public IdentityInfo roleInfo(RoleDataInfo roleInfo) {

    this.roleInfo = roleInfo;
    return this;
  }

  /**
   * Get roleInfo
   *
   * @return roleInfo
  */
  @Schema(description = "")
  @Valid
  public RoleDataInfo getRoleInfo() {
    return roleInfo;
  }

  public void setRoleInfo(RoleDataInfo roleInfo) {
    this.roleInfo = roleInfo;
  }

  public IdentityInfo serviceAccountInfo(ServiceAccountDataInfo serviceAccountInfo) {

    this.serviceAccountInfo = serviceAccountInfo;
    return this;
  }

  /**
   * Get serviceAccountInfo
   *
   * @return serviceAccountInfo
  */
  @Schema(description = "")
  @Valid
  public ServiceAccountDataInfo getServiceAccountInfo() {
    return serviceAccountInfo;
  }

  public void setServiceAccountInfo(ServiceAccountDataInfo serviceAccountInfo) {
    this.serviceAccountInfo = serviceAccountInfo;
  }

  public IdentityInfo scopeInfo(ScopeDataInfo scopeInfo) {

    this.scopeInfo = scopeInfo;
    return this;
  }

  /**
   * Get scopeInfo
   *
   * @return scopeInfo
  */
  @Schema(description = "")
  @Valid
  public ScopeDataInfo getScopeInfo() {
    return scopeInfo;
  }

  public void setScopeInfo(ScopeDataInfo scopeInfo) {
    this.scopeInfo = scopeInfo;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass rather than using instanceof means an instance of a subclass is never
    // equal to a plain IdentityInfo, even when every field matches.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    IdentityInfo identityInfo = (IdentityInfo) o;
    // Objects.equals treats two nulls as equal, so two freshly constructed instances compare
    // equal; nested records are compared through their own equals methods.
    return Objects.equals(this.valueMap, identityInfo.valueMap) &&
        Objects.equals(this.autoCompleteResp, identityInfo.autoCompleteResp) &&
        Objects.equals(this.objectCount, identityInfo.objectCount) &&
        Objects.equals(this.usedObjectCount, identityInfo.usedObjectCount) &&
        Objects.equals(this.userInfo, identityInfo.userInfo) &&
        Objects.equals(this.groupInfo, identityInfo.groupInfo) &&
        Objects.equals(this.roleInfo, identityInfo.roleInfo) &&
        Objects.equals(this.serviceAccountInfo, identityInfo.serviceAccountInfo) &&
        Objects.equals(this.scopeInfo, identityInfo.scopeInfo);
  }

  @Override
  public int hashCode() {
    // Objects.hash combines the fields in this order and counts a null as 0, which keeps the hash
    // consistent with equals as long as both methods list the same fields.
    return Objects.hash(valueMap, autoCompleteResp, objectCount, usedObjectCount, userInfo, groupInfo, roleInfo, serviceAccountInfo, scopeInfo);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // The output starts with the class name, puts each field on its own line indented by four
    // spaces and ends with a closing brace on its own line.
    sb.append("class IdentityInfo {\n");
    
    sb.append("    valueMap: ").append(toIndentedString(valueMap)).append("\n");
    sb.append("    autoCompleteResp: ").append(toIndentedString(autoCompleteResp)).append("\n");
    sb.append("    objectCount: ").append(toIndentedString(objectCount)).append("\n");
    sb.append("    usedObjectCount: ").append(toIndentedString(usedObjectCount)).append("\n");
    sb.append("    userInfo: ").append(toIndentedString(userInfo)).append("\n");
    sb.append("    groupInfo: ").append(toIndentedString(groupInfo)).append("\n");
    sb.append("    roleInfo: ").append(toIndentedString(roleInfo)).append("\n");
    sb.append("    serviceAccountInfo: ").append(toIndentedString(serviceAccountInfo)).append("\n");
    sb.append("    scopeInfo: ").append(toIndentedString(scopeInfo)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as the text null instead of throwing a NullPointerException.
    if (o == null) {
      return "null";
    }
    // Indenting every line break by four more spaces nests multi-line values under their field;
    // for example, a nested value that prints "class X {\n    a: 1\n}" becomes "class X {\n
    // a: 1\n    }", so its closing brace lines up with the field name.
    return o.toString().replace("\n", "\n    ");
  }


}
