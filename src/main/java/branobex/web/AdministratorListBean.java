/*
 * Builds a list bean typed to Identity and sets its scope to the Identity class when constructed.
 */
package branobex.web;

import branobex.object.Identity;

/**
 * Backing bean for the administrator list page.
 */
public class AdministratorListBean extends BaseListBean<Identity> {

    ///////////////////////////////////////////////////////////////////////
    //
    // Constructor
    //
    ///////////////////////////////////////////////////////////////////////

    public AdministratorListBean() {
        super();
        // The scope is set after super() returns, so the inherited state is initialised before it
        // is changed.
        setScope(Identity.class);
    }

}
