/*
 * A JSON response model for a network query that carries a response header, a string-keyed map of
 * integer counts, a list of summary entries, one detail record and an autocomplete response.
 * Jackson maps each field to its snake_case JSON key through @JsonProperty. Each field can be set
 * through a plain setter or a fluent method that returns this, so calls chain. The add and put
 * helpers create their collection on first use. equals, hashCode and toString all cover the same
 * five fields.
 */
package branobex.cam.api.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.validation.Valid;

import org.springframework.validation.annotation.Validated;

/**
 * NetworkQueryResp
 */

@Validated


public class NetworkQueryResp {

	
	  /**
	   * The JSON key comes from the annotation, not the Java name, so renaming a field keeps the
	   * wire format but editing the annotation string changes it.
	   */
	  @JsonProperty("resp_hdr")
	  private RespHdr respHdr;

	  @JsonProperty("network_count")
	  @Valid
	  private Map<String, Integer> networkCount;

	  @JsonProperty("network_summary_info")
	  @Valid
	  private List<NetworkSummaryInfo> networkSummaryInfo;

	  @JsonProperty("network_detail_info")
	  private NetworkDetailInfo networkDetailInfo;

	  @JsonProperty("auto_complete_resp")
	  private AutoCompleteQueryResp autoCompleteResp;

	  /**
	   * These assignments match Java's defaults, so a new instance holds no header, counts,
	   * summaries, detail or autocomplete data until something sets them.
	   */
	  public NetworkQueryResp() {
		  respHdr = null;
		  networkCount = null;
		  networkSummaryInfo = null;
		  networkDetailInfo = null;
		  autoCompleteResp = null;
	  }

	  /**
	   * Returning this lets a caller build in one expression, e.g. new
	   * NetworkQueryResp().respHdr(h).putNetworkCountItem("a", 3).
	   */
	  public NetworkQueryResp respHdr(RespHdr respHdr) {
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

		  public NetworkQueryResp networkCount(Map<String, Integer> networkCount) {
		    this.networkCount = networkCount;
		    return this;
		  }

		  /**
		   * The map is created only when still null. A repeated key overwrites the earlier count,
		   * e.g. put("x", 1) then put("x", 2) leaves x mapped to 2. A map given to networkCount or
		   * setNetworkCount is stored as is, so this put writes into the caller's own map.
		   */
		  public NetworkQueryResp putNetworkCountItem(String key, Integer networkCountItem) {
		    if (this.networkCount == null) {
		      this.networkCount = new HashMap<>();
		    }
		    this.networkCount.put(key, networkCountItem);
		    return this;
		  }

		  /**
		   * Get networkCount
		   * @return networkCount
		   **/
		  @Schema(description = "")
		  public Map<String, Integer> getNetworkCount() {
		    // The stored map itself is returned, so a caller's changes show up in this object and
		    // in its equals and hashCode.
		    return networkCount;
		  }

		  public void setNetworkCount(Map<String, Integer> networkCount) {
		    this.networkCount = networkCount;
		  }

		  public NetworkQueryResp networkSummaryInfo(List<NetworkSummaryInfo> networkSummaryInfo) {
		    this.networkSummaryInfo = networkSummaryInfo;
		    return this;
		  }

		  /**
		   * The list is created only when still null and keeps insertion order and duplicates; as
		   * with the map, a list passed in earlier is the one appended to.
		   */
		  public NetworkQueryResp addNetworkSummaryInfoItem(NetworkSummaryInfo networkSummaryInfoItem) {
		    if (this.networkSummaryInfo == null) {
		      this.networkSummaryInfo = new ArrayList<>();
		    }
		    this.networkSummaryInfo.add(networkSummaryInfoItem);
		    return this;
		  }

		  /**
		   * Get networkSummaryInfo
		   * @return networkSummaryInfo
		   **/
		  @Schema(description = "")
		  @Valid
		  public List<NetworkSummaryInfo> getNetworkSummaryInfo() {
		    return networkSummaryInfo;
		  }

		  public void setNetworkSummaryInfo(List<NetworkSummaryInfo> networkSummaryInfo) {
		    this.networkSummaryInfo = networkSummaryInfo;
		  }

		  public NetworkQueryResp networkDetailInfo(NetworkDetailInfo networkDetailInfo) {
		    this.networkDetailInfo = networkDetailInfo;
		    return this;
		  }

		  /**
		   * Get networkDetailInfo
		   * @return networkDetailInfo
		   **/
		  @Schema(description = "")
		  @Valid
		  public NetworkDetailInfo getNetworkDetailInfo() {
		    return networkDetailInfo;
		  }

		  public void setNetworkDetailInfo(NetworkDetailInfo networkDetailInfo) {
		    this.networkDetailInfo = networkDetailInfo;
		  }

		  public NetworkQueryResp autoCompleteResp(AutoCompleteQueryResp autoCompleteResp) {
		    this.autoCompleteResp = autoCompleteResp;
		    return this;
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

		  public void setAutoCompleteResp(AutoCompleteQueryResp autoCompleteResp) {
		    this.autoCompleteResp = autoCompleteResp;
		  }


		  /**
		   * getClass rather than instanceof means a subclass instance is never equal to this
		   * class. Two null fields count as equal.
		   */
		  @Override
		  public boolean equals(java.lang.Object o) {
		    if (this == o) {
		      return true;
		    }
		    if (o == null || getClass() != o.getClass()) {
		      return false;
		    }
		    NetworkQueryResp networkQueryResp = (NetworkQueryResp) o;
		    return Objects.equals(this.respHdr, networkQueryResp.respHdr) &&
		        Objects.equals(this.networkCount, networkQueryResp.networkCount) &&
		        Objects.equals(this.networkSummaryInfo, networkQueryResp.networkSummaryInfo) &&
		        Objects.equals(this.networkDetailInfo, networkQueryResp.networkDetailInfo) &&
		        Objects.equals(this.autoCompleteResp, networkQueryResp.autoCompleteResp);
		  }

		  @Override
		  public int hashCode() {
		    // Hashes exactly the fields equals compares, so equal objects get equal hash codes.
		    return Objects.hash(respHdr, networkCount, networkSummaryInfo, networkDetailInfo, autoCompleteResp);
		  }

		  @Override
		  public String toString() {
		    // Output puts each field on its own line, indented four spaces, inside a "class
		    // NetworkQueryResp { ... }" block.
		    StringBuilder sb = new StringBuilder();
		    sb.append("class NetworkQueryResp {\n");

		    sb.append("    respHdr: ").append(toIndentedString(respHdr)).append("\n");
		    sb.append("    networkCount: ").append(toIndentedString(networkCount)).append("\n");
		    sb.append("    networkSummaryInfo: ").append(toIndentedString(networkSummaryInfo)).append("\n");
		    sb.append("    networkDetailInfo: ").append(toIndentedString(networkDetailInfo)).append("\n");
		    sb.append("    autoCompleteResp: ").append(toIndentedString(autoCompleteResp)).append("\n");
		    sb.append("}");
		    return sb.toString();
		  }

		  /**
		   * Convert the given object to string with each line indented by 4 spaces
		   * (except the first line).
		   */
		  private String toIndentedString(java.lang.Object o) {
		    // A null field prints as the text "null". Otherwise every newline in the nested text
		    // gains four spaces, e.g. "a\nb" becomes "a\n    b", so nested objects stay indented
		    // under their field name.
		    if (o == null) {
		      return "null";
		    }
		    return o.toString().replace("\n", "\n    ");
		  }
}
