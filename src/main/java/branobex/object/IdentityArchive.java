/*
 * Captures a snapshot of an Identity as an archive, copying its id, name and XML form into fields
 * inherited from Archive. Both constructors go through the same per-class tracing aspect. The
 * aspect records entry and exit, and reports any throwable before rethrowing it. The static block
 * must first assign the join-point parts that those trace calls use.
 */
package branobex.object;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.GeneralException;
import branobex.tools.TracingAspect;
import branobex.tools.xml.XMLClass;

@XMLClass
public class IdentityArchive extends Archive
{

static private transient TracingAspect tracingAspectInstance;

static {
// This has to run before the aspect's logger is initialized and before any constructor runs, since
// both use the ajc$tjp_ fields it assigns.
ajc$preClinit();
tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.object.IdentityArchive");
ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(IdentityArchive.ajc$tjp_2);
}

    public IdentityArchive()
    {
        super();
		JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
		} catch (Throwable t) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, t);
			throw t;
		}
    }

	/**
	 * Fields are set in order, so if toXml throws a GeneralException, _sourceId and _name are
	 * already assigned but construction fails and the exception is traced and rethrown; a null src
	 * fails at getId the same way.
	 */
	public IdentityArchive(Identity src) throws GeneralException {
		super();
		JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, src);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
			this._sourceId = src.getId();
			this._name = src.getName();
			this._archive = src.toXml();
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
		} catch (Throwable t) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, t);
			throw t;
		}
	}

	/**
	 * Returns the instance created in the static block, which every constructor here uses for
	 * tracing.
	 */
	public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
		return tracingAspectInstance;
	}
	/**
	 * Declared without initializers so that the values assigned in ajc$preClinit, which runs
	 * earlier in the static block, are not overwritten.
	 */
	private static JoinPoint.StaticPart ajc$tjp_0;
	private static JoinPoint.StaticPart ajc$tjp_1;
	private static JoinPoint.StaticPart ajc$tjp_2;

	private static void ajc$preClinit() {
		Factory factory = new Factory("IdentityArchive.java", IdentityArchive.class);
		ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.object.IdentityArchive", "", "", ""), 27);
		ajc$tjp_1 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.object.IdentityArchive", "branobex.object.Identity", "src", "branobex.tools.GeneralException"), 33);
		ajc$tjp_2 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.object.IdentityArchive"), 0);
	}
}
