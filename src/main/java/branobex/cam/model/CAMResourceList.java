/*
 * Holds one page of resources from a GetServiceResp, along with the tokens for the neighbouring
 * pages and any collected error messages. The response constructor copies both tokens and wraps
 * each ResourceDetail in its own CAMResourceDTO. Only the resources and errors getters carry
 * @XMLProperty for the AbstractXmlObject serialization.
 */
package branobex.cam.model;

import java.util.ArrayList;
import java.util.List;

import branobex.cam.api.model.GetServiceResp;
import branobex.cam.api.model.ResourceDetail;
import branobex.service.cam.CAMResourceDTO;
import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLProperty;

public class CAMResourceList extends AbstractXmlObject {

	private List<String> errors;
	private List<CAMResourceDTO> resources;
	private String prevToken;
	private String nextToken;

	public CAMResourceList() {
	}

	public CAMResourceList(GetServiceResp resp) {
		List<ResourceDetail> resDetails = resp.getResources();
		this.setPrevToken(resp.getPrevToken());
		this.setNextToken(resp.getNextToken());
		// When the response has no resource list, resources stays null rather than becoming an
		// empty list. Callers must check for null before iterating.
		if (resDetails != null) {
			List<CAMResourceDTO> dtos = new ArrayList<>();
			for (ResourceDetail resourceDetail : resDetails) {
				CAMResourceDTO dto = new CAMResourceDTO(resourceDetail);
				dtos.add(dto);
			}		
			this.setResources(dtos);
		}

	}

	@XMLProperty
	public List<CAMResourceDTO> getResources() {
		return resources;
	}

	public void setResources(List<CAMResourceDTO>  resources) {
		this.resources = resources;
	}


	/**
	 * Serialized in list mode under the element name camErrors, not under the property name.
	 */
	@XMLProperty(mode = SerializationMode.LIST, xmlname = "camErrors")
	public List<String> getErrors() {
		return errors;
	}

	public void setErrors(List<String> errors) {
		this.errors = errors;
	}

	/**
	 * Creates the list on first use, so errors stays null until an error is added or set.
	 */
	public void addError(String error) {
		if (this.errors == null) {
			this.errors = new ArrayList<>();
		}
		this.errors.add(error);
	}

	public String getPrevToken() {
		return prevToken;
	}

	public void setPrevToken(String prevToken) {
		this.prevToken = prevToken;
	}

	public String getNextToken() {
		return nextToken;
	}

	public void setNextToken(String nextToken) {
		this.nextToken = nextToken;
	}



}
