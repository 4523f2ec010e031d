package branobex.tools;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class NativeEOLOutputStream extends FilterOutputStream
{

    public NativeEOLOutputStream(OutputStream out)
    {
        super(out);
        // -1 matches no byte, so an LF as the very first byte always becomes a line ending.
        prevByte = -1;
    }

    public static byte[] getEolChars()
    {
        // Hands out the shared array itself, so changing it changes every stream's output.
        return eolChars;
    }

    /**
     * Writes CR, LF and CR LF line endings as the platform line separator.
     */
    public void write(int b)
        throws IOException
    {
        if(b == 13)
        {
            out.write(eolChars);
        } else
        if(b == 10)
        {
            // LF right after CR belongs to the same line ending
            if(prevByte != 13)
                out.write(eolChars);
        } else
        {
            out.write(b);
        }
        prevByte = b;
    }

    private int prevByte;
    private static byte eolChars[];

    static 
    {
        String eolString = System.getProperty("line.separator");
        // Falls back to LF when the property is unset.
        if(eolString == null)
            eolString = "\n";
        eolChars = eolString.getBytes();
    }

}
