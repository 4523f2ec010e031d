/*
 * Specializes BaseListBean for TargetAssociation items, overriding only the column configuration
 * key it returns.
 */
package branobex.web.identity;

import branobex.object.TargetAssociation;
import branobex.web.BaseListBean;

public class IdentityIndirectEntitlementListBean extends BaseListBean<TargetAssociation> {

	@Override
	public String getColumnConfigKey() {
		return "identityEntitlementIndirectGridColumns";
	}

}
