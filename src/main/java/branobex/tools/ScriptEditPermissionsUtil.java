package branobex.tools;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import branobex.api.BranoBexContext;
import branobex.object.Attributes;
import branobex.object.Capability;
import branobex.object.DynamicValue;
import branobex.object.Field;
import branobex.object.Form;
import branobex.object.Identity;
import branobex.object.IdentitySelector;
import branobex.object.Script;
import branobex.object.Scriptlet;
import branobex.web.Authorizer;
import branobex.web.FieldDTO;
import branobex.web.form.editor.DynamicValueBooleanHolder;
import branobex.web.form.editor.FormDTO;
import branobex.web.form.editor.SectionDTO;
import branobex.web.policy.IdentitySelectorDTO;
import branobex.web.workflow.ScriptDTO;

public class ScriptEditPermissionsUtil {

    /**
     * Checks that the new hashmap doesn't have any scripts that are not in
     * the existing scripts
     * @param newScripts
     * @param oldScripts
     * @return true if permissions need to be checked
     */
    public static boolean compareScriptMaps(HashMap<String, Integer> newScripts, HashMap<String, Integer> oldScripts) {
        boolean checkPerms = false;
        // If we have more scripts than they had before, check permissions.
        if (newScripts.size() > oldScripts.size()) {
            checkPerms = true;
        } else {
            // If any of the new scripts are not the same as old scripts, check permissions.
            // Or if equal, make sure that they are not incrementing the same script too high
            // i.e. if the old script had one instance of a script, and the new script is trying
            // to add two instances of it, check permissions.
            Set<String> newKeys = newScripts.keySet();
            for (String newKey : Util.safeIterable(newKeys)) {
                if (!oldScripts.containsKey(newKey) || newScripts.get(newKey) > oldScripts.get(newKey)) {
                    checkPerms = true;
                    break;
                }
            }
        }
        return checkPerms;
    }


    public static void checkAuthorization(BranoBexContext context) throws GeneralException {
        // We need to check the permission of the loggedIn user.
        // We want to check for the EditScripts right.
        String userName = context.getUserName();
        Identity loggedInUser = context.getObjectByName(Identity.class, userName);
        List<Capability> loggedInUserCapabilities = loggedInUser.getCapabilityManager().getEffectiveCapabilities();
        Collection<String> loggedInUserRights = loggedInUser.getCapabilityManager().getEffectiveFlattenedRights();
        checkAuthorization(loggedInUserCapabilities, loggedInUserRights);
    }


    /**
     * Checks that the user with the given capabilities and rights may edit scripts.
     *
     * @param loggedInUserCapabilities
     * @param loggedInUserRights
     * @throws GeneralException if the user lacks the EditScripts right
     */
    public static void checkAuthorization(List<Capability> loggedInUserCapabilities,
                                          Collection<String> loggedInUserRights)
        throws GeneralException {
        if (!Authorizer.hasAccess(loggedInUserCapabilities, loggedInUserRights, "EditScripts")) {
            throw new GeneralException(new Message("right_edit_scripts_error"));
        }
    }


    public static String getIdentitySelectorDtoScript(IdentitySelectorDTO selectorDTO) {
        String script = null;
        if (selectorDTO != null && Util.isNotNullOrEmpty(selectorDTO.getScriptSource())) {
            script = selectorDTO.getScriptSource();
            script = stripCarriageReturns(script);
        }
        return script;
    }


    public static String getIdentitySelectorScript(IdentitySelector selector) {
        String script = null;
        if (selector != null && selector.getScript() != null && Util.isNotNullOrEmpty(selector.getScript().getSource())) {
            script = selector.getScript().getSource();
            script = stripCarriageReturns(script);
        }
        return script;
    }


    public static String getDynamicValueScript(DynamicValue dynamicValue) {
        String script = null;
        if (dynamicValue != null && dynamicValue.getScript() != null && Util.isNotNullOrEmpty(dynamicValue.getScript().getSource())) {
            script = dynamicValue.getScript().getSource();
            script = stripCarriageReturns(script);
        }
        return script;
    }


    public static String getScriptDtoScript(ScriptDTO scriptDTO) {
        String script = null;
        if (scriptDTO != null && "script".equals(scriptDTO.getMethod()) && Util.isNotNullOrEmpty(scriptDTO.getSource())) {
            script = scriptDTO.getSource();
            script = stripCarriageReturns(script);
        }
        return script;
    }


    public static String getScriptletScript(Scriptlet scriptlet) {
        String script = null;
        if (scriptlet != null && scriptlet.getScript() != null && Util.isNotNullOrEmpty(scriptlet.getScript().getSource())) {
            script = scriptlet.getScript().getSource();
            script = stripCarriageReturns(script);
        }
        return script;
    }


    /**
     * Adds or increments the int value in the scriptMap corresponding to the scriptBody
     * @param scriptMap
     * @param scriptBody
     */
    public static void addScriptHash(Map<String, Integer> scriptMap, String scriptBody) {
        if (scriptMap != null && !Util.isNullOrEmpty(scriptBody)) {
            if (scriptMap.containsKey(scriptBody)) {
                scriptMap.put(scriptBody, scriptMap.get(scriptBody) + 1);
            } else {
                scriptMap.put(scriptBody, 1);
            }
        }
    }


    /**
     * This method can be called any time we have posted an object that could contain fields.
     * Since these methods can contain scripts, we want to make sure that if Scripts are added we have
     * the right to edit them
     * @param source   the FormBean of the type we are editing
     * @param destination  the current Form in the db
     * @throws GeneralException
     */
    public static void validateFormScriptEditPermissions(FormDTO source, Form destination, BranoBexContext context) throws GeneralException {
        HashMap<String, Integer> oldScripts = new HashMap<String, Integer>();
        HashMap<String, Integer> newScripts = new HashMap<String, Integer>();

        addNewFormScriptsToMap(newScripts, source);
        addOldFormScriptsToMap(oldScripts, destination);

        boolean checkPerms = compareScriptMaps(newScripts, oldScripts);

        if (checkPerms) {
            checkAuthorization(context);
        }
    }


    /**
     * This method can be called any time we have posted an object that could contain fields.
     * Since these methods can contain scripts, we want to make sure that if Scripts are added we have
     * the right to edit them
     * @param sources   the FormBeans of the type we are editing
     * @param destinations  the current FORMs in the db
     * @throws GeneralException
     */
    public static void validateFormScriptEditPermissions(List<FormDTO> sources, List<Form> destinations, BranoBexContext context) throws GeneralException {
        HashMap<String, Integer> oldScripts = new HashMap<String, Integer>();
        HashMap<String, Integer> newScripts = new HashMap<String, Integer>();

        for (FormDTO source : Util.safeIterable(sources)) {
            addNewFormScriptsToMap(newScripts, source);
        }

        for (Form destination : Util.safeIterable(destinations)) {
            addOldFormScriptsToMap(oldScripts, destination);
        }

        boolean checkPerms = compareScriptMaps(newScripts, oldScripts);

        if (checkPerms) {
            checkAuthorization(context);
        }
    }


    public static void addNewFormScriptsToMap(Map<String, Integer> newScripts, FormDTO source) {
        if (!Util.isNotNullOrEmpty(source.getFormRefId())) {
            // Owner Script
            DynamicValue ownerDefinition = null;
            if (source.getOwnerDefinition() != null) {
                ownerDefinition = source.getOwnerDefinition();
            } else if (Util.isNotNullOrEmpty(source.getOwnerType()) && source.getOwnerType().equals("script")) {
                ownerDefinition = new DynamicValue(null, new Script(source.getOwner()), null);
            }
            if (ownerDefinition != null) {
                String ownerDefinitionScript = getDynamicValueScript(ownerDefinition);
                if (Util.isNotNullOrEmpty(ownerDefinitionScript)) {
                    addScriptHash(newScripts, ownerDefinitionScript);
                }
            }

            // Go through the sections
            for (SectionDTO newSection : Util.safeIterable(source.getSections())) {
                // Check Attributes for section - for signature attributes
                if (!Util.isEmpty(newSection.getAttributes())) {
                    List<String> keys = newSection.getAttributes().getKeys();
                    for (String key : keys) {
                        if (newSection.getAttributes().get(key) instanceof JsonNode) {
                            JsonNode attr = (JsonNode) newSection.getAttributes().get(key);
                            if (attr.has("scriptSource")) {
                                String script = attr.path("scriptSource").asText();
                                if (Util.isNotNullOrEmpty(script)) {
                                    addScriptHash(newScripts, script);
                                }
                            }
                        }
                    }
                }
                // And check each field
                for (FieldDTO newField : Util.safeIterable(newSection.getFieldDTOs())) {
                    // Standard Field script
                    if (Util.isNotNullOrEmpty(newField.getScript())) {
                        addScriptHash(newScripts, newField.getScript());
                     }
                    // Validation script
                    if (Util.isNotNullOrEmpty(newField.getValidationScript())) {
                        addScriptHash(newScripts, newField.getValidationScript());
                    }
                    // Allowed values script
                    if (Util.isNotNullOrEmpty(newField.getAllowedValuesScript())) {
                        addScriptHash(newScripts, newField.getAllowedValuesScript());
                    }
                    // Field Owner script
                    if (Util.isNotNullOrEmpty(newField.getOwnerScript())) {
                        addScriptHash(newScripts, newField.getOwnerScript());
                    }
                    // Dynamic Readonly script
                    DynamicValueBooleanHolder readOnly = newField.getReadOnly();
                    if (readOnly != null && Util.isNotNullOrEmpty(readOnly.getScriptSource())) {
                        addScriptHash(newScripts, readOnly.getScriptSource());
                    }
                    // Dynamic Hidden script
                    DynamicValueBooleanHolder hidden = newField.getHidden();
                    if (hidden != null && Util.isNotNullOrEmpty(hidden.getScriptSource())) {
                        addScriptHash(newScripts, hidden.getScriptSource());
                    }
                }
            }
        }
    }


    public static void addOldFormScriptsToMap(Map<String, Integer> oldScripts, Form destination) {
        // TODO:  Handle non-stored script calling a stored script somehow

        // Owner script
        if (destination.getFormRef() == null) {
            String ownerDefScript = getDynamicValueScript(destination.getOwnerDefinition());
            if (ownerDefScript != null) {
                addScriptHash(oldScripts, ownerDefScript);
            }
            for (Form.Section oldSection : Util.safeIterable(destination.getSections())) {
                getScriptsFromAttributes(oldScripts, oldSection.getAttributes());
            }
            for (Field oldField : Util.safeIterable(destination.getEntireFields())) {
                if (oldField.getScript() != null && Util.isNotNullOrEmpty(oldField.getScript().getSource())) {
                    addScriptHash(oldScripts, oldField.getScript().getSource());
                }
                if (oldField.getValidationScript() != null && Util.isNotNullOrEmpty(oldField.getValidationScript().getSource())) {
                    addScriptHash(oldScripts, oldField.getValidationScript().getSource());
                }
                String ownerScript = getDynamicValueScript(oldField.getOwnerDefinition());
                if (ownerScript != null) {
                    addScriptHash(oldScripts, ownerScript);
                }
                String allowedValuesScript = getDynamicValueScript(oldField.getAllowedValuesDefinition());
                if (allowedValuesScript != null) {
                    addScriptHash(oldScripts, allowedValuesScript);
                }
                getScriptsFromAttributes(oldScripts, oldField.getAttributes());
            }
        }
    }


    private static void getScriptsFromAttributes(Map<String, Integer> scriptsMap, Attributes<String, Object> attributes) {
        // Check attributes for Script objects and "script:" strings
        if (!Util.isEmpty(attributes)) {
            List<String> keys = attributes.getKeys();
            for (String key : Util.safeIterable(keys)) {
                Object attr = attributes.get(key);
                if (attr instanceof Script && Util.isNotNullOrEmpty(((Script) attr).getSource())) {
                    addScriptHash(scriptsMap, ((Script) attr).getSource());
                } else if (attr instanceof String && ((String) attr).startsWith("script:")) {
                    Scriptlet scriptlet = new Scriptlet((String) attr, "script:");
                    if (scriptlet.getScript() != null && Util.isNotNullOrEmpty(scriptlet.getScript().getSource())) {
                        addScriptHash(scriptsMap, scriptlet.getScript().getSource());
                    }
                }
            }
        }
    }


    /**
     * Removes any carriage return characters so that a submitted
     * script matches the same stored script.
     * @param script
     */
    private static String stripCarriageReturns(String script) {
        return script.replaceAll("\\r", "");
    }
}
