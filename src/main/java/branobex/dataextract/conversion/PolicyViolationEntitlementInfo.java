package branobex.dataextract.conversion;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.ObjectUtil;
import branobex.api.BranoBexContext;
import branobex.dataextract.model.ImageValue;
import branobex.dataextract.model.ImageValueList;
import branobex.dataextract.model.ImageValueObject;
import branobex.dataextract.model.ImageValueString;
import branobex.object.Application;
import branobex.object.Filter;
import branobex.object.IdentitySelector.MatchTerm.ContributingEntitlement;
import branobex.object.ManagedAttribute;
import branobex.object.PolicyViolation;
import branobex.object.QueryOptions;
import branobex.tools.GeneralException;
import branobex.tools.Util;
import branobex.web.certification.PolicyTreeNode;

/**
 * This class will store all of the entitlements which were part of the policy violation
 * 
 */
public class PolicyViolationEntitlementInfo implements ExtractedPropertyTransformer {

    /**
     * Logger
     */
    private static final Log log = LogFactory.getLog(PolicyViolationEntitlementInfo.class);


    /***
     * Constructor
     */
    public PolicyViolationEntitlementInfo() {
        super();
    }


    /**
     * Transform comma-separated string of stored CSV strings for PolicyTreeNodes
     * into a list of objects with application, applicationId, entitlementName,
     * entitlementValue and entitlementDisplayValue.
     */
    @Override
    public Object transformProperty(TransformationContext transformationContext, Object property)
            throws GeneralException {
        ImageValueList result = null;

        // Input that is not a String yields null, not an empty list.
        if (!(property instanceof String)) {
            log.debug("PolicyViolationEntitlementInfo property is not a string, cannot transform");
            return result;
        }

        BranoBexContext ctx = transformationContext.getContext();

        // this is a comma-separated string of stored CSV strings for PolicyTreeNodes
        // we want to find out all the entitlements associated with any certifiable of this policy
        String propertyAsString = (String) property;
        // Null or empty input also yields null, after the debug message below.
        if (Util.isNotNullOrEmpty(propertyAsString)) {
            List<ImageValue> imageValues = null;
            List<PolicyTreeNode> nodes = new ArrayList<PolicyTreeNode>();

            // we split by comma; each token is a csv for a PTN
            List<String> parts = Util.csvToList(propertyAsString);

            // use PolicyViolation helper to convert the csv back to a PTN
            for (String ptnCsv : parts) {
                nodes.add(PolicyViolation.getPolicyTreeNodeFromCsv(ptnCsv));
            }

            // each policy tree node contains a list of contributing ents (match terms)
            for (PolicyTreeNode treeNode : Util.safeIterable(nodes)) {

                // The list is created on the first node, so input that parses to no nodes returns
                // null rather than an empty list.
                if (imageValues == null)
                    imageValues = new ArrayList<ImageValue>();

                // extract / transform relevant attributes
                ImageValueObject obj = new ImageValueObject();
                obj.put("application", new ImageValueString(treeNode.getApplication()));
                obj.put("applicationId", new ImageValueString(treeNode.getApplicationId()));
                obj.put("entitlementName", new ImageValueString(treeNode.getName()));
                obj.put("entitlementValue", new ImageValueString(treeNode.getValue()));
                obj.put("entitlementDisplayValue", new ImageValueString(treeNode.getDisplayValue()));
                imageValues.add(obj);


                List<ContributingEntitlement> contributingEntitlements = treeNode.getContributingEntitlements();
                for (ContributingEntitlement conEnt : Util.safeIterable(contributingEntitlements)) {

                    // extract / transform relevant attributes
                    String effObjApplication = conEnt.getSource();

                    // the contributingEntitlement does not have an id set yet, so we find it
                    String effObjApplicationId = treeNode.getApplicationId();
                    // The tree node's application id is reused when the term's source has the same
                    // name, which saves a lookup. Otherwise the source name is looked up. The
                    // comparison is case-sensitive.
                    if (!Util.nullSafeEq(effObjApplication, treeNode.getApplication())) {
                        effObjApplicationId = ObjectUtil.getId(ctx, Application.class, effObjApplication);
                    }

                    // The entitlement name always comes from the tree node, never from the term.
                    String effObjEntitlementName = treeNode.getName();

                    // first we must split the displayValue by the pipe character
                    // then loop through each value
                    String effObjEntitlementDisplayValues = conEnt.getPath();
                    if (Util.isNotNullOrEmpty(effObjEntitlementDisplayValues)) {
                        // A path of "A|B" gives two lookups. Trailing empty tokens are dropped by
                        // split, and a path of only pipes, such as "|", gives an empty array.
                        String[] effObjEntitlementDisplayValuesArray = effObjEntitlementDisplayValues.split("\\|");
                        if (effObjEntitlementDisplayValuesArray.length > 0) {
                            for (String effObjEntitlementDisplayValue : effObjEntitlementDisplayValuesArray) {
                                // This skips empty tokens between pipes, as in "A||B".
                                if (Util.isNotNullOrEmpty(effObjEntitlementDisplayValue)) {
                                    //Find the actual Value of the entitlement
                                    List<String> entValuesFound =
                                            findEntitlementValues(ctx, effObjApplicationId,
                                                    effObjEntitlementDisplayValue);
                                    // A display name that matches no ManagedAttribute adds no
                                    // entry. Because of the break in the lookup, each display name
                                    // adds at most one entry.
                                    for (String effObjEntitlementValue : entValuesFound) {
                                        ImageValueObject contribObj = new ImageValueObject();
                                        contribObj.put("application", new ImageValueString(effObjApplication));
                                        contribObj.put("applicationId", new ImageValueString(effObjApplicationId));
                                        contribObj.put("entitlementName", new ImageValueString(effObjEntitlementName));
                                        contribObj.put("entitlementValue", new ImageValueString(effObjEntitlementValue));
                                        contribObj.put("entitlementDisplayValue",
                                                new ImageValueString(effObjEntitlementDisplayValue));

                                        imageValues.add(contribObj);
                                    }

                                }//IF

                            }//For
                        } //If
                    } // if isNotNullOrEmpty

                } // for each contributingEntitlement
            } // for each PolicyTreeNode

            if (imageValues != null)
                result = new ImageValueList(imageValues);
            else
                log.debug("no entitlementsMarkedForRemediation could be found, returning null");


        } // if not empty
        else {
            log.debug("PolicyViolationEntitlementInfo property is null or empty string, cannot transform");
        } // empty

        return result;

    } // transformProperty



    /**
     * Find the value of an entitlement, given the display value name and the application id
     * 
     * @param ctx BranoBexContext
     * @param appId Application Id
     * @param displayName Entitlement Display Name
     * @return List<String>
     * @throws GeneralException
     */
    private List<String> findEntitlementValues(BranoBexContext ctx, String appId, String displayName)
            throws GeneralException {
        // This returns an empty list, never null, when nothing matches.
        List<String> entitlementValues = new ArrayList<String>();

        // Create a query options object to retrieve the manageAttribute by the application id and it's display value
        QueryOptions qa = new QueryOptions();
        // Both the application id and the display name must match exactly.
        qa.add(Filter.and(Filter.eq("application.id", appId), Filter.eq("displayName", displayName)));

        // Create an iterator to retrieve and loop through the search results - there really should be only one
        Iterator it = ctx.search(ManagedAttribute.class, qa, "value");
        if (it != null) {
            while (it.hasNext()) {

                // Each result row is an array of the selected properties
                Object[] msgBundle = (Object[]) it.next();

                // Get the entitlement value out of the first element in array
                Object value = msgBundle[0];
                entitlementValues.add(value.toString());

                // There should only be one entitlement returned
                break;

            }//While
        }

        return entitlementValues;

    } // findEntitlementValues

}
