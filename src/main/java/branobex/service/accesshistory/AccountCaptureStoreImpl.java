/*
 * Ties the shared capture store to historical account captures by naming the capture class and the
 * id property to query, and by taking the given string as the id without resolving it.
 */
package branobex.service.accesshistory;

import branobex.api.BranoBexContext;
import branobex.object.accesshistory.HistoricalAccountCapture;
import branobex.tools.GeneralException;

public class AccountCaptureStoreImpl extends BaseCaptureStore<HistoricalAccountCapture> {

    public AccountCaptureStoreImpl(BranoBexContext contextAccessHistory) {
        super(contextAccessHistory);
    }

    @Override
    public String getCaptureObjectIdProperty() {
        return "accountId";
    }

    @Override
    public String[] getObjectIdAndName(String objectIdOrName) throws GeneralException {
        String[] result = new String[2];
        result[0] = objectIdOrName;
        result[1] = null;

        return result;
    }

    @Override
    public Class<HistoricalAccountCapture> getCaptureClass() {
        return HistoricalAccountCapture.class;
    }
}
