/*
 * Holds one response made of a header plus optional report sections on unused roles and
 * identities, each mapped by Jackson to the snake_case JSON key in its @JsonProperty annotation. A
 * new instance has every one of its 21 fields null, and callers fill only the sections they need.
 * Each section can be set through a chainable method that returns the same instance or through a
 * void bean setter, and both store the given reference unchanged. Getters marked @Valid let Bean
 * Validation cascade into the nested objects, while equals, hashCode and toString all work over
 * the full set of fields.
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

public class UnusedAccessResp {
  /**
   * The JSON key comes from the annotation, not from the Java name, so renaming a field leaves the
   * wire format alone, but editing the quoted key changes what clients send and receive.
   */
  @JsonProperty("resp_hdr")
  private RespHdr respHdr;

  @JsonProperty("roles")
  private UnusedRolesSummary roles;

  /**
   * The by-service and by-privilege sections share one type, so only the JSON key tells a reader
   * which grouping a payload holds.
   */
  @JsonProperty("roles_by_service")
  private UnusedRolesByFilterSummary rolesByService;

  @JsonProperty("roles_by_privilege")
  private UnusedRolesByFilterSummary rolesByPrivilege;

  /**
   * The two detail fields use keys that do not follow their Java names ("role_service_detail"
   * against roleServiceDetail); keep the annotation strings when editing.
   */
  @JsonProperty("role_service_detail")
  private UnusedRolesByFilterDetail roleServiceDetail;

  @JsonProperty("role_privilege_detail")
  private UnusedRolesByFilterDetail rolePrivilegeDetail;

  @JsonProperty("identities")
  private UnusedIdentitySummary identities;

  @JsonProperty("identity_detail")
  private UnusedIdentityDetail identityDetail;

  /**
   * The plural keys "identities_by_service" and "identities_by_privilege" hold summary types, and
   * the singular keys further down hold detail types with different content.
   */
  @JsonProperty("identities_by_service")
  private UnusedIdentityByFilterSummary identitiesByService;

  @JsonProperty("identities_by_privilege")
  private UnusedIdentityByFilterSummary identitiesByPrivilege;

  /**
   * "identity_by_service" differs from "identities_by_service" above only in singular against
   * plural, yet it maps a different field and type, so the two are easy to mix up in client code.
   */
  @JsonProperty("identity_by_service")
  private UnusedIdentityByFilterDetail identityByService;

  @JsonProperty("identity_by_privilege")
  private UnusedIdentityByFilterDetail identityByPrivilege;

  /**
   * This field and the next share a type and are told apart only by their service or privilege
   * key.
   */
  @JsonProperty("identity_by_service_by_role")
  private UnusedIdentityByFilterByRoleDetail identityByServiceByRole;

  @JsonProperty("identity_by_privilege_by_role")
  private UnusedIdentityByFilterByRoleDetail identityByPrivilegeByRole;

  /**
   * The five without-role fields repeat the earlier identity pattern: one summary, two filtered
   * summaries and two filtered details.
   */
  @JsonProperty("identities_without_role")
  private UnusedIdentityWithoutRoleSummary identitiesWithoutRole;

  @JsonProperty("identities_without_role_by_service")
  private UnusedIdentityWithoutRoleByFilterSummary identitiesWithoutRoleByService;

  @JsonProperty("identities_without_role_by_privilege")
  private UnusedIdentityWithoutRoleByFilterSummary identitiesWithoutRoleByPrivilege;

  @JsonProperty("identity_without_role_by_service")
  private UnusedIdentityWithoutRoleByFilterDetail identityWithoutRoleByService;

  @JsonProperty("identity_without_role_by_privilege")
  private UnusedIdentityWithoutRoleByFilterDetail identityWithoutRoleByPrivilege;

  @JsonProperty("top_level_count_for_unused_access")
  private TopLevelCountForUnusedAccess topLevelCountForUnusedAccess;

  /**
   * The field starts null rather than as an empty list, so "never set" and "set but empty" stay
   * distinct for anyone reading the object.
   */
  @JsonProperty("usage_onboarding_in_progress")
  @Valid
  private List<String> usageOnboardingInProgress = null;

  /**
   * Assigning null to each field matches Java's defaults for object fields, so a new instance
   * carries no sections; Jackson can use this no-argument constructor to create the object before
   * filling it from JSON.
   */
  public UnusedAccessResp() {
    this.respHdr = null;
    this.roles = null;
    this.rolesByService = null;
    this.rolesByPrivilege = null;
    this.roleServiceDetail = null;
    this.rolePrivilegeDetail = null;
    this.identities = null;
    this.identityDetail = null;
    this.identitiesByService = null;
    this.identitiesByPrivilege = null;
    this.identityByService = null;
    this.identityByPrivilege = null;
    this.identityByServiceByRole = null;
    this.identityByPrivilegeByRole = null;
    this.identitiesWithoutRole = null;
    this.identitiesWithoutRoleByService = null;
    this.identitiesWithoutRoleByPrivilege = null;
    this.identityWithoutRoleByService = null;
    this.identityWithoutRoleByPrivilege = null;
    this.topLevelCountForUnusedAccess = null;
    this.usageOnboardingInProgress = null;
  }

  /**
   * Sets the field and returns this object, so sections can be chained, e.g. new
   * UnusedAccessResp().respHdr(h).roles(r); the given reference is stored as is, and later changes
   * made through it show up here.
   */
  public UnusedAccessResp respHdr(RespHdr respHdr) {
    this.respHdr = respHdr;
    return this;
  }

  /**
   * Get respHdr
   * @return respHdr
   */
  @Schema(description = "")
  @Valid
  public RespHdr getRespHdr() {
    // The @Valid above cascades validation into the header's own constraints; a null header is
    // skipped by cascading, so it passes unless another constraint forbids null.
    return respHdr;
  }

  /**
   * Does the same as the chainable form but returns void, in the plain bean shape that frameworks
   * use for property access.
   */
  public void setRespHdr(RespHdr respHdr) {
    this.respHdr = respHdr;
  }

  /**
   * Chainable form for the overall role summary, stored by reference like every other section.
   */
  public UnusedAccessResp roles(UnusedRolesSummary roles) {
    this.roles = roles;
    return this;
  }

  /**
   * Get roles
   * @return roles
   */
  @Schema(description = "")
  @Valid
  public UnusedRolesSummary getRoles() {
    return roles;
  }

  public void setRoles(UnusedRolesSummary roles) {
    this.roles = roles;
  }

  /**
   * Chainable setter whose argument type matches rolesByPrivilege, so a mixed-up call compiles and
   * only lands the data under the wrong JSON key.
   */
  public UnusedAccessResp rolesByService(UnusedRolesByFilterSummary rolesByService) {
    this.rolesByService = rolesByService;
    return this;
  }

  /**
   * Get rolesByService
   * @return rolesByService
   */
  @Schema(description = "")
  @Valid
  public UnusedRolesByFilterSummary getRolesByService() {
    return rolesByService;
  }

  public void setRolesByService(UnusedRolesByFilterSummary rolesByService) {
    this.rolesByService = rolesByService;
  }

  public UnusedAccessResp rolesByPrivilege(UnusedRolesByFilterSummary rolesByPrivilege) {
    this.rolesByPrivilege = rolesByPrivilege;
    return this;
  }

  /**
   * Get rolesByPrivilege
   * @return rolesByPrivilege
   */
  @Schema(description = "")
  @Valid
  public UnusedRolesByFilterSummary getRolesByPrivilege() {
    return rolesByPrivilege;
  }

  public void setRolesByPrivilege(UnusedRolesByFilterSummary rolesByPrivilege) {
    this.rolesByPrivilege = rolesByPrivilege;
  }

  /**
   * Chainable setter for the "role_service_detail" section; the rolePrivilegeDetail setter below
   * takes the same type.
   */
  public UnusedAccessResp roleServiceDetail(UnusedRolesByFilterDetail roleServiceDetail) {
    this.roleServiceDetail = roleServiceDetail;
    return this;
  }

  /**
   * Get roleServiceDetail
   * @return roleServiceDetail
   */
  @Schema(description = "")
  @Valid
  public UnusedRolesByFilterDetail getRoleServiceDetail() {
    return roleServiceDetail;
  }

  public void setRoleServiceDetail(UnusedRolesByFilterDetail roleServiceDetail) {
    this.roleServiceDetail = roleServiceDetail;
  }

  public UnusedAccessResp rolePrivilegeDetail(UnusedRolesByFilterDetail rolePrivilegeDetail) {
    this.rolePrivilegeDetail = rolePrivilegeDetail;
    return this;
  }

  /**
   * Get rolePrivilegeDetail
   * @return rolePrivilegeDetail
   */
  @Schema(description = "")
  @Valid
  public UnusedRolesByFilterDetail getRolePrivilegeDetail() {
    return rolePrivilegeDetail;
  }

  public void setRolePrivilegeDetail(UnusedRolesByFilterDetail rolePrivilegeDetail) {
    this.rolePrivilegeDetail = rolePrivilegeDetail;
  }

  /**
   * Chainable setter for the overall identity summary; it works the same way as the role summary
   * setter.
   */
  public UnusedAccessResp identities(UnusedIdentitySummary identities) {
    this.identities = identities;
    return this;
  }

  /**
   * Get identities
   * @return identities
   */
  @Schema(description = "")
  @Valid
  public UnusedIdentitySummary getIdentities() {
    return identities;
  }

  public void setIdentities(UnusedIdentitySummary identities) {
    this.identities = identities;
  }

  public UnusedAccessResp identityDetail(UnusedIdentityDetail identityDetail) {
    this.identityDetail = identityDetail;
    return this;
  }

  /**
   * Get identityDetail
   * @return identityDetail
   */
  @Schema(description = "")
  @Valid
  public UnusedIdentityDetail getIdentityDetail() {
    return identityDetail;
  }

  public void setIdentityDetail(UnusedIdentityDetail identityDetail) {
    this.identityDetail = identityDetail;
  }

  public UnusedAccessResp identitiesByService(UnusedIdentityByFilterSummary identitiesByService) {
    this.identitiesByService = identitiesByService;
    return this;
  }

  /**
   * Get identitiesByService
   * @return identitiesByService
   */
  @Schema(description = "")
  @Valid
  public UnusedIdentityByFilterSummary getIdentitiesByService() {
    return identitiesByService;
  }

  public void setIdentitiesByService(UnusedIdentityByFilterSummary identitiesByService) {
    this.identitiesByService = identitiesByService;
  }

  public UnusedAccessResp identitiesByPrivilege(UnusedIdentityByFilterSummary identitiesByPrivilege) {
    this.identitiesByPrivilege = identitiesByPrivilege;
    return this;
  }

  /**
   * Get identitiesByPrivilege
   * @return identitiesByPrivilege
   */
  @Schema(description = "")
  @Valid
  public UnusedIdentityByFilterSummary getIdentitiesByPrivilege() {
    return identitiesByPrivilege;
  }

  public void setIdentitiesByPrivilege(UnusedIdentityByFilterSummary identitiesByPrivilege) {
    this.identitiesByPrivilege = identitiesByPrivilege;
  }

  /**
   * Stores the detail type under "identity_by_service"; this field is separate from the
   * identitiesByService summary.
   */
  public UnusedAccessResp identityByService(UnusedIdentityByFilterDetail identityByService) {
    this.identityByService = identityByService;
    return this;
  }

  /**
   * Get identityByService
   * @return identityByService
   */
  @Schema(description = "")
  @Valid
  public UnusedIdentityByFilterDetail getIdentityByService() {
    return identityByService;
  }

  public void setIdentityByService(UnusedIdentityByFilterDetail identityByService) {
    this.identityByService = identityByService;
  }

  public UnusedAccessResp identityByPrivilege(UnusedIdentityByFilterDetail identityByPrivilege) {
    this.identityByPrivilege = identityByPrivilege;
    return this;
  }

  /**
   * Get identityByPrivilege
   * @return identityByPrivilege
   */
  @Schema(description = "")
  @Valid
  public UnusedIdentityByFilterDetail getIdentityByPrivilege() {
    return identityByPrivilege;
  }

  public void setIdentityByPrivilege(UnusedIdentityByFilterDetail identityByPrivilege) {
    this.identityByPrivilege = identityByPrivilege;
  }

  /**
   * The by-role detail setters for service and privilege share a type, so which one is called
   * decides the JSON key the data is written under.
   */
  public UnusedAccessResp identityByServiceByRole(UnusedIdentityByFilterByRoleDetail identityByServiceByRole) {
    this.identityByServiceByRole = identityByServiceByRole;
    return this;
  }

  /**
   * Get identityByServiceByRole
   * @return identityByServiceByRole
   */
  @Schema(description = "")
  @Valid
  public UnusedIdentityByFilterByRoleDetail getIdentityByServiceByRole() {
    return identityByServiceByRole;
  }

  public void setIdentityByServiceByRole(UnusedIdentityByFilterByRoleDetail identityByServiceByRole) {
    this.identityByServiceByRole = identityByServiceByRole;
  }

  public UnusedAccessResp identityByPrivilegeByRole(UnusedIdentityByFilterByRoleDetail identityByPrivilegeByRole) {
    this.identityByPrivilegeByRole = identityByPrivilegeByRole;
    return this;
  }

  /**
   * Get identityByPrivilegeByRole
   * @return identityByPrivilegeByRole
   */
  @Schema(description = "")
  @Valid
  public UnusedIdentityByFilterByRoleDetail getIdentityByPrivilegeByRole() {
    return identityByPrivilegeByRole;
  }

  public void setIdentityByPrivilegeByRole(UnusedIdentityByFilterByRoleDetail identityByPrivilegeByRole) {
    this.identityByPrivilegeByRole = identityByPrivilegeByRole;
  }

  /**
   * Chainable setter for the without-role summary; passing null clears a section that was set
   * before.
   */
  public UnusedAccessResp identitiesWithoutRole(UnusedIdentityWithoutRoleSummary identitiesWithoutRole) {
    this.identitiesWithoutRole = identitiesWithoutRole;
    return this;
  }

  /**
   * Get identitiesWithoutRole
   * @return identitiesWithoutRole
   */
  @Schema(description = "")
  @Valid
  public UnusedIdentityWithoutRoleSummary getIdentitiesWithoutRole() {
    return identitiesWithoutRole;
  }

  public void setIdentitiesWithoutRole(UnusedIdentityWithoutRoleSummary identitiesWithoutRole) {
    this.identitiesWithoutRole = identitiesWithoutRole;
  }

  public UnusedAccessResp identitiesWithoutRoleByService(UnusedIdentityWithoutRoleByFilterSummary identitiesWithoutRoleByService) {
    this.identitiesWithoutRoleByService = identitiesWithoutRoleByService;
    return this;
  }

  /**
   * Get identitiesWithoutRoleByService
   * @return identitiesWithoutRoleByService
   */
  @Schema(description = "")
  @Valid
  public UnusedIdentityWithoutRoleByFilterSummary getIdentitiesWithoutRoleByService() {
    return identitiesWithoutRoleByService;
  }

  public void setIdentitiesWithoutRoleByService(UnusedIdentityWithoutRoleByFilterSummary identitiesWithoutRoleByService) {
    this.identitiesWithoutRoleByService = identitiesWithoutRoleByService;
  }

  public UnusedAccessResp identitiesWithoutRoleByPrivilege(UnusedIdentityWithoutRoleByFilterSummary identitiesWithoutRoleByPrivilege) {
    this.identitiesWithoutRoleByPrivilege = identitiesWithoutRoleByPrivilege;
    return this;
  }

  /**
   * Get identitiesWithoutRoleByPrivilege
   * @return identitiesWithoutRoleByPrivilege
   */
  @Schema(description = "")
  @Valid
  public UnusedIdentityWithoutRoleByFilterSummary getIdentitiesWithoutRoleByPrivilege() {
    return identitiesWithoutRoleByPrivilege;
  }

  public void setIdentitiesWithoutRoleByPrivilege(UnusedIdentityWithoutRoleByFilterSummary identitiesWithoutRoleByPrivilege) {
    this.identitiesWithoutRoleByPrivilege = identitiesWithoutRoleByPrivilege;
  }

  public UnusedAccessResp identityWithoutRoleByService(UnusedIdentityWithoutRoleByFilterDetail identityWithoutRoleByService) {
    this.identityWithoutRoleByService = identityWithoutRoleByService;
    return this;
  }

  /**
   * Get identityWithoutRoleByService
   * @return identityWithoutRoleByService
   */
  @Schema(description = "")
  @Valid
  public UnusedIdentityWithoutRoleByFilterDetail getIdentityWithoutRoleByService() {
    return identityWithoutRoleByService;
  }

  public void setIdentityWithoutRoleByService(UnusedIdentityWithoutRoleByFilterDetail identityWithoutRoleByService) {
    this.identityWithoutRoleByService = identityWithoutRoleByService;
  }

  public UnusedAccessResp identityWithoutRoleByPrivilege(UnusedIdentityWithoutRoleByFilterDetail identityWithoutRoleByPrivilege) {
    this.identityWithoutRoleByPrivilege = identityWithoutRoleByPrivilege;
    return this;
  }

  /**
   * Get identityWithoutRoleByPrivilege
   * @return identityWithoutRoleByPrivilege
   */
  @Schema(description = "")
  @Valid
  public UnusedIdentityWithoutRoleByFilterDetail getIdentityWithoutRoleByPrivilege() {
    return identityWithoutRoleByPrivilege;
  }

  public void setIdentityWithoutRoleByPrivilege(UnusedIdentityWithoutRoleByFilterDetail identityWithoutRoleByPrivilege) {
    this.identityWithoutRoleByPrivilege = identityWithoutRoleByPrivilege;
  }

  /**
   * Chainable setter for the top-level count section, which is stored and compared like any other
   * field.
   */
  public UnusedAccessResp topLevelCountForUnusedAccess(TopLevelCountForUnusedAccess topLevelCountForUnusedAccess) {
    this.topLevelCountForUnusedAccess = topLevelCountForUnusedAccess;
    return this;
  }

  /**
   * Get topLevelCountForUnusedAccess
   * @return topLevelCountForUnusedAccess
   */
  @Schema(description = "")
  @Valid
  public TopLevelCountForUnusedAccess getTopLevelCountForUnusedAccess() {
    return topLevelCountForUnusedAccess;
  }

  public void setTopLevelCountForUnusedAccess(TopLevelCountForUnusedAccess topLevelCountForUnusedAccess) {
    this.topLevelCountForUnusedAccess = topLevelCountForUnusedAccess;
  }

  /**
   * Replaces the whole list by reference; passing null returns the field to its unset state, and
   * passing an immutable list such as List.of(...) makes a later addUsageOnboardingInProgressItem
   * throw UnsupportedOperationException.
   */
  public UnusedAccessResp usageOnboardingInProgress(List<String> usageOnboardingInProgress) {
    this.usageOnboardingInProgress = usageOnboardingInProgress;
    return this;
  }

  /**
   * Appends one entry and creates the list on first use: a fresh object gives ["a"] after add("a")
   * and ["a", "b"] after add("b"); duplicates and null items are kept, since ArrayList accepts
   * both.
   */
  public UnusedAccessResp addUsageOnboardingInProgressItem(String usageOnboardingInProgressItem) {
    // The field starts null, so without this check the first add would throw NullPointerException.
    if (this.usageOnboardingInProgress == null) {
      this.usageOnboardingInProgress = new ArrayList<>();
    }
    this.usageOnboardingInProgress.add(usageOnboardingInProgressItem);
    return this;
  }

  /**
   * Get usageOnboardingInProgress
   * @return usageOnboardingInProgress
   */
  @Schema(description = "")

  public List<String> getUsageOnboardingInProgress() {
    // Returns the live list, not a copy, so callers that add to or clear it change this object and
    // its equals and hashCode results.
    return usageOnboardingInProgress;
  }

  /**
   * Bean-style counterpart of the chainable list setter; it stores the reference as is.
   */
  public void setUsageOnboardingInProgress(List<String> usageOnboardingInProgress) {
    this.usageOnboardingInProgress = usageOnboardingInProgress;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    // Reflexive shortcut; the field-by-field comparison below would give the same answer more
    // slowly.
    if (this == o) {
      return true;
    }
    // Compares exact runtime classes rather than using instanceof, so an instance of a subclass is
    // never equal to a plain UnusedAccessResp.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    UnusedAccessResp unusedAccessResp = (UnusedAccessResp) o;
    // Objects.equals treats two nulls as equal, so two fresh instances are equal; the list
    // compares element by element in order, so ["a","b"] and ["b","a"] differ.
    return Objects.equals(this.respHdr, unusedAccessResp.respHdr) &&
        Objects.equals(this.roles, unusedAccessResp.roles) &&
        Objects.equals(this.rolesByService, unusedAccessResp.rolesByService) &&
        Objects.equals(this.rolesByPrivilege, unusedAccessResp.rolesByPrivilege) &&
        Objects.equals(this.roleServiceDetail, unusedAccessResp.roleServiceDetail) &&
        Objects.equals(this.rolePrivilegeDetail, unusedAccessResp.rolePrivilegeDetail) &&
        Objects.equals(this.identities, unusedAccessResp.identities) &&
        Objects.equals(this.identityDetail, unusedAccessResp.identityDetail) &&
        Objects.equals(this.identitiesByService, unusedAccessResp.identitiesByService) &&
        Objects.equals(this.identitiesByPrivilege, unusedAccessResp.identitiesByPrivilege) &&
        Objects.equals(this.identityByService, unusedAccessResp.identityByService) &&
        Objects.equals(this.identityByPrivilege, unusedAccessResp.identityByPrivilege) &&
        Objects.equals(this.identityByServiceByRole, unusedAccessResp.identityByServiceByRole) &&
        Objects.equals(this.identityByPrivilegeByRole, unusedAccessResp.identityByPrivilegeByRole) &&
        Objects.equals(this.identitiesWithoutRole, unusedAccessResp.identitiesWithoutRole) &&
        Objects.equals(this.identitiesWithoutRoleByService, unusedAccessResp.identitiesWithoutRoleByService) &&
        Objects.equals(this.identitiesWithoutRoleByPrivilege, unusedAccessResp.identitiesWithoutRoleByPrivilege) &&
        Objects.equals(this.identityWithoutRoleByService, unusedAccessResp.identityWithoutRoleByService) &&
        Objects.equals(this.identityWithoutRoleByPrivilege, unusedAccessResp.identityWithoutRoleByPrivilege) &&
        Objects.equals(this.topLevelCountForUnusedAccess, unusedAccessResp.topLevelCountForUnusedAccess) &&
        Objects.equals(this.usageOnboardingInProgress, unusedAccessResp.usageOnboardingInProgress);
  }

  @Override
  public int hashCode() {
    // Hashes the same 21 fields that equals compares, which keeps equal objects at equal hashes; a
    // new field must go into both methods. Changing a field after storing the object in a
    // hash-based set or map changes its hash and breaks lookups.
    return Objects.hash(respHdr, roles, rolesByService, rolesByPrivilege, roleServiceDetail, rolePrivilegeDetail, identities, identityDetail, identitiesByService, identitiesByPrivilege, identityByService, identityByPrivilege, identityByServiceByRole, identityByPrivilegeByRole, identitiesWithoutRole, identitiesWithoutRoleByService, identitiesWithoutRoleByPrivilege, identityWithoutRoleByService, identityWithoutRoleByPrivilege, topLevelCountForUnusedAccess, usageOnboardingInProgress);
  }

  @Override
  public String toString() {
    // Builds a multi-line dump with one labelled line per field, in declaration order, inside
    // "class UnusedAccessResp { ... }".
    StringBuilder sb = new StringBuilder();
    sb.append("class UnusedAccessResp {\n");
    
    // Each value goes through toIndentedString, so a nested object's own multi-line text stays
    // indented under its label instead of starting at the left margin.
    sb.append("    respHdr: ").append(toIndentedString(respHdr)).append("\n");
    sb.append("    roles: ").append(toIndentedString(roles)).append("\n");
    sb.append("    rolesByService: ").append(toIndentedString(rolesByService)).append("\n");
    sb.append("    rolesByPrivilege: ").append(toIndentedString(rolesByPrivilege)).append("\n");
    sb.append("    roleServiceDetail: ").append(toIndentedString(roleServiceDetail)).append("\n");
    sb.append("    rolePrivilegeDetail: ").append(toIndentedString(rolePrivilegeDetail)).append("\n");
    sb.append("    identities: ").append(toIndentedString(identities)).append("\n");
    sb.append("    identityDetail: ").append(toIndentedString(identityDetail)).append("\n");
    sb.append("    identitiesByService: ").append(toIndentedString(identitiesByService)).append("\n");
    sb.append("    identitiesByPrivilege: ").append(toIndentedString(identitiesByPrivilege)).append("\n");
    sb.append("    identityByService: ").append(toIndentedString(identityByService)).append("\n");
    sb.append("    identityByPrivilege: ").append(toIndentedString(identityByPrivilege)).append("\n");
    sb.append("    identityByServiceByRole: ").append(toIndentedString(identityByServiceByRole)).append("\n");
    sb.append("    identityByPrivilegeByRole: ").append(toIndentedString(identityByPrivilegeByRole)).append("\n");
    sb.append("    identitiesWithoutRole: ").append(toIndentedString(identitiesWithoutRole)).append("\n");
    sb.append("    identitiesWithoutRoleByService: ").append(toIndentedString(identitiesWithoutRoleByService)).append("\n");
    sb.append("    identitiesWithoutRoleByPrivilege: ").append(toIndentedString(identitiesWithoutRoleByPrivilege)).append("\n");
    sb.append("    identityWithoutRoleByService: ").append(toIndentedString(identityWithoutRoleByService)).append("\n");
    sb.append("    identityWithoutRoleByPrivilege: ").append(toIndentedString(identityWithoutRoleByPrivilege)).append("\n");
    sb.append("    topLevelCountForUnusedAccess: ").append(toIndentedString(topLevelCountForUnusedAccess)).append("\n");
    // The list is printed with List's toString, e.g. [a, b], and an unset list shows as null.
    sb.append("    usageOnboardingInProgress: ").append(toIndentedString(usageOnboardingInProgress)).append("\n");
    // The closing brace has no indent, so when this object is nested inside another,
    // toIndentedString's added spaces line it up under its label.
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A null section prints the word null rather than throwing, since toString cannot be called on
    // null.
    if (o == null) {
      return "null";
    }
    // Adds four spaces after each newline but not before the first line, which follows the label:
    // "class X {\n    a: 1\n}" becomes "class X {\n        a: 1\n    }".
    return o.toString().replace("\n", "\n    ");
  }
}
