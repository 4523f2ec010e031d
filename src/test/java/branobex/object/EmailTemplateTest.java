/*
 * Compiles an EmailTemplate whose recipient is the variable reference $(email), using options that
 * carry only variables, and checks that the reference is filled in and the template's host kept.
 */
package branobex.object;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class EmailTemplateTest {

    /**
     * Compiling renders the recipients from the option variables and keeps the template's own
     * host when the options name none.
     */
    @Test
    void compileRendersRecipientsAndKeepsOwnHost() throws Exception {
        EmailTemplate t = new EmailTemplate();
        t.setName("welcome");
        t.setHost("mail.example.com");
        t.setTo("$(email)");
        t.setSubject("Welcome");
        t.setBody("Hello");
        Map<String, Object> vars = new HashMap<String, Object>();
        vars.put("email", "jdoe@example.com");
        EmailOptions options = new EmailOptions();
        options.setVariables(vars);

        // The first two arguments are null here, so only the options' variables feed the
        // rendering.
        EmailTemplate compiled = t.compile(null, null, options);
        assertEquals("jdoe@example.com", compiled.getTo());
        // The options name no host, so the compiled template falls back to the template's own
        // host.
        assertEquals("mail.example.com", compiled.getHost());
    }
}
