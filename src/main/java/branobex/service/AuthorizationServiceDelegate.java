/*
 * Answers whether a named identity holds a right: it loads the identity from the context, throws a
 * localized error if none exists, and otherwise returns a success result that is authorized for
 * system administrators or when the right is among the identity's effective flattened rights.
 */
package branobex.service;

import branobex.api.BranoBexContext;
import branobex.integration.IIQClient;
import branobex.object.Identity;
import branobex.tools.GeneralException;
import branobex.tools.Message;

/**
 * Checks whether an identity holds a given right.
 */
public class AuthorizationServiceDelegate
{
    private BranoBexContext context;

    public AuthorizationServiceDelegate( BranoBexContext context, String authUsername )
    {
        this.context = context;
    }

    public IIQClient.AuthorizationService.CheckAuthorizationResult checkAuthorization( final String identityName, final String rightName )
        throws GeneralException
    {
        final Identity identity = this.context.getObjectByName( Identity.class, identityName );
        if ( identity == null )
        {
            // A missing identity raises an error instead of producing an unauthorized result.
            throw new GeneralException( new Message( "ws_identity_doesnt_exist", identityName ).getLocalizedMessage() );
        }

        final IIQClient.AuthorizationService.CheckAuthorizationResult checkAuthorizationResult =
            new IIQClient.AuthorizationService.CheckAuthorizationResult();
        // Status is success whenever the identity exists, even when authorized ends up false.
        checkAuthorizationResult.setStatus( "success" );
        // system administrators are authorized for every right
        checkAuthorizationResult.setAuthorized(
            identity.getCapabilityManager().hasCapability( "SystemAdministrator" ) ||
                identity.getCapabilityManager().getEffectiveFlattenedRights().contains( rightName ) );

        return checkAuthorizationResult;
    }
}
