/*
 * Defines an external attribute that adds no state beyond the three values passed to its
 * superclass, and reports each construction to a tracing aspect. Loading the class builds the join
 * point descriptors, creates one aspect instance for this class and starts its logger. Each
 * constructor then reports entry and exit, or a thrown error, through that instance.
 */
package branobex.object;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;
import branobex.tools.xml.XMLClass;

@XMLClass
public class LinkExternalAttribute extends ExternalAttribute implements Cloneable {

	public LinkExternalAttribute(String attName, String attValue, String linkId) {
		super(attName, attValue, linkId);
		// The argument array lets the trace show the three values that were passed in.
		Object[] args = new Object[] { attName, attValue, linkId };
		JoinPoint point = Factory.makeJP(tjpWithArgs, this, this, args);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
			throw e;
		}
	}

	public LinkExternalAttribute() {
		super();
		JoinPoint point = Factory.makeJP(tjpConstructor, this, this);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
			throw e;
		}
	}

	/**
	 * Kept fixed so serialized instances still match this class.
	 */
	private static final long serialVersionUID = 3362870191826187462L;

	private static transient TracingAspect tracingAspectInstance;
    private static JoinPoint.StaticPart tjpConstructor;
    private static JoinPoint.StaticPart tjpWithArgs;
    private static JoinPoint.StaticPart tjpStaticInit;
    static
    {
            // This must run first because initLogger below reads tjpStaticInit, which stays null
            // until preClinit sets it.
            preClinit();
            tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.object.LinkExternalAttribute");
            ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(tjpStaticInit);
    }
    
    /**
     * Constructors depend on this returning the instance made in the static block, which Java
     * always runs before any constructor.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf()
    {
            return tracingAspectInstance;
    }
    
    // Builds the static join point descriptors used for tracing
    private static void preClinit()
    {
            Factory factory = new Factory("LinkExternalAttribute.java", branobex.object.LinkExternalAttribute.class);
            tjpConstructor = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.object.LinkExternalAttribute", "", "", ""), 28);
            // The colon-separated strings list the parameter types and names of the three-argument
            // constructor.
            tjpWithArgs = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.object.LinkExternalAttribute", "java.lang.String:java.lang.String:java.lang.String", "attName:attValue:linkId", ""), 32);
            tjpStaticInit = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.object.LinkExternalAttribute"), 0);
    }
    
}
