/*
 * Plain holder bound by Jackson through @JsonProperty on its private fields; neither field has a
 * default, so a key absent from the configuration leaves its field null.
 */
package branobex.dataextract.model.configuration;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * How one object type of an extract configuration is selected: a filter in the Filter string
 * form (empty selects all), and whether deletes of the type are intercepted and how much of the
 * deleted object is kept.
 */
public class ExtractTypeConfig {

    /**
     * What an intercepted delete keeps of the deleted object: nothing (deletes are not
     * intercepted), a brief image, or the full image.
     */
    public enum DeleteTransformFormat {
        /**
         * The lowercase constant names match the configuration text under Jackson's default
         * by-name enum mapping.
         */
        none,
        brief,
        full
    }

    @JsonProperty
    private String filterString;

    /**
     * A null here is distinct from the none constant; this class gives it no meaning of its own.
     */
    @JsonProperty
    private DeleteTransformFormat deleteTransformFormat;

    public ExtractTypeConfig() {
    }

    public String getFilterString() {
        return filterString;
    }

    public void setFilterString(String filterString) {
        this.filterString = filterString;
    }

    public DeleteTransformFormat getDeleteTransformFormat() {
        return deleteTransformFormat;
    }

    public void setDeleteTransformFormat(DeleteTransformFormat deleteTransformFormat) {
        this.deleteTransformFormat = deleteTransformFormat;
    }
}
