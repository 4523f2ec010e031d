package branobex.accesshistory;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.object.accesshistory.HistoricalCapture;
import branobex.tools.JsonHelper;
import branobex.tools.Util;

public class CaptureContext {
	private static final Log log = LogFactory.getLog(CaptureContext.class);
	/**
	 * The Id of the Capture
	 */
	private final String id;
	private final String entityId;

	private final HistoricalCapture lastFullCapture;
	private final List<HistoricalCapture> patchDocuments;
	private String patchedCapture;

	/**
	 * Requires a non-null capture with a non-empty id and entityId; the null check comes first
	 * because both values are read from it.
	 */
	public CaptureContext(HistoricalCapture capture, List<HistoricalCapture> patchDocumentJsons) throws IllegalArgumentException {
		if(null == capture) {
			throw new IllegalArgumentException("There should be a full capture.");
		}
		this.id = capture.getId();
		this.entityId = capture.getEntityId();
		this.lastFullCapture = capture;
		if(Util.isNullOrEmpty(this.id)) throw new IllegalArgumentException("The id value is required.");
		if(Util.isNullOrEmpty(this.entityId)) throw new IllegalArgumentException("The entityId value is required.");
		// The given list is stored, not copied, so added patches also land in the caller's list; a
		// null list becomes a new empty list.
		if(null != patchDocumentJsons) {
			this.patchDocuments = patchDocumentJsons;
		} else {
			this.patchDocuments = new ArrayList<>();
		}
	}

	public CaptureContext(HistoricalCapture capture) {
		this(capture, null);
	}

	/**
	 * Calculates the patched capture JSON and returns the result. The value is cached after the first
	 * calculation.
	 * @return the patched capture JSON
	 */
	public String getPatchedCapture() {
		//If the previous result is null or empty, then compute the patched capture.
		if(Util.isNullOrEmpty(this.patchedCapture)) {
			// Patches are replayed over the full capture's JSON in list order.
			log.debug("Computing patched capture JSON.");

			//Case: no patches exist, just return the original JSON value.
			if(this.patchDocuments.isEmpty()) {
				this.patchedCapture = lastFullCapture.getJson();
			} else {
				//Perform the patched capture for subsequent patches.
				this.patchedCapture =  JsonHelper
						.patchDocReplay(lastFullCapture.getJson(),
								this.patchDocuments.stream().map(HistoricalCapture::getJson).toArray(String[]::new));

				// A null or empty result is not kept as a cache, so each later call replays the
				// patches again.
				if(Util.isNullOrEmpty(this.patchedCapture)) {
					log.error("Applying the patches to the full capture resulted in a null value. " +
							"The JSON formats may be compressed " +
							"or otherwise invalid.");
				}
			}
		} else {
			log.debug("Patched capture has already been computed. Returning result.");
		}
		return this.patchedCapture;
	}

	/**
	 * Adds the HistoricalCapture of a patched document. This will return true is the patchDocument
	 * is successfully added. Null values will return false.
	 * @param patchDocument HistoricalCapture to add.
	 * @return True is a patch was added.
	 */
	public boolean addPatchDocument(HistoricalCapture patchDocument) {
		boolean retval = false;
		if(null != patchDocument)
			retval = this.patchDocuments.add(patchDocument);
		if(retval) this.patchedCapture = null;
		return retval;
	}

	public String getId() {
		return id;
	}

	public HistoricalCapture getLastFullCapture() {
		return lastFullCapture;
	}

	/**
	 * Returns the live list, so changes to it alter what a later replay applies.
	 */
	public List<HistoricalCapture> getPatchDocuments() {
		return patchDocuments;
	}

	public String getEntityId() {
		return entityId;
	}
}
