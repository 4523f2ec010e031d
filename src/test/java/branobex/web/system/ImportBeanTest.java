/*
 * Feeds ImportBean an uploaded file made as a java.lang.reflect.Proxy over the PrimeFaces
 * UploadedFile. It then checks the outcome, the results text and whether the capability named RUN
 * exists. A well-formed file returns "results" and creates the capability. A truncated file
 * returns null, leaves the results null and adds an import_file_upload_failed message. The bean
 * works on the thread's current context, which the AfterEach hook rolls back, cleans and releases.
 * WebPagesTest reuses upload for its own import.
 */
package branobex.web.system;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.primefaces.model.file.UploadedFile;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.Capability;
import branobex.server.Starter;
import branobex.tools.Message;

/**
 * The import page imports an uploaded XML file and lists what it did
 * (PostgreSQL of .ci/run).
 */
class ImportBeanTest {

    /**
     * The unique prefix also serves as the capability name, so each run imports a name that does
     * not exist yet.
     */
    static final String RUN = "ibt" + Long.toString(System.nanoTime(), 36);

    @BeforeAll
    static void start() {
        Starter.start();
    }

    @AfterAll
    static void stopProgram() {
        Starter.stop();
    }

    @AfterEach
    void release() throws Exception {
        // peekCurrentContext returns the context the bean bound, if any, without creating a new
        // one.
        BranoBexContext ctx = BranoBexFactory.peekCurrentContext();
        if (ctx != null) {
            // Rolling back first discards whatever the failed import left uncommitted, before the
            // removal is committed on its own.
            ctx.rollbackTransaction();
            // Only the successful test creates this capability, and it is removed here so the
            // database does not keep it.
            Capability c = ctx.getObjectByName(Capability.class, RUN);
            if (c != null) {
                ctx.removeObject(c);
                ctx.commitTransaction();
            }
            BranoBexFactory.releaseContext(ctx);
        }
    }

    /** An uploaded file with the given name and text. */
    static UploadedFile upload(String fileName, String text) {
        // The text is encoded once. Each getInputStream call returns a new stream over the same
        // bytes, so every read starts at the first byte.
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        return (UploadedFile) Proxy.newProxyInstance(UploadedFile.class.getClassLoader(),
            new Class<?>[] { UploadedFile.class }, (p, m, args) -> {
                switch (m.getName()) {
                    case "getFileName": return fileName;
                    case "getContent": return bytes;
                    // The cast gives getSize the long value it declares.
                    case "getSize": return (long) bytes.length;
                    case "getInputStream": return new ByteArrayInputStream(bytes);
                    case "getContentType": return "text/xml";
                    // Any method the bean is not expected to call fails the test at once.
                    default: throw new UnsupportedOperationException(m.getName());
                }
            });
    }

    @Test
    void importsTheUploadedFileAndListsTheResults() throws Exception {
        ImportBean bean = new ImportBean();
        bean.setUploadFile(upload("caps.xml",
            "<?xml version='1.0' encoding='UTF-8'?>\n<branobex><Capability name=\"" + RUN + "\"/></branobex>"));

        assertEquals("results", bean.importAction());

        String results = bean.getResults();
        assertNotNull(results);
        assertTrue(results.contains(RUN), results);
        assertNotNull(bean.getContext().getObjectByName(Capability.class, RUN));
    }

    @Test
    void malformedFileImportsNothingAndSaysSo() throws Exception {
        ImportBean bean = new ImportBean();
        // The root and Capability elements are never closed, so parsing fails.
        bean.setUploadFile(upload("broken.xml", "<branobex><Capability name=\"" + RUN + "\">"));

        assertNull(bean.importAction());

        assertNull(bean.getResults());
        assertNull(bean.getContext().getObjectByName(Capability.class, RUN));
        // Joining all message keys into one string lets the assertion message show every key the
        // bean added.
        String messages = bean.getMessages().stream().map(Message::getKey).collect(Collectors.joining(","));
        assertTrue(messages.contains("import_file_upload_failed"), messages);
    }
}
