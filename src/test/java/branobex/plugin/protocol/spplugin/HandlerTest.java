package branobex.plugin.protocol.spplugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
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
        URLClassLoader loader = new URLClassLoader(new URL[] {dir.toUri().toURL()}, null);
        Environment env = Environment.getEnvironment();
        PluginsCache old = env.getPluginsCache();
        env.setPluginsCache(new PluginsCache() {
            @Override
            public boolean isCached(String name) {
                return "demo".equals(name);
            }

            @Override
            public ClassLoader getClassLoader(String name) throws GeneralException {
                if (!isCached(name))
                    throw new GeneralException("Plugin '" + name + "' is not installed");
                return loader;
            }
        });
        try {
            Handler handler = new Handler();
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
            loader.close();
        }
    }
}
