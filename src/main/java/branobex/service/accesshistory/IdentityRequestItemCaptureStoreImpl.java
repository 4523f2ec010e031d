/*
 * Fits the shared capture-store base to access-request-item captures by naming the capture class,
 * the property that holds the item id, and how input splits into an id and a name. It mirrors the
 * request store but keys on the item id.
 */
package branobex.service.accesshistory;

import branobex.api.BranoBexContext;
import branobex.object.accesshistory.HistoricalIdentityRequestItemCapture;
import branobex.tools.GeneralException;

//
//
// IdentityRequestItemCaptureStoreImpl
//
// -----------------------------------------------------------------------------
//
// Concrete implementation of CaptureStore for Access Request Items.
//
//
public class IdentityRequestItemCaptureStoreImpl extends BaseCaptureStore<HistoricalIdentityRequestItemCapture> {

  //
  //
  // Constructors
  //
  // ---------------------------------------------------------------------------

  public IdentityRequestItemCaptureStoreImpl(BranoBexContext contextAccessHistory) {
    super(contextAccessHistory);
  }

  //
  //
  // Public Methods
  //
  // ---------------------------------------------------------------------------

  @Override
  public String getCaptureObjectIdProperty() {
    // The capture property that the base store matches against a request item id.
    return "identityRequestItemId";
  }

  @Override
  public Class<HistoricalIdentityRequestItemCapture> getCaptureClass() {
    return HistoricalIdentityRequestItemCapture.class;
  }

  @Override
  public String[] getObjectIdAndName(String objectIdOrName) throws GeneralException {
    // Whatever string is passed in comes back as the id in slot 0, with a null name in slot 1,
    // since no name is resolved for items.
    return new String[] {
      objectIdOrName,
      null
    };
  }


}
