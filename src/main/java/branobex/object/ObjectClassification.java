/*
 * Represents one classification attached to a classifiable object, with the source that attached
 * it and an effective flag, as a serializable object. Its package-level static helpers manage
 * lists of these links for owners such as ManagedAttribute. They match classifications by id and
 * fall back to the name.
 */
package branobex.object;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * The link between a classifiable object and one of its classifications,
 * with the source that made it and whether it is effective (inherited)
 * rather than direct.
 */
@XMLClass
public class ObjectClassification extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    Classification _classification;
    String _source;
    boolean _effective;

    public ObjectClassification() {
    }

    public ObjectClassification(Classification classification, String source, boolean effective) {
        _classification = classification;
        _source = source;
        _effective = effective;
    }

    @XMLProperty(mode = SerializationMode.REFERENCE)
    public Classification getClassification() {
        return _classification;
    }

    public void setClassification(Classification c) {
        _classification = c;
    }

    @XMLProperty
    public String getSource() {
        return _source;
    }

    public void setSource(String s) {
        _source = s;
    }

    @XMLProperty
    public boolean isEffective() {
        return _effective;
    }

    public void setEffective(boolean b) {
        _effective = b;
    }

    /**
     * True when both name the same classification (by id, else by name).
     */
    static boolean same(Classification a, Classification b) {
        if (a == b)
            return true;
        if (a == null || b == null)
            return false;
        // Ids decide only when both sides have one; otherwise names are compared. Example: a with
        // id "x" and name "Pii" is the same as b with no id and name "Pii". Two distinct objects
        // with null names are not the same.
        if (a.getId() != null && b.getId() != null)
            return a.getId().equals(b.getId());
        return a.getName() != null && a.getName().equals(b.getName());
    }

    /**
     * Add the classification to the list unless it is there already; the
     * list is created if null and returned.
     */
    static List<ObjectClassification> add(List<ObjectClassification> list, Classification c,
                                          String source, boolean effective) {
        // A null classification returns the list untouched, even if it is null, so callers must
        // store the return value. The duplicate check ignores source and effective, so an entry
        // already present keeps its original source and flag.
        if (c == null)
            return list;
        if (list == null)
            list = new ArrayList<ObjectClassification>();
        for (ObjectClassification oc : list) {
            if (oc != null && same(oc.getClassification(), c))
                return list;
        }
        list.add(new ObjectClassification(c, source, effective));
        return list;
    }

    /** Remove every entry for the classification from the list. */
    static void remove(List<ObjectClassification> list, Classification c) {
        if (list == null || c == null)
            return;
        // Every matching entry is removed, not only the first, and removal goes through the
        // iterator so the loop stays valid. A null list or classification does nothing.
        for (Iterator<ObjectClassification> it = list.iterator(); it.hasNext(); ) {
            ObjectClassification oc = it.next();
            if (oc != null && same(oc.getClassification(), c))
                it.remove();
        }
    }
}
