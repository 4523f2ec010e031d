package branobex.api;

import java.util.HashMap;
import java.util.Map;

import branobex.object.Certification;
import branobex.object.CertificationDefinition;
import branobex.object.EmailTemplate;
import branobex.tools.GeneralException;

/**
 * This class is intended to provide a mechanism to distribute email templates
 * to all classes whom are responsible for sending certification email
 * notifications.
 * 
 * The EmailTemplates are cached by key so that they can be shared and the
 * number of database calls required is minimized.
 * 
 */
public class EmailTemplateRegistry {
    
    private BranoBexContext context;

    /** 
     * Map of templates keyed by the current email template key
     */
    private Map<String, EmailTemplate> templateCache;
    
    public EmailTemplateRegistry(BranoBexContext context) {
        this.context = context;
        // Entries are never evicted; the cache lasts as long as this registry.
        this.templateCache = new HashMap<String, EmailTemplate>();
    }
    
    /**
     * Gets the email template that was successfully marked as the given 
     * system email template.
     * 
     * @param key The key for the type of email template to retrieve.
     * @return The email template, or null if the key is null or no template
     *         is configured for it.
     * @throws GeneralException if the template lookup fails.
     */
    public EmailTemplate getTemplate(String key) throws GeneralException {
        EmailTemplate template = null;
        
        // A null key is never looked up or cached.
        if (key == null) {
            template = null;
        }
        else if (templateCache.containsKey(key)) {
            template = templateCache.get(key);
        }
        else {
            template = ObjectUtil.getSysConfigEmailTemplate(context, key);
            
            /** Preload it **/
            if (template != null) {
                // The template is loaded before it goes into the cache, so every caller sharing
                // this instance gets it already loaded.
                template.load();
            }
            
            // Misses are cached as null too, so a key with no configured template is looked up
            // only once for the life of this registry; containsKey above tells a cached null apart
            // from a key never tried.
            templateCache.put(key, template);
        }
        
        return template;
    }
    
    /**
     * Gets the email template that was successfully marked as the given 
     * system email template.
     * 
     * @param keyPrefix The prefix under which key will be prepended.
     * @param key The key for the type of email template to retrieve.
     * @return The email template.
     * @throws GeneralException if the template lookup fails.
     */
    public EmailTemplate getTemplate(String keyPrefix, String key) throws GeneralException {
        EmailTemplate template = null;
        
        if (keyPrefix != null) {
            // For example, prefix "manager" and key "remind" try "manager.remind" first.
            template = getTemplate(keyPrefix + "." + key);
        }
        // Falls back to the bare key when there is no prefix or the prefixed key has no template.
        if (template == null) {
            template = getTemplate(key);
        }

        return template;
    }
    
    /**
     * <p>Gets the certification definition's template, if available.  Defaults
     * to a system configuration value.</p>
     * 
     * <p>The system configuration parameter should contain the name of a given
     * email template definition.</p>
     * 
     * @param certification The certification whose certification definition to 
     *                      check.
     * @param key The key for the type of email template to retrieve.
     * @return the email template associated with a given certification.
     */
    public EmailTemplate getTemplate(Certification certification, String key) 
        throws GeneralException {
        EmailTemplate template = null;
        
        if (certification != null) {
            CertificationDefinition certDef = certification.getCertificationDefinition(context);
            if (certDef != null) {
                template = certDef.getEmailTemplateFor(context, key);
            }

            //Just go get the default one
            if (template == null) {
                // Used when the definition is missing or has no template for this key.
                template = getTemplateFromSysConfig(certification, key);
            }
        }
        
        // A null certification yields null here, whereas getTemplateFromSysConfig still tries the
        // bare key.
        return template;
    }
    
    /**
     * <p>Gets the system configuration template by checking for one
     * through the following dictionary lookup:</p>
     * <ol>
     *  <li> certification.emailTemplatePrefix.key </li>
     *  <li> certificationType.key </li>
     *  <li> key </li>
     * </ol>
     * @param certification The certification to retrieve the template for
     * @param key The key for the type of email template to retrieve.
     * @return The email template whose name has been marked system email 
     *         template and the given key.
     */
    public EmailTemplate getTemplateFromSysConfig(Certification certification,
                                                  String key) 
        throws GeneralException {
        EmailTemplate template = null;
        
        // The prefix lookup tries only the prefixed key, so the type-based key is tried before
        // the bare key.
        if (certification != null) {
            //See if there is a custom template first
            if ((certification.getEmailTemplatePrefix() != null) && 
                ((template = getTemplate(certification.getEmailTemplatePrefix() + "." + key)) != null)) {
                //Found a custom template
            } else if ((template = getTemplate(certification.getType().toString(), key)) != null) {
                //Found a type template
            } else {
                template = getTemplate(key);
            }
        }
        else {
            template = getTemplate(key);
        }
        
        return template;
    }
}
