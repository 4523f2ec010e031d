/*
 * Checks that a spplugin URL takes its host as a plugin name and its path as a file of that
 * plugin, read through the Environment's PluginsCache. The test installs an anonymous cache backed
 * by a temporary directory, opens URLs through an explicit Handler, and expects file contents for
 * an existing file and FileNotFoundException for a missing file or an unknown plugin. The previous
 * cache is put back in finally, so other tests see the original one.
 */
package branobex.plugin.protocol.spplugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import branobex.plugin.PluginsCache;
import branobex.server.Environment;
import branobex.tools.GeneralException;

/**
 * spplugin URLs read files of an installed plugin.
 */
class HandlerTest {

    @Test
    void readsPluginFileAndRefusesMissingOne(@TempDir Path dir) throws Exception {
        Files.createDirectories(dir.resolve("ui/js"));
        Files.write(dir.resolve("ui/js/app.js"), "var x = 1;".getBytes(StandardCharsets.UTF_8));
        Environment env = Environment.getEnvironment();
        PluginsCache old = env.getPluginsCache();
        // This cache knows only the plugin demo: for any other name it throws, and for a missing
        // file it returns null. The test expects both cases to reach openStream as
        // FileNotFoundException.
        env.setPluginsCache(new PluginsCache() {
            @Override
            public byte[] getFile(String name, String path) throws GeneralException {
                if (!"demo".equals(name))
                    throw new GeneralException("Plugin '" + name + "' is not installed");
                try {
                    // The path part of the URL, here ui/js/app.js, is resolved against the
                    // temporary directory.
                    Path file = dir.resolve(path);
                    return Files.exists(file) ? Files.readAllBytes(file) : null;
                } catch (java.io.IOException e) {
                    throw new GeneralException(e);
                }
            }
        });
        try {
            Handler handler = new Handler();
            // Passing the handler explicitly lets the URL use the spplugin scheme without any URL
            // stream handler factory being registered.
            URL url = new URL(null, "spplugin://demo/ui/js/app.js", handler);
            try (InputStream in = url.openStream()) {
                assertEquals("var x = 1;", new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
            assertThrows(FileNotFoundException.class,
                () -> new URL(null, "spplugin://demo/ui/none.js", handler).openStream());
            assertThrows(FileNotFoundException.class,
                () -> new URL(null, "spplugin://other/ui/js/app.js", handler).openStream());
        } finally {
            env.setPluginsCache(old);
        }
    }
}
