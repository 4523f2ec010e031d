/*
 * Resolves a managed attribute for access history lookups. It gives the base capture store its id
 * column and capture class, and searches the historical managed attribute records to confirm that
 * exactly one record matches an id.
 */
package branobex.service.accesshistory;

import java.util.Iterator;

import branobex.api.BranoBexContext;
import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.object.accesshistory.HistoricalManagedAttribute;
import branobex.object.accesshistory.HistoricalManagedAttributeCapture;
import branobex.tools.GeneralException;

/**
 * Implementation of {@link CaptureStore} that retrieves ManagedAttribute capture data from
 * the access history database.
 */
public class ManagedAttributeCaptureStoreImpl extends BaseCaptureStore<HistoricalManagedAttributeCapture> {

	/**
	 * Property name that serves as the capture id column and as both the filter and the projected
	 * column in getObjectIdAndName.
	 */
	private static final String ID_COLUMN_NAME = "managedAttributeId";



	public ManagedAttributeCaptureStoreImpl(BranoBexContext contextAccessHistory) {
		super(contextAccessHistory);
	}


	@Override
	public String getCaptureObjectIdProperty() {
		return ID_COLUMN_NAME;
	}

	/**
	 * Lookups query this entity class rather than the capture class, so an id is checked against
	 * the historical attribute records.
	 */
	public Class<HistoricalManagedAttribute> getEntityClass() {
		return HistoricalManagedAttribute.class;
	}


	@Override
	public Class<HistoricalManagedAttributeCapture> getCaptureClass() {
		return HistoricalManagedAttributeCapture.class;
	}


	@Override
	public String[] getObjectIdAndName(String objectIdOrName) throws GeneralException {
		String[] result = null;

		QueryOptions qo = new QueryOptions();
		qo.addFilter(Filter.eq(getCaptureObjectIdProperty(), objectIdOrName));
		// A limit of two is enough to tell one match from duplicates; if three rows match, only
		// two come back and the call still fails.
		qo.setResultLimit(2);
		Iterator objIter = contextAccessHistory.search(getEntityClass(), qo, getCaptureObjectIdProperty());
		if (objIter == null || !objIter.hasNext()) {
			throw new GeneralException("HistoricalManagedAttribute for id " + objectIdOrName+ " was not found");
		}
		// Each row is an array of the projected columns, so element 0 is the id; no name is looked
		// up for managed attributes.
		Object[] curr =  (Object[])objIter.next();
		result = new String[] {(String)curr[0], ""};
		if (objIter.hasNext()) {
			objIter.next();
			throw new GeneralException("Multiple HistoricalManagedAttribute objects were found for " + objectIdOrName + " when only one was expected");
		}

		return result;
	}


}
