package branobex.search;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.object.Filter;
import branobex.object.SearchInputDefinition;
import branobex.tools.GeneralException;
import branobex.tools.TracingAspect;
import branobex.tools.Util;

/**
 * This is a subclass of the BaseFilterBuilder that has different logic when converting the
 * value into a String. Specifically it is setup to handle the padded string for searches based 
 * on Identity Request name.
 *
 */
public class IdentityRequestFilterBuilder extends BaseFilterBuilder {
    private static final Log log = LogFactory.getLog(IdentityRequestFilterBuilder.class);
    
    /**
     * Constructor.
     */
    public IdentityRequestFilterBuilder() {
        super();
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Filter Building
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Create a Filter from the given SearchInputDefinition and the name string.
     */
    @Override
    public Filter getFilter()
            throws GeneralException {
        
        boolean isStandardSearch = this.definition.getSearchType().equals("IdentityRequest");
        // Advanced searches pad only non-empty Equal or NotEqual values. Standard searches try to pad
        // any value; a value that is not a number is used as entered.
        boolean isAdvancedSearch = this.definition.getSearchType().equals("AdvancedIdentityRequest") &&
                                   !Util.isNullOrEmpty((String)this.value) && 
                                   (this.inputType.equals(SearchInputDefinition.InputType.Equal) || 
                                    this.inputType.equals(SearchInputDefinition.InputType.NotEqual));

        // Identity request names are stored zero-padded, so pad the
        // name input value to match
        if (this.propertyName.equals("name") && (isStandardSearch || isAdvancedSearch)) {
            // This must happen before super.getFilter(), which builds the filter from this.value.
            try {
                this.value = getPaddedNameFilterValue ((String)this.value);
            } catch (NumberFormatException e) {
                // Not a number, so search with the value as entered.
            }
        } 
        return super.getFilter();
    }

    static public String getPaddedNameFilterValue (String val)
    {
        // Pads to at least ten digits, so "42" becomes "0000000042"; longer numbers are left
        // whole. Non-numeric, empty or null input makes Long.parseLong throw
        // NumberFormatException.
        return String.format("%010d", Long.parseLong(val));
    }
}
