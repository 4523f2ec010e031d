package branobex.service.accesshistory;

import java.util.Date;
import java.util.List;

import branobex.accesshistory.model.CaptureGetCapturesRequest;
import branobex.accesshistory.model.CaptureGetCapturesResponse;
import branobex.object.accesshistory.HistoricalCapture;
import branobex.tools.GeneralException;

/**
 * Interface to get access to data in the Access History data store
 * for a specific entity.
 */
public interface CaptureStore<T extends HistoricalCapture> {

    /**
     * Searches the data store for the entity specified in the request.
     *
     * @return response with the search results
     */
    CaptureGetCapturesResponse queryCaptures(CaptureGetCapturesRequest request) throws GeneralException;

    /**
     * Gets all the captures for this entity.
     *
     * @param sortBy  Sort by type
     * @return the list of historical captures.
     */
    List<T> getCaptures(String sortBy) throws GeneralException;

    /**
     * Gets JSON representation of all captures for this entity.
     */
    List<String> getCapturesJson(String sortBy) throws GeneralException;

    /**
     * Gets the latest capture for this item
     *
     * @return Capture entity
     */
    T getLatestCapture(String objectId);

    /**
     * Gets the specified capture for this item
     *
     * @return Capture entity
     * @throws GeneralException
     */
    T getCapture(String objectId, long hash) throws GeneralException;

    /**
     * Gets the earliest capture date for this item
     *
     * @return earliest capture date
     */
    Date getEarliestCaptureDate(String objectId);

    /**
     * Gets the class specific field name for the capture.
     * @return name of object id in the capture database
     */
    String getCaptureObjectIdProperty();

    /**
     * Gets the class that is being queried for
     * @return class of capture
     */
    Class<T> getCaptureClass();

    /**
     * Gets the name and id of the given string
     * representing an id or name (might be a UUID)
     * for the class that is querying for.
     * @param objectIdOrName id and/or name of object
     * @return String[] of two strings, id and name
     * @throws GeneralException if not found or more than one found
     */
    String[] getObjectIdAndName(String objectIdOrName) throws GeneralException;

}
