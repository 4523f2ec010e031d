/*
 * Describes one certification to generate: its name, certifiers and groups, the population of
 * entities to review, and how each entity becomes a CertificationEntity with its items. A null
 * population or a null entity means nothing is there to certify.
 */
package branobex.api;

import java.util.Iterator;
import java.util.List;

import branobex.object.AbstractCertifiableEntity;
import branobex.object.Certification;
import branobex.object.CertificationDefinition;
import branobex.object.CertificationEntity;
import branobex.object.CertificationGroup;
import branobex.object.Identity;
import branobex.tools.GeneralException;

/**
 * What one certification to generate holds: its certifiers, the population of
 * entities to review and, per entity, the things to certify. A builder makes
 * one context per certification; the Certificationer renders it.
 */
public interface CertificationContext {

    /**
     * The definition the certification is made from.
     */
    CertificationDefinition getDefinition();

    /**
     * The full name of the certification to generate.
     */
    String generateName() throws GeneralException;

    /**
     * The short name shown in lists.
     */
    String generateShortName() throws GeneralException;

    /**
     * The certifiers: they get the work items and sign off.
     */
    List<Identity> getOwners();

    /**
     * The certification groups the generated certification is to belong to.
     */
    List<CertificationGroup> getCertificationGroups();

    /**
     * Replaces the context's certification groups.
     */
    void setCertificationGroups(List<CertificationGroup> groups);

    /**
     * The entities to review, or null when there are none.
     */
    Iterator<? extends AbstractCertifiableEntity> getPopulation() throws GeneralException;

    /**
     * The certification entity with its items for one member of the
     * population, or null when nothing of it is to be certified.
     */
    CertificationEntity createCertificationEntity(Certification cert, AbstractCertifiableEntity entity)
        throws GeneralException;
}
