/*
 * Plugs the role entitlements data source into JasperExecutor's run: getDataSource builds and
 * initializes it from the task's context and inputs, and wraps it as the top level rows the
 * executor fills from.
 */
package branobex.reporting;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;

import branobex.reporting.datasource.RoleEntitlementsDataSource;
import branobex.reporting.datasource.TopLevelDataSource;
import branobex.tools.GeneralException;

/**
 * The Roles By Entitlement report: the roles and, per role, the entitlement relationships
 * that match the report's entitlement criteria (the inputs RoleEntitlementsDataSource reads:
 * applications, profileType, entitlementAttribute, entitlementValue, permissionTarget,
 * permissionRight, relationships).
 */
public class RoleEntitlementsReport extends JasperExecutor {

    @Override
    protected TopLevelDataSource getDataSource() throws GeneralException {
        final RoleEntitlementsDataSource roles = new RoleEntitlementsDataSource();
        // Called by execute after init and preFill, so getContext and getInputs hold this run's
        // values; the other initialize arguments are passed as null.
        roles.initialize(getContext(), null, getInputs(), null, null);
        return new TopLevelDataSource() {
            public boolean next() throws JRException {
                return roles.next();
            }

            public Object getFieldValue(JRField field) throws JRException {
                return roles.getFieldValue(field);
            }
        };
    }
}
