/*
 * Fits the shared capture-store base to access-request captures by supplying three hooks: the
 * capture class to load, the property that holds the request id, and how an input string splits
 * into an id and a name. The base class does the storage work using these answers.
 */
package branobex.service.accesshistory;

import branobex.api.BranoBexContext;
import branobex.object.accesshistory.HistoricalIdentityRequestCapture;
import branobex.tools.GeneralException;

//
//
// IdentityRequestCaptureStoreImpl
//
// -----------------------------------------------------------------------------
//
// Concrete implementation of CaptureStore for Access Requests.
//
//
public class IdentityRequestCaptureStoreImpl extends BaseCaptureStore<HistoricalIdentityRequestCapture> {

  //
  //
  // Constructors
  //
  // ---------------------------------------------------------------------------

  public IdentityRequestCaptureStoreImpl(BranoBexContext contextAccessHistory) {
    super(contextAccessHistory);
  }

  //
  //
  // Public Methods
  //
  // ---------------------------------------------------------------------------

  @Override
  public String getCaptureObjectIdProperty() {
    // The capture property that the base store matches against a request id.
    return "identityRequestId";
  }

  @Override
  public Class<HistoricalIdentityRequestCapture> getCaptureClass() {
    return HistoricalIdentityRequestCapture.class;
  }

  @Override
  public String[] getObjectIdAndName(String objectIdOrName) throws GeneralException {
    // The input is always treated as an id in slot 0, and slot 1 (the name) is left null, because
    // no name lookup is done for requests.
    return new String[] {
      objectIdOrName,
      null
    };
  }


}
