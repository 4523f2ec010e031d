/*
 * Defines the contract that ConnectorFactory's products meet. Callers test the configuration
 * first, then fetch single objects by type and identity or iterate whole types, authenticate
 * accounts, and send provisioning plans. The options maps are passed through to the
 * implementation, which decides their meaning.
 */
package branobex.connector;

import java.util.Map;

import branobex.object.Filter;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningResult;
import branobex.object.ResourceObject;
import branobex.tools.CloseableIterator;

/**
 * What the aggregation and provisioning ask of an application's connector, as
 * ConnectorFactory builds it: test the connection, read and iterate the objects of a schema
 * type, authenticate an account and carry out a plan.
 */
public interface Connector {

    String getConnectorType();

    void testConfiguration() throws ConnectorException;

    ResourceObject getObject(String objectType, String identity, Map<String, Object> options)
        throws ConnectorException;

    /**
     * The caller owns the returned iterator and must close it, even when it stops early.
     */
    CloseableIterator<ResourceObject> iterateObjects(String objectType, Filter filter,
                                                     Map<String, Object> options)
        throws ConnectorException;

    ResourceObject authenticate(String userName, String password) throws ConnectorException;

    ProvisioningResult provision(ProvisioningPlan plan) throws ConnectorException, branobex.tools.GeneralException;
}
