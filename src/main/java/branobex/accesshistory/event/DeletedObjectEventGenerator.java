/*
 * Routes a data-extract change record that describes a deletion to the generator for the deleted
 * object's type. The record's JSON root comes from the context, and its eventId, operation and
 * eventImage fields are read by JSON pointer. Only a record that has an eventId and a delete
 * operation goes further. The imageType then selects one of seven type-specific generators, each
 * built from the imageFields string and given the same context and decorator, and the list it
 * returns is passed back unchanged.
 */
package branobex.accesshistory.event;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.accesshistory.event.account.DeletedAccountEventGenerator;
import branobex.accesshistory.event.entitlement.DeletedEntitlementEventGenerator;
import branobex.accesshistory.event.identity.DeletedIdentityEventGenerator;
import branobex.accesshistory.event.managedattribute.DeletedManagedAttributeEventGenerator;
import branobex.accesshistory.event.policyviolation.DeletedPolicyViolationEventGenerator;
import branobex.accesshistory.event.role.DeletedRoleEventGenerator;
import branobex.accesshistory.event.workgroup.DeletedWorkgroupEventGenerator;
import branobex.dataextract.model.ExtractedObject;
import branobex.object.accesshistory.HistoricalEvent;
import branobex.tools.JsonHelper;
import branobex.tools.Util;

public class DeletedObjectEventGenerator {

    private static final Log log = LogFactory.getLog(DeletedObjectEventGenerator.class);

    /**
     * Returns an empty list on every path that does not reach a type-specific generator. A null
     * context, or a missing imageType or imageFields, returns it with no log. A null JSON root, a
     * missing eventId, a non-delete operation or an unknown type logs a warning first.
     */
    public List<? extends HistoricalEvent> generateFrom(EventGeneratorContext context, EventDecorator decorator) {
        // The wildcard element type lets a list of any HistoricalEvent subtype from the delegated
        // generators be assigned below; nothing is ever added to this list here.
        List<? extends HistoricalEvent> heList = new ArrayList<>();
        if (context != null) {
            JsonNode rootNode = context.getRootJsonNode();
            if (rootNode != null) {

                /*
                 * Event data
                 */
                String eventId = JsonHelper.findJsonProperty(rootNode, "/eventId");
                // The eventId is only checked for presence, as the sign of a well-formed extract
                // record; its value is used only in the debug log, as is the detected date.
                if (Util.isNotNullOrEmpty(eventId)) {
                    String sDetectedDate = JsonHelper.findJsonProperty(rootNode, "/detectedDate");
                    String operation = JsonHelper.findJsonProperty(rootNode, "/operation");
                    // The operation is compared ignoring case against the string form of the
                    // delete constant, so a difference in letter case alone does not reject a
                    // delete record.
                    String eventOperation = ExtractedObject.EventOperation.delete.toString();
                    if (Util.isNotNullOrEmpty(operation) && operation.equalsIgnoreCase(eventOperation)) {
                        String imageType = JsonHelper.findJsonProperty(rootNode, "/eventImage/imageType");
                        // The imageFields value is read as a single string and passed unchanged to
                        // the chosen generator's constructor.
                        String image = JsonHelper.findJsonProperty(rootNode, "/eventImage/imageFields");
                        // The guard skips building the multi-line message when debug logging is
                        // off.
                        if (log.isDebugEnabled()) {
                            StringBuilder buf = new StringBuilder("\n").append("DeletedObjectEventGenerator data:");
                            buf.append("\n   Event ID: ").append(eventId)
                                    .append("\n   Detected Data: ").append(sDetectedDate)
                                    .append("\n   Operation: ").append(operation)
                                    .append("\n   Image Type: ").append(imageType)
                                    .append("\n   Image: ").append(image);
                            log.debug(buf.toString());
                        }

                        /*
                         * Delegate event generation to a specific generator
                         */
                        if (Util.isNotNullOrEmpty(imageType) && Util.isNotNullOrEmpty(image)) {
                            // Type names are matched ignoring case, so "Identity" and "identity"
                            // pick the same branch. Each branch builds a new generator for this
                            // call and replaces heList with that generator's result.
                            if (imageType.equalsIgnoreCase("identity")) {
                                // A Deleted identity
                                DeletedIdentityEventGenerator deletedIdentityEventGenerator = new DeletedIdentityEventGenerator(image);
                                heList = deletedIdentityEventGenerator.generateFrom(context, decorator);
                            } else if (imageType.equalsIgnoreCase("identityEntitlement")) {
                                // A Deleted Entitlement
                                log.debug("deleted identityEntitlement, calling event generator");
                                DeletedEntitlementEventGenerator deletedEntitlementEventGenerator = new DeletedEntitlementEventGenerator(image);
                                heList = deletedEntitlementEventGenerator.generateFrom(context, decorator);
                            } else if (imageType.equalsIgnoreCase("workgroup")) {
                                // A deleted workgroup
                                DeletedWorkgroupEventGenerator deletedWorkgroupEventGenerator = new DeletedWorkgroupEventGenerator(image);
                                heList = deletedWorkgroupEventGenerator.generateFrom(context, decorator);
                            } else if (imageType.equalsIgnoreCase("role")) {
                                // A deleted role
                                DeletedRoleEventGenerator deletedRoleEventGenerator = new DeletedRoleEventGenerator(image);
                                heList = deletedRoleEventGenerator.generateFrom(context, decorator);
                            } else if (imageType.equalsIgnoreCase("managedattribute")) {
                                // A deleted managed attribute
                                DeletedManagedAttributeEventGenerator deletedMAEventGenerator = new DeletedManagedAttributeEventGenerator(image);
                                heList = deletedMAEventGenerator.generateFrom(context, decorator);
                            } else if (imageType.equalsIgnoreCase("policyviolation")) {
                                // A deleted policy violation
                                log.debug("deleted policy violation, calling event generator");
                                DeletedPolicyViolationEventGenerator deletedPVEventGenerator = new DeletedPolicyViolationEventGenerator(image);
                                heList = deletedPVEventGenerator.generateFrom(context, decorator);
                            } else if (imageType.equalsIgnoreCase("account")) {
                                // A deleted account
                                log.debug("deleted account, calling event generator");
                                DeletedAccountEventGenerator deletedAcctEventGenerator = new DeletedAccountEventGenerator(image);
                                heList = deletedAcctEventGenerator.generateFrom(context, decorator);
                            } else { // Object type is not supported
                                // Any other type name, for example "application", ends here with
                                // this warning and the empty list.
                                log.warn("Deleted objects of type '" + imageType + "' are not supported. No events will be generated.");
                            }
                        }

                    } else { // Operation type is not supported or is not a delete
                        // When the record has no operation at all, the message shows null in its
                        // place.
                        log.warn("The data extract operation is '" + operation + "'. Deleted event processing is only interested in '" + eventOperation + "'. No events will be generated.");
                    }
                } else {
                    log.warn("This appears to be an invalid data extract object. Missing 'eventId' property.");
                }
            } else {
                log.warn("The context contains a null JsonNode object.");
            }
        }

        // Returns either the empty list created above or exactly what the delegated generator
        // returned.
        return heList;
    }
}
