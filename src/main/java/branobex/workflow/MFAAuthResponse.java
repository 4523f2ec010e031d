/*
 * Carries three strings, a result, a status message and a trusted-device token, as a bean whose
 * getters are marked for XML mapping by the class and property annotations. The constructor and
 * every accessor follow one pattern: build a join point from a static descriptor, report entry to
 * the shared tracing aspect, do the field access, report exit with the value (null for setters),
 * and on any throwable report it and rethrow. The static block must fill the descriptors and
 * create the aspect before any instance exists, since every member reads them.
 */
package branobex.workflow;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;
import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

@XMLClass(xmlname="MFAAuthResponse")
public class MFAAuthResponse extends AbstractXmlObject
{

    private String result;
    private String statusMessage;
    private String trustedDeviceToken;
    /**
     * One aspect instance for the whole class, shared by all objects and created in the static
     * block only after the descriptors exist.
     */
    private static transient TracingAspect tracingAspect;
    /**
     * One descriptor per traced member, filled by initJoinPoints; each member passes its own
     * descriptor to Factory.makeJP.
     */
    private static JoinPoint.StaticPart tjpConstructor;
    private static JoinPoint.StaticPart tjpGetResult;
    private static JoinPoint.StaticPart tjpSetResult;
    private static JoinPoint.StaticPart tjpGetStatusMessage;
    private static JoinPoint.StaticPart tjpSetStatusMessage;
    private static JoinPoint.StaticPart tjpGetTrustedDeviceToken;
    private static JoinPoint.StaticPart tjpSetTrustedDeviceToken;
    private static JoinPoint.StaticPart tjpStaticInit;

    /**
     * Returns the static aspect instance; every traced member in this class reaches the aspect
     * through this call.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf()
    {
        return tracingAspect;
    }

    public MFAAuthResponse()
    {
        // This object is passed as both this and target; the constructor takes no arguments, so
        // the join point carries none.
        JoinPoint factory = Factory.makeJP(tjpConstructor, MFAAuthResponse.this, MFAAuthResponse.this);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(factory);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(factory);
        }
        catch(Throwable throwable)
        {
            // Covers failures from the entry and exit calls themselves, since the constructor body
            // is otherwise empty; the throwable is rethrown unchanged.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(factory, throwable);
            throw throwable;
        }
    }

    @XMLProperty
    public String getResult()
    {
        JoinPoint factory = Factory.makeJP(tjpGetResult, MFAAuthResponse.this, MFAAuthResponse.this);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(factory);
            String value;
            // The field is read once into both locals, so the value given to traceMethodExit is
            // exactly the one returned; a null field is returned as is.
            String exitValue = value = this.result;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(factory, exitValue);
            return value;
        }
        catch(Throwable throwable)
        {
            // Any throwable from the entry or exit trace lands here, is reported to the aspect,
            // and then propagates to the caller.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(factory, throwable);
            throw throwable;
        }
    }

    public void setResult(String result)
    {
        // The new value is attached as the join point's argument, so the aspect can see it at
        // entry, before the field changes.
        JoinPoint factory = Factory.makeJP(tjpSetResult, MFAAuthResponse.this, MFAAuthResponse.this, result);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(factory);
            // Null is accepted and stored; no check is made on the value.
            this.result = result;
            // Null is passed because this method returns nothing.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(factory, null);
        }
        catch(Throwable throwable)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(factory, throwable);
            throw throwable;
        }
    }

    @XMLProperty
    public String getStatusMessage()
    {
        JoinPoint factory = Factory.makeJP(tjpGetStatusMessage, MFAAuthResponse.this, MFAAuthResponse.this);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(factory);
            String value;
            String exitValue = value = this.statusMessage;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(factory, exitValue);
            return value;
        }
        catch(Throwable throwable)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(factory, throwable);
            throw throwable;
        }
    }

    public void setStatusMessage(String statusMessage)
    {
        JoinPoint factory = Factory.makeJP(tjpSetStatusMessage, MFAAuthResponse.this, MFAAuthResponse.this, statusMessage);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(factory);
            this.statusMessage = statusMessage;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(factory, null);
        }
        catch(Throwable throwable)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(factory, throwable);
            throw throwable;
        }
    }

    @XMLProperty
    public String getTrustedDeviceToken()
    {
        JoinPoint factory = Factory.makeJP(tjpGetTrustedDeviceToken, MFAAuthResponse.this, MFAAuthResponse.this);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(factory);
            String value;
            String exitValue = value = this.trustedDeviceToken;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(factory, exitValue);
            return value;
        }
        catch(Throwable throwable)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(factory, throwable);
            throw throwable;
        }
    }

    /**
     * Same pattern as the other setters; the token is placed in the join point's arguments, so it
     * reaches the aspect's entry call before being stored.
     */
    public void setTrustedDeviceToken(String trustedDeviceToken)
    {
        JoinPoint factory = Factory.makeJP(tjpSetTrustedDeviceToken, MFAAuthResponse.this, MFAAuthResponse.this, trustedDeviceToken);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(factory);
            this.trustedDeviceToken = trustedDeviceToken;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(factory, null);
        }
        catch(Throwable throwable)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(factory, throwable);
            throw throwable;
        }
    }

    static 
    {
        // Must precede creating the aspect and the initLogger call, which reads tjpStaticInit.
        initJoinPoints();
        tracingAspect = TracingAspect.ajc$createAspectInstance("branobex.workflow.MFAAuthResponse");
        // Static initialisation is reported once, after the descriptors and aspect instance are
        // ready; unlike the other members, no try block surrounds it.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(tjpStaticInit);
    }

    private static void initJoinPoints()
    {
        // The factory is bound to this class and its source name; each makeSJP below pairs a kind
        // string with a member signature built from name, declaring type, parameter types and
        // names, and return type.
        Factory factory = new Factory("MFAAuthResponse.java", branobex.workflow.MFAAuthResponse.class);
        tjpConstructor = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.workflow.MFAAuthResponse", "", "", ""), 12);
        tjpGetResult = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getResult", "branobex.workflow.MFAAuthResponse", "", "", "", "java.lang.String"), 22);
        tjpSetResult = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setResult", "branobex.workflow.MFAAuthResponse", "java.lang.String", "result", "", "void"), 26);
        tjpGetStatusMessage = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getStatusMessage", "branobex.workflow.MFAAuthResponse", "", "", "", "java.lang.String"), 35);
        tjpSetStatusMessage = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setStatusMessage", "branobex.workflow.MFAAuthResponse", "java.lang.String", "statusMessage", "", "void"), 39);
        tjpGetTrustedDeviceToken = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTrustedDeviceToken", "branobex.workflow.MFAAuthResponse", "", "", "", "java.lang.String"), 48);
        tjpSetTrustedDeviceToken = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setTrustedDeviceToken", "branobex.workflow.MFAAuthResponse", "java.lang.String", "trustedDeviceToken", "", "void"), 52);
        tjpStaticInit = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.workflow.MFAAuthResponse"), 0);
    }

}
