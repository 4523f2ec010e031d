/*
 * Holds a network detail response for JSON, mapped through Jackson: twenty fields of counts,
 * strings, one nested object of each of two types, and lists of related records. Each field has a
 * getter, a void setter and a chainable setter that returns this. Each list field also has an add
 * method that creates its list on first use. equals, hashCode and toString each cover all twenty
 * fields in the same order. The @Valid marks let a Bean Validation run cascade into nested objects
 * and list elements.
 */
package branobex.cam.api.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.validation.Valid;

import org.springframework.validation.annotation.Validated;

/**
 * NetworkDetailInfo
 */
@Validated
public class NetworkDetailInfo {

  /**
   * The JSON key names are set here and not taken from the Java field names, so renaming a field
   * keeps the wire format. Changing an annotation value changes the JSON contract. This key stays
   * camelCase, while most others are snake_case.
   */
  @JsonProperty("valueMap")
  private String valueMap;

  @JsonProperty("auto_complete_resp")
  private AutoCompleteQueryResp autoCompleteResp;

  /**
   * Integer wrappers are used instead of int so that a key missing from the JSON stays null and
   * can be told apart from an explicit 0.
   */
  @JsonProperty("user_count")
  private Integer userCount;

  @JsonProperty("group_count")
  private Integer groupCount;

  @JsonProperty("role_count")
  private Integer roleCount;

  /**
   * objectsTotal and objectsUsed are stored independently; nothing in this class checks that used
   * stays at or below total.
   */
  @JsonProperty("objects_total")
  private Integer objectsTotal;

  @JsonProperty("objects_used")
  private Integer objectsUsed;

  @JsonProperty("roles_used")
  private Integer rolesUsed;

  @JsonProperty("sg_detail")
  private String sgDetail;

  /**
   * Each count field is a stored value, not derived from a list. instancesCount is not updated
   * when netInstanceInfo changes, so the two can disagree.
   */
  @JsonProperty("instances_count")
  private Integer instancesCount;

  @JsonProperty("sg_count")
  private Integer sgCount;

  @JsonProperty("subnets_count")
  private Integer subnetsCount;

  @JsonProperty("ports_count")
  private Integer portsCount;

  @JsonProperty("routes_count")
  private Integer routesCount;

  @JsonProperty("net_instance_info")
  @Valid
  private List<NetInstanceInfo> netInstanceInfo ;

  @JsonProperty("net_sg_info")
  @Valid
  private List<NetSgInfo> netSgInfo ;

  @JsonProperty("net_subnet_info")
  @Valid
  private List<NetSubnetInfo> netSubnetInfo ;

  @JsonProperty("sg_info")
  private CommonSGInfo sgInfo;

  @JsonProperty("instance_role_details")
  @Valid
  private List<InstanceRoleDetails> instanceRoleDetails ;

  @JsonProperty("routes")
  @Valid
  private List<RouteInfo> routes ;

  /**
   * Every field is set to null explicitly, which matches Java's defaults. No list is pre-created,
   * which is why each add method must check for null before appending.
   */
  public NetworkDetailInfo() {
    super();
    valueMap = null;
    autoCompleteResp = null;
    userCount = null;
    groupCount = null;
    roleCount = null;
    objectsTotal = null;
    objectsUsed = null;
    rolesUsed = null;
    sgDetail = null;
    instancesCount = null;
    sgCount = null;
    subnetsCount = null;
    portsCount = null;
    routesCount = null;
    netInstanceInfo = null;
    netSgInfo = null;
    netSubnetInfo = null;
    sgInfo = null;
    instanceRoleDetails = null;
    routes = null;
  }


  /**
   * Get valueMap
   * @return valueMap
  **/
  @Schema(description = "")
  
    public String getValueMap() {
    // Returns the stored reference as-is; null means the value was never set or was cleared.
    return valueMap;
  }

  /**
   * The chainable form stores the value and returns this, so calls like new
   * NetworkDetailInfo().valueMap(v).userCount(3) build an instance in one expression.
   */
  public NetworkDetailInfo valueMap(String valueMap) {
    this.valueMap = valueMap;
    return this;
  }

  /**
   * JavaBean-style setter for frameworks that bind through properties. Unlike valueMap(String), it
   * returns nothing and cannot be chained.
   */
  public void setValueMap(String valueMap) {
    this.valueMap = valueMap;
  }

  /**
   * Get autoCompleteResp
   * @return autoCompleteResp
  **/
  @Schema(description = "")
  @Valid
    public AutoCompleteQueryResp getAutoCompleteResp() {
    return autoCompleteResp;
  }

  public NetworkDetailInfo autoCompleteResp(AutoCompleteQueryResp autoCompleteResp) {
    this.autoCompleteResp = autoCompleteResp;
    return this;
  }

  public void setAutoCompleteResp(AutoCompleteQueryResp autoCompleteResp) {
    this.autoCompleteResp = autoCompleteResp;
  }

  /**
   * Get userCount
   * @return userCount
  **/
  @Schema(description = "")
  
    public Integer getUserCount() {
    return userCount;
  }

  public NetworkDetailInfo userCount(Integer userCount) {
    this.userCount = userCount;
    return this;
  }

  public void setUserCount(Integer userCount) {
    this.userCount = userCount;
  }

  /**
   * Get groupCount
   * @return groupCount
  **/
  @Schema(description = "")
  
    public Integer getGroupCount() {
    return groupCount;
  }

  public NetworkDetailInfo groupCount(Integer groupCount) {
    this.groupCount = groupCount;
    return this;
  }

  public void setGroupCount(Integer groupCount) {
    this.groupCount = groupCount;
  }

  /**
   * Get roleCount
   * @return roleCount
  **/
  @Schema(description = "")
  
    public Integer getRoleCount() {
    return roleCount;
  }

  public NetworkDetailInfo roleCount(Integer roleCount) {
    this.roleCount = roleCount;
    return this;
  }

  public void setRoleCount(Integer roleCount) {
    this.roleCount = roleCount;
  }

  /**
   * Get objectsTotal
   * @return objectsTotal
  **/
  @Schema(description = "")
  
    public Integer getObjectsTotal() {
    return objectsTotal;
  }

  public NetworkDetailInfo objectsTotal(Integer objectsTotal) {
    this.objectsTotal = objectsTotal;
    return this;
  }

  public void setObjectsTotal(Integer objectsTotal) {
    this.objectsTotal = objectsTotal;
  }

  /**
   * Get objectsUsed
   * @return objectsUsed
  **/
  @Schema(description = "")
  
    public Integer getObjectsUsed() {
    return objectsUsed;
  }

  public NetworkDetailInfo objectsUsed(Integer objectsUsed) {
    this.objectsUsed = objectsUsed;
    return this;
  }

  public void setObjectsUsed(Integer objectsUsed) {
    this.objectsUsed = objectsUsed;
  }

  /**
   * Get rolesUsed
   * @return rolesUsed
  **/
  @Schema(description = "")
  
    public Integer getRolesUsed() {
    return rolesUsed;
  }

  public NetworkDetailInfo rolesUsed(Integer rolesUsed) {
    this.rolesUsed = rolesUsed;
    return this;
  }

  public void setRolesUsed(Integer rolesUsed) {
    this.rolesUsed = rolesUsed;
  }

  /**
   * Get sgDetail
   * @return sgDetail
  **/
  @Schema(description = "")
  
    public String getSgDetail() {
    return sgDetail;
  }

  public NetworkDetailInfo sgDetail(String sgDetail) {
    this.sgDetail = sgDetail;
    return this;
  }

  public void setSgDetail(String sgDetail) {
    this.sgDetail = sgDetail;
  }

  /**
   * Get instancesCount
   * @return instancesCount
  **/
  @Schema(description = "")
  
    public Integer getInstancesCount() {
    return instancesCount;
  }

  public NetworkDetailInfo instancesCount(Integer instancesCount) {
    this.instancesCount = instancesCount;
    return this;
  }

  public void setInstancesCount(Integer instancesCount) {
    this.instancesCount = instancesCount;
  }

  /**
   * Get sgCount
   * @return sgCount
  **/
  @Schema(description = "")
  
    public Integer getSgCount() {
    return sgCount;
  }

  public NetworkDetailInfo sgCount(Integer sgCount) {
    this.sgCount = sgCount;
    return this;
  }

  public void setSgCount(Integer sgCount) {
    this.sgCount = sgCount;
  }

  /**
   * Get subnetsCount
   * @return subnetsCount
  **/
  @Schema(description = "")
  
    public Integer getSubnetsCount() {
    return subnetsCount;
  }

  public NetworkDetailInfo subnetsCount(Integer subnetsCount) {
    this.subnetsCount = subnetsCount;
    return this;
  }

  public void setSubnetsCount(Integer subnetsCount) {
    this.subnetsCount = subnetsCount;
  }

  /**
   * Get portsCount
   * @return portsCount
  **/
  @Schema(description = "")
  
    public Integer getPortsCount() {
    return portsCount;
  }

  public NetworkDetailInfo portsCount(Integer portsCount) {
    this.portsCount = portsCount;
    return this;
  }

  public void setPortsCount(Integer portsCount) {
    this.portsCount = portsCount;
  }

  /**
   * Get routesCount
   * @return routesCount
  **/
  @Schema(description = "")
  
    public Integer getRoutesCount() {
    return routesCount;
  }

  public NetworkDetailInfo routesCount(Integer routesCount) {
    this.routesCount = routesCount;
    return this;
  }

  public void setRoutesCount(Integer routesCount) {
    this.routesCount = routesCount;
  }

  /**
   * Get netInstanceInfo
   * @return netInstanceInfo
  **/
  @Schema(description = "")
  @Valid
    public List<NetInstanceInfo> getNetInstanceInfo() {
    // Returns the live list, not a copy, so adding to or removing from the result changes this
    // object and its equals and hashCode.
    return netInstanceInfo;
  }

  /**
   * Keeps the caller's list reference, so later changes the caller makes to that list show up
   * here.
   */
  public NetworkDetailInfo netInstanceInfo(List<NetInstanceInfo> netInstanceInfo) {
    this.netInstanceInfo = netInstanceInfo;
    return this;
  }

  /**
   * Creates an ArrayList only on first use. For example, on a fresh instance
   * addNetInstanceInfoItem(a).addNetInstanceInfoItem(b) yields [a, b]. A null item is appended
   * as-is. If the stored list was supplied as an unmodifiable list, add throws
   * UnsupportedOperationException.
   */
  public NetworkDetailInfo addNetInstanceInfoItem(NetInstanceInfo netInstanceInfoItem) {
    if (this.netInstanceInfo == null) {
      this.netInstanceInfo = new ArrayList<NetInstanceInfo>();
    }
    this.netInstanceInfo.add(netInstanceInfoItem);
    return this;
  }

  /**
   * Passing null clears the list, and the next add call starts a new one.
   */
  public void setNetInstanceInfo(List<NetInstanceInfo> netInstanceInfo) {
    this.netInstanceInfo = netInstanceInfo;
  }

  /**
   * Get netSgInfo
   * @return netSgInfo
  **/
  @Schema(description = "")
  @Valid
    public List<NetSgInfo> getNetSgInfo() {
    return netSgInfo;
  }

  public NetworkDetailInfo netSgInfo(List<NetSgInfo> netSgInfo) {
    this.netSgInfo = netSgInfo;
    return this;
  }

  /**
   * Same lazy creation as addNetInstanceInfoItem; items keep insertion order and duplicates are
   * kept.
   */
  public NetworkDetailInfo addNetSgInfoItem(NetSgInfo netSgInfoItem) {
    if (this.netSgInfo == null) {
      this.netSgInfo = new ArrayList<NetSgInfo>();
    }
    this.netSgInfo.add(netSgInfoItem);
    return this;
  }

  public void setNetSgInfo(List<NetSgInfo> netSgInfo) {
    this.netSgInfo = netSgInfo;
  }

  /**
   * Get netSubnetInfo
   * @return netSubnetInfo
  **/
  @Schema(description = "")
  @Valid
    public List<NetSubnetInfo> getNetSubnetInfo() {
    return netSubnetInfo;
  }

  public NetworkDetailInfo netSubnetInfo(List<NetSubnetInfo> netSubnetInfo) {
    this.netSubnetInfo = netSubnetInfo;
    return this;
  }

  /**
   * Same lazy creation; appending here leaves subnetsCount unchanged.
   */
  public NetworkDetailInfo addNetSubnetInfoItem(NetSubnetInfo netSubnetInfoItem) {
    if (this.netSubnetInfo == null) {
      this.netSubnetInfo = new ArrayList<NetSubnetInfo>();
    }
    this.netSubnetInfo.add(netSubnetInfoItem);
    return this;
  }

  public void setNetSubnetInfo(List<NetSubnetInfo> netSubnetInfo) {
    this.netSubnetInfo = netSubnetInfo;
  }

  /**
   * Get sgInfo
   * @return sgInfo
  **/
  @Schema(description = "")
  @Valid
    public CommonSGInfo getSgInfo() {
    return sgInfo;
  }

  public NetworkDetailInfo sgInfo(CommonSGInfo sgInfo) {
    this.sgInfo = sgInfo;
    return this;
  }

  public void setSgInfo(CommonSGInfo sgInfo) {
    this.sgInfo = sgInfo;
  }

  /**
   * Get instanceRoleDetails
   * @return instanceRoleDetails
  **/
  @Schema(description = "")
  @Valid
    public List<InstanceRoleDetails> getInstanceRoleDetails() {
    return instanceRoleDetails;
  }

  public NetworkDetailInfo instanceRoleDetails(List<InstanceRoleDetails> instanceRoleDetails) {
    this.instanceRoleDetails = instanceRoleDetails;
    return this;
  }

  /**
   * Same lazy creation. The list may be shared with a caller if it came through
   * instanceRoleDetails(List) or setInstanceRoleDetails.
   */
  public NetworkDetailInfo addInstanceRoleDetailsItem(InstanceRoleDetails instanceRoleDetailsItem) {
    if (this.instanceRoleDetails == null) {
      this.instanceRoleDetails = new ArrayList<InstanceRoleDetails>();
    }
    this.instanceRoleDetails.add(instanceRoleDetailsItem);
    return this;
  }

  public void setInstanceRoleDetails(List<InstanceRoleDetails> instanceRoleDetails) {
    this.instanceRoleDetails = instanceRoleDetails;
  }

  /**
   * Get routes
   * @return routes
  **/
  @Schema(description = "")
  @Valid
    public List<RouteInfo> getRoutes() {
    return routes;
  }

  public NetworkDetailInfo routes(List<RouteInfo> routes) {
    this.routes = routes;
    return this;
  }

  /**
   * Appends a route without touching routesCount. For example, a routesCount of 0 stays 0 after
   * two addRoutesItem calls.
   */
  public NetworkDetailInfo addRoutesItem(RouteInfo routesItem) {
    if (this.routes == null) {
      this.routes = new ArrayList<RouteInfo>();
    }
    this.routes.add(routesItem);
    return this;
  }

  public void setRoutes(List<RouteInfo> routes) {
    this.routes = routes;
  }


  /**
   * Two instances are equal only when all twenty fields match under Objects.equals. A field that
   * is null on both sides counts as equal.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    
      if (this == o) {
        return true;
      }
      // Comparing getClass() instead of using instanceof means a subclass instance never equals a
      // NetworkDetailInfo, which keeps equals symmetric.
      if (o == null || getClass() != o.getClass()) {
        return false;
      }
      NetworkDetailInfo networkDetailInfo = (NetworkDetailInfo) o;
      // The chain stops at the first differing field. Lists compare element by element in order,
      // so [a, b] and [b, a] are not equal.
      return Objects.equals(this.valueMap, networkDetailInfo.valueMap) &&
          Objects.equals(this.autoCompleteResp, networkDetailInfo.autoCompleteResp) &&
          Objects.equals(this.userCount, networkDetailInfo.userCount) &&
          Objects.equals(this.groupCount, networkDetailInfo.groupCount) &&
          Objects.equals(this.roleCount, networkDetailInfo.roleCount) &&
          Objects.equals(this.objectsTotal, networkDetailInfo.objectsTotal) &&
          Objects.equals(this.objectsUsed, networkDetailInfo.objectsUsed) &&
          Objects.equals(this.rolesUsed, networkDetailInfo.rolesUsed) &&
          Objects.equals(this.sgDetail, networkDetailInfo.sgDetail) &&
          Objects.equals(this.instancesCount, networkDetailInfo.instancesCount) &&
          Objects.equals(this.sgCount, networkDetailInfo.sgCount) &&
          Objects.equals(this.subnetsCount, networkDetailInfo.subnetsCount) &&
          Objects.equals(this.portsCount, networkDetailInfo.portsCount) &&
          Objects.equals(this.routesCount, networkDetailInfo.routesCount) &&
          Objects.equals(this.netInstanceInfo, networkDetailInfo.netInstanceInfo) &&
          Objects.equals(this.netSgInfo, networkDetailInfo.netSgInfo) &&
          Objects.equals(this.netSubnetInfo, networkDetailInfo.netSubnetInfo) &&
          Objects.equals(this.sgInfo, networkDetailInfo.sgInfo) &&
          Objects.equals(this.instanceRoleDetails, networkDetailInfo.instanceRoleDetails) &&
          Objects.equals(this.routes, networkDetailInfo.routes);
  }

  /**
   * Hashes the same twenty fields that equals compares, so equal objects get equal hashes.
   * Changing any field after putting the object in a HashSet or using it as a HashMap key leaves
   * it under the wrong bucket.
   */
  @Override
  public int hashCode() {
    
    return Objects.hash(valueMap, autoCompleteResp, userCount, groupCount, roleCount, objectsTotal, objectsUsed, rolesUsed, sgDetail, instancesCount, sgCount, subnetsCount, portsCount, routesCount, netInstanceInfo, netSgInfo, netSubnetInfo, sgInfo, instanceRoleDetails, routes);
  }

  @Override
  public String toString() {
    
    // Builds one line per field in declaration order, wrapped in braces, and sends every value
    // through toIndentedString so nested objects line up.
    StringBuilder sb = new StringBuilder();
    sb.append("class NetworkDetailInfo {\n");
    sb.append("    valueMap: ").append(toIndentedString(valueMap)).append("\n");
    sb.append("    autoCompleteResp: ").append(toIndentedString(autoCompleteResp)).append("\n");
    sb.append("    userCount: ").append(toIndentedString(userCount)).append("\n");
    sb.append("    groupCount: ").append(toIndentedString(groupCount)).append("\n");
    sb.append("    roleCount: ").append(toIndentedString(roleCount)).append("\n");
    sb.append("    objectsTotal: ").append(toIndentedString(objectsTotal)).append("\n");
    sb.append("    objectsUsed: ").append(toIndentedString(objectsUsed)).append("\n");
    sb.append("    rolesUsed: ").append(toIndentedString(rolesUsed)).append("\n");
    sb.append("    sgDetail: ").append(toIndentedString(sgDetail)).append("\n");
    sb.append("    instancesCount: ").append(toIndentedString(instancesCount)).append("\n");
    sb.append("    sgCount: ").append(toIndentedString(sgCount)).append("\n");
    sb.append("    subnetsCount: ").append(toIndentedString(subnetsCount)).append("\n");
    sb.append("    portsCount: ").append(toIndentedString(portsCount)).append("\n");
    sb.append("    routesCount: ").append(toIndentedString(routesCount)).append("\n");
    // List values print through the list's own toString; toIndentedString only indents any line
    // breaks that toString produces.
    sb.append("    netInstanceInfo: ").append(toIndentedString(netInstanceInfo)).append("\n");
    sb.append("    netSgInfo: ").append(toIndentedString(netSgInfo)).append("\n");
    sb.append("    netSubnetInfo: ").append(toIndentedString(netSubnetInfo)).append("\n");
    sb.append("    sgInfo: ").append(toIndentedString(sgInfo)).append("\n");
    sb.append("    instanceRoleDetails: ").append(toIndentedString(instanceRoleDetails)).append("\n");
    sb.append("    routes: ").append(toIndentedString(routes)).append("\n");
    // The closing brace is added without a trailing newline, so a nesting parent can add its own
    // line end.
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    
    // A null field prints as the text null instead of throwing, because toString is never called
    // on a null value.
    if (o == null) {
      return "null";
    }
    // Each line break in the nested text gets four spaces after it, but the first line does not,
    // because it follows the field label on the same line. For example, "class X {\n    a: 1\n}"
    // turns into "class X {\n        a: 1\n    }", which lines up under the parent's field.
    return o.toString().replace("\n", "\n    ");
  }

}
