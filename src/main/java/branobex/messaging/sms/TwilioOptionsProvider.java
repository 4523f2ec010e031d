/*
 * Builds Twilio options from the "smsResetConfig" entry of a context resolved once at
 * construction. Each get() returns a fresh options object, left unset when that entry is absent;
 * any failure while reading or casting the entry becomes an IllegalStateException.
 */
package branobex.messaging.sms;

import javax.inject.Inject;
import javax.inject.Provider;

import branobex.api.BranoBexContext;
import branobex.injection.BranoBexContextProvider;
import branobex.object.Configuration;
import branobex.object.SMSResetConfig;

public class TwilioOptionsProvider implements Provider<TwilioServiceProvider.TwilioOptions> {

    private BranoBexContext context;

    @Inject
    public TwilioOptionsProvider(BranoBexContextProvider context) {
        // Resolved once here, so every later get() reads this same context's configuration.
        this.context = context.get();
    }

    @Override
    public TwilioServiceProvider.TwilioOptions get() {
        TwilioServiceProvider.TwilioOptions tOptions = new TwilioServiceProvider.TwilioOptions();

        try {
            Configuration config = context.getConfiguration();
            SMSResetConfig sConfig = (SMSResetConfig) config.get("smsResetConfig");
            // The SMS reset config may be absent; leave the options empty then
            if (sConfig != null) {
                // The config's account id becomes the Twilio account SID.
                tOptions.setAccountSid(sConfig.getAccountId());
                tOptions.setAuthToken(sConfig.getAuthToken());
                tOptions.setFromPhone(sConfig.getFromPhone());
                tOptions.setApiUrl(sConfig.getApiUrl());
            }
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
        return tOptions;
    }
}
