/*
 * Remembers, for the life of one instance, every template name and recipient pair that has passed
 * shouldSend, so sharing one instance across a piece of work suppresses repeats; the method is
 * synchronized, so concurrent callers see a single set.
 */
package branobex.api;

import java.util.HashSet;
import java.util.Set;

import branobex.object.EmailTemplate;

/**
 * Keeps one piece of work (for example one phase of a certification) from mailing the same
 * template to the same recipient twice.
 */
public class EmailSuppressor {

    /**
     * Template and recipient pairs already let through.
     */
    final Set<String> _sent = new HashSet<String>();

    public EmailSuppressor() {
    }

    /**
     * True the first time a template is to go to a recipient (compared without case),
     * false on every later try.
     */
    public synchronized boolean shouldSend(EmailTemplate template, String recipient) {
        String name = (template != null) ? template.getName() : null;
        // A null template name or recipient becomes the text "null" in the key, so such calls are
        // still deduplicated among themselves.
        String key = name + "\n" + ((recipient != null) ? recipient.trim().toLowerCase() : null);
        return _sent.add(key);
    }
}
