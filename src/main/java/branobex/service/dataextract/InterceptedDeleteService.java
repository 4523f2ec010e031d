package branobex.service.dataextract;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.dataextract.model.ExtractedObject;
import branobex.dataextract.model.builders.ExtractedObjectBuilder;
import branobex.dataextract.model.configuration.ConfigurationUtil;
import branobex.dataextract.model.configuration.DataExtractConfigCache;
import branobex.dataextract.model.configuration.ExtractTypeConfig;
import branobex.object.BranoBexObject;
import branobex.object.Filter;
import branobex.object.InterceptedDelete;
import branobex.object.QueryOptions;
import branobex.object.YAMLConfig;
import branobex.tools.GeneralException;
import branobex.tools.JsonHelper;
import branobex.tools.Util;

/**
 * A class that encapsulates functionality for {@link InterceptedDelete}s.
 */
public class InterceptedDeleteService {

    private static final Log log = LogFactory.getLog(InterceptedDeleteService.class);
    
    /**
     * This is a format template filled with the parameter name; for example, "ID" gives "No ID
     * value provided."
     */
    private static final String MISSING_PARAM_ERROR = "No %s value provided.";
    
    private final BranoBexContext ctx;

    /**
     * Constructor.
     * @param ctx A reference to a BranoBexContext used to access the database.
     */
    public InterceptedDeleteService(final BranoBexContext ctx) {
        // A null context is rejected up front, so the other methods can use ctx without checking
        // it.
        if (ctx != null) {
            this.ctx = ctx;
            log.debug(this.getClass().getSimpleName() + " has been instantiated by " + ctx.getUserName());
        }
        else {
            throw new IllegalArgumentException("The BranoBexContext parameter is null.");
        }
    }

    /**
     * Record an object about to be deleted as an {@link InterceptedDelete} of each active extract
     * configuration whose type of it has a brief or full DeleteTransformFormat: its extracted
     * image (only its id and name when brief), with the delete operation, saved in the
     * transaction of the delete.
     * @param object The object being deleted.
     * @throws GeneralException Thrown if an error occurs while building or saving one.
     */
    public void intercept(final BranoBexObject object) throws GeneralException {
        for (Map<String, String> deleteInfo : DataExtractConfigCache.getInstance().getDeleteInfos(object)) {
            long start = System.currentTimeMillis();
            String transformName = deleteInfo.get(DataExtractConfigCache.KEY_TRANSFORM_CFG_NAME);
            ExtractedObjectBuilder builder = new ExtractedObjectBuilder();
            builder.setObjectType(deleteInfo.get(DataExtractConfigCache.KEY_OBJECT_TYPE));
            builder.setObject(object);
            builder.setTransformationConfig(ConfigurationUtil.getInstance().buildTransformationConfig(ctx, transformName));
            ExtractedObject extracted = builder.build(ctx, false);
            extracted.setOperation(ExtractedObject.EventOperation.delete);
            if (ExtractTypeConfig.DeleteTransformFormat.brief.name().equals(deleteInfo.get(DataExtractConfigCache.KEY_DELETE_LEVEL))
                    && extracted.getEventImage().getImageFields() != null) {
                extracted.getEventImage().getImageFields().getValueMap().keySet().retainAll(Arrays.asList("id", "name"));
            }
            ctx.saveObject(new InterceptedDelete(object.getId(), object.getClass().getSimpleName(), object.getName(),
                                                 object.getCreated(), new Date(),
                                                 deleteInfo.get(DataExtractConfigCache.KEY_EXTRACT_CFG_NAME), transformName,
                                                 System.currentTimeMillis() - start, JsonHelper.toJsonNoEscapes(extracted)));
        }
    }

    /**
     * Get a list of all {@link InterceptedDelete} IDs for the specified extract configuration name.
     * @param extractConfigName Name of the extract configuration.
     * @return A list of intercepted delete IDs for an extraction config; may be empty but not null.
     * @throws GeneralException Thrown if an error occurs while retrieving the InterceptedDeletes.
     * @see {@link #getInterceptedDeletes(String)}
     */
    public List<String> getIdsByExtractConfig(final String extractConfigName) throws GeneralException {
        return getInterceptedDeletes(extractConfigName)
                .stream()
                .map(InterceptedDelete::getId)
                .collect(Collectors.toList());
    }

    /**
     * Get a list of all {@link InterceptedDelete}s for the specified extract configuration name.
     * @param extractConfigName Name of the extract configuration.
     * @return A list of intercepted deletes for an extraction config; may be empty but not null.
     * @throws GeneralException Thrown if an error occurs while retrieving the InterceptedDeletes.
     */
    public List<InterceptedDelete> getInterceptedDeletes(final String extractConfigName) throws GeneralException {
        List<InterceptedDelete> objects = new ArrayList<>();
        // A null or empty name skips the query entirely and returns the empty list created above,
        // rather than throwing.
        if (Util.isNotNullOrEmpty(extractConfigName)) {
            QueryOptions qo = new QueryOptions();
            qo.addFilter(Filter.eq("extractConfigName", extractConfigName));
            objects = ctx.getObjects(InterceptedDelete.class, qo);
        }
        else {
            log.debug(String.format(MISSING_PARAM_ERROR, "extractConfigName"));
        }
        return objects;
    }

    /**
     * Get the extractedObjectJson column for the specified intercepted delete.
     * @param id ID of the intercepted delete.
     * @return Json that was previously extracted when a BranoBex object would have been deleted.
     * @throws GeneralException Thrown if an error occurs while retrieving the JSON.
     */
    public String getObjectExtractJson(final String id) throws GeneralException {
        InterceptedDelete obj = getInterceptedDelete(id);
        // This returns null both for an unknown ID and for a null or empty ID.
        return (obj != null) ? obj.getExtractedObjectJson() : null;
    }

    /**
     * Get the object associated with the given ID.
     * @param id ID of the intercepted delete.
     * @return The InterceptedDelete object for the given ID, or null if it doesn't exist.
     * @throws GeneralException Thrown if an error occurs while retrieving the InterceptedDelete.
     */
    public InterceptedDelete getInterceptedDelete(final String id) throws GeneralException {
        InterceptedDelete object = null;
        // A null or empty ID returns null without touching the database, the same result as an ID
        // that is not found.
        if (Util.isNotNullOrEmpty(id)) {
            object = ctx.getObjectById(InterceptedDelete.class, id);
        }
        else {
            log.debug(String.format(MISSING_PARAM_ERROR, "ID"));
        }
        return object;
    }

    /**
     * Delete the InterceptedDelete associated with the given ID.
     * @param id ID of the intercepted delete.
     * @return True if a successful deletion occurred, otherwise false.
     * @throws GeneralException Thrown if an error occurs while deleting the intercepted delete.
     */
    public boolean deleteInterceptedDelete(final String id) throws GeneralException {
        boolean retval = false;
        // The ID is checked here so that a blank ID logs and returns false before any lookup is
        // made.
        if (Util.isNotNullOrEmpty(id)) {
            InterceptedDelete object = getInterceptedDelete(id);
            if (object != null) {
                ctx.removeObject(object);
                // Success is judged by looking the ID up again after removal, so this is true only
                // if that second lookup finds nothing.
                retval = getInterceptedDelete(id) == null;
            }
            else {
                log.debug("InterceptedDelete with ID '" + id + "' was not found. Nothing to delete.");
            }
        }
        else {
            log.debug(String.format(MISSING_PARAM_ERROR, "ID"));
        }
        return retval;
    }

    /**
     * Get a list of all {@link InterceptedDelete}s.
     * @return A list of intercepted deletes; may be empty but not null.
     * @throws GeneralException Thrown if an error occurs while retrieving the intercepted deletes.
     */
    public List<InterceptedDelete> listObjects() throws GeneralException {
        // An empty QueryOptions applies no filter, so every InterceptedDelete is returned.
        return ctx.getObjects(InterceptedDelete.class, new QueryOptions());
    }

    /**
     * Get a list of all <strong>inoperable</strong> {@link InterceptedDelete}s, which are InterceptedDeletes 
     * that are missing either the extraction or transformation configurations, or whose extraction
     * configuration is not active.
     * @return A list of inoperable intercepted deletes; may be empty but not null.
     * @throws GeneralException Thrown if an error occurs while retrieving the intercepted deletes.
     */
    public List<InterceptedDelete> listInoperableInterceptedDeletes() throws GeneralException {
        List<InterceptedDelete> inoperableInterceptedDeletes = new ArrayList<>();
        
        for (InterceptedDelete interceptedDelete : listObjects()) {
            boolean inoperable = false;

            YAMLConfig extractConfig = ctx.getObjectByName(YAMLConfig.class, interceptedDelete.getExtractConfigName());
            YAMLConfig transformConfig = ctx.getObjectByName(YAMLConfig.class, interceptedDelete.getTransformConfigName());
            
            // A missing extract config or a missing transform config is enough by itself to mark
            // the row inoperable.
            if (extractConfig == null || transformConfig == null) {
                inoperable = true;
            }
            // This is checked even when both configs exist, so an inactive extract config alone
            // marks the row inoperable. A row failing both checks is still added only once.
            if (!DataExtractConfigCache.getInstance().isActiveConfig(interceptedDelete.getExtractConfigName())) {
                inoperable = true;
            }
            if (inoperable) {
                inoperableInterceptedDeletes.add(interceptedDelete);
            }
        }
        return inoperableInterceptedDeletes;
    }

    /**
     * Delete all of the InterceptedDeletes.
     * @throws GeneralException Thrown if an error occurs while deleting the intercepted deletes.
     */
    public void deleteInterceptedDeletes() throws GeneralException {
        for (InterceptedDelete listObject : listObjects()) {
            // Each row is fetched again by ID before removal. A row already gone since the listing
            // is logged and skipped, and the loop continues.
            deleteInterceptedDelete(listObject.getId());
        }
    }

    /**
     * Delete all of the <strong>inoperable</strong> {@link InterceptedDelete}s.
     * @throws GeneralException Thrown if an error occurs while deleting the intercepted deletes.
     * @see {@link #listInoperableInterceptedDeletes()}
     */
    public void deleteInoperableInterceptedDeletes() throws GeneralException {
        for (InterceptedDelete interceptedDelete : listInoperableInterceptedDeletes()) {
            // This uses the same per-ID path as the full delete, so vanished rows are skipped
            // rather than failing the batch.
            deleteInterceptedDelete(interceptedDelete.getId());
        }
    }

    /**
     * Obtains a count of all inoperable {@link InterceptedDelete}s.
     * @return Number of inoperable InterceptedDeletes.
     * @throws GeneralException Thrown if an error occurs while determining the size.
     */
    public int countInoperableInterceptedDeletes() throws GeneralException {
        // This loads every InterceptedDelete and runs two config lookups plus a cache check for
        // each, so the cost grows with the table size.
        return listInoperableInterceptedDeletes().size();
    }

    /**
     * Obtains a count of all {@link InterceptedDelete}s.
     * @return Number of InterceptedDeletes.
     * @throws GeneralException Thrown if an error occurs while determining the size.
     */
    public int countInterceptedDeletes() throws GeneralException {
        return listObjects().size();
    }
}
