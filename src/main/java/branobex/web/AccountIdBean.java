package branobex.web;

import java.util.Map;

import branobex.api.ObjectUtil;
import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.EntitlementCollection;
import branobex.tools.GeneralException;
import branobex.tools.LoadingMap;
import branobex.tools.Util;

/**
 * Class that can load accountId values on demand.
 */
public class AccountIdBean extends BaseBean {

    private Map<String, Map<String, Map<String, String>>> accountIdMap;

    public AccountIdBean() {
        super();
    }

    /**
     * Returns the lazily created map of account ids, keyed by identity name,
     * then application key, then native identity.
     */
    @SuppressWarnings("unchecked")
    public Map<String, Map<String, Map<String, String>>> getMap() {

        // Created on first use and then kept for the life of this bean.
        if (null == accountIdMap) {

            // identity name -> application key -> native identity -> account id
            accountIdMap = new LoadingMap(new IdentityLoader());
        }
        return accountIdMap;
    }

    /**
     * Returns the account id for the given identity, application, instance
     * and native identity, or null if identity, application or native
     * identity is missing.
     */
    @SuppressWarnings("unchecked")
    public String getAccountId(String identityName, String appName, String appInstance, String nativeIdentity) {

        String accountId = null;
        if ((null != identityName) && (null != appName) && (null != nativeIdentity)) {

            // The key must match the form that AccountIdLoader splits back into application and
            // instance with getKeyApplication and getKeyInstance.
            String key = EntitlementCollection.getKey(appName, appInstance);

            @SuppressWarnings("rawtypes")
            Map identities = getMap();

            @SuppressWarnings("rawtypes")
            Map idsForIdentity;

            // Each get goes through the loader chain, so the maps are filled as lookups come in;
            // the non-null names checked above mean the loaders return maps here.
            idsForIdentity = (Map) identities.get(identityName);

            @SuppressWarnings("rawtypes")
            Map accounts = (Map) idsForIdentity.get(key);
            accountId = (String) accounts.get(nativeIdentity);
        }
        return accountId;
    }

    /**
     * Loads, per identity name, a loading map of applications.
     */
    private static class IdentityLoader implements LoadingMap.Loader<Map<String, Map<String, String>>> {

        @Override
        @SuppressWarnings("unchecked")
        public Map<String, Map<String, String>> load(Object name)
        {
            Map<String, Map<String, String>> applicationMap = null;
            if (null != name) {

                ApplicationLoader loader = new ApplicationLoader(name.toString());
                applicationMap = new LoadingMap(loader);
            }
            return applicationMap;
        }
    }

    /**
     * Loads, per application key, a loading map of account ids.
     */
    private static class ApplicationLoader implements LoadingMap.Loader<Map<String, String>> {

        /**
         * The identity name is carried down so the account id loader knows which identity it
         * serves.
         */
        private String identityName;

        public ApplicationLoader(String identity) {
            identityName = identity;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Map<String, String> load(Object name)
        {
            Map<String, String> accountIdMap = null;
            if (null != name) {

                AccountIdLoader loader = new AccountIdLoader(identityName, name.toString());
                accountIdMap = new LoadingMap(loader);
            }
            return accountIdMap;
        }
    }

    /**
     * Loads the account id for a native identity, falling back to the
     * native identity itself when none is found.
     */
    private static class AccountIdLoader implements LoadingMap.Loader<String> {

        private String identityName;
        private String appName;

        public AccountIdLoader(String identity, String application) {
            identityName = identity;
            appName = application;
        }

        @Override
        @SuppressWarnings("unchecked")
        public String load(Object nativeIdentity) throws GeneralException
        {
            String accountId = null;
            // The context is taken when a value is loaded, not when the bean is built, so it is
            // the one current on the loading thread.
            BranoBexContext ctx = BranoBexFactory.getCurrentContext();

            if (null != nativeIdentity) {

                // The application key packs name and instance; both are passed on separately.
                String realAppName = EntitlementCollection.getKeyApplication(appName);
                String instance = EntitlementCollection.getKeyInstance(appName);

                accountId = ObjectUtil.getAccountId(ctx, identityName, realAppName, instance, nativeIdentity.toString());
            }
            // When the lookup gives no usable account id, the native identity itself is returned
            // in its place.
            if (null == Util.getString(accountId)) {

                accountId = nativeIdentity.toString();
            }
            return accountId;
        }
    }
}
