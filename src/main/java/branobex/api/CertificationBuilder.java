/*
 * Builders are driven in the order init, then the contexts, then finalize; results and warnings
 * are read for the task result, and getContext maps a generated certification back to the context
 * it came from.
 */
package branobex.api;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import branobex.object.Certification;
import branobex.object.CertificationGroup;
import branobex.tools.GeneralException;
import branobex.tools.Message;

/**
 * Makes the certification contexts of one run of a CertificationDefinition:
 * one context per certification to generate.
 */
public interface CertificationBuilder {

    /**
     * Prepares the run: makes the certification group the generated
     * certifications belong to.
     */
    void init() throws GeneralException;

    /**
     * The contexts to generate, or null when there is nothing to certify.
     */
    Iterator<CertificationContext> getContexts() throws GeneralException;

    /**
     * The context a generated certification was made from.
     */
    CertificationContext getContext(Certification cert) throws GeneralException;

    /**
     * Counts and other values the run reports on its task result.
     */
    Map<String,Object> getResults();

    /**
     * Warnings the builder met (for example a certifier that is unknown).
     */
    List<Message> getWarnings();

    /**
     * The certification groups made for the run, which finalize makes active or error.
     */
    List<CertificationGroup> getCertificationGroups();

    /**
     * The name of what the certifications review, for messages.
     */
    String getEntityName(boolean plural);

    /**
     * Ends the run: the certification groups become active, or error when the
     * run failed.
     */
    void finalize(boolean success, List<Message> messages) throws GeneralException;
}
