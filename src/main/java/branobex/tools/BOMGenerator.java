/*
 * Writes a bill of materials for a WAR archive: for every entry it records the entry's CRC and
 * name, one tab-separated line each, into a text file. main checks for exactly two arguments and
 * passes them to generateBOM, which does the work. The constructor and both methods report entry,
 * normal exit or a thrown error to one TracingAspect instance shared by the whole class. They
 * describe each traced point with static join point data built once when the class initializes.
 */
package branobex.tools;

import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The bomGenerator is a machine to calculate the CRC of all of
 * the files in a war file.
 * <P>
 */
public class BOMGenerator {

    ////////////////////////////////////////////////////////////////////////
    //
    // Constructor
    //
    ////////////////////////////////////////////////////////////////////////

    public BOMGenerator() {
        // Both trace calls run back to back because the constructor has no other work, so the
        // catch only sees what those trace calls themselves throw.
        JoinPoint point = Factory.makeJP(constructorJoinPoint, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
            return;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            throw e;
        }
    }

    ////////////////////////////////////////////////////////////////////////
    //
    // Public Methods
    //
    ////////////////////////////////////////////////////////////////////////

    public static void main(String[] args) throws Exception {
        JoinPoint point = Factory.makeJP(mainJoinPoint, (Object) null, (Object) null, (Object) args);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Anything but exactly two arguments prints the usage line and exits with status 1, so
            // generateBOM never runs; for example {"app.war", "bom.txt"} reads app.war and writes
            // bom.txt.
            if (2 != args.length) {
                System.err.println("Usage: bomGenerator <war filename> <output filename>");
                System.exit(1);
            }
            generateBOM(args[0], args[1]);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
            return;
        } catch (Throwable e) {
            // The error is reported to the aspect and then rethrown unchanged, so callers still
            // see the original exception; the exit trace is skipped on this path.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    public static void generateBOM(String warFileName, String outputFile) throws IOException {
        JoinPoint point = Factory.makeJP(generateBOMJoinPoint, null, null, warFileName, outputFile);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            JarFile war = new JarFile(warFileName);
            // FileWriter uses the platform default character set and replaces any existing file at
            // this path.
            Writer out = new FileWriter(outputFile);
            Enumeration entries = war.entries();
            while (entries.hasMoreElements()) {
                JarEntry entry = (JarEntry)entries.nextElement();
                out.write(entry.getCrc() + "\t" + entry.getName() + "\n");
            }
            // Lines only surely reach the file once the writer is flushed and closed; the archive
            // is closed after the output.
            out.flush();
            out.close();
            war.close();
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
            return;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    ////////////////////////////////////////////////////////////////////////
    //
    // Tracing
    //
    ////////////////////////////////////////////////////////////////////////

    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    /**
     * Static descriptions of each traced point, filled in by initJoinPoints and reused on every
     * call to build that call's JoinPoint.
     */
    private static JoinPoint.StaticPart constructorJoinPoint;
    private static JoinPoint.StaticPart mainJoinPoint;
    private static JoinPoint.StaticPart generateBOMJoinPoint;
    private static JoinPoint.StaticPart staticInitJoinPoint;

    static {
        // Join points are built first because initLogger receives staticInitJoinPoint; the aspect
        // instance created next is what localAspectOf hands to every traced call.
        initJoinPoints();
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.tools.BOMGenerator");
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(staticInitJoinPoint);
    }

    // Looked up by name by the per-type aspect, so the name must stay.
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

    private static void initJoinPoints() {
        // Each static part pairs a kind of execution with a signature of the traced member, giving
        // parameter types, parameter names and thrown exceptions as colon-separated strings.
        Factory factory = new Factory("BOMGenerator.java", BOMGenerator.class);
        constructorJoinPoint = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "branobex.tools.BOMGenerator", "", "", ""), 23);
        mainJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "main", "branobex.tools.BOMGenerator", "[Ljava.lang.String;", "args",
                "java.lang.Exception", "void"), 30);
        generateBOMJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "generateBOM", "branobex.tools.BOMGenerator",
                "java.lang.String:java.lang.String", "warFileName:outputFile", "java.io.IOException", "void"), 52);
        staticInitJoinPoint = factory.makeSJP("staticinitialization",
                factory.makeInitializerSig("8", "branobex.tools.BOMGenerator"), 0);
    }

}
