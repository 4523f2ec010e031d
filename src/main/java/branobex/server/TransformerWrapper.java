/*
 * Routes string encryption and decryption through one shared Transformer that is built on first
 * use. Values that EncodingUtil reports as hashed are not transformed: an error is logged and the
 * input is returned unchanged. The constructor, getTransformer and the two-argument encrypt build
 * join points from static parts made in the static initializer. Each reports entry, then exit with
 * the result or the thrown error, to a per-class TracingAspect. The one-argument encrypt and
 * decrypt are marked Untraced and build no join point.
 */
package branobex.server;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import branobex.api.EncodingUtil;
import branobex.tools.GeneralException;
import branobex.tools.SensitiveTraceReturn;
import branobex.tools.TracingAspect;
import branobex.tools.Untraced;

public class TransformerWrapper
{

    public TransformerWrapper()
    {
        JoinPoint point = Factory.makeJP(constructorPoint, this, this);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
            return;
        }
        catch(Throwable throwable)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, throwable);
            throw throwable;
        }
    }

    /**
     * Creates the Transformer only while the cached field is null and returns that same instance
     * on every later call; the join point has no this or target because the method is static.
     */
    protected static Transformer getTransformer()
    {
        JoinPoint point = Factory.makeJP(getTransformerPoint, null, null);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            if(_transformer == null)
                _transformer = new Transformer();
            Transformer transformer = _transformer;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, transformer);
            return transformer;
        }
        catch(Throwable throwable)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, throwable);
            throw throwable;
        }
    }

    /**
     * Delegates with checkForEncrypted set to true, so tracing happens only inside the
     * two-argument overload.
     */
    @Untraced
    public static String encrypt(String src)
        throws GeneralException
    {
        return encrypt(src, true);
    }

    public static String encrypt(String src, boolean checkForEncrypted)
        throws GeneralException
    {
        // Conversions.booleanObject boxes the flag so it can sit in the join point's Object
        // argument array.
        JoinPoint point = Factory.makeJP(encryptPoint, null, null, src, Conversions.booleanObject(checkForEncrypted));
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            String result;
            // A hashed secret passed here comes back exactly as given, with an error logged,
            // instead of being encoded.
            if(EncodingUtil.isHashed(src))
            {
                LOG.error("Can not encrypt hashed value.  Please use EncodingUtil.encode() for Identity secrets.");
                result = src;
            } else
            {
                // The checkForEncrypted flag is passed through unchanged to Transformer.encode,
                // which decides its effect.
                result = getTransformer().encode(src, checkForEncrypted);
            }
            // The exit trace receives the result, not the input.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        }
        catch(Throwable throwable)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, throwable);
            throw throwable;
        }
    }

    /**
     * Has no join point of its own, so its return value reaches no trace call here; hashed input
     * is logged and returned unchanged, and anything else goes to Transformer.decode.
     */
    @SensitiveTraceReturn
    @Untraced
    public static String decrypt(String src)
        throws GeneralException
    {
        if(EncodingUtil.isHashed(src))
        {
            LOG.error("Can not decrypt hashed value. Please use EncodingUtil.isMatch() for Identity secrets.");
            return src;
        } else
        {
            return getTransformer().decode(src);
        }
    }

    // Looked up by name by the AspectJ runtime for the per-type tracing aspect.
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf()
    {
        return TransformerWrapper.tracingAspect;
    }

    /**
     * Runs first in the static initializer because every traced member and initLogger read these
     * static parts.
     */
    private static void initJoinPoints()
    {
        Factory factory = new Factory("TransformerWrapper.java", TransformerWrapper.class);
        constructorPoint = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.server.TransformerWrapper", "", "", ""), 19);
        getTransformerPoint = factory.makeSJP("method-execution", factory.makeMethodSig("c", "getTransformer", "branobex.server.TransformerWrapper", "", "", "", "branobex.server.Transformer"), 24);
        encryptPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "encrypt", "branobex.server.TransformerWrapper", "java.lang.String:boolean", "src:checkForEncrypted", "branobex.tools.GeneralException", "java.lang.String"), 44);
        initPoint = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.server.TransformerWrapper"), 20);
    }

    static 
    {
        initJoinPoints();
        tracingAspect = TracingAspect.ajc$createAspectInstance("branobex.server.TransformerWrapper");
        try
        {
            // LOG is final, so this is its only assignment; if getLog throws, the error is
            // rethrown below and the class fails to initialize.
            LOG = LogFactory.getLog(branobex.server.TransformerWrapper.class);
        }
        catch(Throwable throwable)
        {
            // Other failures call initLogger before propagating; an ExceptionInInitializerError
            // skips it.
            if(throwable instanceof ExceptionInInitializerError)
                throw (ExceptionInInitializerError)throwable;
            ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(TransformerWrapper.initPoint);
            throw throwable;
        }
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(TransformerWrapper.initPoint);
    }

    private static final Log LOG;
    /**
     * Null until the first getTransformer call, then shared by every caller.
     */
    private static Transformer _transformer;
    private static transient TracingAspect tracingAspect;
    private static JoinPoint.StaticPart constructorPoint;
    private static JoinPoint.StaticPart getTransformerPoint;
    private static JoinPoint.StaticPart encryptPoint;
    private static JoinPoint.StaticPart initPoint;

}
