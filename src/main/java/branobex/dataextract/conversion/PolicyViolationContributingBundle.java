package branobex.dataextract.conversion;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.ObjectUtil;
import branobex.api.BranoBexContext;
import branobex.object.Bundle;
import branobex.object.IdentitySelector.MatchTerm.ContributingEntitlement;
import branobex.object.PolicyViolation;
import branobex.object.TargetAssociation.OwnerType;
import branobex.tools.GeneralException;
import branobex.tools.Util;
import branobex.web.certification.PolicyTreeNode;

/**
 * This class finds the bundles (roles) which were part of the policy violation
 * 
 */
public class PolicyViolationContributingBundle implements ExtractedPropertyTransformer {

    /**
     * Logger
     */
    private static final Log log = LogFactory.getLog(PolicyViolationContributingBundle.class);


    /***
     * Constructor
     */
    public PolicyViolationContributingBundle() {
        super();
    }


    /**
     * Transform a comma-separated string of stored CSV strings for PolicyTreeNodes
     * into a comma-separated string with Bundle ids.
     */
    @Override
    public Object transformProperty(TransformationContext transformationContext, Object property)
            throws GeneralException {

        String bundleIdsCsv = null;

        // Input that is not a String yields null, not an empty CSV.
        if (!(property instanceof String)) {
            return bundleIdsCsv;
        }

        List<String> bundleIds = new ArrayList<String>();

        BranoBexContext ctx = transformationContext.getContext();

        // this is a comma-separated string of stored CSV strings for PolicyTreeNodes
        // we need a list of contributing bundles within any of them associated with any certifiable of this policy
        String propertyAsString = (String) property;
        // A null or empty string also yields null; only non-empty input reaches the CSV built
        // below.
        if (Util.isNotNullOrEmpty(propertyAsString)) {
            List<PolicyTreeNode> nodes = new ArrayList<PolicyTreeNode>();

            // we split by comma; each token is a csv for a PTN
            List<String> parts = Util.csvToList(propertyAsString);

            // use PolicyViolation helper to convert the csv back to a PTN
            for (String ptnCsv : parts) {
                nodes.add(PolicyViolation.getPolicyTreeNodeFromCsv(ptnCsv));
            }

            // each policy tree node contains a list of contributing ents (match terms)
            for (PolicyTreeNode treeNode : Util.safeIterable(nodes)) {

                List<ContributingEntitlement> contributingEntitlements = treeNode.getContributingEntitlements();
                for (ContributingEntitlement conEnt : Util.safeIterable(contributingEntitlements)) {

                    String effObjType = conEnt.getType();

                    // OwnerType.R means role/bundle type
                    if (Util.nullSafeCaseInsensitiveEq(effObjType, OwnerType.R.name())) {

                        // extract / transform relevant attributes
                        // for a Role the application = type and the entitlement name = path
                        String bundleName = conEnt.getPath();

                        // The path holds the bundle name, which is resolved to an id here. Names
                        // that resolve to no id are dropped silently. A bundle named by several
                        // terms is added once per term, because the list is not de-duplicated.
                        String bundleId = ObjectUtil.getId(ctx, Bundle.class, bundleName);
                        if (Util.isNotNullOrEmpty(bundleId))
                            bundleIds.add(bundleId);
                    } // if type is bundle
                } // for each contributingEntitlement
            } // for each PolicyTreeNode

            // Ids appear in node order, then in term order within each node.
            bundleIdsCsv = Util.listToCsv(bundleIds);

        } // if not empty

        return bundleIdsCsv;

    } // transformProperty
}
