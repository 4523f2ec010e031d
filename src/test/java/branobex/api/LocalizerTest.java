/*
 * Drives ImportBean's localization import with a properties text given as an uploaded file, and
 * checks the LocalizedAttribute stored for a Capability. Each test gets a fresh context and a
 * newly committed Capability named by the run prefix. After each test, release rolls back, removes
 * the attribute by its composed name and the capability, commits, and releases the context even if
 * cleanup fails.
 */
package branobex.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.primefaces.model.file.UploadedFile;

import branobex.object.Capability;
import branobex.object.LocalizedAttribute;
import branobex.server.Starter;
import branobex.web.system.ImportBean;

/**
 * The import page's localization import: descriptions of objects in a locale,
 * kept as one LocalizedAttribute per object and locale (PostgreSQL of .ci/run).
 */
class LocalizerTest {

    /**
     * Run suffix from the nanosecond clock in base 36, so the capability name is new on every run.
     */
    static final String RUN = "lzt" + Long.toString(System.nanoTime(), 36);

    BranoBexContext ctx;
    Capability cap;

    @BeforeAll
    static void start() {
        Starter.start();
    }

    @AfterAll
    static void stopProgram() {
        Starter.stop();
    }

    @BeforeEach
    void createTarget() throws Exception {
        ctx = BranoBexFactory.createContext();
        cap = new Capability();
        cap.setName(RUN);
        ctx.saveObject(cap);
        ctx.commitTransaction();
    }

    @AfterEach
    void release() throws Exception {
        try {
            // Rolls back first so changes a failed test left open are not committed along with the
            // cleanup.
            ctx.rollbackTransaction();
            LocalizedAttribute la = ctx.getObjectByName(LocalizedAttribute.class, attributeName());
            // The attribute exists only after a successful import, so it may be missing here.
            if (la != null)
                ctx.removeObject(la);
            ctx.removeObject(ctx.getObjectByName(Capability.class, RUN));
            ctx.commitTransaction();
        } finally {
            BranoBexFactory.releaseContext(ctx);
        }
    }

    String attributeName() {
        // Name under which the import stores the attribute, e.g.
        // Capability:<id>:description:de_CH; the locale has an underscore though the bean is given
        // de-CH.
        return "Capability:" + cap.getId() + ":description:de_CH";
    }

    static UploadedFile upload(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        // Implements UploadedFile with a dynamic proxy answering only these four methods; any
        // other call throws, so an unexpected use fails the test.
        return (UploadedFile) Proxy.newProxyInstance(UploadedFile.class.getClassLoader(),
            new Class<?>[] { UploadedFile.class }, (p, m, args) -> {
                switch (m.getName()) {
                    case "getFileName": return "texts_de_CH.properties";
                    case "getContent": return bytes;
                    case "getSize": return (long) bytes.length;
                    case "getInputStream": return new ByteArrayInputStream(bytes);
                    default: throw new UnsupportedOperationException(m.getName());
                }
            });
    }

    static String importTexts(String text) {
        ImportBean bean = new ImportBean();
        bean.setUploadLocalizedAttributesFile(upload(text));
        bean.setUploadLocalizationObjectType("Capability");
        bean.setUploadLocalizationObjectLocale("de-CH");
        // Null when importAction returns null, which the second test treats as a refused import;
        // otherwise the bean's result log.
        return bean.importAction() == null ? null : bean.getResults();
    }

    @Test
    void importsTextsAndReplacesThemOnTheNextImport() throws Exception {
        String first = importTexts(RUN + "=Erste Fassung\n");
        // The first import creates the attribute, the second finds it and merges, replacing the
        // value.
        assertTrue(first.contains("Importing LocalizedAttribute"), first);

        String second = importTexts(RUN + "=Zweite Fassung\n");
        assertTrue(second.contains("Merging LocalizedAttribute"), second);

        LocalizedAttribute la = ctx.getObjectByName(LocalizedAttribute.class, attributeName());
        assertEquals("Zweite Fassung", la.getValue());
        assertEquals("de_CH", la.getLocale());
        assertEquals(RUN, la.getTargetName());
    }

    @Test
    void anEntryNamingNoObjectImportsNothing() throws Exception {
        // One line names no existing Capability, so the whole file is refused and the valid first
        // line is not stored either.
        assertNull(importTexts(RUN + "=Text\n" + RUN + "-missing=Text\n"));

        assertNull(ctx.getObjectByName(LocalizedAttribute.class, attributeName()));
    }
}
