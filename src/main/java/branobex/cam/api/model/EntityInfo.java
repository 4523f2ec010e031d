/*
 * Holds one entity's data as a Jackson-mapped bean whose JSON properties use snake_case names such
 * as read_action_count and tag_info. It holds three action counts, location and identity strings,
 * a list of policy names and a list of TagInfo entries. Each field can be set through a fluent
 * method that returns this, a plain setter, or an add-item method for the two lists. Equality,
 * hashing and the text form are value-based and cover all ten fields in the same order.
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
public class EntityInfo {
  /**
   * Every field starts as null and stays null until it is set or the property appears in the JSON,
   * so a missing count reads as null, not 0.
   */
  @JsonProperty("read_action_count")
  private Integer readActionCount = null;

  @JsonProperty("admin_action_count")
  private Integer adminActionCount = null;

  @JsonProperty("write_action_count")
  private Integer writeActionCount = null;

  @JsonProperty("via_policy")
  @Valid
  private List<String> viaPolicy = null;

  @JsonProperty("account_id")
  private String accountId = null;

  @JsonProperty("region")
  private String region = null;

  @JsonProperty("uri")
  private String uri = null;

  @JsonProperty("name")
  private String name = null;

  @JsonProperty("tag_info")
  @Valid
  private List<TagInfo> tagInfo = null;

  @JsonProperty("objects")
  private String objects = null;

  /**
   * Fluent form of the setter: it returns this so calls chain, e.g. new
   * EntityInfo().readActionCount(3).writeActionCount(1) sets both counts on one object.
   */
  public EntityInfo readActionCount(Integer readActionCount) {
    this.readActionCount = readActionCount;
    return this;
  }

  /**
   * Get readActionCount
   * @return readActionCount
  */
  
  @Schema(description = "")
  public Integer getReadActionCount() {
    return readActionCount;
  }

  public void setReadActionCount(Integer readActionCount) {
    this.readActionCount = readActionCount;
  }

  public EntityInfo adminActionCount(Integer adminActionCount) {
    this.adminActionCount = adminActionCount;
    return this;
  }

  /**
   * Get adminActionCount
   * @return adminActionCount
  */
  
  @Schema(description = "")
  public Integer getAdminActionCount() {
    return adminActionCount;
  }

  public void setAdminActionCount(Integer adminActionCount) {
    this.adminActionCount = adminActionCount;
  }

  public EntityInfo writeActionCount(Integer writeActionCount) {
    this.writeActionCount = writeActionCount;
    return this;
  }

  /**
   * Get writeActionCount
   * @return writeActionCount
  */
  
  @Schema(description = "")
  public Integer getWriteActionCount() {
    return writeActionCount;
  }

  public void setWriteActionCount(Integer writeActionCount) {
    this.writeActionCount = writeActionCount;
  }

  /**
   * Keeps the caller's list reference as given, so later changes to that list show up in this
   * object and in its equals and hashCode.
   */
  public EntityInfo viaPolicy(List<String> viaPolicy) {
    this.viaPolicy = viaPolicy;
    return this;
  }

  /**
   * Creates an ArrayList on first use, so calling this on a fresh object gives a list of one item.
   * Otherwise it adds to whatever list is held, so a list passed to viaPolicy or setViaPolicy must
   * accept add.
   */
  public EntityInfo addViaPolicyItem(String viaPolicyItem) {
    if (this.viaPolicy == null) {
      this.viaPolicy = new ArrayList<>();
    }
    this.viaPolicy.add(viaPolicyItem);
    return this;
  }

  /**
   * Get viaPolicy
   * @return viaPolicy
  */
  
  @Schema(description = "")
  public List<String> getViaPolicy() {
    return viaPolicy;
  }

  public void setViaPolicy(List<String> viaPolicy) {
    this.viaPolicy = viaPolicy;
  }

  public EntityInfo accountId(String accountId) {
    this.accountId = accountId;
    return this;
  }

  /**
   * Get accountId
   * @return accountId
  */
  
  @Schema(description = "")
  public String getAccountId() {
    return accountId;
  }

  public void setAccountId(String accountId) {
    this.accountId = accountId;
  }

  public EntityInfo region(String region) {
    this.region = region;
    return this;
  }

  /**
   * Get region
   * @return region
  */
  
  @Schema(description = "")
  public String getRegion() {
    return region;
  }

  public void setRegion(String region) {
    this.region = region;
  }

  public EntityInfo uri(String uri) {
    this.uri = uri;
    return this;
  }

  /**
   * Get uri
   * @return uri
  */
  
  @Schema(description = "")
  public String getUri() {
    return uri;
  }

  public void setUri(String uri) {
    this.uri = uri;
  }

  public EntityInfo name(String name) {
    this.name = name;
    return this;
  }

  /**
   * Get name
   * @return name
  */
  
  @Schema(description = "")
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public EntityInfo tagInfo(List<TagInfo> tagInfo) {
    this.tagInfo = tagInfo;
    return this;
  }

  /**
   * Same lazy creation as addViaPolicyItem. Duplicates and null items are appended as given,
   * because ArrayList allows both.
   */
  public EntityInfo addTagInfoItem(TagInfo tagInfoItem) {
    if (this.tagInfo == null) {
      this.tagInfo = new ArrayList<>();
    }
    this.tagInfo.add(tagInfoItem);
    return this;
  }

  /**
   * Get tagInfo
   * @return tagInfo
  */
  @Valid 
  @Schema(description = "")
  public List<TagInfo> getTagInfo() {
    return tagInfo;
  }

  public void setTagInfo(List<TagInfo> tagInfo) {
    this.tagInfo = tagInfo;
  }

  public EntityInfo objects(String objects) {
    this.objects = objects;
    return this;
  }

  /**
   * Get objects
   * @return objects
  */
  
  @Schema(description = "")
  public String getObjects() {
    return objects;
  }

  public void setObjects(String objects) {
    this.objects = objects;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    // The identity check returns early before any field is compared.
    if (this == o)
      return true;
    // getClass rather than instanceof, so an instance of a subclass never equals an EntityInfo,
    // which keeps equals symmetric.
    if ((o == null) || (getClass() != o.getClass()))
      return false;
    EntityInfo entityInfo = (EntityInfo)o;
    // Objects.equals treats two nulls as equal. The lists compare element by element in order, so
    // the same policies in a different order are not equal.
    return (Objects.equals(this.readActionCount, entityInfo.readActionCount) && Objects.equals(this.adminActionCount, entityInfo.adminActionCount) && Objects.equals(this.writeActionCount, entityInfo.writeActionCount) && Objects.equals(this.viaPolicy, entityInfo.viaPolicy) && Objects.equals(this.accountId, entityInfo.accountId) && Objects.equals(this.region, entityInfo.region) && Objects.equals(this.uri, entityInfo.uri) && Objects.equals(this.name, entityInfo.name) && Objects.equals(this.tagInfo, entityInfo.tagInfo) && Objects.equals(this.objects, entityInfo.objects));
  }

  @Override
  public int hashCode() {
    // Hashes the same ten fields that equals compares, so equal objects get equal hashes. Changing
    // a field after the object is put in a HashSet or used as a HashMap key changes its hash.
    return Objects.hash(new Object[] { this.readActionCount, this.adminActionCount, this.writeActionCount, this.viaPolicy, this.accountId, this.region, this.uri, this.name, this.tagInfo, this.objects });
  }

  @Override
  public String toString() {
    // Builds a multi-line text with one field per line, indented four spaces inside the braces.
    StringBuilder sb = new StringBuilder();
    sb.append("class EntityInfo {\n");
    sb.append("    readActionCount: ").append(toIndentedString(this.readActionCount)).append("\n");
    sb.append("    adminActionCount: ").append(toIndentedString(this.adminActionCount)).append("\n");
    sb.append("    writeActionCount: ").append(toIndentedString(this.writeActionCount)).append("\n");
    sb.append("    viaPolicy: ").append(toIndentedString(this.viaPolicy)).append("\n");
    sb.append("    accountId: ").append(toIndentedString(this.accountId)).append("\n");
    sb.append("    region: ").append(toIndentedString(this.region)).append("\n");
    sb.append("    uri: ").append(toIndentedString(this.uri)).append("\n");
    sb.append("    name: ").append(toIndentedString(this.name)).append("\n");
    // tagInfo goes through toIndentedString, so the lines of a nested multi-line TagInfo text stay
    // indented under this field.
    sb.append("    tagInfo: ").append(toIndentedString(this.tagInfo)).append("\n");
    sb.append("    objects: ").append(toIndentedString(this.objects)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  // Indents every line after the first by four spaces for nested output
  private String toIndentedString(Object o) {
    if (o == null)
      return "null";
    // For example, the text "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }
}
