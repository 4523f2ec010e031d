package branobex.reporting.datasource;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;

import org.apache.commons.beanutils.BeanUtils;

/**
 * A JasperReports data source that provides field values from a single
 * object. This will provide only one row, so only use this if it makes
 * sense in your report (to provide a report parameter or something).
 * 
 */
public class XmlObjectDataSource implements JRDataSource {

    //////////////////////////////////////////////////////////////////////
    //
    // Fields
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * The object from which to pull the field value.
     */
    private Object object;

    /**
     * Set to true when the value has been retrieved so we can prevent
     * further iterations.
     */
    private boolean hasBeenRetrieved;


    //////////////////////////////////////////////////////////////////////
    //
    // Constructor
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Constructor.
     * @param  object  The object from which to pull the field value.
     */
    public XmlObjectDataSource(Object object) {
        this.object = object;
    }


    /////////////////////////////////////////////////////////////////////////////
    //
    // JRDataSource
    //
    /////////////////////////////////////////////////////////////////////////////


    /**
     * {@inheritDoc}
     */
    @Override
    public Object getFieldValue(JRField field) throws JRException {

        String val = null;

        String path = field.getName();
        // With a null object every field is null, but next still yields the one row.
        if (null != object) {
            try {
                // BeanUtils converts the value to a String, so every field comes back as a String
                // whatever its declared type. The field name is read as a dotted nested property
                // path.
                val = BeanUtils.getNestedProperty(object, path);
            }
            catch (Exception e) {
                // Any lookup failure, such as an unknown property, stops the report fill.
                throw new JRException(e);
            }
        }

        return val;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean next() throws JRException {
        boolean hasNext = false;
        // True only on the first call. Nothing resets the flag, so this source can be read once
        // only.
        if (!hasBeenRetrieved) {
            hasNext = true;
        }
        hasBeenRetrieved = true;

        return hasNext;
    }

}
