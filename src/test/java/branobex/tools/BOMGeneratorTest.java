/*
 * Checks that BOMGenerator.main reads a WAR archive and writes one line per entry: the entry's
 * CRC-32 in decimal, a tab, then the entry name. The test builds a two-entry archive in a JUnit
 * temporary folder and runs main with the archive and output paths. It then compares the output,
 * line by line and in archive order, with checksums it computes itself over the same bytes.
 */
package branobex.tools;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.zip.CRC32;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BOMGeneratorTest {

    @TempDir
    Path folder;

    @Test
    void mainWritesCrcAndNameOfEachEntry() throws Exception {
        byte[] webXml = "<web-app/>\n".getBytes(StandardCharsets.UTF_8);
        byte[] page = "<html><body>Security</body></html>".getBytes(StandardCharsets.UTF_8);
        Path war = folder.resolve("security.war");
        // Closing the stream at the end of the try block finishes the archive before main reads
        // it.
        try (JarOutputStream out = new JarOutputStream(new FileOutputStream(war.toFile()))) {
            out.putNextEntry(new JarEntry("WEB-INF/web.xml"));
            out.write(webXml);
            out.closeEntry();
            out.putNextEntry(new JarEntry("index.html"));
            out.write(page);
            out.closeEntry();
        }
        Path bom = folder.resolve("bom.txt");

        BOMGenerator.main(new String[] {war.toString(), bom.toString()});

        // The order of the expected list matters: web.xml was written first, so its line must come
        // first.
        List<String> expected = new ArrayList<>();
        expected.add(crc(webXml) + "\tWEB-INF/web.xml");
        expected.add(crc(page) + "\tindex.html");
        assertEquals(expected, Files.readAllLines(bom));
    }

    /**
     * CRC32.getValue returns the unsigned 32-bit checksum as a long, so it prints without a sign.
     */
    private static long crc(byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(data);
        return crc.getValue();
    }
}
