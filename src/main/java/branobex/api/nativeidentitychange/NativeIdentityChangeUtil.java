package branobex.api.nativeidentitychange;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.naming.InvalidNameException;
import javax.naming.ldap.LdapName;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.IdentityService;
import branobex.api.NativeIdentityChangeDetectionService;
import branobex.api.ObjectUtil;
import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.ActivityConstraint;
import branobex.object.Application;
import branobex.object.AttributeMetaData;
import branobex.object.Attributes;
import branobex.object.CompositeDefinition;
import branobex.object.CompoundFilter;
import branobex.object.Configuration;
import branobex.object.CorrelationConfig;
import branobex.object.DirectAssignment;
import branobex.object.DynamicScope;
import branobex.object.DynamicValue;
import branobex.object.Field;
import branobex.object.Filter;
import branobex.object.Form;
import branobex.object.GenericConstraint;
import branobex.object.GroupDefinition;
import branobex.object.Identity;
import branobex.object.IdentitySelector;
import branobex.object.IdentityTrigger;
import branobex.object.Link;
import branobex.object.NativeIdentityChangeEvent;
import branobex.object.PasswordPolicyHolder;
import branobex.object.Profile;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningPlan.AccountRequest;
import branobex.object.ProvisioningPlan.AttributeRequest;
import branobex.object.QueryOptions;
import branobex.object.Rule;
import branobex.object.Schema;
import branobex.object.Script;
import branobex.rapidsetup.tools.LdapTools;
import branobex.service.listfilter.ListFilterValue;
import branobex.tools.GeneralException;
import branobex.tools.Util;

public final class NativeIdentityChangeUtil {
	private static final Log log = LogFactory.getLog(NativeIdentityChangeUtil.class);

	private NativeIdentityChangeUtil() {

	}
	
	public static final String FILTER_STRING_ATTR = "filterString";
	/**
	 * Keys of the maps built by getCustomNativeIdentityRenameMap and read by
	 * propagateCustomNativeIdentityRename.
	 */
	private static final String KEY_APP = "application";
	private static final String KEY_NATIVE_ID = "nativeIdentity";
	private static final String KEY_NEW_PARENT = "newParent";
	private static final String KEY_NEW_NAME = "newName";
	private static final String KEY_NEW_NATIVE_ID = "newNativeIdentity";
	/**
	 * Attribute names read from provisioning requests to detect a custom rename.
	 */
	public static final String ATTR_AC_NEW_NAME = "AC_NewName";
	public static final String ATTR_AC_NEW_PARENT = "AC_NewParent";
	public static final String ATTR_NEW_NATIVE_IDENTITY = "ATT_NewNativeIdentity";

    public static Iterator<String> getIdIterator(BranoBexContext context, Class cls, Filter filter) throws GeneralException {
        QueryOptions ops = new QueryOptions();
        if (filter != null) {
            ops.add(filter);
        }

        // This should prevent all objects in the given table from entering the
        // cache.
        ops.setCloneResults(true);
        List ids = ObjectUtil.getObjectIds(context, cls, ops);
        // When no ids are found, an empty iterator is returned so callers need no null check.
        Iterator<String> iter = ids == null ? Collections.EMPTY_SET.iterator() : ids.iterator();

        return iter;
    }

    /**
     * Utility method to take a string and return a filter. If null or empty, returns null.
     * @param filterString Filter string to process
     * @return Filter
     */
    protected static Filter getFilter(String filterString) {
        Filter f = null;

        // A null or empty string yields a null filter.
        if (!Util.isNullOrEmpty(filterString)) {
            f = Filter.compile(filterString);
        }

        return f;
    }

    /**
	 * Perform the rename of the Native Identity in the Profile object.
	 * 
	 * @param oldNativeIdentity - Native Identity name before the rename.
	 * @param newNativeIdentity - Native Identity name after the rename.
	 * @param profile - The Profile to perform the rename on.
	 * @return Whether the Profile was updated or not.
	 * @throws GeneralException
	 */
	public static boolean renameNativeIdentityInProfile(String oldNativeIdentity, String newNativeIdentity,
			Profile profile) throws GeneralException {
		if (profile == null) {
		    throw new GeneralException("Profile is null.");
        }

		boolean isChanged = false;

        for (Filter curFilter : Util.safeIterable(profile.getConstraints())) {
			// The non-short-circuit |= makes every constraint get processed even after one has
			// changed.
			isChanged |= renameNativeIdentityInFilter(oldNativeIdentity, newNativeIdentity, curFilter);
		}
		return isChanged;
	}
	
	/**
	 * Perform the rename of the Native Identity in the IdentitySelector object.
	 * 
	 * @param oldNativeIdentity - Native Identity name before the rename.
	 * @param newNativeIdentity - Native Identity name after the rename.
	 * @param identitySelector - The IdentitySelector to perform the rename on.
	 * @param applicationId - ID of the Application that is being renamed.
	 * @return Whether the IdentitySelector was updated or not.
	 * @throws GeneralException
	 */
	public static boolean renameNativeIdentityInIdentitySelector(String oldNativeIdentity, String newNativeIdentity, 
			IdentitySelector identitySelector, String applicationId) throws GeneralException {
		if (identitySelector == null) {
            throw new GeneralException("IdentitySelector is null.");
        }
			
		boolean isChanged = false;
		// If identitySelector is empty (no filters defined), we don't ever update it.
		if (!identitySelector.isEmpty()) {
			// Only one source is renamed. The match expression wins over the script, and the
			// script wins over the filter.
			if (identitySelector.getMatchExpression() != null)
				isChanged = renameNativeIdentityInMatchExpression(oldNativeIdentity, newNativeIdentity, 
						identitySelector.getMatchExpression(), applicationId);
			else if (identitySelector.getScript() != null)
				isChanged = renameNativeIdentityInScript(oldNativeIdentity, newNativeIdentity, identitySelector.getScript());
			else if (identitySelector.getFilter() != null)
				isChanged = renameNativeIdentityInCompoundFilter(oldNativeIdentity, newNativeIdentity, identitySelector.getFilter());
		}
		return isChanged;
	}
	
	/**
	 * Perform the rename of the Native Identity in the match expression object.
	 * 
	 * @param oldNativeIdentity - Native Identity name before the rename.
	 * @param newNativeIdentity - Native Identity name after the rename.
	 * @param matchExpression - The MatchExpression to perform the rename on.
	 * @param applicationId - ID of the Application that is being renamed.
	 * @return Whether the MatchExpression was updated or not.
	 * @throws GeneralException
	 */
	public static boolean renameNativeIdentityInMatchExpression(String oldNativeIdentity, String newNativeIdentity, 
			IdentitySelector.MatchExpression matchExpression, String applicationId) throws GeneralException {
		boolean isChanged = false;

        if (matchExpression == null) {
            throw new GeneralException("match expression can't be null");
        }

		// If we have a MatchExpression, we will want to evaluate its terms. 
		// If there's no Application on the MatchExpression, we want to match nulls in MatchTerms.
		boolean matchNullApplications = (matchExpression.getApplication() == null) || Util.nullSafeEq(matchExpression.getApplication().getId(), applicationId);
		
		for (IdentitySelector.MatchTerm curMatchTerm : matchExpression.getTerms()) {
			isChanged |= renameNativeIdentityInMatchTerm(oldNativeIdentity, newNativeIdentity, curMatchTerm, applicationId, matchNullApplications);
		}
		
		return isChanged;
	}
	
	/**
	 * Perform the rename of the Native Identity in the match term object.
	 * 
	 * @param oldNativeIdentity - Native Identity name before the rename.
	 * @param newNativeIdentity - Native Identity name after the rename.
	 * @param matchTerm - The MatchTerm to perform the rename on.
	 * @param applicationId - ID of the Application being renamed.
	 * @param matchNullApplications - Whether matching null applications is permissible at this level.
	 * @return Whether the MatchTerm was updated or not.
	 * @throws GeneralException
	 */
	private static boolean renameNativeIdentityInMatchTerm(String oldNativeIdentity, String newNativeIdentity, 
			IdentitySelector.MatchTerm matchTerm, String applicationId, boolean matchNullApplications) throws GeneralException {
		boolean isChanged = false;

        if (matchTerm == null) {
            throw new GeneralException("match term can't be null");
        }

		if (matchTerm.isContainer()) {
			for (IdentitySelector.MatchTerm curMatchTerm : Util.safeIterable(matchTerm.getChildren())) {
				isChanged |= renameNativeIdentityInMatchTerm(oldNativeIdentity, newNativeIdentity, curMatchTerm, applicationId, matchNullApplications);
			}
		} else {
			// If this MatchTerm belongs to the provided Application OR (this MatchTerm is null and we want null to match),
			// then do the rename.
			if (((matchTerm.getApplication() != null && matchTerm.getApplication().getId().equals(applicationId)) 
					|| (matchTerm.getApplication() == null && matchNullApplications)) 
					&& (matchTerm.getValue() != null)) {
				String newValue = doStringRename(oldNativeIdentity, newNativeIdentity, matchTerm.getValue());
				if (!Util.nullSafeEq(newValue, matchTerm.getValue())) {
					matchTerm.setValue(newValue);
					isChanged = true;
				}
			}
		}
		
		return isChanged;
	}
	
	/**
	 * Perform the rename of the Native Identity in the compound filter object.
	 * 
	 * @param oldNativeIdentity - Native Identity name before the rename.
	 * @param newNativeIdentity - Native Identity name after the rename.
	 * @param compoundFilter - The CompoundFilter to perform the rename on.
	 * @return Whether the CompoundFilter was updated or not.
	 * @throws GeneralException
	 */
	public static boolean renameNativeIdentityInCompoundFilter(String oldNativeIdentity, String newNativeIdentity, 
			CompoundFilter compoundFilter) throws GeneralException {
		
		if (compoundFilter == null) {
            throw new GeneralException("CompoundFilter is null.");
        }

		boolean isChanged = false;
		if (compoundFilter.getFilter() != null)
			isChanged |= renameNativeIdentityInFilter(oldNativeIdentity, newNativeIdentity, compoundFilter.getFilter());
		return isChanged;
	}
	
	/**
	 * Perform the rename of the Native Identity in the filter object.
	 * 
	 * @param oldNativeIdentity - Native Identity name before the rename.
	 * @param newNativeIdentity - Native Identity name after the rename.
	 * @param filter - The Filter to perform the rename on.
	 * @return Whether the Filter was updated or not.
	 * @throws GeneralException
	 */
	
	public static boolean renameNativeIdentityInFilter(String oldNativeIdentity, String newNativeIdentity, Filter filter) throws GeneralException {
		if (filter == null) {
            throw new GeneralException("filter is null.");
        }

        // The filter is changed in place by the visitor. The returned flag only tells the caller
        // whether a save is needed.
        NativeIdentityRenameFilterVisitor renameVisitor = new NativeIdentityRenameFilterVisitor(oldNativeIdentity, newNativeIdentity);
		filter.accept(renameVisitor);
		return renameVisitor.isNeedsSave();
	}

    /**
     * This method will take the configuration string to look up the value of
     * its related class. Then it will attempt to retrieve the corresponding
     * class and execute its replaceString method against the provided strings.
     * @param oldValue
     * @param newValue
     * @param sourceString
     * @return the source string with necessary replacements.
     * @throws GeneralException if the replacer class is not configured or cannot be instantiated.
     */
    private static String executeReplacement(String oldValue, String newValue, String sourceString) throws GeneralException {
        StringReplacer stringReplacer = null;
        try {
            BranoBexContext context = BranoBexFactory.getCurrentContext();
            Configuration config = context.getConfiguration();
            // The replacer class is looked up in the system configuration on every call. It must
            // implement StringReplacer and have an accessible no-argument constructor.
            String clsName = config.getString("nativeIdentityReplacerClass");
            if(clsName == null) throw new GeneralException("Couldn't find Native Identity Replacer Class in config.");
            Class cls = Class.forName(clsName);
            stringReplacer = (StringReplacer)cls.newInstance();
        } catch (GeneralException | ClassNotFoundException | InstantiationException | IllegalAccessException ex) {
            // A missing key, an unknown class or a failed instantiation all surface as a
            // GeneralException whose message holds the text of the original exception.
            throw new GeneralException("Rethrowing exception: " + ex);
        }
        return stringReplacer != null ? stringReplacer.replaceString(oldValue, newValue, sourceString) : sourceString;
    }

	/**
	 * Replace a string in one place with another.
	 * @param oldValue Old value to replace
	 * @param newValue New value to replace old with
	 * @param sourceString Source of the string to be replaced.
	 * @return Result with replaced string.
	 */
	private static String doStringRename(String oldValue, String newValue, String sourceString) throws GeneralException {
		if (log.isTraceEnabled()) {
            log.trace("Starting replacement of " + oldValue + " with " + newValue);
        }

        String ret;

		// With any null argument the source is returned unchanged and no replacement is tried.
		if (oldValue == null || newValue == null || sourceString == null) {
			log.warn("Null parameter(s) provided. A rename will not be attempted.");
            ret = sourceString;
        }
        // Optimization: If the string doesn't contain the specified value, don't do
		// anything.
        else if (!sourceString.toLowerCase().contains(oldValue.toLowerCase())) {
            if(log.isDebugEnabled()) log.debug("The source string did not contain " + oldValue);
            ret = sourceString;
        } else {
            ret = executeReplacement(oldValue, newValue, sourceString);
		}

		return ret;
	}
	
	/**
	 * Replace a Native Identity in the provided source code and return the new result as a String.
	 * 
	 * @param oldNativeIdentity - Native Identity name before the rename.
	 * @param newNativeIdentity - Native Identity name after the rename.
	 * @param sourceCode - The source code to perform rename on.
	 * @param language - Language of source code to be renamed.
	 * @return String result of source code rename.
	 */
	private static String renameNativeIdentityInSource(String oldNativeIdentity, String newNativeIdentity, 
			String sourceCode, String language) throws GeneralException {

        if(log.isTraceEnabled()) log.trace("Source code before renaming: " + sourceCode);

		String renamedSourceCode = null;
		
		if (sourceCode != null) {
			// Only beanshell source is renamed. Other languages come back unchanged, with a
			// warning.
			if ("beanshell".equalsIgnoreCase(language)) {
				renamedSourceCode = doStringRename(oldNativeIdentity, newNativeIdentity, sourceCode);
			} else {
				log.warn("Code written in " + language + " not supported; skipping Native Identity rename.");
			}
		}

        if(log.isTraceEnabled()) {
            log.trace("Renamed result: " + renamedSourceCode);
        }

		// A null source, or a language that is not supported, returns the input unchanged.
		return (renamedSourceCode == null) ? sourceCode : renamedSourceCode;
	}
	
	/**
	 * Perform the rename of the Native Identity in the Rule object and its associated source code.
	 * 
	 * @param oldNativeIdentity - Native Identity name before the rename.
	 * @param newNativeIdentity - Native Identity name after the rename.
	 * @param rule - The Rule to perform the rename on.
	 * @return Whether the Rule was updated or not.
	 * @throws GeneralException
	 */
	public static boolean renameNativeIdentityInRule(String oldNativeIdentity, String newNativeIdentity, Rule rule) throws GeneralException {
		if (rule == null) {
            throw new GeneralException("Null Rule parameter provided.");
        }

		boolean isChanged = false;

		String oldSource = rule.getSource();
		// A rule without a language is treated as beanshell.
		String ruleLang = (rule.getLanguage() == null) ? "beanshell" : rule.getLanguage();

		String renamedSource = renameNativeIdentityInSource(oldNativeIdentity, newNativeIdentity, oldSource, ruleLang);

		// A rule with no source is never reported as changed.
		if (oldSource != null && !oldSource.equals(renamedSource)) {
			rule.setSource(renamedSource);
			isChanged = true;
		}

        if(log.isDebugEnabled()) {
            log.debug("Returning result of Rule Native Identity rename: " + isChanged);
        }

		return isChanged;
	}
	
	/**
	 * Perform the rename of the Native Identity in the Script object and its associated source code.
	 * 
	 * @param oldNativeIdentity - Native Identity name before the rename.
	 * @param newNativeIdentity - Native Identity name after the rename.
	 * @param script - The Script to perform the rename on.
	 * @return Whether the Script was updated or not.
	 * @throws GeneralException
	 */
	public static boolean renameNativeIdentityInScript(String oldNativeIdentity, String newNativeIdentity, Script script) throws GeneralException {
		if (script == null) {
            throw new GeneralException("Null Script parameter provided.");
        }

		boolean isChanged = false;

		String oldSource = script.getSource();
		String scriptLang = (script.getLanguage() == null) ? "beanshell" : script.getLanguage();

		String renamedSource = renameNativeIdentityInSource(oldNativeIdentity, newNativeIdentity, oldSource, scriptLang);

		if (oldSource != null && !oldSource.equals(renamedSource)) {
			script.setSource(renamedSource);
			isChanged = true;
		}

        if(log.isDebugEnabled()) {
            log
                    .debug("Returning result of Script Native Identity rename: " + isChanged);
        }

		return isChanged;
	}
	
	/**
	 * Perform the rename of the Native Identity in the GenericConstraint object.
	 * 
	 * @param oldNativeIdentity - Native Identity name before the rename.
	 * @param newNativeIdentity - Native Identity name after the rename.
	 * @param constraint - The GenericConstraint to perform the rename on.
	 * @param applicationId - ID of the Application being renamed.
	 * @return Whether the GenericConstraint was updated or not.
	 * @throws GeneralException
	 */
	public static boolean renameNativeIdentityInGenericConstraint(String oldNativeIdentity, String newNativeIdentity, 
			GenericConstraint constraint, String applicationId) throws GeneralException {
		// Unlike most methods here, a null constraint returns false instead of throwing.
		if (constraint == null) {
			log.warn("Null constraint passed into rename method.");
			return false;
		}
		
		boolean isChanged = false;
		for (IdentitySelector curSelector : Util.safeIterable(constraint.getSelectors())) {
			isChanged |= renameNativeIdentityInIdentitySelector(oldNativeIdentity, newNativeIdentity, curSelector, applicationId);
		}
		return isChanged;
	}
	
	/**
	 * Perform the rename of the Native Identity in the ActivityConstraint object.
	 * 
	 * @param oldNativeIdentity - Native Identity name before the rename.
	 * @param newNativeIdentity - Native Identity name after the rename.
	 * @param constraint - The ActivityConstraint to perform the rename on.
	 * @return Whether the ActivityConstraint was updated or not.
	 * @throws GeneralException
	 */
	public static boolean renameNativeIdentityInActivityConstraint(String oldNativeIdentity, String newNativeIdentity, 
			ActivityConstraint constraint) throws GeneralException {
		if (constraint == null) {
			log.warn("Null constraint passed into rename method.");
			return false;
		}
		
		boolean isChanged = false;
		
		for (Filter curFilter : Util.safeIterable(constraint.getIdentityFilters())) {
			isChanged |= renameNativeIdentityInFilter(oldNativeIdentity, newNativeIdentity, curFilter);
		}
		
		for (Filter curFilter : Util.safeIterable(constraint.getActivityFilters())) {
			isChanged |= renameNativeIdentityInFilter(oldNativeIdentity, newNativeIdentity, curFilter);
		}
		
		return isChanged;
	}
	
	/**
	 * Perform the rename of the Native Identity in the form object and its associated field objects.
	 * 
	 * @param oldNativeIdentity - Native Identity name before the rename.
	 * @param newNativeIdentity - Native Identity name after the rename.
	 * @param form - The Form to perform the rename on.
	 * @return Whether the Form was updated or not.
	 * @throws GeneralException
	 */
	public static boolean renameNativeIdentityInForm(String oldNativeIdentity, String newNativeIdentity, 
			Form form) throws GeneralException {
		if (form == null) {
            throw new GeneralException("Form is null.");
        }

		boolean isChanged = false;

		// Each field goes through all five passes, and |= keeps later passes running after an
		// earlier one reports a change.
		List<Field> entireFieldList = form.getEntireFields();
        for (Field field : Util.safeIterable(entireFieldList)) {
			isChanged |= renameNativeIdentityInFieldValue(field, oldNativeIdentity, newNativeIdentity);
			isChanged |= renameNativeIdentityInFieldFilterString(field, oldNativeIdentity, newNativeIdentity);
			isChanged |= renameNativeIdentityInFieldAllowedValues(field, oldNativeIdentity, newNativeIdentity);
			isChanged |= renameNativeIdentityInFieldAttributes(field, oldNativeIdentity, newNativeIdentity);
			isChanged |= renameNativeIdentityInFieldScripts(field, oldNativeIdentity, newNativeIdentity);
		}
		return isChanged;
	}

	/**
	 * Method to rename the Native Identity in the Value of a Field.
	 * @param field Field to operate on.
	 * @param oldNativeIdentity - Native Identity name before the rename.
	 * @param newNativeIdentity - Native Identity name after the rename.
	 * @return Whether the Field was updated or not.
	 * @throws GeneralException
	 */
	private static boolean renameNativeIdentityInFieldValue(Field field, String oldNativeIdentity, String newNativeIdentity) throws GeneralException {
		boolean didFieldValueChange = false;
		Object processedObject;
		if (field != null) {
			if (field.getValue() != null) {
				processedObject = processFormFieldObject(field.getValue(), oldNativeIdentity, newNativeIdentity);
				// A non-null result means the value changed; null means it was left as is.
				if(processedObject != null) {
					field.setValue(processedObject);
					didFieldValueChange = true;
				}
			}
		} else {
            throw new GeneralException("Found null field.");
        }


		return didFieldValueChange;
	}

	/**
	 * Method to rename the Native Identity in the FilterString of the Field.
	 * @param field Field to operate on.
	 * @param oldNativeIdentity - Native Identity name before the rename.
	 * @param newNativeIdentity - Native Identity name after the rename.
	 * @return Whether the Field was updated or not.
	 * @throws GeneralException
	 */
	private static boolean renameNativeIdentityInFieldFilterString(Field field, String oldNativeIdentity, String newNativeIdentity) throws GeneralException {
		boolean didFieldFilterStringChange = false;

		if (field != null) {
			String filterString = field.getFilterString();
			if (!Util.isNullOrEmpty(filterString)) {
                // The string is compiled, renamed, and written back through toString only when
                // something changed. The stored text may then differ in format from the original
                // as well as in the renamed value.
                Filter filterToProcess = Filter.compile(filterString);
                if (renameNativeIdentityInFilter(oldNativeIdentity, newNativeIdentity, filterToProcess)) {
                    // update if there were changes
                    field.setFilterString(filterToProcess.toString());
                    didFieldFilterStringChange = true;
                }
            }
        } else {
            throw new GeneralException("Found null field.");
        }

		return didFieldFilterStringChange;
	}

	/**
	 * Method to rename the Native Identity in the AllowedValues of a Field and the AllowedValuesDefinition's Script and String value.
	 * @param field Field to operate on.
	 * @param oldNativeIdentity - Native Identity name before the rename.
	 * @param newNativeIdentity - Native Identity name after the rename.
	 * @return Whether the Field was updated or not.
	 * @throws GeneralException
	 */
	private static boolean renameNativeIdentityInFieldAllowedValues(Field field, String oldNativeIdentity, String newNativeIdentity) throws GeneralException {
		boolean didAllowedValuesChange = false;
		Object processedObject;
		if (field != null) {
			// First handle 'allowedValues'.
			if (field.getAllowedValues() != null) {
				processedObject = processFormFieldObject(field.getAllowedValues(), oldNativeIdentity, newNativeIdentity);
				if(processedObject != null) {
					field.setAllowedValues((List) processedObject);
					didAllowedValuesChange = true;
				}
			}
			// Now handle 'allowedValuesDefinition'
			// - may contain a script with a query, or a value with an actual allowed value.
			DynamicValue dynamicValue = field.getAllowedValuesDefinition();
			if (dynamicValue != null) {
				if (dynamicValue.getScript() != null) {
                    Script scriptToProcess = dynamicValue.getScript();
                    if (renameNativeIdentityInScript(oldNativeIdentity, newNativeIdentity, scriptToProcess)) {
                        // update the allowed value definition if there was a change
                        dynamicValue.setScript(scriptToProcess);
                        didAllowedValuesChange = true;
                    }
				}
				if (dynamicValue.getValue() != null) {
                    Object valueToProcess = dynamicValue.getValue();
                    processedObject = processFormFieldObject(valueToProcess, oldNativeIdentity, newNativeIdentity);
                    if (processedObject != null) {
                        dynamicValue.setValue(processedObject);
                        didAllowedValuesChange = true;
                    }
				}
			}
		} else {
            throw new GeneralException("Found null field.");
        }

		return didAllowedValuesChange;
	}

	/**
	 * Method to rename the Native Identity in the Attributes object of a Field.
	 * @param field Field to operate on.
	 * @param oldNativeIdentity - Native Identity name before the rename.
	 * @param newNativeIdentity - Native Identity name after the rename.
	 * @return Whether the Field was updated or not.
	 * @throws GeneralException
	 */
	@SuppressWarnings("unchecked")
	private static boolean renameNativeIdentityInFieldAttributes(Field field, String oldNativeIdentity, String newNativeIdentity) throws GeneralException {
		boolean didAttributesChange = false;
		Object processedObject;
		if (field != null) {
			// Also handle the attributes collection.
			Attributes<String, Object> attributes = field.getAttributes();
			if (attributes != null) {
				for (String key : Util.safeIterable(attributes.keySet())) {
					Object value = attributes.get(key);
					processedObject = processFormFieldObject(value, oldNativeIdentity, newNativeIdentity);
					if(processedObject != null) {
						attributes.put(key, processedObject);
						didAttributesChange = true;
					}
				}
			}
		} else {
            throw new GeneralException("Found null field.");
        }

		return didAttributesChange;
	}

    /**
     * Method to rename the Native Identity in the Referenced Scripts (script,
     * validationScript) of a Field.
     *
     * @param field Field to operate on.
     * @param oldNativeIdentity - Native Identity name before the rename.
     * @param newNativeIdentity - Native Identity name after the rename.
     * @return Whether the Field was updated or not.
     * @throws GeneralException
     */
	private static boolean renameNativeIdentityInFieldScripts(Field field, String oldNativeIdentity, String newNativeIdentity) throws GeneralException {
		boolean didScriptsChange = false;
        if (field != null) {
            Script scriptToProcess = field.getScript();
            if (scriptToProcess != null) {
                if (renameNativeIdentityInScript(oldNativeIdentity, newNativeIdentity, scriptToProcess)) {
                    // update field if the script was updated
                    field.setScript(scriptToProcess);
                    didScriptsChange = true;
                }
            }

            Script validationScript = field.getValidationScript();
            if (validationScript != null) {
                if (renameNativeIdentityInScript(oldNativeIdentity, newNativeIdentity, validationScript)) {
                    field.setValidationScript(validationScript);
                    didScriptsChange = true;
                }
            }
        } else {
            throw new GeneralException("Found null field.");
        }

		return didScriptsChange;
	}
	
	/**
	 * Build a method to handle the differents types that can be nested within other objects in the form.
	 * The forms themselves can have a variety of types and this method should be made reusable as other
	 * objects (such as the MatchExpression, for instance) have some nesting that use the same types.
	 * 
	 * @param objectToProcess
	 * @param oldNativeIdentity
	 * @param newNativeIdentity
	 * @return the updated object, or null if nothing was changed
	 */
	@SuppressWarnings("unchecked")
	private static Object processFormFieldObject(Object objectToProcess, String oldNativeIdentity, String newNativeIdentity) 
	        throws GeneralException {
		Object objectToReturn = null;
		
		if (objectToProcess instanceof String) {
			// Handle String case
			String result = doStringRename(oldNativeIdentity, newNativeIdentity, (String) objectToProcess);
			// Update the string if there was a change
			if(!result.equals(objectToProcess)) {
				objectToReturn = result;
			}
		} else if (objectToProcess instanceof Script) {
			// Handle Script case
			Script scriptToHandle = (Script)objectToProcess;
			boolean didScriptChange = renameNativeIdentityInScript(oldNativeIdentity, newNativeIdentity, scriptToHandle);
			if (didScriptChange) {
				objectToReturn = scriptToHandle;
			}
		} else if (objectToProcess instanceof List) {
			// Handle List case
			boolean isListUpdated = false;
			isListUpdated = processFormFieldList((List<?>) objectToProcess, oldNativeIdentity, newNativeIdentity);
			
			if(isListUpdated) {
				// Lists are changed in place, so the same list is returned only to signal that
				// something changed.
				objectToReturn = objectToProcess;
			}
		} else if (objectToProcess instanceof Rule) {
			// Not sure what to actually do in this case yet.
		} else {
			if(log.isDebugEnabled()) {
                log.debug("Received an object of a type that doesn't have a defined handler.");
            }
		}

		return objectToReturn;
	}

	/**
	 * Helper method to process lists within form fields. May need to be a recursive call to process
	 * lists that are nested within lists, as well.
	 * 
	 * @param listToProcess - List of objects to process through processFormFieldObject(...)
	 * @param oldNativeIdentity
	 * @param newNativeIdentity
	 * @return Whether a String in the list was updated
	 */
	@SuppressWarnings("unchecked")
	private static boolean processFormFieldList(List<?> listToProcess, String oldNativeIdentity, String newNativeIdentity) throws GeneralException {
		boolean updatesMadeToList = false;
		String processedString;
		for (Object listItemToProcess : Util.safeIterable(listToProcess)) {
			if (listItemToProcess instanceof List) {
				// Nested lists are handled recursively and updated in place.
				updatesMadeToList |= processFormFieldList((List<?>) listItemToProcess, oldNativeIdentity, newNativeIdentity);
			} else if (listItemToProcess instanceof String) {
				processedString = doStringRename(oldNativeIdentity, newNativeIdentity, (String) listItemToProcess);
				// Update the item in the list if there was a change
				if(!processedString.equals(listItemToProcess)) {
					((List<String>) listToProcess).set(listToProcess.indexOf(listItemToProcess), processedString);
					updatesMadeToList = true;
				}
			} else if (listItemToProcess instanceof Rule) {

			} else {
				if(log.isDebugEnabled()) {
                    log.debug("Object received in processList is of a type that doesn't have a defined handler.");
                }
			}
		}
		return updatesMadeToList;
	}
	
	/**
	 * Perform the rename of the Native Identity in the GroupDefinition object.
	 * 
	 * @param oldNativeIdentity - Native Identity name before the rename.
	 * @param newNativeIdentity - Native Identity name after the rename.
	 * @param groupDefinition - The GroupDefinition to perform the rename on.
	 * @return Whether the GroupDefinition was updated or not.
	 * @throws GeneralException
	 */
	public static boolean renameNativeIdentityInGroupDefinition(String oldNativeIdentity, String newNativeIdentity,
			GroupDefinition groupDefinition) throws GeneralException {
		if(groupDefinition == null) {
            throw new GeneralException("group definition is null.");
        }

		boolean groupDefinitionChanged = false;
		Filter filterToProcess = groupDefinition.getFilter();
		if (filterToProcess != null) {
            boolean groupDefinitionFilterChanged = renameNativeIdentityInFilter(oldNativeIdentity,
                    newNativeIdentity, filterToProcess);

            if (groupDefinitionFilterChanged) {
                // if the filter was changed, we should update the group def.
                groupDefinition.setFilter(filterToProcess);
                groupDefinitionChanged = true;
            }
        }

		return groupDefinitionChanged;
	}
	
	/**
	 * Perform the rename of the Native Identity in the DynamicScope object.
	 * 
	 * @param oldNativeIdentity - Native Identity name before the rename.
	 * @param newNativeIdentity - Native Identity name after the rename.
	 * @param dynamicScope - The DynamicScope to perform the rename on.
	 * @param applicationId - ID of the application being renamed.
	 * @return Whether the DynamicScope was updated or not.
	 * @throws GeneralException
	 */
	public static boolean renameNativeIdentityInDynamicScope(String oldNativeIdentity, String newNativeIdentity,
			DynamicScope dynamicScope, String applicationId) throws GeneralException {
		if (dynamicScope == null) {
            throw new GeneralException("Dynamic Scope is null.");
        }

		boolean changed = false;
		IdentitySelector identitySelectorToProcess = dynamicScope.getSelector();
		if (identitySelectorToProcess != null) {
			 changed = renameNativeIdentityInIdentitySelector(oldNativeIdentity, newNativeIdentity,
                     identitySelectorToProcess, applicationId);
             if(changed) {
				 dynamicScope.setSelector(identitySelectorToProcess);
			 }
		}
		return changed;
	}

	/**
	 * Perform the rename of the Native Identity Rename in the Password Policy Holder object.
	 * 
	 * @param oldNativeIdentity - Native Identity name before the rename.
	 * @param newNativeIdentity - Native Identity name after the rename.
	 * @param passwordPolicyHolder  PasswordPolicyHolder to perform the rename on.
	 * @return Whether the PasswordPolicyHolder was updated or not.
	 * @throws GeneralException
	 */
	public static boolean renameNativeIdentityInPasswordPolicyHolder(String oldNativeIdentity, 
			String newNativeIdentity, PasswordPolicyHolder passwordPolicyHolder, String applicationId) throws GeneralException {
		if(passwordPolicyHolder == null){
            throw new GeneralException("The Password Policy Holder object is null.");
        }

		boolean changed = false;
		IdentitySelector identitySelectorToProcess = passwordPolicyHolder.getSelector();
		if (identitySelectorToProcess != null) {
			changed = renameNativeIdentityInIdentitySelector(oldNativeIdentity, newNativeIdentity, 
                    identitySelectorToProcess, applicationId);
            if(changed) {
				passwordPolicyHolder.setSelector(identitySelectorToProcess);
            }
		}

		return changed;
	}
	
	/**
	 * Method to update the Native Identity References in an IdentityTrigger.
	 * @param oldNativeIdentity - Native Identity name before the rename.
	 * @param newNativeIdentity - Native Identity name after the rename.
	 * @param identityTrigger - IdentityTrigger to perform the rename on.
	 * @param applicationId - ID of the application being renamed.
	 * @return Whether the IdentityTrigger was updated or not.
	 * @throws GeneralException
	 */
	public static boolean renameNativeIdentityInIdentityTrigger(String oldNativeIdentity, String newNativeIdentity,
			IdentityTrigger identityTrigger, String applicationId) throws GeneralException {
		if(identityTrigger == null){
            throw new GeneralException("The Identity Selector object is null.");
        }

		boolean changed = false;
		IdentitySelector identitySelectorToProcess = identityTrigger.getSelector();
		if (identitySelectorToProcess != null) {
			changed = renameNativeIdentityInIdentitySelector(oldNativeIdentity, newNativeIdentity, 
                    identitySelectorToProcess, applicationId);
            if(changed) {
				identityTrigger.setSelector(identitySelectorToProcess);
            }
		}
		return changed;
	}
	
	/**
	 * Method to update the NativeIdentity References in the provided CorrelationConfig using the Rename information in the provided NativeIdentityChangeEvent
	 * @param event - The NativeIdentityChangeEvent to perform the rename from.
	 * @param correlationConfig - CorrelationConfig to perform the rename on
	 * @return Whether the CorrelationConfig was updated or not.
	 * @throws GeneralException
	 */
	public static boolean renameNativeIdentityInCorrelationConfig(NativeIdentityChangeEvent event,
			CorrelationConfig correlationConfig) throws GeneralException {
		if(correlationConfig == null) {
            throw new GeneralException("Correlation Config is null.");
        }

		boolean correlationConfigChanged = false;
        for (Filter filter : Util.safeIterable(correlationConfig.getAttributeAssignments())) {
            boolean filterChanged = renameNativeIdentityInFilter(event.getOldNativeIdentity(),
                    event.getNewNativeIdentity(), filter);
            if (filterChanged) {
				correlationConfigChanged = true;
                // This should update all associated filters, so this may even be redundant.
                correlationConfig.getAttributeAssignments()
                                 .set(correlationConfig.getAttributeAssignments().indexOf(filter), filter);
            }
		}

        for (DirectAssignment directAssignment : Util.safeIterable(correlationConfig.getDirectAssignments())) {
            for (Filter filter : Util.safeIterable(directAssignment.getFilters())) {
                boolean filterChanged = renameNativeIdentityInFilter(event.getOldNativeIdentity(),
                        event.getNewNativeIdentity(), filter);
                if (filterChanged) {
                    correlationConfigChanged = true;
                    // This set should update all associated filters.
                    directAssignment.getFilters().set(directAssignment.getFilters().indexOf(filter), filter);
                }
            }
        }

		return correlationConfigChanged;
	}
	
	/**
	 * Method to update the Native Identity references in all constraints and filters of the given Application. 
	 * Contains checks for Composite Application, the tiers of associated constraints, as well as manager correlation and account disable/lock filters.
	 * Also contains checks for the Applications forms.
	 * @param event - The NativeIdentityChangeEvent to perform the rename from.
	 * @param application - The Application object to perform the rename on and its associated forms, tiers, constraints and filters.
	 * @return Whether the Application was updated or not.
	 * @throws GeneralException
	 */
	public static boolean renameNativeIdentityInApplication(NativeIdentityChangeEvent event, Application application) throws GeneralException {
		Boolean applicationUpdated = false;
		
		if(event == null) {
            throw new GeneralException("Event is null.");
        }

		if(application == null) {
            throw new GeneralException("Application is null.");
        }

		// Handle the tiered composite definition object.
		CompositeDefinition compositeDefinition = application.getCompositeDefinition();
		Boolean compositeDefinitionChanged = false;
		if(compositeDefinition != null) {
			List<CompositeDefinition.Tier> applicationTiers = compositeDefinition.getTiers();
            for (CompositeDefinition.Tier tier : Util.safeIterable(applicationTiers)) {
                IdentitySelector identitySelectorToProcess = tier.getIdentitySelector();
                if (identitySelectorToProcess != null) {
                    // This flag holds only the last tier's result; applicationUpdated gathers the
                    // changes across all tiers.
                    compositeDefinitionChanged = renameNativeIdentityInIdentitySelector(
                            event.getOldNativeIdentity(), event.getNewNativeIdentity(),
                            identitySelectorToProcess, event.getApplicationId());
                    if (compositeDefinitionChanged) {
                        tier.setIdentitySelector(identitySelectorToProcess);
                        applicationUpdated = true;
                    }
                }
            }
		}

		// Handle the provisioning form constraint objects.
        for(Form form : Util.safeIterable(application.getProvisioningForms())) {
			Application formApplication = form.getApplication();
			Boolean formUpdated = false;
			// A form is renamed when it has no application of its own or belongs to the event's
			// application.
			if(formApplication == null || (Util.nullSafeEq(event.getApplicationId(), formApplication.getId()))) {
				formUpdated |= renameNativeIdentityInForm(event.getOldNativeIdentity(),
						event.getNewNativeIdentity(), form);
            }
			if(formUpdated) {
			    applicationUpdated = true;
            }
        }

		Filter.LeafFilter managerCorrelationFilterToProcess = application.getManagerCorrelationFilter();
		if (managerCorrelationFilterToProcess != null) {
			Boolean managerCorrelationFilterUpdated = renameNativeIdentityInFilter(event.getOldNativeIdentity(),
                    event.getNewNativeIdentity(), managerCorrelationFilterToProcess);
			if (managerCorrelationFilterUpdated) {
				applicationUpdated = true;
				application.setManagerCorrelationFilter(managerCorrelationFilterToProcess);
			}
		}

		List<ListFilterValue> accountDisableFilter = application.getDisableAccountFilter();
		if (accountDisableFilter != null) {
			Boolean accountDisableFilterChanged = renameNativeIdentityInListFilterValues(event.getOldNativeIdentity(),
					event.getNewNativeIdentity(), accountDisableFilter);
			if (accountDisableFilterChanged) {
				applicationUpdated = true;
				application.setDisableAccountFilter(accountDisableFilter);
			}
		}

		List<ListFilterValue> accountLockFilter = application.getLockAccountFilter();
		if (accountLockFilter != null) {
			Boolean accountLockFilterChanged = renameNativeIdentityInListFilterValues(event.getOldNativeIdentity(),
					event.getNewNativeIdentity(), accountLockFilter);
			if (accountLockFilterChanged) {
				applicationUpdated = true;
				application.setLockAccountFilter(accountLockFilter);
			}
		}

		List<ListFilterValue> serviceAccountFilter = application.getServiceAccountFilter();
		if (serviceAccountFilter != null) {
			Boolean serviceAccountFilterChanged = renameNativeIdentityInListFilterValues(event.getOldNativeIdentity(),
					event.getNewNativeIdentity(), serviceAccountFilter);
			if (serviceAccountFilterChanged) {
				applicationUpdated = true;
				application.setServiceAccountFilter(serviceAccountFilter);
			}
		}

		List<ListFilterValue> rpaAccountFilter = application.getRpaAccountFilter();
		if (rpaAccountFilter != null) {
			Boolean rpaAccountFilterChanged = renameNativeIdentityInListFilterValues(event.getOldNativeIdentity(),
					event.getNewNativeIdentity(), rpaAccountFilter);
			if (rpaAccountFilterChanged) {
				applicationUpdated = true;
				application.setRpaAccountFilter(rpaAccountFilter);
			}
		}

		return applicationUpdated;
	}

	/**
	 * Updates values in types ListFilterValue with newNativeIdentity
	 * @param oldNativeIdentity old nativeIdentity value to be replaced
	 * @param newNativeIdentity new value to replace oldNativeIdentity
	 * @param listOfListFilterValues list of type List<ListFilterValue> to be updated
	 * @return true if list was modified
	 * @throws GeneralException
	 */
	public static boolean renameNativeIdentityInListFilterValues(String oldNativeIdentity, String newNativeIdentity, List<ListFilterValue> listOfListFilterValues) throws GeneralException {

		Boolean isListOfListFilterValuesUpdated = false;

		for (ListFilterValue listFilterValue : Util.safeIterable(listOfListFilterValues)) {
			// Every value must be a String, or null; any other type fails at this cast.
			String valueOfListFilterValue = (String) listFilterValue.getValue();
			if (valueOfListFilterValue != null) {
				// This calls the replacer directly, skipping the null and containment checks in
				// doStringRename. The replacer class is therefore loaded for every non-null value,
				// and null identities are passed through to it.
				String processedString = executeReplacement(oldNativeIdentity, newNativeIdentity, valueOfListFilterValue);

				// Update the item in the list if there was a change
				if (null != processedString && !processedString.equals(valueOfListFilterValue)) {
					isListOfListFilterValuesUpdated = true;
					listFilterValue.setValue(processedString);
				}
			}
		}
		return isListOfListFilterValuesUpdated;
	}

	/**
	 * Method to update the NativeIdentity values within a Provisioning Plan using the NativeIdentityChangeEvent information available in the context.
	 * @param context BranoBexContext
	 * @param plan ProvisioningPlan to be renamed with UI values.
	 * @return True if the Provisioning Plan was modified.
	 * @throws GeneralException
	 */
	@SuppressWarnings("unchecked")
	public static boolean renameNativeIdentityInProvisioningPlan(BranoBexContext context, ProvisioningPlan plan)
            throws UnfinishedNativeIdentityChangeException, GeneralException {
		boolean isUpdated = false;
		
		// A null plan is reported as unchanged rather than as an error.
		if(plan == null) {
            return isUpdated;
        }

		// Check to see if there are any NativeIdentityChangeEvents in the database. If not, this whole process is irrelevant.
		int numberOfNativeIdentityChangeEvents = context.countObjects(NativeIdentityChangeEvent.class, null);
		if(numberOfNativeIdentityChangeEvents == 0) {
            return isUpdated;
        }

		// Handle the Account Requests
		Identity identity = plan.getIdentity();
        for (AccountRequest acctReq : Util.safeIterable(plan.getAccountRequests())) {
            // A null identity only fails when the plan holds at least one account request.
            if (identity == null) {
                throw new GeneralException("Identity is null in the ProvisioningPlan with AccountRequest.");
            }

            Application app = acctReq.getApplication(context);
            // Create requests keep their native identity, but their group attribute values below
            // are still renamed.
            if (ProvisioningPlan.ObjectOperation.Create.equals(acctReq.getOp())) {
                if (log.isInfoEnabled()) {
                    log.info("Ignore Create AccountRequest: " + acctReq.getNativeIdentity());
                }
            } else {
                isUpdated |= renameNativeIdentityInAccountRequest(context, identity, app, acctReq);
            }

            Schema accountSchema = app.getAccountSchema();
            if (accountSchema != null) {
                List<String> groupAttributes = new ArrayList<String>();
                if (accountSchema.getGroupAttributes() != null) {
                    groupAttributes.addAll(accountSchema.getGroupAttributes());
                }
                if (accountSchema.getGroupAttribute() != null) {
                    groupAttributes.add(accountSchema.getGroupAttribute());
                }
                for (AttributeRequest attrReq : Util.safeIterable(acctReq.getAttributeRequests())) {
                    // Only attributes named in the account schema's group attribute list, or its
                    // single group attribute, are treated as group references. The name must match
                    // exactly.
                    if (groupAttributes.contains(attrReq.getName())) {
                        Object value = attrReq.getValue();
                        if (value instanceof String) {
                            isUpdated |= renameNativeIdentityInAttributeRequest(context, app, attrReq, attrReq.getName(), 
                                    (String) value);
                        } else if (value instanceof Collection) {
                            //value is a collection
                            Collection updatedValues = new ArrayList();
                            boolean isAttributeUpdated = false;
                            // Members are cast to String, so a collection holding other types
                            // fails here.
                            for (Object obj : Util.safeIterable((Collection) value)) {
                                isAttributeUpdated |= renameNativeIdentityInAttributeRequest(context, app, attrReq, 
                                        attrReq.getName(), (String) obj, updatedValues);   
                            }
                            if (isAttributeUpdated) {
                                attrReq.setValue(updatedValues);
                            }
                            isUpdated |= isAttributeUpdated;
                        }
                    }
                }
            }
        }
		
		return isUpdated;
	}
	
	/**
	 * Points an existing account request at its new native identity when a completed change event
	 * exists for the account. A pending event stops the plan.
	 */
	private static boolean renameNativeIdentityInAccountRequest(BranoBexContext context, Identity identity, Application app,
			AccountRequest acctReq) throws UnfinishedNativeIdentityChangeException, GeneralException {
		boolean isUpdated = false;
		// Check whether there is an outstanding NativeIdentityChange event related to this AccountRequest.
		String accountUuid = Util.getString(acctReq.getArguments(), "uuid");
		if (Util.isNullOrEmpty(accountUuid)) {
			accountUuid = getNativeIdentityChangeUUIDForAccount(context, identity, app, acctReq);
		}
		if (!Util.isNullOrEmpty(accountUuid)) {
			// Make sure we're not skipping any outstanding NativeIdentityChangeEvents!
			NativeIdentityChangeEvent event = getLatestNativeIdentityChangeEvent(context, app, accountUuid);
            if (log.isInfoEnabled()) {
                log.info("Found latest NativeIdentityChangeEvent: " + event);
            }
			if (event != null) {
				// Only the newest event for the uuid counts. If it is not Completed, the whole
				// plan is stopped by the exception, so requests are never sent against a
				// half-renamed object.
				if (NativeIdentityChangeEvent.EventStatus.Completed.equals(event.getStatus()) ) {
					acctReq.put("uuid", accountUuid);
					// The previous native identity is kept on the request;
					// getNativeIdentityRenameMap reads it back as the key of the rename.
					acctReq.put("oldNativeIdentity", acctReq.getNativeIdentity());
					acctReq.setNativeIdentity(event.getNewNativeIdentity());
					isUpdated = true;
				} else {
					log.error("NativeIdentityChangeEvent has not been completed yet:" + event.toString());
					throw new UnfinishedNativeIdentityChangeException("NativeIdentityChangeEvent has not been completed yet:" + event.toString());
				}
			}
		}

		return isUpdated;
	}
	
	/**
	 * Renames a single-valued group attribute request, replacing its value with the new native
	 * identity of the latest completed event.
	 */
	@SuppressWarnings("unchecked")
	private static boolean renameNativeIdentityInAttributeRequest(BranoBexContext context, Application app,
			AttributeRequest attrReq, String name, String value) throws UnfinishedNativeIdentityChangeException,
			GeneralException {
		boolean isUpdated = false;
		// Check whether there is an outstanding NativeIdentityChange event related to this AttributeRequest.
		String groupUuid = Util.getString(attrReq.getArguments(), "uuid");
		if (Util.isNullOrEmpty(groupUuid)) {
			groupUuid = getNativeIdentityChangeUUIDForGroup(context, app, name, value);
		}
		if (!Util.isNullOrEmpty(groupUuid)) {
			// Make sure we're not skipping any outstanding NativeIdentityChangeEvents!
			NativeIdentityChangeEvent event = getLatestNativeIdentityChangeEvent(context, app, groupUuid);
            if (log.isInfoEnabled()) {
                log.info("Found latest NativeIdentityChangeEvent: " + event);
            }
			if (event != null) {
				if (NativeIdentityChangeEvent.EventStatus.Completed.equals(event.getStatus()) ) {
					// "renames" maps the old value to the new one, and "renameUuids" maps the new
					// value to the event uuid. Both maps live on the attribute request itself.
					Map<String, String> renames = getRenamesMap(attrReq, "renames");
					renames.put(value, event.getNewNativeIdentity());
					Map<String, String> uuids = getRenamesMap(attrReq, "renameUuids");
					uuids.put(event.getNewNativeIdentity(), groupUuid);
					//update value of attribute request as well
					attrReq.setValue(event.getNewNativeIdentity());
					isUpdated = true;
				} else {
					log.error("NativeIdentityChangeEvent has not been completed yet:" + event.toString());
					throw new UnfinishedNativeIdentityChangeException("NativeIdentityChangeEvent has not been completed yet:" + event.toString());
				}
			}
		}

		return isUpdated;
	}
	
	/**
	 * Returns the named map stored on the request, creating and storing an empty one on first use
	 * so that later puts persist.
	 */
	@SuppressWarnings("unchecked")
	private static Map<String, String> getRenamesMap(AttributeRequest attrReq, String mapName) {
		Map<String, String> renames = (Map<String, String>) attrReq.get(mapName);
		if (renames == null) {
			renames = new HashMap<String, String>();
			attrReq.put(mapName, renames);
		}
		return renames;
	}

	//Handles one value of a multi-valued attribute request; the value, renamed or not,
	//is collected into updatedValues.
	@SuppressWarnings("unchecked")
	private static boolean renameNativeIdentityInAttributeRequest(BranoBexContext context, Application app,
			AttributeRequest attrReq, String name, String value, Collection updatedValues) throws GeneralException {

		boolean isUpdated = false;

		if (updatedValues == null) {
            throw new GeneralException("Null collection when rename attribute request.");
        }

		// A uuid set on the attribute request is used for every member of the collection, so all
		// members then resolve to the same event.
		String groupUuid = Util.getString(attrReq.getArguments(), "uuid");
		if (Util.isNullOrEmpty(groupUuid)) {
			groupUuid = getNativeIdentityChangeUUIDForGroup(context, app, name, value);
		}

		if (!Util.isNullOrEmpty(groupUuid)) {
			// Make sure we're not skipping any outstanding NativeIdentityChangeEvents!
			NativeIdentityChangeEvent event = getLatestNativeIdentityChangeEvent(context, app, groupUuid);
            if (log.isInfoEnabled()) {
                log.info("Found latest NativeIdentityChangeEvent: " + event);
            }

            if (event != null) {
                if (NativeIdentityChangeEvent.EventStatus.Completed.equals(event.getStatus())) {
                    Map<String, String> renames = getRenamesMap(attrReq, "renames");
                    renames.put(value, event.getNewNativeIdentity());
                    Map<String, String> uuids = getRenamesMap(attrReq, "renameUuids");
                    uuids.put(event.getNewNativeIdentity(), groupUuid);
                    //update value of attribute request as well
                    updatedValues.add(event.getNewNativeIdentity());
                    isUpdated = true;
                } else {
                    log.error("NativeIdentityChangeEvent has not been completed yet:" + event.toString());
                    throw new UnfinishedNativeIdentityChangeException("NativeIdentityChangeEvent has not been completed yet:" + event.toString());
                }
            } else {
                // A value with no matching event, or with no uuid at all, is passed through
                // unchanged.
                updatedValues.add(value);
            }
		} else {
            updatedValues.add(value);
        }
		
		return isUpdated;
	}
	
	/**
	 * Returns the uuid of an account change event for this identity, application, instance and old
	 * native identity, or null if none exists.
	 */
	private static String getNativeIdentityChangeUUIDForAccount(BranoBexContext context, Identity identity, Application app,
			AccountRequest acctReq) throws GeneralException {
		QueryOptions qo = new QueryOptions();
		
		// The old native identity is compared ignoring case. It must also match the type, the
		// application and the identity.
		qo.add(
				Filter.eq("type", NativeIdentityChangeEvent.ObjectType.Account), 
				Filter.ignoreCase(Filter.eq("oldNativeIdentity", acctReq.getNativeIdentity())),
				Filter.eq("applicationId", app.getId()),
				Filter.eq("identityId", identity.getId())
				);
		// A request without an instance matches only events whose instance is null, and not events
		// on any instance.
		if (acctReq.getInstance() == null) {
            qo.addFilter(Filter.isnull("instance"));
        } else {
            qo.addFilter(Filter.eq("instance", acctReq.getInstance()));
        }
		// No ordering is set, so when several events match, the uuid is whichever row the search
		// yields first.
		Iterator<Object[]> queryResult = context.search(NativeIdentityChangeEvent.class, qo, "uuid");
		if (queryResult == null || !queryResult.hasNext()) {
            return null;
        }

		return (String) queryResult.next()[0];
	}
	
	/**
	 * Returns the uuid of a group change event for this application and old value, or null if none
	 * exists.
	 */
	private static String getNativeIdentityChangeUUIDForGroup(BranoBexContext context, Application app,
			String name, String value) throws GeneralException {
		QueryOptions qo = new QueryOptions();
		// Group events are not tied to an identity, so only type, application and old value,
		// ignoring case, are matched.
		qo.add(
				Filter.eq("type", NativeIdentityChangeEvent.ObjectType.Group),
				Filter.ignoreCase(Filter.eq("oldNativeIdentity", value)),
				Filter.eq("applicationId", app.getId())
				);
		Iterator<Object[]> queryResult = context.search(NativeIdentityChangeEvent.class, qo, "uuid");
		if (queryResult == null || !queryResult.hasNext()) {
            return null;
        }

		return (String) queryResult.next()[0];
	}
	
	/**
	 * Returns the newest event with this uuid on the application, or null.
	 */
	private static NativeIdentityChangeEvent getLatestNativeIdentityChangeEvent(BranoBexContext context, Application app,
			String uuid) throws GeneralException {
		// Make sure we're not changing the Object without knowing it had changed previously!
		QueryOptions qo = new QueryOptions();
		qo.add(Filter.eq("uuid", uuid), Filter.eq("applicationId", app.getId()));
		// Sorting newest first with a limit of one yields only the most recent event for the uuid.
		qo.setOrderBy("created");
		qo.setOrderAscending(false);
		qo.setResultLimit(1);
		List<NativeIdentityChangeEvent> events = context.getObjects(NativeIdentityChangeEvent.class, qo);
		if (Util.size(events) == 1) {
            return events.get(0);
        }

		return null;
	}
	
	/**
	 * Builds one map from old to new native identity across all plans, covering account requests
	 * and group value renames.
	 */
	@SuppressWarnings("unchecked")
	public static Map<String, String> getNativeIdentityRenameMap(List<ProvisioningPlan> plans) {
		Map<String, String> renames = new HashMap<String, String>();
        for (ProvisioningPlan plan : Util.safeIterable(plans)) {
            for (AccountRequest account : Util.safeIterable(plan.getAccountRequests())) {
                // Renames from every plan are merged into one map, and a later plan overwrites an
                // earlier one for the same old value.
                if (Util.isNotNullOrEmpty(account.getString("oldNativeIdentity"))) {
                    renames.put(account.getString("oldNativeIdentity"), account.getNativeIdentity());
                }
                for (AttributeRequest att : Util.safeIterable(account.getAttributeRequests())) {
                    Map<String, String> renamesMap = (Map<String, String>) att.get("renames");
                    if (renamesMap != null) {
                        renames.putAll(renamesMap);
                    }
                }
            }
        }
		return renames;
	}

	/**
	 * Collects one entry per Set or Add of AC_NewParent or AC_NewName. Each entry holds the
	 * application, the current native identity, the new parent or new name, and any explicit new
	 * native identity.
	 */
	public static List<Map<String,String>> getCustomNativeIdentityRenameMap(List<ProvisioningPlan> plans){
		List<Map<String,String>> renames = new ArrayList<>();
        for (ProvisioningPlan plan : Util.safeIterable(plans)) {
			// A plan can opt out of custom rename propagation through this argument; its requests
			// are then ignored entirely.
			boolean noCustomRenamePropagation = Util.getBoolean(plan.getArguments(),"noCustomRenamePropagation");
			if(noCustomRenamePropagation){
				if (log.isDebugEnabled()){
					log.debug("Skipping custom rename propagation.");
				}
				continue;
			}
			for (AccountRequest acctReq : Util.safeIterable(plan.getAccountRequests())){
				String appName = acctReq.getApplication();
				String nativeIdentity = acctReq.getNativeIdentity();
				for(AttributeRequest attrReq : Util.safeIterable(acctReq.getAttributeRequests())){
					String attrName = attrReq.getName();
					// Only Set and Add operations count. The value must be non-null, because it is
					// turned into a string unconditionally.
					if(ATTR_AC_NEW_PARENT.equals(attrName) &&
							(ProvisioningPlan.Operation.Set == attrReq.getOp() ||
									ProvisioningPlan.Operation.Add == attrReq.getOp())){
						String newParent = attrReq.getValue().toString();
						Map<String, String> changeMap = new HashMap<>();
						changeMap.put(KEY_APP, appName);
						changeMap.put(KEY_NATIVE_ID, nativeIdentity);
						changeMap.put(KEY_NEW_PARENT, newParent);
						// This argument may be absent, and the map entry then holds null;
						// propagateCustomNativeIdentityRename treats that as "compute from parent
						// or name".
						String newNativeIdentity = attrReq.getString(ATTR_NEW_NATIVE_IDENTITY);
						changeMap.put(KEY_NEW_NATIVE_ID, newNativeIdentity);
						renames.add(changeMap);
					}else if(ATTR_AC_NEW_NAME.equals(attrName) &&
								(ProvisioningPlan.Operation.Set == attrReq.getOp() ||
										ProvisioningPlan.Operation.Add == attrReq.getOp())){
						String newName = attrReq.getValue().toString();
						Map<String, String> changeMap = new HashMap<>();
						changeMap.put(KEY_APP, appName);
						changeMap.put(KEY_NATIVE_ID, nativeIdentity);
						changeMap.put(KEY_NEW_NAME, newName);
						String newNativeIdentity = attrReq.getString(ATTR_NEW_NATIVE_IDENTITY);
						changeMap.put(KEY_NEW_NATIVE_ID, newNativeIdentity);
						renames.add(changeMap);
					}
				}
			}
        }


		return renames;
	}

	/**
	 * For each custom rename, updates the matching link and records a change event. Entries with
	 * an unknown application, no link (or one that cannot be locked or saved), no uuid or no
	 * resulting native identity are skipped.
	 */
	public static void propagateCustomNativeIdentityRename(BranoBexContext context, Identity identity, List<ProvisioningPlan> plans) throws GeneralException {
		List<Map<String,String>> renames = getCustomNativeIdentityRenameMap(plans);
		List<String> accountEventIds = new ArrayList<>();
		NativeIdentityChangeDetectionService nativeIdentityChangeDetectionService = new NativeIdentityChangeDetectionService(context);
		for(Map<String,String> rename:Util.safeIterable(renames)) {
			String appName = rename.get(KEY_APP);
			String nativeId = rename.get(KEY_NATIVE_ID);
			String newNativeId = rename.get(KEY_NEW_NATIVE_ID);
			String newParent = rename.get(KEY_NEW_PARENT);
			String newName = rename.get(KEY_NEW_NAME);
			IdentityService identitySvc = new IdentityService(context);
			Application app = context.getObjectByName(Application.class, appName);
			if (null!=app) {
				Link link = findMatchingLink(identity, identitySvc, app, nativeId);
				if(null==link){
					log.error("Unable to find Link with native identity:" +nativeId);
					continue;
				}
				String uuid = link.getUuid();
				//uuid can be empty string for some Link
				if(Util.isNullOrEmpty(uuid)){
					log.warn("Native Identity Rename is not supported with empty UUID for Account:" + nativeId);
					continue;
				}
				String oldDN = null;
				// The old DN comes from the native identity when that parses as a DN, and
				// otherwise from the link's attributes. Both rename branches depend on it.
				boolean isNativeIDTheDN = LdapTools.isValidDistinguishedName(nativeId);
				if(isNativeIDTheDN) {
					oldDN = nativeId;
				}else{
					oldDN = LdapTools.getDistinguishedName(link);
				}
				//get the new distinguished name either based on new parent or new name
				if(Util.isNullOrEmpty(newNativeId) && Util.isNotNullOrEmpty(newParent)) {
					String newDistinguishedName = null;
					try {
						newDistinguishedName = buildNewDistinguishedName(oldDN, newParent);
					}catch(InvalidNameException e){
						log.error("Error build DistinguishedName with new parent:" +newParent,e);
						continue;
					}
					// If the native identity is not itself a DN, the computed DN is not used as
					// the native identity. The link's current native identity is kept instead.
					if(isNativeIDTheDN) {
						newNativeId = newDistinguishedName;
					}else{
						newNativeId = link.getNativeIdentity();
					}
				}else if(Util.isNullOrEmpty(newNativeId) && Util.isNotNullOrEmpty(newName)){
					try{
						// Unlike the new-parent branch, the computed DN always becomes the new
						// native identity here, even when the old native identity was not a DN.
						newNativeId = buildNewDistinguishedNameWithNewName(oldDN,newName);
					}catch( InvalidNameException e){
						log.error("Error build DistinguishedName with new name:" +newName,e);
						continue;
					}
				}

				if(Util.isNullOrEmpty(newNativeId)) {
					log.error("New Native Identity Name is still empty for Account:" +newNativeId);
					continue;
				}
				log.debug("old native identity is:" +nativeId + ", new native identity is:" +newNativeId);
				// Link and event use the locked copy returned by updateLink; a link that could not
				// be locked or saved is skipped.
				link = updateLink(context, link, nativeId, newNativeId);
				if(null==link){
					continue;
				}
				NativeIdentityChangeEvent event = nativeIdentityChangeDetectionService.createChangeEvent(link, nativeId, newNativeId, link.getUuid(), app, link.getInstance());
				if(event!=null) {
					accountEventIds.add(event.getId());
				}
			}
		}

		// Change events are created in the loop above in every case. Requests are only raised for
		// them, and their status only moved to Pending, when this system configuration flag is on.
		boolean enableNativeIdentityChangeEventPropagation = Configuration.getSystemConfig().getBoolean("enableNativeIdentityChangeEventPropagation");
		//now create requests for the pending accounts
		if(enableNativeIdentityChangeEventPropagation && !Util.isEmpty(accountEventIds)) {
			// Requests are created before the events are marked Pending. Both calls work on the
			// same list of event ids gathered in the loop.
			nativeIdentityChangeDetectionService.createRequests(accountEventIds, NativeIdentityChangeEvent.ObjectType.Account, null);
			nativeIdentityChangeDetectionService.updateEventStatus(accountEventIds, NativeIdentityChangeEvent.EventStatus.Pending);
		}
	}

	@SuppressWarnings("unchecked")
	private static Link updateLink(BranoBexContext context, Link link, String nativeId, String newNativeId) throws GeneralException{
		Link obj = null;
		try{
			//use transactionLock to make sure link can be saved
			obj = ObjectUtil.transactionLockById(context, Link.class, link.getId());
			if(obj != null){
				obj.setNativeIdentity(newNativeId);
				AttributeMetaData accountRenamesData =  obj.getAttributeMetaData("renamedAccountNativeIdentities");
				if(accountRenamesData == null){
					// Old native identities gather in a set kept in this metadata entry with
					// source "Aggregation". Repeated renames add entries, and a duplicate old
					// value is stored only once.
					accountRenamesData = new AttributeMetaData("renamedAccountNativeIdentities", "Aggregation", new HashSet<>());
					obj.addAttributeMetaData(accountRenamesData);
				}
				Set<String> accountRenames =  (Set<String>)accountRenamesData.getLastValue();
				if(accountRenames == null){
				     accountRenames = new HashSet<>();
				    accountRenamesData.setLastValue(accountRenames);
                }
				accountRenames.add(nativeId);
				//update the DN attribute as well even while the Distinguished Name may also appear as attribute
				String linkDNAttr = LdapTools.getDistinguishedNameAttribute(obj);
				// The value LdapTools returns is compared with the old native identity, ignoring
				// case. Only when they match is "distinguishedName" overwritten with the new
				// native identity.
				if(Util.isNotNullOrEmpty(linkDNAttr) && linkDNAttr.equalsIgnoreCase(nativeId)){
					log.debug("Updating link 'distinguishedName' attribute from " + linkDNAttr + " to " + newNativeId);
					obj.setAttribute("distinguishedName", newNativeId);
				}
				context.saveObject(obj);
			}
		}catch(GeneralException e){
			log.error("Error when lock Link object:" + link.getName(), e);
			obj = null;
		}finally {
			//release transaction lock on link
			context.commitTransaction();
		}
		return obj;
	}
	//move the CN part of DN under the new parent
	public static String buildNewDistinguishedName(String origDistinguishedName, String newParent) throws InvalidNameException {
		String  newDN = null;
		LdapName origDN  = new LdapName(origDistinguishedName);
		LdapName newParentDN = new LdapName(newParent);
		// LdapName indexes RDNs from right to left, so index size-1 is the leftmost RDN. For
		// "CN=Bob,OU=Users,DC=ex,DC=com" (size 4), getSuffix(3) yields "CN=Bob". The RDN is taken
		// whatever its type, so it need not be a CN.
		String cn = origDN.getSuffix(origDN.size()-1).toString();
		if(Util.isNotNullOrEmpty(cn) && !newParentDN.isEmpty()){
			// Adding at position size makes the RDN the new leftmost part. With newParent
			// "OU=Moved,DC=ex,DC=com" the result is "CN=Bob,OU=Moved,DC=ex,DC=com". An empty
			// parent leaves newDN null, so the caller gets null rather than an exception.
			newParentDN.add(newParentDN.size(), cn);
			newDN = newParentDN.toString();
		}
		return newDN;
	}

	//update the CN part of DN
	public static String buildNewDistinguishedNameWithNewName(String origDistinguishedName, String newName) throws InvalidNameException {
		String  newDN = null;
		//check on newName to see if it starts with CN. If not, create it with CN
		if(!LdapTools.isValidCommonName(newName)){
			if(Util.isNotNullOrEmpty(newName) && !newName.toLowerCase().startsWith("cn=")){
				log.warn("AC_NewName does not start with 'CN=', it is: " +newName);
				newName = "CN=" + newName;
			} else {
				return newName;
			}
		}

		LdapName origDN  = new LdapName(origDistinguishedName);
		// As in buildNewDistinguishedName, size-1 is the leftmost RDN in string order. Only that
		// RDN is replaced and the rest of the path is kept.
		String oldCN = origDN.get(origDN.size()-1).toString();
		if(LdapTools.isValidCommonName(oldCN)) {
			origDN.remove(origDN.size() - 1);
			// Example: "CN=Bob,OU=Users,DC=ex" with newName "Robert" first becomes "CN=Robert",
			// and the result here is "CN=Robert,OU=Users,DC=ex".
			origDN.add(origDN.size(), newName);
			newDN = origDN.toString();
		}else{
			log.error("orignal CN is not valid:" + oldCN);
			// When the leftmost RDN is not accepted as a common name, the result is the bare new
			// name and not a full DN.
			newDN = newName;
		}
		return newDN;
	}

	/**
	 * Method to find link in the given app on the given Identity using native identity
	 * @param identity Identity to query
	 * @param identitySvc identityService
	 * @param app application to query
	 * @param nativeIdentity nativeIdentity name to be matched
	 * @return link matching the criteria
	 */
	private static Link findMatchingLink(Identity identity, IdentityService identitySvc,
										 Application app, String nativeIdentity) throws GeneralException {

		if (!Util.isNullOrEmpty(nativeIdentity)) {
			List<Link> links = identitySvc.getLinks(identity, app);
			for (Link link : Util.safeIterable(links)) {
				String linkNativeIdentity = link.getNativeIdentity();
				// Matching ignores case, and the first link that matches is returned.
				if (Util.isNotNullOrEmpty(linkNativeIdentity) && nativeIdentity.toLowerCase().equalsIgnoreCase(linkNativeIdentity)) {
					return link;
				}
			}
		}
		return null;
	}

		/**
		 * Walks a filter tree and rewrites matching leaf values in place. needsSave records
		 * whether any leaf changed, so one instance is used per filter.
		 */
		static class NativeIdentityRenameFilterVisitor extends Filter.BaseFilterVisitor {
			private String oldNativeIdentity;
			private String newNativeIdentity;
			private boolean needsSave = false;

			NativeIdentityRenameFilterVisitor(String oldNativeIdentity, String newNativeIdentity) {
				this.oldNativeIdentity = oldNativeIdentity;
				this.newNativeIdentity = newNativeIdentity;
			}

			public boolean isNeedsSave() {
				return needsSave;
			}

			@Override
			public void visitAnd(Filter.CompositeFilter filter) throws GeneralException {
				visitComposite(filter);
			}

			@Override
			public void visitOr(Filter.CompositeFilter filter) throws GeneralException {
				visitComposite(filter);
			}

			@Override
			public void visitNot(Filter.CompositeFilter filter) throws GeneralException {
				visitComposite(filter);
			}

			private void visitComposite(Filter.CompositeFilter filter) throws GeneralException {
				for (Filter f: filter.getChildren()) {
					f.accept(this);
				}
			}

			@Override
			public void visitEQ(Filter.LeafFilter filter) throws GeneralException {
				needsSave |= doSingleValuedRename(filter);
			}

			@Override
			public void visitNE(Filter.LeafFilter filter) throws GeneralException {
				needsSave |= doSingleValuedRename(filter);
			}

			@Override
			public void visitLT(Filter.LeafFilter filter) throws GeneralException {
				needsSave |= doSingleValuedRename(filter);
			}

			@Override
			public void visitGT(Filter.LeafFilter filter) throws GeneralException {
				needsSave |= doSingleValuedRename(filter);
			}

			@Override
			public void visitLE(Filter.LeafFilter filter) throws GeneralException {
				needsSave |= doSingleValuedRename(filter);
			}

			@Override
			public void visitGE(Filter.LeafFilter filter) throws GeneralException {
				needsSave |= doSingleValuedRename(filter);
			}

			@Override
			public void visitIn(Filter.LeafFilter filter) throws GeneralException {
				needsSave |= doMultiValuedRename(filter);
			}

			@Override
			public void visitContainsAll(Filter.LeafFilter filter) throws GeneralException {
				needsSave |= doMultiValuedRename(filter);
			}

			@Override
			public void visitLike(Filter.LeafFilter filter) throws GeneralException {
				needsSave |= doSingleValuedRename(filter);
			}

			/**
			 * Null, not-null, empty and join tests carry no value to rename.
			 */
			@Override
			public void visitNotNull(Filter.LeafFilter filter) throws GeneralException { }

			@Override
			public void visitIsNull(Filter.LeafFilter filter) throws GeneralException {	}

			@Override
			public void visitIsEmpty(Filter.LeafFilter filter) throws GeneralException { }

			@Override
			public void visitJoin(Filter.LeafFilter filter) throws GeneralException { }

			@Override
			public void visitLeftJoin(Filter.LeafFilter filter) throws GeneralException { }

			@Override
			public void visitCollectionCondition(Filter.LeafFilter filter)
					throws GeneralException {
				if (filter != null) {
					Filter f = filter.getCollectionCondition();
					if (f != null) {
						f.accept(this);
					}
				}
			}

			@Override
			public void visitSubquery(Filter.LeafFilter filter) throws GeneralException {
				if (filter != null) {
					Filter f = filter.getSubqueryFilter();
					// Only a leaf subquery filter is visited; a composite subquery filter is left
					// as it is.
					if (f instanceof Filter.LeafFilter) {
						f.accept(this);
					}
				}
			}

			private boolean doSingleValuedRename(Filter.LeafFilter filter) throws GeneralException {
				boolean changed = false;
				// Only String values are renamed. Values of other types, and filters with no
				// value, are left untouched.
				if (filter != null && filter.getValue() instanceof String) {
					String newValue = doStringRename(oldNativeIdentity, newNativeIdentity, (String) filter.getValue());
					if(!Util.nullSafeEq(filter.getValue(), newValue)) {
						filter.setValue(newValue);
						changed = true;
					}
				}

				return changed;
			}

			private boolean doMultiValuedRename(Filter.LeafFilter filter) throws GeneralException {
				boolean changed = false;
				// The list is updated in place by index. Non-String members are skipped, and a
				// non-list value only produces a debug message.
				if (filter.getValue() instanceof List) {
					List values = (List)filter.getValue();
					for (int i = 0; i < values.size(); i++) {
						if (values.get(i) instanceof String) {
							String newVal = doStringRename(oldNativeIdentity, newNativeIdentity, (String)values.get(i));
							if (!Util.nullSafeEq(values.get(i), newVal)) {
								values.set(i, newVal);
								changed = true;
							}
						}
					}
				}
				else if (log.isDebugEnabled()) {
					log.debug("Expected Collection value for IN or CONTAINS, but got " + filter.getValue());
				}
				return changed;
			}
		}

}
