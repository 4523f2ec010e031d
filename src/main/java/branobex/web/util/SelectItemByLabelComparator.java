/*
 * Sorts JSF select items by label with a locale-aware Collator set to primary strength. When an
 * item has no label, its value, turned into text by Util.otoa, is compared instead.
 */
package branobex.web.util;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

import javax.faces.model.SelectItem;

import branobex.tools.Util;

public class SelectItemByLabelComparator implements Comparator<SelectItem> {

    public SelectItemByLabelComparator(Locale locale) {
        this(locale, false);
    }

    public SelectItemByLabelComparator(Locale locale, boolean ignoreCase) {
        super();
        
        this.ignoreCase = ignoreCase;
        this.locale = locale;
        if ( locale == null )
            this.collator = Collator.getInstance();
        else 
            this.collator = Collator.getInstance(locale);
        
        // Primary strength compares base letters only, so accent and case variants usually compare
        // equal even without ignoreCase.
        this.collator.setStrength(Collator.PRIMARY);
    }

    public int compare(SelectItem o1, SelectItem o2) {
        int result = 0;

        String  l1 = o1.getLabel();
        if ( l1 == null  ) {
            // Text taken from the value is never lowercased, even when ignoreCase is set.
            l1 = Util.otoa(o1.getValue());
        } else {
            if ( ignoreCase )
                l1 = l1.toLowerCase(locale);
        } 
        String  l2 = o2.getLabel();
        if ( l2 == null  ) {
            l2 = Util.otoa(o2.getValue());
        } else {
            if ( ignoreCase )
                l2 = l2.toLowerCase(locale);
        }
        // If either text is still null the result is 1, even when both are null.
        if ((l1 == null) || (l2 == null))
            result = 1;     
        else {
            // Catch entries with leading dashes, so they can be displayed first
            if ( l1.startsWith("--") ) {
                // Only l1 is tested, so two labels that both start with "--" also give -1.
                result = -1;
            } else {
                result = this.collator.compare(l1, l2);
                
            }
        } 

        return result; 
    }
    
    private Collator collator;
    private Locale locale ;
    private boolean ignoreCase;
}
