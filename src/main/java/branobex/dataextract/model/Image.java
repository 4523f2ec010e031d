/*
 * Plain holder nested in ExtractedObject as its event image; the image type is a free string and
 * nothing is checked, so any field may be null until set.
 */
package branobex.dataextract.model;

import java.util.Date;

/**
 * The image of one object: its image type, when it was made and changed, and its fields. In
 * JSON the dates are milliseconds since the epoch.
 */
public class Image {

    private String imageType;
    private Date created;
    private Date modified;
    /**
     * Holds the image's properties by name, as ImageValueObjectBuilder puts them in, including the
     * hash property when one is added.
     */
    private ImageValueObject imageFields;

    public Image() {
    }

    public String getImageType() {
        return imageType;
    }

    public void setImageType(String imageType) {
        this.imageType = imageType;
    }

    public Date getCreated() {
        return created;
    }

    public void setCreated(Date created) {
        this.created = created;
    }

    public Date getModified() {
        return modified;
    }

    public void setModified(Date modified) {
        this.modified = modified;
    }

    public ImageValueObject getImageFields() {
        return imageFields;
    }

    public void setImageFields(ImageValueObject imageFields) {
        this.imageFields = imageFields;
    }
}
