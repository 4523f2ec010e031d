/*
 * Holds an attachment as raw bytes for callers and as Base64 text for XML. getData and setData
 * expose the array directly with no copy. The private annotated pair is the XML property, and it
 * converts between the two forms whenever it is called.
 */
package branobex.object;

import java.util.Base64;

import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A file sent with an email: its name, content type and bytes. In XML the bytes are kept
 * as Base64 text.
 */
@XMLClass
public class EmailFileAttachment extends AbstractXmlObject {

    private static final long serialVersionUID = 1L;

    /**
     * Content types of attachments.
     */
    public enum MimeType {
        /**
         * getType gives the MIME string, for example "text/csv" for CSV.
         */
        PDF("application/pdf"),
        CSV("text/csv"),
        TEXT("text/plain");

        private final String _type;

        MimeType(String type) {
            _type = type;
        }

        /**
         * The MIME type name, for example "application/pdf".
         */
        public String getType() {
            return _type;
        }
    }

    private String _fileName;
    private MimeType _mimeType;
    private byte[] _data;

    public EmailFileAttachment() {
    }

    @XMLProperty
    public String getFileName() {
        return _fileName;
    }

    public void setFileName(String fileName) {
        _fileName = fileName;
    }

    @XMLProperty
    public MimeType getMimeType() {
        return _mimeType;
    }

    public void setMimeType(MimeType mimeType) {
        _mimeType = mimeType;
    }

    public byte[] getData() {
        return _data;
    }

    public void setData(byte[] data) {
        _data = data;
    }

    @XMLProperty(mode = SerializationMode.ELEMENT)
    private String getEncodedData() {
        // Standard Base64 with padding, for example the bytes 1, 2, 3 become "AQID". Null bytes
        // write no value.
        return (_data != null) ? Base64.getEncoder().encodeToString(_data) : null;
    }

    private void setEncodedData(String text) {
        // trim drops whitespace around the text that XML formatting may add. The basic decoder
        // throws IllegalArgumentException for any other character outside the alphabet, including
        // line breaks inside the text.
        _data = (text != null) ? Base64.getDecoder().decode(text.trim()) : null;
    }
}
