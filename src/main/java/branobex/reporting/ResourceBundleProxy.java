package branobex.reporting;

import java.util.Enumeration;
import java.util.Locale;
import java.util.ResourceBundle;

import branobex.tools.Internationalizer;

public class ResourceBundleProxy extends ResourceBundle {

    private Locale locale;

    
    public ResourceBundleProxy(Locale locale) {
       this.locale = locale;
    }

    
    /**
     * keySet and containsKey rely on getKeys, so they fail on this proxy too.
     */
    @Override
    public Enumeration<String> getKeys() {
        //Key enumeration is not supported by this proxy
        throw new UnsupportedOperationException();
    }

    
    @Override
    protected Object handleGetObject(String key) {
       if ( key == null ) {
          return null;
       }

       String val = Internationalizer.getMessage(key, locale);
       // Because of this fallback, getString never reports a missing resource for a non-null key.
       if ( val == null ) {
          //No message found, fall back to the key itself
          val = key;
       }
       return val;
    }


}
