/*
 * Supplies the capability-specific pieces of an access history capture store: the id property name
 * and capture class the base store works with, plus a lookup that turns an id or a name into the
 * capability's id and name.
 */
package branobex.service.accesshistory;

import java.util.Iterator;

import branobex.api.BranoBexContext;
import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.object.accesshistory.HistoricalCapability;
import branobex.object.accesshistory.HistoricalCapabilityCapture;
import branobex.tools.GeneralException;

public class CapabilityCaptureStoreImpl extends BaseCaptureStore<HistoricalCapabilityCapture> {

    public CapabilityCaptureStoreImpl(BranoBexContext contextAccessHistory) {
        super(contextAccessHistory);
    }

    @Override
    public String getCaptureObjectIdProperty() {
        return "capabilityId";
    }

    @Override
    public Class<HistoricalCapabilityCapture> getCaptureClass() {
        return HistoricalCapabilityCapture.class;
    }

    /**
     * Matches the value against either capabilityId or name, so a caller may pass either. Columns
     * come back in the order of the projection "capabilityId,name", so result[0] is the id and
     * result[1] is the name.
     */
    @Override
    public String[] getObjectIdAndName(String objectIdOrName) throws GeneralException {
        String[] result = null;
        QueryOptions qo = new QueryOptions();
        qo.addFilter(Filter.or(
                Filter.eq("capabilityId", objectIdOrName),
                Filter.eq("name", objectIdOrName)
        ));
        // two results are enough to detect an ambiguous match
        qo.setResultLimit(2);
        Iterator objIter = contextAccessHistory.search(HistoricalCapability.class, qo, "capabilityId,name");
        if (objIter != null && objIter.hasNext()) {
            Object[] curr = (Object[]) objIter.next();
            result = new String[2];
            result[0] = (String) curr[0];
            result[1] = (String) curr[1];

            // A second row means the value is ambiguous, for example when one capability's name
            // equals another's id, so it is rejected rather than one being picked.
            if (objIter.hasNext()) {
                objIter.next();
                throw new GeneralException("Multiple HistoricalCapability objects were found for " + objectIdOrName + " when only one was expected");
            }
        } else {
            throw new GeneralException("HistoricalCapability for " + objectIdOrName + " was not found");
        }

        return result;
    }
}
