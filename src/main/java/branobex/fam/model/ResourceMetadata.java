/*
 * Plain holder with one getter and setter per field and no checks or defaults, so each field is
 * null until set. The fields are package-private, so code in branobex.fam.model can also reach
 * them directly.
 */
package branobex.fam.model;

import java.util.Date;

/**
 * The SCIM "meta" part of a resource: its type, when it was created and
 * last changed, where it lives and its version.
 */
public class ResourceMetadata {

    /**
     * The underscores appear only on the fields; the accessors use the plain names, such as
     * getResourceType.
     */
    String _resourceType;
    Date _created;
    Date _lastModified;
    String _location;
    String _version;

    public ResourceMetadata() {
    }

    public String getResourceType() {
        return _resourceType;
    }

    public void setResourceType(String resourceType) {
        _resourceType = resourceType;
    }

    public Date getCreated() {
        return _created;
    }

    public void setCreated(Date created) {
        _created = created;
    }

    public Date getLastModified() {
        return _lastModified;
    }

    public void setLastModified(Date lastModified) {
        _lastModified = lastModified;
    }

    /**
     * The URI of the resource.
     */
    public String getLocation() {
        return _location;
    }

    public void setLocation(String location) {
        _location = location;
    }

    /**
     * The version (entity tag) of the resource.
     */
    public String getVersion() {
        return _version;
    }

    public void setVersion(String version) {
        _version = version;
    }
}
