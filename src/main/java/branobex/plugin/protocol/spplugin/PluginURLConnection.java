/*
 * Serves the bytes of one plugin file to the JDK URL machinery, which the plugin class loaders use
 * for their spplugin URLs. connect looks the file up once in the process's PluginsCache and keeps
 * it. getInputStream and getContentLengthLong connect on demand.
 */
package branobex.plugin.protocol.spplugin;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import branobex.plugin.PluginsCache;
import branobex.server.Environment;
import branobex.tools.GeneralException;

/**
 * A connection to one file of an installed plugin, read from the files the
 * plugin cache holds for it.
 */
public class PluginURLConnection extends URLConnection {

    private final String _pluginName;
    private final String _file;
    private byte[] _content;

    /**
     * @param url the spplugin URL
     * @param pluginName the plugin, the host part of the URL
     * @param file the path of the file inside the plugin, without a leading slash
     */
    public PluginURLConnection(URL url, String pluginName, String file) {
        super(url);
        _pluginName = pluginName;
        _file = file;
    }

    /**
     * Find the file in the plugin. Fails with FileNotFoundException when the
     * plugin is not installed or holds no such file.
     */
    @Override
    public void connect() throws IOException {
        // Once connected, the content is kept and the cache is not asked again.
        if (connected)
            return;
        PluginsCache cache = Environment.getEnvironment().getPluginsCache();
        try {
            if (cache == null)
                throw new GeneralException("No plugin cache");
            _content = cache.getFile(_pluginName, _file);
        } catch (GeneralException e) {
            // Every cache failure surfaces as a FileNotFoundException with its cause kept, so
            // callers see one of the IOExceptions a URLConnection may throw.
            FileNotFoundException fnf = new FileNotFoundException(url.toString());
            fnf.initCause(e);
            throw fnf;
        }
        if (_content == null)
            throw new FileNotFoundException("File '" + _file + "' not found in plugin '" + _pluginName + "'");
        connected = true;
    }

    @Override
    public InputStream getInputStream() throws IOException {
        connect();
        // Each call gets a fresh stream over the same bytes.
        return new ByteArrayInputStream(_content);
    }

    @Override
    public long getContentLengthLong() {
        try {
            connect();
        } catch (IOException e) {
            // -1 is the URLConnection value for an unknown length; it is returned here when the
            // file cannot be found.
            return -1;
        }
        return _content.length;
    }

    /**
     * The content type guessed from the file name.
     */
    @Override
    public String getContentType() {
        // Only the file name is used, so this needs no connection.
        return guessContentTypeFromName(_file);
    }
}
