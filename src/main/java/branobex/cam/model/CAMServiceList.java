/*
 * Carries a scope's services for XML serialization, together with error text gathered during the
 * call. The converting constructor turns each ServiceSummary of a CAM ServicesList into a
 * CAMServiceDTO. Both lists start null: services is filled only when a list with items arrives,
 * and addError creates the errors list on first use. The errors are written as a list named
 * camErrors.
 */
package branobex.cam.model;

import java.util.ArrayList;
import java.util.List;

import branobex.cam.api.model.ServiceSummary;
import branobex.cam.api.model.ServicesList;
import branobex.service.cam.CAMServiceDTO;
import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLProperty;

/**
 * The services of a scope as the provider lists them, with any errors of the
 * call.
 */
public class CAMServiceList extends AbstractXmlObject {

    private List<String> errors;
    private List<CAMServiceDTO> services;

    public CAMServiceList() {
    }

    /**
     * Services stays null when the response holds no list.
     */
    public CAMServiceList(ServicesList list) {
        // An empty items list still yields an empty, non-null services list; only a null response
        // or null items leaves services null.
        if (list != null && list.getItems() != null) {
            List<CAMServiceDTO> dtos = new ArrayList<>();
            for (ServiceSummary summary : list.getItems()) {
                dtos.add(new CAMServiceDTO(summary));
            }
            this.setServices(dtos);
        }
    }

    @XMLProperty
    public List<CAMServiceDTO> getServices() {
        return services;
    }

    public void setServices(List<CAMServiceDTO> services) {
        this.services = services;
    }

    @XMLProperty(mode = SerializationMode.LIST, xmlname = "camErrors")
    public List<String> getErrors() {
        return errors;
    }

    public void setErrors(List<String> errors) {
        this.errors = errors;
    }

    /**
     * The list is created on the first error.
     */
    public void addError(String error) {
        if (this.errors == null) {
            this.errors = new ArrayList<>();
        }
        this.errors.add(error);
    }
}
