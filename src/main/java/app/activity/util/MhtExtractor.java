/*
 * Streams the MHT file through mime4j's MimeStreamParser and writes each body part to outDir as it
 * arrives. The anonymous handler keeps per-part state across callbacks. For each part the parser
 * calls startHeader, then field for each header line, then body with the content, so the location
 * set in field belongs to the body that follows. Parts that reduce to the same final name end as
 * one file holding the later part's bytes.
 */
package app.activity.util;

import org.apache.james.mime4j.MimeException;
import org.apache.james.mime4j.parser.AbstractContentHandler;
import org.apache.james.mime4j.parser.MimeStreamParser;
import org.apache.james.mime4j.stream.BodyDescriptor;
import org.apache.james.mime4j.stream.Field;
import org.apache.james.mime4j.stream.MimeConfig;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Writes each part of a .mht/.mhtml file (a MIME multipart/related message), decoded, as a file
 * in outDir, named from its Content-Location; the first HTML part becomes index.html.
 */
public class MhtExtractor {
    public final File mht;
    public final File outDir;

    public MhtExtractor(File mht, File outDir) {
        this.mht = mht;
        this.outDir = outDir;
    }

    public void extract() throws IOException, MimeException {
        outDir.mkdirs();
        // PERMISSIVE drops mime4j's strict parsing and its line, header and content limits;
        // setContentDecoding makes body() receive base64 and quoted-printable content already
        // decoded.
        MimeStreamParser parser = new MimeStreamParser(MimeConfig.PERMISSIVE);
        parser.setContentDecoding(true);
        parser.setContentHandler(new AbstractContentHandler() {
            String location;
            boolean indexWritten;
            int partCount;

            @Override
            public void startHeader() {
                // Reset for each part, so a part without Content-Location does not take the
                // previous part's name.
                location = null;
            }

            @Override
            public void field(Field field) {
                if ("Content-Location".equalsIgnoreCase(field.getName())) {
                    location = field.getBody().trim();
                }
            }

            @Override
            public void body(BodyDescriptor descriptor, InputStream in) throws IOException {
                partCount++;
                String name = location == null ? "" : new File(location.replace('\\', '/')).getName();
                // Only the first text/html part is renamed index.html; later HTML parts keep their
                // own names.
                if (!indexWritten && "text/html".equalsIgnoreCase(descriptor.getMimeType())) {
                    name = "index.html";
                    indexWritten = true;
                } else if (name.isEmpty() || name.equals("..")) {
                    // partCount counts every body, so a nameless third part becomes "part3".
                    name = "part" + partCount;
                }
                try (OutputStream out = new FileOutputStream(new File(outDir, name))) {
                    byte[] buffer = new byte[8192];
                    for (int read; (read = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, read);
                    }
                }
            }
        });
        // parse runs every handler callback on this thread and returns once the last part has been
        // written.
        try (InputStream in = new BufferedInputStream(new FileInputStream(mht))) {
            parser.parse(in);
        }
    }
}
