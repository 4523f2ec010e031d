package branobex.object;

import java.util.List;

/**
 * An object some of whose String properties are stored compressed. The persistence
 * interceptor compresses them on save and decompresses them on load. When the object names
 * a flag property and the value that flag holds for compressed rows, the flag decides;
 * otherwise {@link #shouldCompress()} does.
 */
public interface CompressibleProperties {

    /**
     * Names of the properties that are stored compressed.
     */
    List<String> getCompressiblePropertyNames();

    /**
     * Name of the property that tells whether a row is compressed, or null.
     */
    String getCompressedPropertyFlag();

    /**
     * Value of the flag property (as text) for compressed rows, or null.
     */
    String getCompressedPropertyFlagValue();

    /**
     * Whether to compress when no flag property decides.
     */
    boolean shouldCompress();
}
