/*
 * Resolves an object config from either its id or its name by searching its capture records. It
 * also gives the base capture store the id column and capture class.
 */
package branobex.service.accesshistory;

import java.util.Iterator;

import branobex.api.BranoBexContext;
import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.object.accesshistory.HistoricalObjectConfigCapture;
import branobex.tools.GeneralException;

/**
 * Implementation of {@link CaptureStore} that retrieves ObjectConfig capture data from
 * the access history database.
 */
public class ObjectConfigCaptureStoreImpl extends BaseCaptureStore<HistoricalObjectConfigCapture> {


	public ObjectConfigCaptureStoreImpl(BranoBexContext contextAccessHistory) {
		super(contextAccessHistory);
	}


	@Override
	public String getCaptureObjectIdProperty() {
		return "objectConfigId";
	}


	@Override
	public Class<HistoricalObjectConfigCapture> getCaptureClass() {
		return HistoricalObjectConfigCapture.class;
	}


	@Override
	public String[] getObjectIdAndName(String objectIdOrName) throws GeneralException {
		String[] result = null;
		QueryOptions qo = new QueryOptions();
		// Matches the argument against both the id and the name columns, so callers may pass
		// either one.
		qo.addFilter(
				Filter.or(
						Filter.eq("objectConfigId", objectIdOrName),
						Filter.eq("objectConfigName", objectIdOrName)
						)
				);
		// With ordering by the created property and a limit of one, a single capture is returned
		// even when several match, so duplicates do not cause an error.
		qo.addOrdering("created", true);
		qo.setResultLimit(1);
		Iterator objIter = contextAccessHistory.search(HistoricalObjectConfigCapture.class, qo, "objectConfigId,objectConfigName");
		if (objIter == null || !objIter.hasNext()) {
			throw new GeneralException("ObjectConfig for name/id " + objectIdOrName+ " was not found");
		}
		Object[] curr =  (Object[])objIter.next();
		// Row values follow the projection order, so index 0 is the id and index 1 is the name.
		result = new String[] {(String)curr[0], (String)curr[1]};


		return result;
	}


}
