package branobex.cam;

import branobex.object.Plugin;
import branobex.plugin.PluginBaseHelper;
import branobex.plugin.PluginsUtil;
import branobex.tools.GeneralException;
import branobex.web.UserContext;

public class CloudAccessProviderFactory {

    private static String MOCK_CAM_PLUGIN_NAME;

    private static String MOCK_CAM_CLASSNAME;

    /**
     * Returns CloudAccessProviderService implementation that can be used to make calls to provider,
     * i.e CAM/MockCAM.
     *
     * @return {@link CloudAccessProviderService implementation.}
     * @throws GeneralException  In case of failure during CloudAccessProviderService creation.
     */
    public static CloudAccessProviderService cloudAccessProvider() throws GeneralException {
        // Passes a null user context, so the CAM provider gets no user context.
        return cloudAccessProvider(null);
    }

    /**
     * Returns {@link CloudAccessProviderService} implementation that can be used to make calls to provider.
     * The given user context is passed on to the CAM provider.
     *
     * @return {@link CloudAccessProviderService implementation.}
     * @throws GeneralException  In case of failure during CloudAccessProviderService creation.
     */
    public static CloudAccessProviderService cloudAccessProvider(final UserContext userContext) throws GeneralException {
        CloudAccessProviderService cloudAccessProvider = null;
        // The mock provider takes precedence: whenever the mock plugin is cached, it is built
        // instead of CAM and the user context is ignored.
        if (useMockCAM()) {
            cloudAccessProvider = instantiateCloudAccessProviderFromPlugin(MOCK_CAM_PLUGIN_NAME);
        } else {
            cloudAccessProvider = instantiateCAMProvider(userContext);
        }

        return cloudAccessProvider;
    }

    static {
        // Class initialization runs this block before any static method, so both names are set by
        // the time a provider is requested.
        MOCK_CAM_PLUGIN_NAME = "MockCAMPlugin";
        MOCK_CAM_CLASSNAME = "mock.cam.MockCAM";
    }

    // The mock provider is used whenever its plugin is loaded
    private static boolean useMockCAM() {
        return PluginBaseHelper.isCached(MOCK_CAM_PLUGIN_NAME);
    }

    private static CloudAccessProviderService instantiateCloudAccessProviderFromPlugin(final String pluginName) throws GeneralException {
        Object[] params = {};
        Class[] paramTypes = {};
        CloudAccessProviderService camProviderSPI = null;

        // Built from the named plugin by class name, using the no-argument constructor that the
        // empty parameter and type arrays select.
        camProviderSPI = (CloudAccessProviderService)PluginsUtil.instantiateWithException(pluginName,
                                                                                          MOCK_CAM_CLASSNAME,
                                                                                          Plugin.ClassExportType.UNCHECKED, params,
                                                                                          paramTypes);
        return camProviderSPI;
    }

    private static CloudAccessProviderService instantiateCAMProvider() throws GeneralException {
        return new CAMService();
    }

    private static CloudAccessProviderService instantiateCAMProvider(final UserContext userContext) throws GeneralException {
        return new CAMService(userContext);
    }

}
