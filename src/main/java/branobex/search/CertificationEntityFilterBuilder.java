package branobex.search;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.object.Filter;

/**
 * Filter builder that joins CertificationEntity to its parent Certification.
 *
 */
public class CertificationEntityFilterBuilder extends BaseFilterBuilder {


    /**
     * Logger
     */
    private static final Log log = LogFactory.getLog(CertificationEntityFilterBuilder.class);

     /**
     * Constructor
     */
    public CertificationEntityFilterBuilder() {
        super();

     }

    /**
     * Get query join
     *
     * @return Filter
     */
    @Override
    public Filter getJoin() {

        // Matches this object's id against CertificationEntity.certification.id, linking each
        // entity to its parent certification.
        return Filter.join("id", "CertificationEntity.certification.id");
    }

}
