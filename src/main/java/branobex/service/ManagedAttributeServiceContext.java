/*
 * Declares a service context that supplies a requestee identifier.
 */
package branobex.service;

import branobex.tools.GeneralException;

public interface ManagedAttributeServiceContext extends BaseListServiceContext {

    String getRequesteeId() throws GeneralException;
}
