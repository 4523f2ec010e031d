/*
 * Holds the text, author and date of one comment and renders them as a single line through
 * toString. The author-taking constructor stamps the current time, while the no-argument one
 * leaves the date null.
 */
package branobex.object;

import java.util.Date;

import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A comment left on a request: its text, who wrote it and when. Request arguments hold
 * comments as lists of these; an outside system is sent the text form of toString.
 */
@XMLClass
public class Comment extends AbstractXmlObject {

    private static final long serialVersionUID = 1L;

    private String _comment;

    private String _author;

    private Date _date;

    public Comment() {
    }

    /**
     * A comment written now.
     */
    public Comment(String comment, String author) {
        _comment = comment;
        _author = author;
        // Fixed at construction; setDate can replace it later.
        _date = new Date();
    }

    @XMLProperty(mode = SerializationMode.ELEMENT)
    public String getComment() {
        return _comment;
    }

    public void setComment(String comment) {
        _comment = comment;
    }

    @XMLProperty
    public String getAuthor() {
        return _author;
    }

    public void setAuthor(String author) {
        _author = author;
    }

    @XMLProperty
    public Date getDate() {
        return _date;
    }

    public void setDate(Date date) {
        _date = date;
    }

    /**
     * The comment as plain text: "author: text", or the text alone when there is no author.
     */
    @Override
    public String toString() {
        // A null text becomes empty, so the result never contains the word "null" in its place.
        String text = (_comment != null) ? _comment : "";
        // For example, author "admin" with text "ok" gives "admin: ok", an empty author gives
        // "ok", and a null text with author "admin" gives "admin: ".
        return (_author != null && !_author.isEmpty()) ? _author + ": " + text : text;
    }
}
