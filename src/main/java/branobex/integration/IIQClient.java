/*
 * Groups the result types of the password and authorization services under nested classes named
 * after each service. Each result extends RequestResult with one flag and adds that flag to the
 * map the superclass builds in toMap, so the map form carries status, warnings, errors and the
 * service's answer together.
 */
package branobex.integration;

import java.util.Map;

/**
 * The web-service interface of this system as its clients see it: the
 * results its password and authorization services answer with. Each result
 * is a RequestResult (status, warnings, errors) with the service's own
 * answer added to its map form.
 */
public class IIQClient {

    /**
     * The password service.
     */
    public static class PasswordService {

        /**
         * The answer to a password check: whether the password satisfies
         * the policy; the warnings tell what it breaks.
         */
        public static class CheckPasswordResult extends RequestResult {

            /**
             * Key of the valid flag in the map form.
             */
            public static final String ATT_VALID = "valid";

            /**
             * Defaults to false until setValid is called.
             */
            private boolean valid;

            public CheckPasswordResult() {
                super();
            }

            public boolean isValid() {
                return valid;
            }

            public void setValid(boolean valid) {
                this.valid = valid;
            }

            @Override
            public Map toMap() {
                // Starts from the superclass map and adds the flag to it, so the base entries keep
                // their own keys next to "valid".
                Map map = super.toMap();
                map.put(ATT_VALID, valid);
                return map;
            }
        }
    }

    /**
     * The authorization service.
     */
    public static class AuthorizationService {

        /**
         * The answer to an authorization check: whether the identity holds
         * the right.
         */
        public static class CheckAuthorizationResult extends RequestResult {

            public static final String ATT_AUTHORIZED = "authorized";

            /**
             * Defaults to false, so a result that is never set reads as not authorized.
             */
            private boolean authorized;

            public CheckAuthorizationResult() {
                super();
            }

            public boolean isAuthorized() {
                return authorized;
            }

            public void setAuthorized(boolean authorized) {
                this.authorized = authorized;
            }

            @Override
            public Map toMap() {
                // Adds the flag under "authorized" to the superclass map, as CheckPasswordResult
                // does with "valid".
                Map map = super.toMap();
                map.put(ATT_AUTHORIZED, authorized);
                return map;
            }
        }
    }
}
