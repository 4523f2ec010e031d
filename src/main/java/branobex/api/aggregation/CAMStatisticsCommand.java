package branobex.api.aggregation;

import java.util.HashSet;
import java.util.Optional;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.Aggregator;
import branobex.cam.CloudAccessProviderFactory;
import branobex.cam.CloudAccessProviderService;
import branobex.cam.api.model.CloudTypeEnum;
import branobex.cam.model.CAMAttribute;
import branobex.object.Application;
import branobex.object.AttributeDefinition;
import branobex.object.ManagedAttribute;
import branobex.object.Schema;
import branobex.object.TaskResult;
import branobex.tools.GeneralException;
import branobex.web.system.CAMConfigBean;

/**
 * Collects the ManagedAttributes created during an aggregation and passes
 * them to Cloud Access Management (CAM) once the aggregation is executed.
 *
 * Only ManagedAttributes whose schema has a cloud access type are collected,
 * and only when CAM is initialized.
 */
public class CAMStatisticsCommand implements StatisticsCommand {
    private static final Log LOG = LogFactory.getLog(CAMStatisticsCommand.class);

    /**
     * A Set of CAMAttribute objects to send to CAM.
     */
    private final Set<CAMAttribute> createdAttributes;
    private final boolean isCAMInitialized;
    
    public CAMStatisticsCommand() {
        this.createdAttributes = new HashSet<>();
        // Read once per command, so a change in CAM state during the aggregation is not seen;
        // collect and execute both use this snapshot.
        this.isCAMInitialized = CAMConfigBean.isCAMInitialized();
    }

    /**
     * Returns the mutable backing set itself, so callers see later additions and clears.
     */
    Set<CAMAttribute> getCreatedAttributes() {
        return this.createdAttributes;
    }

    /**
     * Collect whatever this statistics writer wants to collect about an
     * aggregated object.
     *
     * @param app The application that was being aggregated
     * @param managedAttribute The ManagedAttribute that was just promoted
     * @param operation The operation promoting the ManagedAttribute
     */
    @Override
    public void collect(Application app, ManagedAttribute managedAttribute, Aggregator.AggOperation operation) {
        // Only CREATE operations are collected. The schema lookup in supports runs last, after the
        // cheaper checks.
        if (this.isCAMInitialized &&
                operation == Aggregator.AggOperation.CREATE &&
                this.supports(managedAttribute)) {

            // Lookup the CloudTypeEnum to interact with the API.
            CloudAccessProviderService.IdpType idpType = CAMConfigBean.getIdpType(managedAttribute.getApplication().getType());
            CloudTypeEnum cloudType = CAMConfigBean.fromIdpType(idpType);
            // An unknown cloud type is only logged; the attribute is still collected with
            // CLOUD_TYPE_UNKNOWN.
            if (CloudTypeEnum.CLOUD_TYPE_UNKNOWN.equals(cloudType)) {
                LOG.warn("Cannot get cloud type for ManagedAttribute: " + managedAttribute.getDisplayableName() +
                        " for application " + managedAttribute.getApplication().getName());
            }
            final CAMAttribute camAttribute = new CAMAttribute(managedAttribute.getValue(), cloudType);
            this.createdAttributes.add(camAttribute);

            LOG.debug("Just created managed attribute is collected to notify CAM: " + camAttribute);
        }
    }

    /**
     * Send the collected ManagedAttributes to CAM.
     *
     * @param taskResult The TaskResult of the aggregation
     */
    @Override
    public void execute(TaskResult taskResult) {
        // Only make the call when CAM is initialized.
        if (this.isCAMInitialized) {
            try {
                // The live set is passed, not a copy, and is cleared in the finally block right
                // after the call returns. Only GeneralException is caught here; any other
                // exception still propagates, but the set is cleared first.
                CloudAccessProviderFactory.cloudAccessProvider().requestManagedAttributesInfo(this.getCreatedAttributes());
            } catch (GeneralException e) {
                LOG.error("Failed to inform CAM about new managed attributes", e);
            } finally {
                // Clear the set regardless of success.
                this.createdAttributes.clear();
            }
        }
        // else Don't do anything if CAM isn't initialized.
    }

    /**
     * Return whether the given ManagedAttribute is supported.
     *
     * @param ma the ManagedAttribute to check
     * @return boolean indicating whether the given ma is supported
     */
    private boolean supports(ManagedAttribute ma) {
        // Supported only when the attribute, its application, and that application's schema for
        // the attribute type are all non-null and the schema has a cloud access type.
        return (ma != null && this.getCloudAccessType(ma) != null);
    }

    private AttributeDefinition.CloudAccessManagementType getCloudAccessType(ManagedAttribute ma) {
        final Application app = ma.getApplication();

        if (app == null) {
            return null;
        } else {
            final Schema schema = app.getSchema(ma.getType());

            // A missing schema yields null, which supports treats as unsupported.
            return Optional.ofNullable(schema)
                    .map(Schema::getCloudAccessType)
                    .orElse(null);
        }
    }
}
