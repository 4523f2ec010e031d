/*
 * Holds the targets a compiled plan produces, as one list that the XML layer writes through the
 * annotated getter; the list starts null and the setter keeps the caller's own list, so later
 * changes to that list show here.
 */
package branobex.object;

import java.util.List;

import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * What the provisioner makes of a plan when it compiles it. It carries the
 * provisioning targets: for each requested role or entitlement, the accounts
 * it may go to and the account selections still to be answered.
 */
@XMLClass
public class ProvisioningProject extends AbstractXmlObject {

    private static final long serialVersionUID = 1L;

    List<ProvisioningTarget> _provisioningTargets;

    public ProvisioningProject() {
    }

    @XMLProperty(mode = SerializationMode.LIST)
    public List<ProvisioningTarget> getProvisioningTargets() {
        return _provisioningTargets;
    }

    public void setProvisioningTargets(List<ProvisioningTarget> targets) {
        _provisioningTargets = targets;
    }
}
