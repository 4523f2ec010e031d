/*
 * Guice module whose configure binds two types to providers and three interfaces to
 * implementations, while the static getInjector lazily builds a single injector from it. Provider
 * bindings carry no scope here, so Guice asks the provider again on each injection. Classes
 * needing SMS sending, SMS logging or random tokens get these implementations when built through
 * getInjector.
 */
package branobex.injection;

import com.google.inject.AbstractModule;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.TypeLiteral;

import branobex.messaging.LogLoggingServiceProvider;
import branobex.messaging.LoggingServiceProvider;
import branobex.messaging.MessagingServiceProvider;
import branobex.messaging.sms.SMSMessage;
import branobex.messaging.sms.TwilioOptionsProvider;
import branobex.messaging.sms.TwilioServiceProvider;
import branobex.object.SMSResetConfig;
import branobex.service.TokenGenerator;

/**
 * The bindings of the classes built by injection (javax.inject annotations,
 * read by Guice): SMS messaging through Twilio with the options and the
 * SMS reset settings of the system configuration, and the verification
 * token generator.
 */
public class BranoBexModule extends AbstractModule {

    private static Injector injector;

    /**
     * The one injector of the server, made on first use.
     */
    public static synchronized Injector getInjector() {
        // Because the method is synchronized, concurrent first calls share one injector rather
        // than each creating its own.
        if (injector == null)
            injector = Guice.createInjector(new BranoBexModule());
        return injector;
    }

    @Override
    protected void configure() {
        bind(SMSResetConfig.class).toProvider(SMSResetConfigProvider.class);
        bind(TwilioServiceProvider.TwilioOptions.class).toProvider(TwilioOptionsProvider.class);
        // TypeLiteral keeps the SMSMessage type argument, so only
        // MessagingServiceProvider<SMSMessage> is bound here, not other parameterizations.
        bind(new TypeLiteral<MessagingServiceProvider<SMSMessage>>() {}).to(TwilioServiceProvider.class);
        bind(new TypeLiteral<LoggingServiceProvider<SMSMessage>>() {}).to(new TypeLiteral<LogLoggingServiceProvider<SMSMessage>>() {});
        bind(TokenGenerator.RandomGenerator.class).to(TokenGenerator.StringUtilsRandomGenerator.class);
    }
}
