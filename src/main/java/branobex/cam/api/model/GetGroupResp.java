/*
 * Holds one response as a mutable bean whose seven fields map to snake_case JSON keys through
 * Jackson. Each field has a fluent setter that returns this for chaining, a plain void setter and
 * a getter. The getters of the five nested objects carry @Valid, so bean validation descends into
 * them. Equality, hashing and the text form all cover the same seven fields.
 */
package branobex.cam.api.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

import javax.validation.Valid;

import org.springframework.validation.annotation.Validated;

@Validated
public class GetGroupResp  {

    @JsonProperty("resp_hdr")
    private RespHdr respHdr = null;

    @JsonProperty("response_type")
    private GetGroupRespGetGroupResponseType responseType = null;

    @JsonProperty("roles")
    private FederatedRolesList roles = null;

    @JsonProperty("services")
    private ServicesList services = null;

    @JsonProperty("id")
    private NativeIdentifier id = null;

    @JsonProperty("prev_token")
    private String prevToken = null;

    @JsonProperty("next_token")
    private String nextToken = null;

    /**
     * Leaves every field null; Jackson can create an instance through this constructor and then
     * fill the annotated fields.
     */
    public GetGroupResp() {
        super();
    }

    /**
     * Fluent form used for chaining, for example new GetGroupResp().respHdr(h).id(i).nextToken(t),
     * which sets three fields and leaves the other four null.
     */
    public GetGroupResp respHdr(RespHdr respHdr) {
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

    /**
     * Same effect as respHdr(...) but returns void, the shape bean-style binders expect of a
     * setter.
     */
    public void setRespHdr(RespHdr respHdr) {
        this.respHdr = respHdr;
    }

    public GetGroupResp responseType(GetGroupRespGetGroupResponseType responseType) {
        this.responseType = responseType;
        return this;
    }

    /**
     * Get responseType
     * @return responseType
     **/
    @Schema(description = "")
    @Valid
    public GetGroupRespGetGroupResponseType getResponseType() {
        return responseType;
    }

    public void setResponseType(GetGroupRespGetGroupResponseType responseType) {
        this.responseType = responseType;
    }

    public GetGroupResp roles(FederatedRolesList roles) {
        this.roles = roles;
        return this;
    }

    /**
     * Get roles
     * @return roles
     **/
    @Schema(description = "")
    @Valid
    public FederatedRolesList getRoles() {
        return roles;
    }

    public void setRoles(FederatedRolesList roles) {
        this.roles = roles;
    }

    public GetGroupResp services(ServicesList services) {
        this.services = services;
        return this;
    }

    /**
     * Get services
     * @return services
     **/
    @Schema(description = "")
    @Valid
    public ServicesList getServices() {
        return services;
    }

    public void setServices(ServicesList services) {
        this.services = services;
    }

    public GetGroupResp id(NativeIdentifier id) {
        this.id = id;
        return this;
    }

    /**
     * Get id
     * @return id
     **/
    @Schema(description = "")
    @Valid
    public NativeIdentifier getId() {
        return id;
    }

    public void setId(NativeIdentifier id) {
        this.id = id;
    }

    public GetGroupResp prevToken(String prevToken) {
        this.prevToken = prevToken;
        return this;
    }

    /**
     * Get prevToken
     * @return prevToken
     **/
    @Schema(description = "")
    public String getPrevToken() {
        return prevToken;
    }

    public void setPrevToken(String prevToken) {
        this.prevToken = prevToken;
    }

    public GetGroupResp nextToken(String nextToken) {
        this.nextToken = nextToken;
        return this;
    }

    /**
     * Get nextToken
     * @return nextToken
     **/
    @Schema(description = "")
    public String getNextToken() {
        return nextToken;
    }

    public void setNextToken(String nextToken) {
        this.nextToken = nextToken;
    }


    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass() instead of using instanceof means a subclass instance never equals
        // a GetGroupResp, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetGroupResp getGroupResp = (GetGroupResp) o;
        // Objects.equals treats two null fields as equal, so two freshly constructed instances are
        // equal.
        return Objects.equals(this.respHdr, getGroupResp.respHdr) &&
                Objects.equals(this.responseType, getGroupResp.responseType) &&
                Objects.equals(this.roles, getGroupResp.roles) &&
                Objects.equals(this.services, getGroupResp.services) &&
                Objects.equals(this.id, getGroupResp.id) &&
                Objects.equals(this.prevToken, getGroupResp.prevToken) &&
                Objects.equals(this.nextToken, getGroupResp.nextToken);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, so equal objects get equal hashes; mutating a
        // field after putting the object in a hash set or map changes its hash and makes it hard
        // to find.
        return Objects.hash(respHdr, responseType, roles, services, id, prevToken, nextToken);
    }

    @Override
    public String toString() {

        // Produces one labelled line per field between "class GetGroupResp {" and "}", with nested
        // objects indented beneath their label.
        StringBuilder sb = new StringBuilder();
        sb.append("class GetGroupResp {\n");

        sb.append("    respHdr: ").append(toIndentedString(respHdr)).append("\n");
        sb.append("    responseType: ").append(toIndentedString(responseType)).append("\n");
        sb.append("    roles: ").append(toIndentedString(roles)).append("\n");
        sb.append("    services: ").append(toIndentedString(services)).append("\n");
        sb.append("    id: ").append(toIndentedString(id)).append("\n");
        sb.append("    prevToken: ").append(toIndentedString(prevToken)).append("\n");
        sb.append("    nextToken: ").append(toIndentedString(nextToken)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        // A null field prints as the text null instead of throwing.
        if (o == null) {
            return "null";
        }
        // Adds four spaces after every newline of the nested text, so "class X {\n    a: 1\n}"
        // becomes "class X {\n        a: 1\n    }" and lines up under its label.
        return o.toString().replace("\n", "\n    ");
    }

}
