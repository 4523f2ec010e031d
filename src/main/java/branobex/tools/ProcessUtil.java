/*
 * Runs an external command and returns what it printed, with error output merged into standard
 * output. Both public entry points lead to the private exec. One takes a single command string;
 * the other takes an argument list, also joined with spaces. That exec starts the process and
 * polls its output every 100 ms for up to 3000 ms. It then reads whatever bytes are available,
 * destroys the process and returns the text, or null if nothing appeared in time.
 */
package branobex.tools;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class ProcessUtil
{
    public ProcessUtil() {
    }
    
    public static String exec(String command) throws GeneralException {
        return exec(command, null);
    }
    
    private static String exec(String command, final List<String> args) throws GeneralException {
        String result = null;
        Process p = null;
        boolean useRuntime = false;
        if (useRuntime) {
            final Runtime r = Runtime.getRuntime();
            try {
                p = r.exec(command);
            }
            catch (IOException e) {
                throw new GeneralException(e);
            }
        }
        else {
            // A non-empty list passes each element as a separate argument. Otherwise the whole
            // string is used unsplit as the program name.
            final ProcessBuilder pb = (args != null && !args.isEmpty()) ? new ProcessBuilder(args) : new ProcessBuilder(command);
            // Merging the streams lets a single read loop capture error messages too.
            pb.redirectErrorStream(true);
            final File f = pb.directory();
            if (f != null) {
                System.out.println("Working directory: " + f.toString());
            }
            try {
                p = pb.start();
            }
            catch (IOException e) {
                throw new GeneralException(e);
            }
        }
        final String os = System.getProperty("os.name");
        os.startsWith("Windows");
        final InputStream is = p.getInputStream();
        int avail = 0;
        final int cycleWait = 100;
        // With a 100 ms cycle this allows at most 30 sleeps, for example 30 × 100 = 3000 ms,
        // before giving up.
        final int maxWait = 3000;
        int totalWait = 0;
        try {
            avail = is.available();
        }
        catch (IOException e) {
            throw new GeneralException(e);
        }
        // poll until output shows up or the maximum wait has elapsed
        while (avail == 0 && totalWait < maxWait) {
            try {
                Thread.sleep(cycleWait);
            }
            catch (InterruptedException ie) {}
            totalWait += cycleWait;
            try {
                avail = is.available();
            }
            catch (IOException e) {
                throw new GeneralException(e);
            }
        }
        if (avail > 0) {
            String chunk = null;
            final StringBuffer b = new StringBuffer();
            // Reading stops as soon as available() reports 0, so output written after that moment
            // is not collected.
            while (avail > 0) {
                final byte[] bytes = new byte[avail];
                try {
                    is.read(bytes, 0, avail);
                    // Bytes are decoded with the platform default charset.
                    chunk = new String(bytes);
                    b.append(chunk);
                    avail = is.available();
                }
                catch (IOException e) {
                    avail = 0;
                    throw new GeneralException(e);
                }
            }
            result = b.toString();
        }
        // The process is destroyed after reading, whether or not it has finished.
        p.destroy();
        return result;
    }
    
    /**
     * The elements are joined with single spaces, for example ["ls", "-l"] becomes "ls -l", but
     * the list itself drives ProcessBuilder. A null list returns null without running anything.
     */
    public static String exec(final List<String> cmdline) throws GeneralException {
        String result = null;
        if (cmdline != null) {
            final StringBuilder b = new StringBuilder();
            for (int i = 0; i < cmdline.size(); ++i) {
                if (i > 0) {
                    b.append(" ");
                }
                b.append(cmdline.get(i));
            }
            final String cmd = b.toString();
            result = exec(cmd, cmdline);
        }
        return result;
    }
}
