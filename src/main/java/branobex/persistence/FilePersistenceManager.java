package branobex.persistence;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import branobex.object.BranoBexObject;
import branobex.tools.GeneralException;
import branobex.tools.Util;
import branobex.tools.xml.XMLReferenceResolver;

/**
 * The FilePersistenceManager is an implementation of the 
 * IPersistenceManager that persists objects in the local file system
 * using the objects XML marshalling format.  This can be used
 * for standalone applications or for unit testing.
 * This can only be used by a single thread.
 * 
 */
public class FilePersistenceManager extends AbstractPersistenceManager {
	
    String mRootDirectory;
    
    File mRoot;
    
    public FilePersistenceManager() {
        setRootDirectory(".");
    }
    
    /**
     * A path that is not an existing directory is ignored, so the previous root (initially ".")
     * stays in effect.
     */
    public void setRootDirectory(String root) {        
        File f = new File(root);
        if (f.isDirectory()) {
            mRootDirectory = root;
            mRoot = new File(mRootDirectory);
        }
    }

    /**
     * Files are keyed by simple class name and object name with no extension, e.g. class Identity
     * and name "x" under root "/d" gives "/d/Identity-x".
     */
    public String getObjectPath(Class cls, String name) {        
        return mRootDirectory + "/" + cls.getSimpleName() + "-" + name;
    }
    
    public String getObjectPath(BranoBexObject obj) {        
        return getObjectPath(obj.getClass(), obj.getName());
    }
    
    /**
     * The XML file that corresponds to the given name is parsed.
     */
    @Override
	public <T extends BranoBexObject> T getObjectByName(Class<T> cls, String name) throws GeneralException {
        BranoBexObject obj = null;
        String path = getObjectPath(cls, name);
        File f = new File(path);
        // A missing file yields null, and the cast of null below also returns null.
        if (f.isFile()) {
            String xml = Util.readFile(f);
            // References inside the XML are resolved through this manager, so they load from the
            // same root directory.
            obj = (BranoBexObject) BranoBexObject.parseXml(new FileReferenceResolver(), xml);
        }
        return cls.cast(obj);
    }
   
    /**
     * Alias for getObjectByName.
     */
    @Override
	public <T extends BranoBexObject> T getObject(Class<T> cls, String name) throws GeneralException {
        return getObjectByName(cls, name);
    }
   
    /**
     * The FilePersistenceManager does not yet support cached
     * objects or locking so implement this as an alias for get. 
     */
    @Override
	public <T extends BranoBexObject> T lockObjectById(Class<T> cls, String id, Map<String, Object> options) 
            throws GeneralException {
        // Files are keyed only by name, so an id finds an object only when it equals the object's
        // name.
        return getObjectByName(cls, id);
    }

    /**
     * The FilePersistenceManager does not yet support cached
     * objects or locking so implement this as an alias for get. 
     */
    @Override
	public <T extends BranoBexObject> T lockObjectByName(Class<T> cls, String name, Map<String, Object> options) 
            throws GeneralException {       
        return getObjectByName(cls, name);
    }
    
    /**
     * The FilePersistenceManager does not yet support cached
     * objects or locking so implement this as a noop.
     */
    @Override
    public <T extends BranoBexObject> void unlockObject(T object) throws GeneralException {
    }

    /**
     * The XML that represents this object is rendered and
     * written to the object's file.
     */
    @Override
	public void saveObject(BranoBexObject obj) throws GeneralException {
        // The name forms the file name, so an object without one is silently not written.
        if (obj != null && obj.getName() != null) {
            String path = getObjectPath(obj);
            String xml = obj.toXml();
            Util.writeFile(path, xml);
        }
    }

    /**
     * Import is an alias for save
     * since we don't have any object identities.
     */
    @Override
	public void importObject(BranoBexObject obj) throws GeneralException {
        saveObject(obj);
    }

    /**
     * Deletes the file of the object if it exists.
     */
    @Override
	public void removeObject(BranoBexObject obj) throws GeneralException {
        String path = getObjectPath(obj.getClass(), obj.getName());
        File f = new File(path);
        // Removing an object that has no file does nothing.
        if (f.isFile())
            f.delete();
    }

    /**
     * A weak attempt to find files that start with the class name.
     */
    @Override
	@SuppressWarnings("unchecked")
	public <T extends BranoBexObject> List<T> getObjects(Class<T> cls) throws GeneralException {
        // Stays null when the directory cannot be listed; otherwise the list may be empty.
        List<T> objects = null;
        // Matches any file whose name starts with the simple class name followed by "-".
        final String cname = cls.getSimpleName() + "-";
        File[] files = mRoot.listFiles(new FileFilter() {
                public boolean accept(File pathname) {
                    return pathname.isFile() && pathname.getName().startsWith(cname);
                }
            });
        if (files != null) {
            objects = new ArrayList<T>(files.length);
            for (int i = 0; i < files.length; i++) {
                try {
                    String xml = Util.readFile(files[i]);
                    T obj = BranoBexObject.parseXml(null, xml);
                    objects.add(obj);
                }
                catch (Exception e) {
                    // files that can't be read or parsed are skipped
                }
            }
        }
        return objects;
    }

    private class FileReferenceResolver implements XMLReferenceResolver {

        public Object getReferencedObject(String className, String id, String name)
            throws GeneralException {

            if (className == null || className.length() == 0)
                throw new GeneralException("Missing class name");

            // assume classes in the object package without qualifications
            if (className.indexOf(".") < 0)
                className = "branobex.object." + className;
            
            BranoBexObject obj = null;
            Class cls = getClass(className);

            // The id is tried first; the name is used only when the id gives no object.
            if (id != null) {
                obj = getObjectById(cls, id);
            }
            
            if (obj == null && name != null)
                obj = getObjectByName(cls, name);

            return obj;
        }

        public Class getClass(String cls) throws GeneralException {
            Class c = null;
            try {
                c = Class.forName(cls);
            }
            catch (ClassNotFoundException e) {
                // Wraps the lookup failure so callers only need to handle GeneralException.
                throw new GeneralException(e);
            }
            return c;
        }
    }

    /**
     * Test driver.
     */
    public static void main(String[] args) {

        try {
            FilePersistenceManager fm = new FilePersistenceManager();
            fm.setRootDirectory("c:/temp");
        }
        catch (Throwable t) {
            System.out.println(t);
        }
    }

}
