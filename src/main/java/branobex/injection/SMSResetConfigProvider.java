package branobex.injection;

import javax.inject.Provider;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.api.BranoBexFactory;
import branobex.object.Configuration;
import branobex.object.SMSResetConfig;
import branobex.tools.GeneralException;
import branobex.tools.TracingAspect;

/**
 * @desc This class provide method for operator SMS reset password record
 */
public class SMSResetConfigProvider implements Provider<SMSResetConfig> {

	private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
	private static JoinPoint.StaticPart ajc$tjp_0;
	private static JoinPoint.StaticPart ajc$tjp_1;
	private static JoinPoint.StaticPart ajc$tjp_2;

	/**
	 * @desc AspectJ to print out log for method entry and method exist
	 */
	static {
		// ajc$preClinit has to run first. It fills the static parts, and initLogger below reads
		// ajc$tjp_2, which would still be null before that.
		ajc$preClinit();
		ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.injection.SMSResetConfigProvider");
		ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_2);
	}

	/**
	 * @desc AspectJ to print out log for method entry and method exist
	 */
	public SMSResetConfigProvider()
	{
		// The join point carries this instance, so every trace call made by this constructor
		// refers to the same object.
		JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);

		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
			throw e;
		}
	}

	/**
	 * @desc This method get the Operator SMS reset password record for SMS Reset password feature
	 * @return SMSResetConfig - contains the SMS reset password requirement 
	 */
	@Override
	public SMSResetConfig get()
	{
		JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this);

		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);

			Configuration sysConfig = null;

			try {
				sysConfig = BranoBexFactory.getCurrentContext().getConfiguration();
			} catch (GeneralException e) {
				e.printStackTrace();
			}

			// A null value stays null through the cast. A value of another type throws
			// ClassCastException, which the outer catch traces and rethrows.
			SMSResetConfig smsConfig = (SMSResetConfig)sysConfig.get("smsResetConfig");

			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, smsConfig);
			return smsConfig;
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
			throw e;
		}
	}

	/**
	 *
	 * AspectJ Method for declare instance aspect of TracingAspect
	 *
	 * @return TracingAspect instance of TracingAspect
	 */
	public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf()
	{
		return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
	}

	private static void ajc$preClinit() {
		Factory factory = new Factory("SMSResetConfigProvider.java", SMSResetConfigProvider.class);
		ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.injection.SMSResetConfigProvider", "", "", ""), 13);
		ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "get", "branobex.injection.SMSResetConfigProvider", "", "", "", "branobex.object.SMSResetConfig"), 16);
		// The modifier 8 is static in java.lang.reflect.Modifier terms, while the constructor and
		// get signatures use 1, which is public.
		ajc$tjp_2 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.injection.SMSResetConfigProvider"), 0);
	}
	
}
