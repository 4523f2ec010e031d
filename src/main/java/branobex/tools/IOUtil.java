package branobex.tools;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * <p> This class contains stream utility methods. </p>
 * 
 */
public class IOUtil {

    /**
     * The default buffer size (8k) to use.
     */
    private static final int DEFAULT_BUFFER_SIZE = 8192;

    /**
     * The end of file marker returned by InputStream.read.
     */
    private static final int EOF = -1;

    /**
     * One tracing aspect instance is shared by all the static methods. It is set once in the
     * static block below.
     */
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;

    static {
        // This must run before initLogger, which receives ajc$tjp_5. That field is only assigned
        // inside this call.
        ajc$preClinit();
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.tools.IOUtil");
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_5);
    }

    /**
     * This is a utility class with only static methods.
     */
    private IOUtil ()
    {
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        }
        catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, th);
            throw th;
        }
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Public Methods
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Copies bytes from an InputStream to an OutputStream.
     *
     * <p> This method buffers the input internally, so there is no need to use
     * a BufferedInputStream. </p>
     * 
     * <p> The buffer size is given by {@link #DEFAULT_BUFFER_SIZE}. </p>
     *
     * @param inputStream The InputStream to read from.
     * @param outputStream The OutputStream to write to.
     *
     * @return number of bytes copied.
     *
     * @throws IOException An I/O error occurred.
     */
    public static long copy (InputStream inputStream, OutputStream outputStream)
        throws IOException
    {
        // Static methods have no this or target, so both are passed as null.
        JoinPoint point = Factory.makeJP(ajc$tjp_1, null, null, inputStream, outputStream);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Both streams stay open afterwards and remain the caller's to close.
            long buf = copy(inputStream, outputStream, DEFAULT_BUFFER_SIZE);
            // The count is boxed only for the trace; the caller still gets the primitive long.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.longObject(buf));
            return buf;
        }
        catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, th);
            // Any exception, including the IOException from the copy, is traced and then rethrown
            // unchanged.
            throw th;
        }
    }

    /**
     * Copies bytes from an InputStream to an OutputStream using an intermediate buffer.
     *
     * <p> This method buffers the input internally, so there is no need to use
     * a BufferedInputStream. </p>
     *
     * @param inputStream The InputStream to read from.
     * @param outputStream The OutputStream to write to.
     * @param bufferSize The size of the internal buffer.
     *
     * @return number of bytes copied.
     *
     * @throws IOException An I/O error occurred.
     */
    public static long copy (InputStream inputStream, OutputStream outputStream, int bufferSize)
        throws IOException
    {
        // With three arguments the values go in an array. They are in the same order the signature
        // lists them, and the int is boxed.
        JoinPoint point = Factory.makeJP(ajc$tjp_2, null, null,
                new Object[] { inputStream, outputStream, Conversions.intObject(bufferSize) });
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            long bytesCopied = 0;
            int count = 0;

            // bufferSize must be greater than zero. A negative size throws
            // NegativeArraySizeException. With zero, read returns 0 every time, so -1 is never
            // reached.
            byte[] buffer = new byte[bufferSize];

            // A read may fill less than the whole buffer, so only the first count bytes are
            // written. If each read fills the buffer, a 20000-byte input with 8192 bytes per read
            // takes reads of 8192, 8192 and 3616, then -1, and returns 20000.
            while (EOF != (count = inputStream.read(buffer))) {
                outputStream.write(buffer, 0, count);
                // The total is a long so inputs beyond the int range are still counted correctly.
                bytesCopied += count;
            }

            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.longObject(bytesCopied));
            return bytesCopied;
        }
        catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, th);
            throw th;
        }
    }

    /**
     * Closes a Closeable, ignoring I/O exceptions.
     *
     * @param closeable The Closeable instance to pass to close(). May be null.
     */
    public static void closeQuietly (Closeable closeable)
    {
        JoinPoint point = Factory.makeJP(ajc$tjp_3, null, null, closeable);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Only IOException is swallowed here. A RuntimeException or Error from close is traced
            // and then rethrown.
            try {
                // A null argument is a no-op, not an error.
                if (closeable != null) {
                    closeable.close();
                }
            } catch (IOException e) {
                // Ignore exception.
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        }
        catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, th);
            throw th;
        }
    }

    
    /**
     * Closes an AutoCloseable, ignoring exceptions.
     *
     * @param closeable The AutoCloseable instance to pass to close(). May be null.
     */
    public static void closeQuietly (AutoCloseable closeable)
    {
        JoinPoint point = Factory.makeJP(ajc$tjp_4, null, null, closeable);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Every Exception, checked or runtime, is swallowed here; only Errors reach the
            // caller. A Closeable argument, including a bare null, binds to the narrower Closeable
            // overload instead.
            try {
                if (closeable != null) {
                    closeable.close();
                }
            } catch (Exception e) {
                // no-op, ignore exception
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        }
        catch (Throwable th) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, th);
            throw th;
        }
    }

    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }
    
    private static void ajc$preClinit()
        {
            Factory factory = new Factory("IOUtil.java", IOUtil.class);
            ajc$tjp_0 = 
            factory.makeSJP("constructor-execution", factory.makeConstructorSig("2", "branobex.tools.IOUtil", "", "", ""), 32);
            ajc$tjp_1 = 
            factory.makeSJP("method-execution", factory.makeMethodSig("9", "copy", "branobex.tools.IOUtil", "java.io.InputStream:java.io.OutputStream", "inputStream:outputStream", "java.io.IOException", "long"), 46);
            ajc$tjp_2 = 
            factory.makeSJP("method-execution", factory.makeMethodSig("9", "copy", "branobex.tools.IOUtil", "java.io.InputStream:java.io.OutputStream:int", "inputStream:outputStream:bufferSize", "java.io.IOException", "long"), 61);
            ajc$tjp_3 = 
            factory.makeSJP("method-execution", factory.makeMethodSig("9", "closeQuietly", "branobex.tools.IOUtil", "java.io.Closeable", "closeable", "", "void"), 80);
            ajc$tjp_4 = 
            factory.makeSJP("method-execution", factory.makeMethodSig("9", "closeQuietly", "branobex.tools.IOUtil", "java.lang.AutoCloseable", "closeable", "", "void"), 95);
            ajc$tjp_5 = 
            factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.tools.IOUtil"), 0);
        }

}
