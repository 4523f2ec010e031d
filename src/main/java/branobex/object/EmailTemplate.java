package branobex.object;

import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import branobex.tools.EmailUtil;
import branobex.tools.GeneralException;
import branobex.tools.MessageRenderer;
import branobex.tools.Util;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * Persistent object representing an email template. 
 * This keeps the "from" address, subject and body
 * with text fields marked for replacement. 
 */
@XMLClass
public class EmailTemplate extends BranoBexObject implements Cloneable {
    
    //////////////////////////////////////////////////////////////////////
    //
    // Constants
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Session property to override the default host.
     */
    public static final String HOST_PROPERTY = "mail.smtp.host";

    /**
     * Session property to override the default port.
     */
    public static final String PORT_PROPERTY = "mail.smtp.port";

    //
    // Template Text
    //

    /**
     * The "from" address.
     */        
    private String _from;

    /**
     * The subject.
     */    
    private String _subject;

    /**
     * The message body.
     */
    private String _body;


    // distribution lists, comma separated
    private String _to;
    private String _cc;
    private String _bcc;

    /**
     * Optional hostname if you don't want to use the default
     * email host.  Additional fields besides hostname can be
     * set by putting them in the session properties map.
     */
    String _host;

    /**
     * Optional set of things to add to the JavaMail session.
     */
    private Map<String,String> _sessionProperties;

    /**
     * Signature to append to templates sent to its Recipients
     */
    Signature _signature;


    //////////////////////////////////////////////////////////////////////
    //
    // Constructors
    //
    //////////////////////////////////////////////////////////////////////

    public EmailTemplate() {
    }


    //////////////////////////////////////////////////////////////////////
    //
    // Properties
    //
    //////////////////////////////////////////////////////////////////////

    @XMLProperty(mode=SerializationMode.ELEMENT)
    public String getFrom() {
        return _from;
    }

    public void setFrom(String s) {
        _from = s;
    }

    @XMLProperty(mode=SerializationMode.ELEMENT)
    public String getSubject() {
        return _subject;
    }

    public void setSubject(String s) {
        _subject = s;
    }
    
    @XMLProperty(mode=SerializationMode.ELEMENT)
    public String getBody() {
        return _body;
    }

    public void setBody(String s) {
        _body = s;
    }

    @XMLProperty(xmlname="SessionProperties")
    public Map<String,String> getSessionProperties() {
        return _sessionProperties;
    }

    public void setSessionProperties(Map<String,String> props) {
        _sessionProperties = props;
    }

    @XMLProperty
    public String getTo() {
        return _to;
    }

    public void setTo(String to) {
        this._to = to;
    }

    @XMLProperty
    public String getCc() {
        return _cc;
    }

    public void setCc(String cc) {
        this._cc = cc;
    }

    @XMLProperty
    public String getBcc() {
        return _bcc;
    }

    public void setBcc(String bcc) {
        this._bcc = bcc;
    }

    @XMLProperty
    public String getHost() {
        return _host;
    }

    public void setHost(String host) {
        _host = host;
    }

    @XMLProperty(mode=SerializationMode.UNQUALIFIED)
    public Signature getSignature() {
        return _signature;
    }

    public void setSignature(Signature s) {
        _signature = s;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Utilities
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Compile a template into a normalized form, resolving
     * $(name) variables from the email options.
     * The system config can be used for fallback values for
     * default host, from, etc.  The email options can be used
     * to override some of the template fields.
     */
    public EmailTemplate compile(Resolver resolver, Configuration sysconfig,
                                 EmailOptions options)
        throws GeneralException {

        // work on a copy rather than editing this template in place
        EmailTemplate compiled = (EmailTemplate)deepCopy(resolver);

        // pick up the session properties so we can extract
        // defaults
        Map<String,String> props = compiled.getSessionProperties();

        // the host can come from several places, check the email
        // options first, then the session properties, then
        // the system config
        if (options != null && options.getString(HOST_PROPERTY) != null)
            compiled._host = options.getString(HOST_PROPERTY);

        // Options win for the host only when they carry a value; a null there keeps the template's
        // own host, then falls through to its session properties and then to the system config.
        if (compiled._host == null && props != null)
            compiled._host = props.get(HOST_PROPERTY);

        // The system config is the last source for the host, so the host stays null only when all
        // three sources lack one.
        if (compiled._host == null && sysconfig != null)
            compiled._host = sysconfig.getString("defaultEmailHost");

        // An empty "from" counts as unset, unlike the host, where only null triggers the fallback.
        if ((compiled._from == null || compiled._from.length() == 0) && sysconfig != null) 
            compiled._from = sysconfig.getString("defaultEmailFromAddress");

        // check the options first to see if we need to override the distribution lists
        if (options != null) {
            String to = options.getTo();
            // Only non-empty option lists replace the template's lists, so a blank "to" or "cc" in
            // the options keeps the template value. Options never replace "bcc".
            if(Util.isNotNullOrEmpty(to)) {
                compiled._to = to;
            }
            String cc = options.getCc();
            if(Util.isNotNullOrEmpty(cc)) {
                compiled._cc = cc;
            }
        }
        
        // resolve $(name) references using the option variables
        Map vars = options != null ? options.getVariables() : null;
        // Without option variables nothing is rendered, and any $(name) references stay as literal
        // text in the compiled copy.
        if ( vars != null ) {
            // The header fields use secureRender rather than the full renderer used for the body.
            compiled._from = Util.getString(MessageRenderer.secureRender(compiled._from, vars));
            compiled._subject = Util.getString(MessageRenderer.secureRender(compiled._subject, vars));
            // The body goes through the full renderer with the default locale and time zone. The
            // HTML check reads the body before this assignment, so it tests the unrendered
            // template text.
            compiled._body = Util.getString(MessageRenderer.render(compiled._body, vars,
                    Locale.getDefault(), TimeZone.getDefault(), EmailUtil.isHtml(compiled.getBody())));
            compiled._to = Util.getString(MessageRenderer.secureRender(compiled._to, vars));
            compiled._cc = Util.getString(MessageRenderer.secureRender(compiled._cc, vars));
            compiled._bcc = Util.getString(MessageRenderer.secureRender(compiled._bcc, vars));
        }
        return compiled;
    }

    /**
     * Touch the session properties map so that it gets loaded.
     */
    @Override
    public void load() {

        // The lookup exists only to touch the map so it gets loaded; the key and the result do not
        // matter.
        if (_sessionProperties != null)
            _sessionProperties.get("foo");
    }

    @Override
    public Object clone() {

        Object o = null;
        try {
            // A CloneNotSupportedException is swallowed here, so a failed clone returns null
            // instead of throwing.
            o = super.clone();
        }
        catch (CloneNotSupportedException e) {}
        return o;
    }
}
