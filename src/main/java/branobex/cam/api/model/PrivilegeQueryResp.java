/*
 * A response object that Jackson maps to and from JSON, holding a header, two lists of privilege
 * records and a list of user names. Fields are filled through setters or through fluent methods
 * that return the same instance, so calls can be chained. The add-item methods create their list
 * on first use, so a list field stays null until something is set or added. Equality, hashing and
 * the text form all cover the same four fields, and toString nests each field's own text with
 * extra indentation.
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
 * Response from the privilege query.
 */
@Validated
public class PrivilegeQueryResp {
  
  @JsonProperty("resp_hdr")
  private RespHdr respHdr;

  @JsonProperty("privilege_chart")
  @Valid
  private List<PrivilegeChart> privilegeChart = null;

  @JsonProperty("privilege_summary")
  @Valid
  private List<PrivilegeSummary> privilegeSummary = null;

  @JsonProperty("users")
  @Valid
  private List<String> users = null;

  public PrivilegeQueryResp respHdr(RespHdr respHdr) {
    this.respHdr = respHdr;
    return this;
  }

  /**
   * Get respHdr
   * @return respHdr
   **/
  @Schema(description = "")
  
    @Valid
    public RespHdr getRespHdr() {
    return respHdr;
  }

  public void setRespHdr(RespHdr respHdr) {
    this.respHdr = respHdr;
  }

  /**
   * Replaces the whole list with the given reference, which may be null; later
   * addPrivilegeChartItem calls append to that same list object.
   */
  public PrivilegeQueryResp privilegeChart(List<PrivilegeChart> privilegeChart) {
    this.privilegeChart = privilegeChart;
    return this;
  }

  public PrivilegeQueryResp addPrivilegeChartItem(PrivilegeChart privilegeChartItem) {
    // On the first add to a null field a new ArrayList is made; if the field holds an unmodifiable
    // list instead, add throws UnsupportedOperationException.
    if (this.privilegeChart == null) {
      this.privilegeChart = new ArrayList<PrivilegeChart>();
    }
    this.privilegeChart.add(privilegeChartItem);
    return this;
  }

  /** Get privilegeChart
   * @return privilegeChart
   **/
  @Schema(description = "")
  
    @Valid
    public List<PrivilegeChart> getPrivilegeChart() {
    // Returns the stored list itself, so changes the caller makes to it show up in this object.
    return privilegeChart;
  }

  public void setPrivilegeChart(List<PrivilegeChart> privilegeChart) {
    this.privilegeChart = privilegeChart;
  }

  public PrivilegeQueryResp privilegeSummary(List<PrivilegeSummary> privilegeSummary) {
    this.privilegeSummary = privilegeSummary;
    return this;
  }

  public PrivilegeQueryResp addPrivilegeSummaryItem(PrivilegeSummary privilegeSummaryItem) {
    if (this.privilegeSummary == null) {
      this.privilegeSummary = new ArrayList<PrivilegeSummary>();
    }
    this.privilegeSummary.add(privilegeSummaryItem);
    return this;
  }

  /** Get privilegeSummary
   * @return privilegeSummary
   **/
  @Schema(description = "")
  
    @Valid
    public List<PrivilegeSummary> getPrivilegeSummary() {
    return privilegeSummary;
  }

  public void setPrivilegeSummary(List<PrivilegeSummary> privilegeSummary) {
    this.privilegeSummary = privilegeSummary;
  }

  public PrivilegeQueryResp users(List<String> users) {
    this.users = users;
    return this;
  }

  /**
   * Follows the same lazy-creation pattern as the chart and summary lists.
   */
  public PrivilegeQueryResp addUsersItem(String usersItem) {
    if (this.users == null) {
      this.users = new ArrayList<String>();
    }
    this.users.add(usersItem);
    return this;
  }

  /** Get users
   * @return users
   **/
  @Schema(description = "")
  
    public List<String> getUsers() {
    return users;
  }

  public void setUsers(List<String> users) {
    this.users = users;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // The getClass check means an instance of a subclass never equals a PrivilegeQueryResp, even
    // with identical fields.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PrivilegeQueryResp privilegeQueryResp = (PrivilegeQueryResp) o;
    // Objects.equals lets two null fields count as equal, and lists compare element by element.
    return Objects.equals(this.respHdr, privilegeQueryResp.respHdr) &&
        Objects.equals(this.privilegeChart, privilegeQueryResp.privilegeChart) &&
        Objects.equals(this.privilegeSummary, privilegeQueryResp.privilegeSummary) &&
        Objects.equals(this.users, privilegeQueryResp.users);
  }

  @Override
  public int hashCode() {
    // Hashes the same four fields that equals compares, so equal objects get equal hash codes.
    return Objects.hash(respHdr, privilegeChart, privilegeSummary, users);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class PrivilegeQueryResp {\n");
    
    sb.append("    respHdr: ").append(toIndentedString(respHdr)).append("\n");
    sb.append("    privilegeChart: ").append(toIndentedString(privilegeChart)).append("\n");
    sb.append("    privilegeSummary: ").append(toIndentedString(privilegeSummary)).append("\n");
    sb.append("    users: ").append(toIndentedString(users)).append("\n");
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
    // A nested value printing "a\nb" becomes "a\n    b", so its later lines line up under the
    // field label; the first line needs no indent because it follows the label directly.
    return o.toString().replace("\n", "\n    ");
  }
}
