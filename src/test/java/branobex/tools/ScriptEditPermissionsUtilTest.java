/*
 * Tests ScriptEditPermissionsUtil.validateFormScriptEditPermissions, which is expected to throw
 * GeneralException when a posted form's field script differs from the stored one and the user
 * lacks the EditScripts right. The form helper builds one section holding one field named f, and
 * user builds an identity with one capability carrying the given rights. The context is a proxy
 * that answers only the user lookups; any other call fails the test.
 */
package branobex.tools;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;

import branobex.api.BranoBexContext;
import branobex.object.Capability;
import branobex.object.Field;
import branobex.object.Form;
import branobex.object.Identity;
import branobex.object.SPRight;
import branobex.object.Script;
import branobex.web.form.editor.FormDTO;

class ScriptEditPermissionsUtilTest {

    static Form form(String fieldScript) {
        Field field = new Field();
        field.setName("f");
        field.setScript(new Script(fieldScript));
        Form.Section section = new Form.Section();
        section.setFields(Collections.singletonList(field));
        Form form = new Form();
        form.setSections(Collections.singletonList(section));
        return form;
    }

    /** A context whose logged-in user is this identity; nothing else is used. */
    static BranoBexContext contextOf(Identity user) {
        // Dynamic proxy over the interface: getUserName gives the identity's name, getObjectByName
        // returns that same identity for any arguments, and any other method throws
        // AssertionError, so an unexpected dependency shows up as a failure.
        return (BranoBexContext) Proxy.newProxyInstance(BranoBexContext.class.getClassLoader(),
            new Class<?>[] { BranoBexContext.class }, (proxy, method, args) -> {
                switch (method.getName()) {
                    case "getUserName": return user.getName();
                    case "getObjectByName": return user;
                    default: throw new AssertionError("unexpected call " + method.getName());
                }
            });
    }

    static Identity user(String... rights) {
        Capability cap = new Capability();
        cap.setName("cap");
        // Each given name becomes one SPRight on the single capability; with no names the rights
        // list is empty, which keepingTheStoredScriptsNeedsNoRight relies on.
        cap.setRights(Arrays.stream(rights).map(r -> {
            SPRight right = new SPRight();
            right.setName(r);
            return right;
        }).collect(java.util.stream.Collectors.toList()));
        Identity identity = new Identity();
        identity.setName("u");
        identity.setCapabilities(Collections.singletonList(cap));
        return identity;
    }

    @Test
    void changingAFieldScriptNeedsTheEditScriptsRight() {
        Form stored = form("return 1;");
        FormDTO posted = new FormDTO(form("return 2;"));

        // ViewIdentity is an unrelated right, so holding it still leaves the change refused.
        assertThrows(GeneralException.class, () -> ScriptEditPermissionsUtil
            .validateFormScriptEditPermissions(posted, stored, contextOf(user("ViewIdentity"))));
        assertDoesNotThrow(() -> ScriptEditPermissionsUtil
            .validateFormScriptEditPermissions(posted, stored, contextOf(user("EditScripts"))));
    }

    @Test
    void aNewScriptWithTheHashCodeOfAStoredOneNeedsTheEditScriptsRight() {
        // "Aa" and "BB" share String.hashCode: 65*31+97 and 66*31+66 both give 2112. They sit at
        // the same positions in sources of equal length, so the whole scripts hash alike. A
        // comparison by hash alone would let this change through, and the test requires that it is
        // still refused.
        Form stored = form("return \"Aa\";");
        FormDTO posted = new FormDTO(form("return \"BB\";"));

        assertThrows(GeneralException.class, () -> ScriptEditPermissionsUtil
            .validateFormScriptEditPermissions(posted, stored, contextOf(user("ViewIdentity"))));
    }

    @Test
    void keepingTheStoredScriptsNeedsNoRight() {
        FormDTO posted = new FormDTO(form("return 1;"));
        // The same source posted and stored, with a user holding no rights at all, must pass.
        assertDoesNotThrow(() -> ScriptEditPermissionsUtil
            .validateFormScriptEditPermissions(posted, form("return 1;"), contextOf(user())));
    }
}
