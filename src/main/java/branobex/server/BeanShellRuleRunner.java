/*
 * Both public entry points reject a missing rule or script and then share one private run method.
 * That method checks the language, builds a new BeanShell interpreter, binds the variables and
 * evaluates the source. A rule's log is named after the rule, while every script shares a single
 * log name under the same prefix. Errors raised while evaluating come back as GeneralException,
 * and one thrown by the script's own code passes through unchanged.
 */
package branobex.server;

import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import bsh.EvalError;
import bsh.Interpreter;
import bsh.Primitive;
import bsh.TargetError;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.Rule;
import branobex.object.RuleRunner;
import branobex.object.Script;
import branobex.tools.GeneralException;

/**
 * Runs Rule and Script source as BeanShell. Each run gets a fresh interpreter in which every
 * argument is a variable, together with "log" (a log named after the rule) and "context"
 * (the thread's current context) unless the arguments bring their own. The value of the last
 * statement, or of a return, is the result.
 */
public class BeanShellRuleRunner implements RuleRunner {

    private static final Log log = LogFactory.getLog(BeanShellRuleRunner.class);

    public static final String LANGUAGE = "beanshell";

    public static final String ARG_LOG = "log";
    public static final String ARG_CONTEXT = "context";

    /**
     * Prefix of the names of the logs handed to rules and scripts.
     */
    public static final String LOG_PREFIX = "branobex.rule.";

    public BeanShellRuleRunner() {
    }

    public Object runRule(Rule rule, Map<String, Object> params) throws GeneralException {
        if (rule == null)
            throw new GeneralException("No rule to run");
        return run("Rule " + rule.getName(), rule.getLanguage(), rule.getSource(),
                   LOG_PREFIX + rule.getName(), params);
    }

    public Object runScript(Script script, Map<String, Object> params) throws GeneralException {
        if (script == null)
            throw new GeneralException("No script to run");
        return run("Script", script.getLanguage(), script.getSource(), LOG_PREFIX + "Script", params);
    }

    private Object run(String what, String language, String source, String logName,
                       Map<String, Object> params)
        throws GeneralException {

        // A null language counts as BeanShell. Any other value must equal LANGUAGE after trimming
        // and ignoring case, so " BeanShell " passes and "javascript" is refused.
        if (language != null && !LANGUAGE.equalsIgnoreCase(language.trim()))
            throw new GeneralException(what + " is in an unsupported language: " + language);
        // Empty or blank source returns null before any interpreter is created.
        if (source == null || source.trim().length() == 0)
            return null;

        Interpreter bsh = new Interpreter();
        // Giving the interpreter the thread's context class loader lets the source load classes
        // through that loader. When there is none, BeanShell keeps its default.
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        if (cl != null)
            bsh.setClassLoader(cl);
        try {
            bsh.set(ARG_LOG, LogFactory.getLog(logName));
            // The current context is bound only when the arguments lack a "context" key. The
            // arguments are set after "log", so one named "log" replaces the rule's log. BeanShell
            // is given Primitive.NULL in place of a Java null.
            if (params == null || !params.containsKey(ARG_CONTEXT)) {
                BranoBexContext context = BranoBexFactory.getCurrentContext();
                bsh.set(ARG_CONTEXT, (context != null) ? context : Primitive.NULL);
            }
            if (params != null) {
                for (Map.Entry<String, Object> e : params.entrySet()) {
                    if (e.getKey() != null)
                        bsh.set(e.getKey(), (e.getValue() != null) ? e.getValue() : Primitive.NULL);
                }
            }
            if (log.isDebugEnabled())
                log.debug("Running " + what);
            Object value = bsh.eval(source);
            // NULL and VOID, the value of source that ends in a declaration or a void call, both
            // become null. Otherwise unwrap turns a BeanShell primitive back into its boxed Java
            // value.
            return (value == Primitive.NULL || value == Primitive.VOID) ? null : Primitive.unwrap(value);
        } catch (TargetError e) {
            // TargetError carries an exception thrown by code the script called. A
            // GeneralException is rethrown as is; anything else is wrapped with the target as
            // cause, or with the TargetError itself when it has no target.
            Throwable t = e.getTarget();
            if (t instanceof GeneralException)
                throw (GeneralException) t;
            throw new GeneralException(what + " failed: " + ((t != null) ? t : e.getMessage()), (t != null) ? t : e);
        } catch (EvalError e) {
            throw new GeneralException(what + " failed: " + e.getMessage(), e);
        }
    }
}
