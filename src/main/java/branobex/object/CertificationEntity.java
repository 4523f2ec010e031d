/*
 * Represents one reviewed target inside a certification and owns that target's list of items.
 * Parent links run both ways: the certification points its entities at itself, and setItems or add
 * point each item back at this entity. Account group entities also fill in the group value and the
 * schema object type.
 */
package branobex.object;

import java.util.ArrayList;
import java.util.List;

import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * One entity under review in a certification (an identity, an account group,
 * a role) with the items the certifier decides on.
 *
 * The items belong to the entity: setting them makes this entity their parent.
 */
@XMLClass
public class CertificationEntity extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    Certification _certification;
    /**
     * Identifies the reviewed object by id only; what kind of object it is depends on the
     * certification's type.
     */
    String _targetId;
    String _fullname;
    String _accountGroup;
    String _schemaObjectType;
    List<CertificationItem> _items;

    public CertificationEntity() {
    }

    @Override
    public boolean isNameUnique() {
        return false;
    }

    /**
     * The certification the entity belongs to. Not written in the entity's XML:
     * the certification holds its entities and sets itself as their parent.
     */
    public Certification getCertification() {
        return _certification;
    }

    public void setCertification(Certification cert) {
        _certification = cert;
    }

    /**
     * Id of the object under review.
     */
    @XMLProperty
    public String getTargetId() {
        return _targetId;
    }

    public void setTargetId(String s) {
        _targetId = s;
    }

    /**
     * The full (display) name of the entity, for an identity its first and
     * last name; the name when there is none.
     */
    @XMLProperty
    public String getFullname() {
        // Falls back to the inherited name only when fullname is null; an empty fullname is
        // returned as it is.
        return (_fullname != null) ? _fullname : getName();
    }

    public void setFullname(String s) {
        _fullname = s;
    }

    /**
     * For an account group entity: the group's value.
     */
    @XMLProperty
    public String getAccountGroup() {
        return _accountGroup;
    }

    public void setAccountGroup(String s) {
        _accountGroup = s;
    }

    /**
     * For an account group entity: the schema object type of the group.
     */
    @XMLProperty
    public String getSchemaObjectType() {
        return _schemaObjectType;
    }

    public void setSchemaObjectType(String s) {
        _schemaObjectType = s;
    }

    @XMLProperty(mode = SerializationMode.LIST)
    public List<CertificationItem> getItems() {
        return _items;
    }

    /**
     * Set the items; each one gets this entity as its parent.
     */
    public void setItems(List<CertificationItem> items) {
        // The caller's list is kept without copying; null entries stay in it but are given no
        // parent.
        _items = items;
        if (items != null) {
            for (CertificationItem item : items) {
                if (item != null)
                    item.setParent(this);
            }
        }
    }

    /**
     * Add an item and make this entity its parent.
     */
    public void add(CertificationItem item) {
        if (item != null) {
            // Creates the list on the first add; for example, adding to a fresh entity gives a
            // one-item list whose item points back at this entity.
            if (_items == null)
                _items = new ArrayList<CertificationItem>();
            _items.add(item);
            item.setParent(this);
        }
    }
}
