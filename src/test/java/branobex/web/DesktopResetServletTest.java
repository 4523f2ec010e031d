/*
 * Calls DesktopResetServlet.doGet with ServletStandIns request, session and response objects. It
 * checks that the session gets the string "true" under desktopReset and that the response
 * redirects to the user-name page under the /security context path. The session writes into the
 * attributes map, so the test reads the flag straight from it.
 */
package branobex.web;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class DesktopResetServletTest {

    @Test
    void setsTheSessionFlagAndRedirectsToTheUserNamePage() throws Exception {
        Map<String, Object> attributes = new HashMap<>();
        ServletStandIns.Response response = new ServletStandIns.Response();

        new DesktopResetServlet().doGet(
            ServletStandIns.request("/security", "http://localhost/security/desktopreset",
                                    ServletStandIns.session(attributes)),
            response.proxy());

        assertEquals("true", attributes.get("desktopReset"));
        assertEquals("/security/ui/external/desktopResetUsername.jsf", response.redirect);
    }
}
