/*
 * Maps a certification definition's type to the builder class for it and gives that builder a new
 * EntitlementCorrelator.
 */
package branobex.api;

import branobex.api.certification.BusinessRoleMembershipCertificationBuilder;
import branobex.api.certification.ManagerCertificationBuilder;
import branobex.object.CertificationDefinition;
import branobex.object.TaskSchedule;
import branobex.tools.GeneralException;

/**
 * Picks the certification builder for a definition's type.
 */
public class CertificationBuilderFactory {

    private final BranoBexContext _context;

    public CertificationBuilderFactory(BranoBexContext context) {
        _context = context;
    }

    /**
     * The builder for the definition; the schedule that launched the run may
     * be null.
     */
    public CertificationBuilder getBuilder(CertificationDefinition definition, TaskSchedule schedule)
        throws GeneralException {
        // A definition without a type fails before any builder or correlator is made.
        if (definition.getType() == null)
            throw new GeneralException("Certification definition " + definition.getName() + " has no type");
        // A new correlator per call, handed to whichever builder is made.
        EntitlementCorrelator correlator = new EntitlementCorrelator(_context);
        switch (definition.getType()) {
            case Manager:
                return new ManagerCertificationBuilder(_context, definition, correlator);
            case BusinessRoleMembership:
                return new BusinessRoleMembershipCertificationBuilder(_context, definition, correlator);
            default:
                // Types other than Manager and BusinessRoleMembership have no builder and throw.
                throw new GeneralException("No certification builder for type " + definition.getType());
        }
    }
}
