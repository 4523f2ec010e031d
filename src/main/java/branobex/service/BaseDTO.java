package branobex.service;

import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;

import branobex.object.ColumnConfig;
import branobex.object.BranoBexObject;
import branobex.tools.Util;

/**
 * This class is the base class for most DTO objects.
 * 
 * Example:
 * Assume we have some simple BranoBexObject. We want to write a service method that will
 * return a JSON list of objects, but we don't want to send huge objects over the wire.
 * 
 * We do something like this:
 * 
 * 1. In the service method, execute a query and get a QueryResult
 * 2. Loop over the QueryResult -- for each row, create a new instance of a subclass DTO
 *      and bind the row object to it.
 *      
 * When the DTO is constructed/assimilated, it inspects the row: for each column in the row, it
 * will use the column name to find a property on the DTO. If it finds one and the value is of
 * the same type as the property, it will write it -- otherwise it adds the value as a named extension
 * on the DTO instance.
 */
public class BaseDTO
{
    private String id;
    private Map<String,Object> attributes;

    //////////////////////////////////////////////////////////////////////
    //
    // CONSTRUCTORS
    //
    //////////////////////////////////////////////////////////////////////

    public BaseDTO() {}

    public BaseDTO( String id )
    {
        this.id = id;
    }

    public BaseDTO( Map<String,Object> object, List<ColumnConfig> cols ) {
        this.assimilate( object, cols, null );
    }

    public BaseDTO( Map<String,Object> object, List<ColumnConfig> cols, List<String> additionalColumns ) {
        this.assimilate( object, cols, additionalColumns );
    }

    ////////////////////////////////////////////////////////////////////////
    //
    // ASSIMILATION LOGIC
    //
    ///////////////////////////////////////////////////////////////////////

    /**
     * Assimilate a map of attributes. For each col in the list, write a column into the proper location.
     */
    private void assimilate( Map<String,Object> object, List<ColumnConfig> cols, List<String> additionalColumns ) {
        if ( Util.isEmpty( object ) ) return;
        // Additional columns run first and are only written to bean properties. A value that
        // matches no setter is dropped and never reaches attributes.
        for (String col : Util.safeIterable(additionalColumns)) {
            this.write(col, object, false);
        }

        // Column configs run after additional columns. So a config naming the same property
        // overwrites that value, and unmatched values go to attributes.
        for( ColumnConfig col : Util.safeIterable( cols ) ) {
            String prop = col.getDataIndex();
            if (null == prop ) continue;
            this.write( prop, object, true);
        }
    }

    /**
     * Stores this data inside the object. Will first attempt to use PropertyUtils to store the data inside this
     * object. If that fails and writeAttribute is set, it will write it to the attributes dictionary.
     */
    protected void write( String prop, Map<String,Object> object, boolean writeAttribute )
    {
        // Only the map lookup uses the JSON-safe key. The property and attribute name stay the
        // original prop.
        String mapProp = Util.getJsonSafeKey( prop );
        Object val = object.get( mapProp );
        // Null values never reach a setter, so an existing property is never cleared to null here.
        if ( null == val ) {
            // not present, so we can skip it -- no sense storing empty fields.
            return;
        }
        boolean stored= this.writeProperty( prop, val );
        if (!stored && writeAttribute ) {
            this.writeAttribute( prop, val );
        }
    }


    protected boolean writeProperty(String name, Object value )
    {
        boolean wrote = false;
        // The type check means a mismatched value falls back to attributes instead of causing a
        // conversion attempt.
        if (this.isWriteable( name, value ) ) {
            try {
                PropertyUtils.setProperty( this, name, value );
                wrote=true;
            } catch (IllegalAccessException | NoSuchMethodException | InvocationTargetException e) {
            }
        }
        // False also covers any reflection exception, which sends the value to attributes when
        // that is allowed.
        return wrote;
    }

    /**
     * Checking to see if the property is writeable basically boils down to a couple of things:
     *  1. The property must have a setter
     *  2. The value is null or the value's type is assignable to the argument's type
     */
    private boolean isWriteable(String name, Object value ) {
        boolean writeable = false;
        try {
            PropertyDescriptor pd = PropertyUtils.getPropertyDescriptor( this, name );
            if ( null != pd && null != pd.getWriteMethod() ) {
                if (null == value ) {
                    writeable = true;
                } else {
                    Method method = pd.getWriteMethod();
                    Class<?>[] paramTypes = method.getParameterTypes();
                    // Only single-argument setters qualify. A primitive parameter never matches:
                    // int.class.isAssignableFrom(Integer.class) is false, so a boxed Integer goes
                    // to attributes.
                    if ( paramTypes.length == 1 && paramTypes[0].isAssignableFrom( value.getClass() ) ) {
                        writeable = true;
                    }
                }
            }
        } catch( IllegalAccessException | NoSuchMethodException | InvocationTargetException | IllegalArgumentException e ) {}
        return writeable;
    }

    private void writeAttribute(String name, Object value ) {
        // Nulls and BranoBexObject values are never stored as attributes.
        if (null != value && !(value instanceof BranoBexObject ) ) {
            if ( null == attributes ) {
                // The map is created lazily, so getAttributes returns null until something is
                // stored.
                attributes = new HashMap<>();
            }
            attributes.put( name, value );
        }
    }

    //////////////////////////////////////////////////////////////////////
    //
    // GETTER/SETTERS
    //
    //////////////////////////////////////////////////////////////////////

    public String getId() {
        return id;
    }

    public void setId( String id ) {
        this.id = id;
    }

    public Map<String,Object> getAttributes() {
        return attributes;
    }

    public void setAttributes( Map<String,Object> attributes ) {
        this.attributes = attributes;
    }

    /**
     * Unlike writeAttribute, this stores nulls and BranoBexObject values too.
     */
    public void setAttribute( String name, Object value ) {
        if ( attributes == null ) attributes = new HashMap<>();
        attributes.put( name, value );
    }


}
