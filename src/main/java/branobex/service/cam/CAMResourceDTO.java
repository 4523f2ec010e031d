package branobex.service.cam;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import branobex.cam.api.model.PolicyDetails;
import branobex.cam.api.model.ResourceDetail;
import branobex.object.ColumnConfig;
import branobex.service.BaseDTO;
import branobex.tools.Util;

public class CAMResourceDTO extends BaseDTO {

	private String resourceNativeId;
	private String cspType;
	private List<String> policies;
	private String displayName;
	private String location;
	private String actions;

	public CAMResourceDTO() {
	}

	/**
	 * Requires a non-null getId(); cspType stays null when the source has no CSP type, so callers
	 * must allow for a missing value.
	 */
	public CAMResourceDTO(ResourceDetail resourceDetail) {
		this.resourceNativeId = resourceDetail.getId().getNativeId();
		if (resourceDetail.getId().getCspType() != null) {
			this.cspType = resourceDetail.getId().getCspType().toString();
		}
		// Policies stays null rather than an empty list when the source has none; only policy
		// names are kept, in source order, duplicates included.
		if (!Util.isEmpty(resourceDetail.getPolicies())) {
			this.policies = new ArrayList<>();
			for (PolicyDetails policyDetails : resourceDetail.getPolicies()) {
				this.policies.add(policyDetails.getPolicyName());
			}
		}
		// Actions and location are copied as given, null included.
		this.actions = resourceDetail.getActions();
		this.location = resourceDetail.getLocation();
		this.displayName = resourceDetail.getId().getDisplayName();
	}

	/**
	 * Builds the DTO from a list query row and its column configs by delegating to the superclass.
	 */
	public CAMResourceDTO(Map<String, Object> row, List<ColumnConfig> cols) {
		super(row, cols);
	}

	/**
	 * Return native ID of the resource.
	 * @return {@link String} resourceNativeId.
	 */
	public String getResourceNativeId() {
		return resourceNativeId;
	}

	public void setResourceNativeId(String resourceNativeId) {
		this.resourceNativeId = resourceNativeId;
	}

	/**
	 * Return cspType of the resource.
	 * @return {@link String} cspType.
	 */
	public String getCspType() {
		return cspType;
	}

	public void setCspType(String cspType) {
		this.cspType = cspType;
	}

	/**
	 * Return list of policy names.
	 * @return List<String> policies.
	 */
	public List<String> getPolicies() {
		return policies;
	}

	public void setPolicies(List<String> policies) {
		this.policies = policies;
	}

	/**
	 * Return location of the resource.
	 * @return {@link String} location.
	 */
	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	/**
	 * Return actions of the resource.
	 * @return {@link String} actions.
	 */
	public String getActions() {
		return actions;
	}

	public void setActions(String actions) {
		this.actions = actions;
	}

	/**
	 * Return displayName of the resource.
	 * @return {@link String} displayName.
	 */
	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

}
