/*
 * Lists and replaces the classifications of one classifiable object as a sub-resource. The
 * constructor rejects classes that are not Classifiable and empty ids, so later casts hold. A read
 * resolves each entry's classification to the stored one, sorts by displayable name and pages in
 * memory. A write applies the new id list through Classifier, saves and commits, then answers with
 * a fresh read.
 */
package branobex.rest.ui.classification;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.GET;
import javax.ws.rs.PUT;

import branobex.api.Classifier;
import branobex.integration.ListResult;
import branobex.object.BranoBexObject;
import branobex.object.Classifiable;
import branobex.object.Classification;
import branobex.object.ObjectClassification;
import branobex.object.Source;
import branobex.rest.BaseListResource;
import branobex.rest.BaseResource;
import branobex.tools.GeneralException;
import branobex.tools.InvalidParameterException;
import branobex.tools.ObjectNotFoundException;
import branobex.tools.Util;

/**
 * The classifications of one classifiable object, a page at a time, in the
 * order of their displayable names.
 */
public class ClassificationListResource extends BaseListResource {

    /**
     * Always a Classifiable class after construction, so the casts to Classifiable below succeed.
     */
    private Class<? extends BranoBexObject> objectClass;

    private String objectId;

    /**
     * @param objectClass The class of the classified object.
     * @param objectId The id of the classified object.
     * @param parent The parent resource.
     */
    public ClassificationListResource(Class<? extends BranoBexObject> objectClass, String objectId, BaseResource parent)
        throws GeneralException {
        super(parent);
        // Checking here makes a wrong class fail as a bad parameter when the resource is created,
        // instead of as a cast failure later.
        if (objectClass == null || !Classifiable.class.isAssignableFrom(objectClass)) {
            throw new InvalidParameterException("objectClass");
        }
        if (Util.isNullOrEmpty(objectId)) {
            throw new InvalidParameterException("objectId");
        }
        this.objectClass = objectClass;
        this.objectId = objectId;
    }

    /**
     * Each classification as id, name, displayable name, type, origin,
     * description in the user's locale, source and whether it is effective
     * (reached through another object).
     */
    @GET
    public ListResult getClassifications() throws GeneralException {
        BranoBexObject object = getContext().getObjectById(objectClass, objectId);
        if (object == null) {
            throw new ObjectNotFoundException(objectClass, objectId);
        }
        List<ObjectClassification> all = new ArrayList<ObjectClassification>();
        for (ObjectClassification oc : Util.iterate(((Classifiable) object).getClassifications())) {
            // Entries that are null or have no classification are left out of both the page and
            // the total.
            if (oc != null && oc.getClassification() != null) {
                // the object keeps only the id and name of each classification: read the stored one
                Classification ref = oc.getClassification();
                // The lookup uses the id when the reference has one, else its name; when nothing
                // is stored, the entry keeps its reference.
                Classification stored = getContext().getObject(Classification.class, (ref.getId() != null) ? ref.getId() : ref.getName());
                if (stored != null)
                    oc.setClassification(stored);
                all.add(oc);
            }
        }
        // Names are compared case-insensitively, and null names sort first, so an entry without a
        // displayable name is listed before all named ones.
        all.sort(Comparator.comparing((ObjectClassification oc) -> Util.otos(oc.getClassification().getDisplayableName()),
                                      Comparator.nullsFirst(String.CASE_INSENSITIVE_ORDER)));

        // The page is cut from the sorted list: a negative start counts as 0, and for example with
        // 25 entries, start 20 and limit 10 the end is 25 and rows 20 to 24 are returned; a start
        // past the end gives an empty page.
        int first = Math.max(0, getStart());
        int end = (getLimit() > 0) ? Math.min(all.size(), first + getLimit()) : all.size();
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (int i = first; i < end; i++) {
            ObjectClassification oc = all.get(i);
            Classification c = oc.getClassification();
            Map<String, Object> row = new HashMap<String, Object>();
            row.put("id", c.getId());
            row.put("name", c.getName());
            row.put("displayableName", c.getDisplayableName());
            row.put("type", c.getType());
            row.put("origin", c.getOrigin());
            row.put("description", c.getDescription(getLocale()));
            row.put("source", oc.getSource());
            row.put("effective", oc.isEffective());
            rows.add(row);
        }
        // The total is every listed entry, not just the page.
        return new ListResult(rows, all.size());
    }

    /**
     * A user's edit: the object keeps, or gets, the classifications of the given ids and loses
     * the others; then lists them as above.
     */
    @PUT
    public ListResult updateClassifications(List<String> classificationIds) throws GeneralException {
        BranoBexObject object = getContext().getObjectById(objectClass, objectId);
        if (object == null) {
            throw new ObjectNotFoundException(objectClass, objectId);
        }
        // Changes are recorded with the UI source name.
        Classifier.updateClassificationsByIdsCollection((Classifiable) object, classificationIds, getContext(), Source.UI.name());
        // The object is saved and committed before it is re-read, so the answer shows the stored
        // state.
        getContext().saveObject(object);
        getContext().commitTransaction();
        // The object is fetched again, and the answer is paged with the same request's start and
        // limit.
        return getClassifications();
    }
}
