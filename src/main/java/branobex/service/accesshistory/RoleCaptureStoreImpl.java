package branobex.service.accesshistory;

import java.util.Iterator;

import branobex.api.BranoBexContext;
import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.object.accesshistory.HistoricalRole;
import branobex.object.accesshistory.HistoricalRoleCapture;
import branobex.tools.GeneralException;

/**
 * Simple implementation of the BaseCaptureStore for HistoricalRoleCapture objects.
 */
public class RoleCaptureStoreImpl extends BaseCaptureStore<HistoricalRoleCapture> {

    /**
     * Constructor
     * @param contextAccessHistory BranoBexContext
     */
    public RoleCaptureStoreImpl(BranoBexContext contextAccessHistory) {
        super(contextAccessHistory);
    }
    
    @Override
    public String getCaptureObjectIdProperty() {
        return "roleId";
    }
    
    @Override
    public Class<HistoricalRoleCapture> getCaptureClass() {
        return HistoricalRoleCapture.class;
    }

    /**
     * Get object ID and name from an object id or name
     * @param objectIdOrName String ID or name of object
     * @return String[] 1st element is objectId, 2nd objectName
     * @throws GeneralException if obj doesnt exist or there are dups
     */
    @Override
    public String[] getObjectIdAndName(String objectIdOrName)  throws GeneralException {
        String[] result=null;
        QueryOptions qo=new QueryOptions();
        // An input matches on either roleId or name, so a name equal to another role's id also
        // counts as a duplicate.
        qo.addFilter(Filter.or(
                Filter.eq("roleId", objectIdOrName),
                Filter.eq("name", objectIdOrName)
        ));
        // Two rows are enough to tell a single match from a duplicate, so no more are fetched.
        qo.setResultLimit(2);
        Iterator objIter=contextAccessHistory.search(HistoricalRole.class, qo, "roleId,name");
        if ( objIter != null && objIter.hasNext() ){
            // Columns come back in the order of the projection: index 0 is roleId, index 1 is
            // name.
            Object[]     curr = (Object[])objIter.next();
            result=new String[] { (String)curr[0], (String)curr[1] };
            if ( objIter.hasNext() ) {
                objIter.next();
                throw new GeneralException("Multiple HistoricalRole objects were found for " + objectIdOrName + " when only one was expected");
            }
        } else {
            throw new GeneralException("HistoricalRole for name/id " + objectIdOrName + " was not found");
        }
        return result;
    }
}
