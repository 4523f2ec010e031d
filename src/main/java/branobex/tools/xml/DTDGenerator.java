/*
 * Command-line entry point that builds the DTD text and emits it. main takes the DTD from the
 * XMLObjectFactory singleton and appends declarations for the importer's wrapper and action
 * elements. It then prints the result or writes it to the file named by the first argument. Each
 * run of main and of the constructor is reported to a TracingAspect instance for this class, which
 * the static initializer creates after building the join-point descriptors.
 */
package branobex.tools.xml;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.server.Importer;
import branobex.tools.TracingAspect;
import branobex.tools.Util;

/**
 * Main program that writes out our own DTD to standard out or a file.
 */
public class DTDGenerator
{
    public static void main(String[] _args)
    {
    	final String[] args = _args;
    	// The join point describes a static call, so its this and target are null and the argument
    	// array is the only value it holds.
    	JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_1, (Object) null, (Object) null, (Object) args);
    	try{ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(thisJoinPoint);
    	
    	String dtd = XMLObjectFactory.getInstance().getDTD();
        // the wrapper of an import file holds objects and actions (server/Importer)
        dtd += "\n<!ELEMENT " + Importer.EL_WRAPPER + " ANY>\n"
            + "\n<!ELEMENT " + Importer.EL_ACTION + " EMPTY>\n"
            + "<!ATTLIST " + Importer.EL_ACTION + "\n    name CDATA #REQUIRED\n    value CDATA #REQUIRED>\n";

        // With no arguments the text goes to standard output; any arguments after the first are
        // ignored.
        if (args.length == 0) {
            System.out.println(dtd);
        } else {
            try {
                Util.writeFile(args[0], dtd);
            } catch (Throwable t) {
                // Any failure while writing, checked or not, is printed to standard output and not
                // rethrown, so main still reaches its traced exit and returns normally.
                System.out.println(t);
            }
        }
        
    	// Exit is reported only when the body finishes; a Throwable that escapes the body is
    	// passed to traceMethodThrow and rethrown.
    	ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(thisJoinPoint, null);}catch(Throwable ajc_afterReturningVar){ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(thisJoinPoint, ajc_afterReturningVar);throw ajc_afterReturningVar;}
    }
    /**
     * Tracing aspect instance bound to this class.
     */
    private static transient TracingAspect tracingAspectInstance;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_0;
    public DTDGenerator()
    {
    	JoinPoint thisJoinPoint_ajc$constructor$0 = Factory.makeJP(ajc$tjp_2, this, this);
    	try{
    	ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(thisJoinPoint_ajc$constructor$0);
    	ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(thisJoinPoint_ajc$constructor$0);}catch(Throwable ajc_afterReturningVar_ajc$constructor$0){ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(thisJoinPoint_ajc$constructor$0, ajc_afterReturningVar_ajc$constructor$0);throw ajc_afterReturningVar_ajc$constructor$0;}
    }
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf()
    {
    	return tracingAspectInstance;
    }
    private static void ajc$preClinit()
    {
    	Factory factory = new Factory("DTDGenerator.java", DTDGenerator.class);
    	ajc$tjp_2 = factory.makeSJP("constructor-execution", 
    	factory.makeConstructorSig("1", "branobex.tools.xml.DTDGenerator", "", "", ""), 24);
    	ajc$tjp_1 = factory.makeSJP("method-execution", 
    	factory.makeMethodSig("9", "main", "branobex.tools.xml.DTDGenerator", "[Ljava.lang.String;", "args", "", "void"), 28);
    	ajc$tjp_0 = factory.makeSJP("staticinitialization", 
    	factory.makeInitializerSig("8", "branobex.tools.xml.DTDGenerator"), 0);
    }
    static
    {
    	// The descriptors must exist before initLogger reads ajc$tjp_0, and the aspect instance
    	// must be stored before localAspectOf() is called, or that call would act on null.
    	ajc$preClinit();
    	tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.tools.xml.DTDGenerator");
    	ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_0);
    }
}
