/*
 * Runs MhtExtractor end to end on a four-part message written to a temporary folder. It checks
 * which file names the Content-Location rules produce and that each body is written decoded.
 * TemporaryFolder deletes the folder after each test, so out needs no cleanup.
 */
package app.activity.util;

import static org.junit.Assert.*;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

public class MhtExtractorTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void writesEachPartDecodedUnderItsLocationName() throws Exception {
        // Part one is quoted-printable: =3D decodes to =, =C3=A9 to the é the assertion expects,
        // and the soft break = at a line end joins the two lines. It is the first text/html part,
        // so it becomes index.html. The last part is HTML too but keeps frame.html, and
        // ../../style.css reduces to style.css.
        String mht = "From: <Saved>\r\nMIME-Version: 1.0\r\n"
                + "Content-Type: multipart/related; type=\"text/html\"; boundary=\"----=_B\"\r\n\r\n"
                + "------=_B\r\nContent-Type: text/html; charset=\"utf-8\"\r\n"
                + "Content-Transfer-Encoding: quoted-printable\r\nContent-Location: http://site/dir/page.htm\r\n\r\n"
                + "<p class=3D\"x\">caf=C3=A9 long line=\r\n joined</p>\r\n"
                + "------=_B\r\nContent-Type: image/png\r\nContent-Transfer-Encoding: base64\r\n"
                + "Content-Location: http://site/img/dot.png\r\n\r\nAAECAwQ=\r\n"
                + "------=_B\r\nContent-Type: text/css\r\nContent-Transfer-Encoding: 7bit\r\n"
                + "Content-Location: ../../style.css\r\n\r\nbody { color: red; }\r\n"
                + "------=_B\r\nContent-Type: text/html\r\nContent-Location: http://site/frame.html\r\n\r\n<i>frame</i>\r\n"
                + "------=_B--\r\n";
        File source = folder.newFile("page.mht");
        // Written as US-ASCII because every byte of the encoded message is ASCII; the é exists
        // only after decoding.
        Files.write(source.toPath(), mht.getBytes(StandardCharsets.US_ASCII));
        File out = new File(folder.getRoot(), "out");

        new MhtExtractor(source, out).extract();

        String[] names = out.list();
        Arrays.sort(names);
        // out.list has no fixed order, so it is sorted before comparing; exactly four files means
        // no partN name was needed.
        assertArrayEquals(new String[]{"dot.png", "frame.html", "index.html", "style.css"}, names);
        // trim drops any line end left at the end of a body before the next boundary.
        assertEquals("<p class=\"x\">café long line joined</p>", read(new File(out, "index.html")).trim());
        assertArrayEquals(new byte[]{0, 1, 2, 3, 4}, Files.readAllBytes(new File(out, "dot.png").toPath()));
        assertEquals("body { color: red; }", read(new File(out, "style.css")).trim());
        assertEquals("<i>frame</i>", read(new File(out, "frame.html")).trim());
    }
}
