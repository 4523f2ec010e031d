package branobex.object;

import java.lang.reflect.Constructor;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.tools.GeneralException;
import branobex.tools.xml.XMLReferenceResolver;

/**
 * 
 * Simple implementation that just makes a shell object of the
 * given class with the appropriate name and ID filled in.
 *
 */
public class SimpleXMLReferenceResolver implements XMLReferenceResolver {

    /** 
     * Logger.
     */
    private static final Log log = LogFactory.getLog(SimpleXMLReferenceResolver.class);


    public SimpleXMLReferenceResolver() {
    }

    @Override
    public Object getReferencedObject(String className, String id, String name)
    throws GeneralException {
        
        if (className == null || className.length() == 0)
            throw new GeneralException("Missing class name");

        // Names without a dot are taken as branobex.object classes, so "Identity" becomes
        // "branobex.object.Identity".
        if ( className.indexOf(".") < 0 ) 
            className = "branobex.object." + className;

        Class clazz = getClass(className);
        Constructor emptyConstructor = null;
        BranoBexObject obj = null;
        try {
	        if ( clazz != null ) {
		        emptyConstructor = clazz.asSubclass(BranoBexObject.class).getDeclaredConstructor();
		        if ( emptyConstructor != null ) {
			        obj = (BranoBexObject) emptyConstructor.newInstance();
		        }
	        }
        } catch ( Exception ex ) { 
        	// Any construction failure, including a class that is not a BranoBexObject, is only
        	// logged, and null is returned.
        	log.warn("Unable to find empty constructor for class: " + className);
        } // we'll just drop through to a null return value below, which is OK

        // The shell carries only the given name and id.
        if (obj != null) {
            obj.setName(name);
            obj.setId(id);
        }

        return obj;
    }

    private Class getClass(String cls) throws GeneralException {
        Class c = null;
        try {
            c = Class.forName(cls, false, SimpleXMLReferenceResolver.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            // An unknown class throws, unlike a class that cannot be built.
            throw new GeneralException(e);
        }
        return c;
    }
}
