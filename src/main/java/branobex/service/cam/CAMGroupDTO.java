/*
 * Plain carrier for one group returned by a cloud provider call, nesting role and service DTOs. It
 * has no logic beyond accessors and toString, and unlike CAMRoleDTO it leaves errors null until
 * set.
 */
package branobex.service.cam;

import java.util.List;

import branobex.service.BaseDTO;

/**
 * A cloud access group with the roles it holds and the services it reaches.
 * Errors from the provider call travel with it, and a group may carry only
 * errors.
 */
public class CAMGroupDTO extends BaseDTO {

    private String nativeId;
    private String cspType;
    private String displayName;
    private String uri;
    private List<CAMRoleDTO> roles;
    private List<CAMServiceDTO> services;
    /**
     * Null until set, and setErrors stores null as given, so callers must check it; a group that
     * carries only errors may have every other field null.
     */
    private List<String> errors;

    public CAMGroupDTO() {
        super();
    }

    public String getNativeId() {
        return nativeId;
    }

    public void setNativeId(String nativeId) {
        this.nativeId = nativeId;
    }

    public String getCspType() {
        return cspType;
    }

    public void setCspType(String cspType) {
        this.cspType = cspType;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public List<CAMRoleDTO> getRoles() {
        return roles;
    }

    public void setRoles(List<CAMRoleDTO> roles) {
        this.roles = roles;
    }

    public List<CAMServiceDTO> getServices() {
        return services;
    }

    public void setServices(List<CAMServiceDTO> services) {
        this.services = services;
    }

    public List<String> getErrors() {
        return errors;
    }

    public void setErrors(List<String> errors) {
        this.errors = errors;
    }

    @Override
    public String toString() {
        // Roles print through CAMRoleDTO.toString, which prints their scopes in turn, so the
        // string grows with the whole tree.
        return "CAMGroupDTO{nativeId=" + nativeId + ", cspType=" + cspType + ", displayName=" + displayName +
            ", uri=" + uri + ", roles=" + roles + ", services=" + services + ", errors=" + errors + "}";
    }
}
