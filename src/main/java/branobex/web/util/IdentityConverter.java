/*
 * Specializes BaseObjectConverter for Identity objects by passing the Identity class.
 */
package branobex.web.util;

import branobex.object.Identity;

public class IdentityConverter extends BaseObjectConverter<Identity> {

  public IdentityConverter() {
     super(Identity.class);
  }
}
