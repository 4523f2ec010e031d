/*
 * Static pair of conversions between strings and deflated, Base64-encoded text. compress runs the
 * UTF-8 bytes through a Deflater at best compression and encodes the output with Base64Util.
 * decompress decodes the text, inflates it and rebuilds the string. Each method releases its
 * native zlib state in a finally block.
 */
package branobex.tools;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * Compresses strings into a text form that can be stored in a string
 * column or attribute: the UTF-8 bytes are deflated (zlib format) and the
 * result is Base64 encoded. decompress reverses it.
 */
public class Compressor {

    private static final int BUFFER_SIZE = 4096;

    /**
     * Compresses a string. A null string stays null.
     */
    public static String compress(String s) throws GeneralException {
        if (s == null) {
            return null;
        }
        Deflater deflater = new Deflater(Deflater.BEST_COMPRESSION);
        try {
            deflater.setInput(s.getBytes(StandardCharsets.UTF_8));
            // finish marks the input as complete, so deflate flushes everything and finished()
            // eventually turns true; without it this loop would never end.
            deflater.finish();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[BUFFER_SIZE];
            while (!deflater.finished()) {
                int count = deflater.deflate(buffer);
                out.write(buffer, 0, count);
            }
            return Base64Util.encodeBytes(out.toByteArray());
        } finally {
            // end frees the Deflater's native memory at once instead of leaving it to garbage
            // collection.
            deflater.end();
        }
    }

    /**
     * Restores a string made by compress. A null string stays null.
     *
     * @throws GeneralException if the text is not Base64 or does not hold
     *         complete zlib data
     */
    public static String decompress(String s) throws GeneralException {
        if (s == null) {
            return null;
        }
        Inflater inflater = new Inflater();
        try {
            inflater.setInput(Base64Util.decode(s));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[BUFFER_SIZE];
            while (!inflater.finished()) {
                int count = inflater.inflate(buffer);
                // A zero count while more input or a dictionary is wanted means the stream stopped
                // short; without this check the loop would spin forever on truncated text.
                if (count == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    throw new GeneralException("Compressed data is incomplete");
                }
                out.write(buffer, 0, count);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (DataFormatException | IllegalArgumentException e) {
            throw new GeneralException("Unable to decompress string", e);
        } finally {
            inflater.end();
        }
    }
}
