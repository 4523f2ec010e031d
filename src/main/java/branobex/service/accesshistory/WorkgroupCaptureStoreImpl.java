package branobex.service.accesshistory;

import java.util.Iterator;

import branobex.api.BranoBexContext;
import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.object.accesshistory.HistoricalWorkgroup;
import branobex.object.accesshistory.HistoricalWorkgroupCapture;
import branobex.tools.GeneralException;

/**
 * Simple implementation of the BaseCaptureStore for HistoricalWorkgroupCapture objects.
 */
public class WorkgroupCaptureStoreImpl extends BaseCaptureStore<HistoricalWorkgroupCapture> {

    /**
     * Constructor
     * @param contextAccessHistory BranoBexContext
     */
    public WorkgroupCaptureStoreImpl(BranoBexContext contextAccessHistory) {
        super(contextAccessHistory);
    }

    @Override
    public String getCaptureObjectIdProperty() {
        return "workgroupId";
    }

    @Override
    public Class<HistoricalWorkgroupCapture> getCaptureClass() {
        return HistoricalWorkgroupCapture.class;
    }

    /**
     * Get object ID and name from an object id or name
     * @param objectIdOrName id or name of an object
     * @return String[] 1st element is objectId, 2nd objectName
     * @throws GeneralException if obj doesnt exist or there are dups
     */
    @Override
    public String[] getObjectIdAndName(String objectIdOrName)  throws GeneralException {
        String[] result=null;
        QueryOptions qo=new QueryOptions();
        // Input may be a workgroupId or a name; if a name equals another workgroup's id, both rows
        // match and the lookup fails as a duplicate.
        qo.addFilter(Filter.or(
                Filter.eq("workgroupId", objectIdOrName),
                Filter.eq("name", objectIdOrName)
        ));
        // Fetching two rows is enough to tell one match from a duplicate without reading every
        // match.
        qo.setResultLimit(2);
        Iterator objIter=contextAccessHistory.search(HistoricalWorkgroup.class, qo, "workgroupId,name");
        if ( objIter != null && objIter.hasNext() ){
            // Each row is an Object[] in projection order: workgroupId at index 0, name at index
            // 1.
            Object[]     curr = (Object[])objIter.next();
            result=new String[] { (String)curr[0], (String)curr[1] };
            if ( objIter.hasNext() ) {
                objIter.next();
                throw new GeneralException("Multiple HistoricalWorkgroup objects were found for " + objectIdOrName + " when only one was expected");
            }
        } else {
            throw new GeneralException("HistoricalWorkgroup for name/id " + objectIdOrName + " was not found");
        }
        return result;
    }
}
