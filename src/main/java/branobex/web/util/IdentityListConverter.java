package branobex.web.util;

import branobex.object.Identity;
import branobex.object.BranoBexObject;

public class IdentityListConverter extends BaseObjectListConverter<Identity> {
	
	public IdentityListConverter() {
		super(Identity.class);
	}

    /**
    * Override to return the displayable name of the Identity
    */
    protected String getObjectName(BranoBexObject obj) {
    	// The cast relies on the base class, built with Identity.class, passing only Identity
    	// objects.
    	Identity ident = (Identity) obj;
    	return ident.getDisplayableName();
    }
}
