package branobex.api;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.object.Classifiable;
import branobex.object.Classification;
import branobex.object.ObjectClassification;
import branobex.object.Source;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Keeps common useful methods related to classification.
 */
public class Classifier {
    /**
     * Logger
     */
    private static Log log = LogFactory.getLog(Classifier.class);

    /**
     * Adds a single classification to a Classifiable.
     * @param classificationOwner The {@link Classifiable} to add the classification to.
     * @param addedClassificationId Id of the classification to add to the classifiable.
     * @param context The instance of {@link BranoBexContext} needed to resolve the Id later.
     * @return True if the classification was added successfully.
     * @throws GeneralException If anything goes wrong.
     */
    public static boolean addClassificationToClassifiableById(final Classifiable classificationOwner, final String addedClassificationId, final BranoBexContext context) throws GeneralException {
        // Delegates with Source.Unknown as the recorded source of the action.
        return addClassificationToClassifiableById(classificationOwner, addedClassificationId, context, Source.Unknown.name());
    }

    /**
     * Adds a single classification to a Classifiable.
     * @param classificationOwner The {@link Classifiable} to add the classification to.
     * @param addedClassificationId Id of the classification to add to the classifiable.
     * @param context The instance of {@link BranoBexContext} needed to resolve the Id later.
     * @param source Source of the action
     * @return True if the classification was added successfully.
     * @throws GeneralException If anything goes wrong.
     */
    public static boolean addClassificationToClassifiableById(final Classifiable classificationOwner, final String addedClassificationId, final BranoBexContext context, String source) throws GeneralException {
        // A null or empty id returns false without touching the owner. An id the owner already has
        // also gives false, because nothing new is added.
        return Util.isNullOrEmpty(addedClassificationId) ? false : addClassificationsToClassifiableByIdsCollection(classificationOwner, Util.asList(addedClassificationId), context, source) > 0;
    }

    /**
     * Adds classifications to a owner Classifiable by their Ids if they weren't already.
     * @param classificationOwner Owner object of the classification.
     * @param addedClassificationIds Id collection of the classifications to add.
     * @param context The instance of {@link BranoBexContext} needed to resolve the Ids later.
     * @return Number of modifications done.
     * @throws GeneralException If anything goes wrong.
     */
    public static int addClassificationsToClassifiableByIdsCollection(final Classifiable classificationOwner, final Collection<String> addedClassificationIds, final BranoBexContext context) throws GeneralException {
        return addClassificationsToClassifiableByIdsCollection(classificationOwner, addedClassificationIds, context, Source.Unknown.name());
    }

    /**
     * Adds classifications to a owner Classifiable by their Ids if they weren't already.
     *
     * @param classificationOwner Owner object of the classification.
     * @param addedClassificationIds Id collection of the classifications to add.
     * @param context The instance of {@link BranoBexContext} needed to resolve the Ids later.
     * @return Number of modifications done.
     * @param source Source of the action
     * @throws GeneralException If anything goes wrong.
     */
    public static int addClassificationsToClassifiableByIdsCollection(final Classifiable classificationOwner, final Collection<String> addedClassificationIds, final BranoBexContext context, String source) throws GeneralException {
        int result;

        //In this case we don't need to do anything since there are no updated ids
        if(Util.isEmpty(addedClassificationIds)){
            result = 0;
        } else {
            result = 0;

            //Get already existing classifications' ids to eliminate redundant operations
            final Set<String> existingClassificationIds = new HashSet<>();
            // This snapshot is taken once, before any addition. Ids already on the owner are
            // skipped and do not count toward the result.
            for(final ObjectClassification objectClassification : Util.safeIterable(classificationOwner.getClassifications())) {
                if(objectClassification.getClassification() != null) {
                    existingClassificationIds.add(objectClassification.getClassification().getId());
                }
            }

            for(final String classificationId : addedClassificationIds) {
                //Simply add if no such object exists
                if(!existingClassificationIds.contains(classificationId)) {
                    // Ids are resolved one at a time. If an id cannot be found, the exception
                    // leaves the owner with every earlier id in the collection already added.
                    final Classification classification = context.getObjectById(Classification.class, classificationId);
                    if(classification != null) {
                        // A null or empty source falls back to Source.Unknown, so each added link
                        // always has a source name.
                        classificationOwner.addClassification(classification, Util.isEmpty(source) ? Source.Unknown.name() : source, false);
                        result++;
                    } else {
                        throw new GeneralException("Unresolved classification with Id: " + classificationId);
                    }
                }
            }
        }

        return result;
    }

    /**
     * Removes a classification from the Classifiable.
     * @param classificationOwner Owner object of the classification.
     * @param objectClassificationToBeRemoved This is an ObjectClassification that will be removed from the owner Classifiable.
     * @param context The instance of {@link BranoBexContext} kept to despatch the removed classification.
     * @return True of the operation was successful, false otherwise.
     */
    public static boolean removeClassificationFromClassifiable(final Classifiable classificationOwner, final ObjectClassification objectClassificationToBeRemoved, final BranoBexContext context) throws GeneralException {
        // Returns false without calling the bulk removal when the owner has no classifications or
        // the argument is null.
        return (null != classificationOwner.getClassifications() && !classificationOwner.getClassifications().isEmpty() && null != objectClassificationToBeRemoved) ? removeClassificationsFromClassifiable(classificationOwner, Util.asList(objectClassificationToBeRemoved), context) > 0 : false;
    }

    /**
     * Removes given classifications from the Classifiable.
     * @param classificationOwner Owner object of the classification.
     * @param objectClassificationsToBeRemoved These are the ObjectClassifications that will be removed from the owner Classifiable.
     * @param context The instance of {@link BranoBexContext} kept to despatch the removed classifications.
     * @return The number of the removed ObjectClassification(s)
     */
    public static int removeClassificationsFromClassifiable(final Classifiable classificationOwner, final Collection<ObjectClassification> objectClassificationsToBeRemoved, final BranoBexContext context) throws GeneralException {
        int result;

        //Nothing to remove if the owner has no classifications
        if(null == classificationOwner.getClassifications() || classificationOwner.getClassifications().isEmpty()){
            // The given collection is ignored here, so an owner without classifications deletes
            // nothing.
            result = 0;
        } else {
            //For returning the number of successfully removed objectClassifications
            int removed = 0;

            //We should delete the ObjectClassifications but not the pure Classifications!
            for(final ObjectClassification objectClassification : objectClassificationsToBeRemoved) {
                // An entry with no linked Classification is still passed on for deletion below.
                // Only the link object is deleted; the Classification itself stays.
                if(objectClassification.getClassification() != null) {
                    classificationOwner.removeClassification(objectClassification.getClassification());
                }
                // A failed deletion does not stop the loop. It is only left out of the count, so
                // the result can be lower than the collection size even though the owner was
                // updated.
                if(deleteObjectClassification(objectClassification, context)) {
                    removed++;
                }
            }

            result = removed;
        }

        return result;
    }

    /**
     * Updates the Classifications of the Classifiable based on provided data.
     * @param classificationOwner Owner object of the classification.
     * @param classificationIdsAfterUpdating String or Collection with a single or multiple Ids. (Throws if it is neither a single String nor a Collection.)
     * @param context The instance of {@link BranoBexContext} kept to retrieve Classification by Id (to check its existence).
     * @throws GeneralException If anything goes wrong.
     */
    public static void updateClassificationsByIdsCollection(final Classifiable classificationOwner, final Object classificationIdsAfterUpdating, final BranoBexContext context, String source) throws GeneralException {
        //We should remove the ObjectClassifications the given object doesn't have anymore so create a pool from the ObjectClassifications
        final Set<ObjectClassification> objectClassificationsToBeRemoved = new HashSet<>();

        //Normalize the parameter as an id Collection
        Collection<String> addedClassificationIds = null;
        // A null value means clear everything. All existing links are removed, and at the end the
        // owner's list itself is set to null.
        if(classificationIdsAfterUpdating != null) {
            if(classificationIdsAfterUpdating instanceof String) {
                addedClassificationIds = Util.asList((String) classificationIdsAfterUpdating);
            } else if(classificationIdsAfterUpdating instanceof Collection<?>) {
                // The elements are not checked; they are assumed to be String ids.
                addedClassificationIds = (Collection<String>) classificationIdsAfterUpdating;
            } else {
                // Thrown before any change, so the owner is left untouched.
                throw new GeneralException("Updated classification(s) Id's value \'" + classificationIdsAfterUpdating + "\' is neither a String nor a Collection!");
            }
        }

        //Fill the ObjectClassification pool with the existing classifications to delete - only the ones which are provided with selection will be kept
        for(final ObjectClassification objectClassification : Util.safeIterable(classificationOwner.getClassifications())) {
            // The pool is built from the list as it is before anything is added, so
            // classifications added below are never removed again. An empty id collection, or an
            // entry with no linked Classification, always lands in the pool.
            if(!Util.isEmpty(addedClassificationIds) && objectClassification.getClassification() != null && addedClassificationIds.contains(objectClassification.getClassification().getId())) {
                //Normal operation, we should not add this object to the list
                continue;
            } else {
                //This classification is not included in the updated ones, so it will be removed
                objectClassificationsToBeRemoved.add(objectClassification);
            }
        }

        //Add the new ones
        int addedClassifications = addClassificationsToClassifiableByIdsCollection(classificationOwner, addedClassificationIds, context, source);
        // The add step runs before the remove step. If an id fails to resolve, the exception comes
        // before any existing link has been removed or deleted.
        log.info("Added " + addedClassifications + " classifications.");

        //Remove the previous ones left which should be deleted after the object's modification
        int removedClassifications = removeClassificationsFromClassifiable(classificationOwner, objectClassificationsToBeRemoved, context);
        log.info("Removed " + removedClassifications + " classifications.");

        //In case clear operation was done the classificationIdsAfterUpdating has the value null
        if(classificationIdsAfterUpdating == null) {
            //Clear the ObjectClassification list
            classificationOwner.setClassifications(null);
        }
    }

    // //////////////////////////////////////////////////////////////////
    //
    // Private methods
    //
    // //////////////////////////////////////////////////////////////////

    /**
     * Handles classification removal on object/db level.
     * @param objectClassification Container object for the classification link on the object.
     * @param context Branobex context for database access.
     * @return True of the operation was successful, false otherwise.
     */
    private static boolean deleteObjectClassification(final ObjectClassification objectClassification, final BranoBexContext context) {
        // A link held inside its owner (no id of its own) is stored with the owner: nothing to delete.
        if (objectClassification.getId() == null)
            return true;
        //Use Terminator to delete the object
        Terminator terminator = new Terminator(context);
        boolean result;
        try {
            // Every Throwable, including errors, is caught and logged here, so one bad deletion
            // only yields false.
            terminator.deleteObject(objectClassification);
            result = true;
        } catch (Throwable t) {
            log.error("Error deletion Classifications.", t);
            result = false;
        }

        return result;
    }
}
