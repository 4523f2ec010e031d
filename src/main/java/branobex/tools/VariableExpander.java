/*
 * Expands "$(name)" references in a string by first calling tokenize to split it into literal and
 * reference tokens, then having expand walk those tokens in order. expand picks each token's
 * branch through the int table built in the static initializer, and looks up each reference with
 * MapUtil.get. The same initializer creates this class's TracingAspect instance and calls its
 * initLogger. ajc$preClinit must run first so that ajc$tjp_0 is set when initLogger receives it.
 */
package branobex.tools;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.text.StringEscapeUtils;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Expands <code>$(name)</code> references in a string with values from a
 * map, e.g. "Hello $(name)". A name may be a path into nested maps and
 * lists, as {@link MapUtil#get} reads it. A reference whose value is null
 * or missing stays in the result as written, as does a <code>$(</code>
 * that is not closed.
 *
 * The switch on {@link Token.Type} reads the table below.
 */
public class VariableExpander {

    /**
     * The reference opener is two characters, and tokenize skips over it with REF_START.length()
     * when it cuts out the name.
     */
    private static final String REF_START = "$(";
    private static final char REF_END = ')';

    /**
     * The array is indexed by Token.Type ordinal. A value of 1 means Literal, 2 means Reference,
     * and 0 means any other constant.
     */
    static final int[] $SwitchMap$branobex$tools$VariableExpander$Token$Type;
    /**
     * Created once in the static initializer and handed out by
     * ajc$branobex_tools_TracingAspect$localAspectOf.
     */
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    /**
     * Set by ajc$preClinit and passed to initLogger on both the normal and the failing exit of the
     * static initializer.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    
    // Builds the token type switch table; the logger is initialised whether or not that succeeds.
    static {
        // Must come before anything that reads ajc$tjp_0, because both initLogger calls below pass
        // it on.
        ajc$preClinit();
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.tools.VariableExpander");
        try {
            // Sizing from values() makes every ordinal present at run time a valid index.
            $SwitchMap$branobex$tools$VariableExpander$Token$Type = new int[VariableExpander.Token.Type.values().length];
            try {
                // If a constant is missing at run time, the NoSuchFieldError is swallowed and its
                // slot stays 0, so expand reaches its default branch and throws GeneralException.
                $SwitchMap$branobex$tools$VariableExpander$Token$Type[VariableExpander.Token.Type.Literal.ordinal()] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                $SwitchMap$branobex$tools$VariableExpander$Token$Type[VariableExpander.Token.Type.Reference.ordinal()] = 2;
            } catch (NoSuchFieldError e) {}
        } catch (Throwable e) {
            // An ExceptionInInitializerError passes through without initialising the logger. Any
            // other failure initialises it first.
            if (e instanceof ExceptionInInitializerError) {
                throw (ExceptionInInitializerError) e;
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_0);
            throw e;
        }
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_0);
    }

    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("VariableExpander.java", VariableExpander.class);
        // Builds the static part that describes this class's static initialization, which
        // initLogger receives.
        ajc$tjp_0 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.tools.VariableExpander"), 180);
    }

    /**
     * A piece of the source string: literal text, or the name inside a
     * reference.
     */
    public static class Token {

        public enum Type {
            Literal,
            Reference
        }

        private final Type type;
        private final String text;

        Token(Type type, String text) {
            this.type = type;
            this.text = text;
        }

        public Type getType() {
            return type;
        }

        /**
         * @return The literal text, or the reference's name.
         */
        public String getText() {
            return text;
        }
    }

    /**
     * Expands the references in src.
     *
     * @param src The string to expand.
     * @param params The values of the references, by name.
     * @param escape True to HTML-escape the values put in; the literal text
     *   is never escaped.
     * @return The expanded string; null if src is null.
     * @throws GeneralException If a reference's name is not a valid path.
     */
    @SuppressWarnings("unchecked")
    public static String expand(String src, Map params, boolean escape) throws GeneralException {
        // A null source returns before tokenizing, so params is never read for it.
        if (src == null) {
            return null;
        }
        // The source length is only an initial capacity; the builder grows when the values put in
        // are longer than their references.
        StringBuilder b = new StringBuilder(src.length());
        for (Token token : tokenize(src)) {
            // The table maps the ordinal to 1 or 2, and any slot left at 0 falls to default.
            switch ($SwitchMap$branobex$tools$VariableExpander$Token$Type[token.getType().ordinal()]) {
            case 1:
                b.append(token.getText());
                break;
            case 2:
                // The raw map is cast without checking its entries; MapUtil.get resolves the name
                // as a path and may throw GeneralException for a malformed one.
                Object value = MapUtil.get((Map<String, Object>)params, token.getText());
                if (value == null) {
                    // The reference goes back out with its name exactly as captured, spaces
                    // included, so "$( x )" with no value stays "$( x )".
                    b.append(REF_START).append(token.getText()).append(REF_END);
                }
                else {
                    String s = value.toString();
                    // Only values are escaped; with escape set, a value "<b>" is written as
                    // "&lt;b&gt;".
                    b.append(escape ? StringEscapeUtils.escapeHtml4(s) : s);
                }
                break;
            default:
                throw new GeneralException("Unknown token type: " + token.getType());
            }
        }
        return b.toString();
    }

    /**
     * Splits src into literal and reference tokens. A reference with a blank
     * name, such as "$()", is literal text.
     */
    private static List<Token> tokenize(String src) {
        List<Token> tokens = new ArrayList<>();
        int pos = 0;
        StringBuilder literal = new StringBuilder();
        while (pos < src.length()) {
            // The first ')' after "$(" closes the reference, so "$(a(b))" gives the name "a(b" and
            // leaves ")" as literal text.
            int start = src.indexOf(REF_START, pos);
            int end = (start < 0) ? -1 : src.indexOf(REF_END, start + REF_START.length());
            // Either there is no further "$(" or it is never closed; in both cases the rest of the
            // string becomes literal text.
            if (end < 0) {
                literal.append(src, pos, src.length());
                break;
            }
            String name = src.substring(start + REF_START.length(), end);
            // Text before the reference is appended to a pending buffer, so that neighbouring
            // literal pieces, blank references included, merge into one token.
            literal.append(src, pos, start);
            if (name.trim().isEmpty()) {
                literal.append(src, start, end + 1);
            }
            else {
                // The buffer is flushed only when non-empty, so two adjacent references produce no
                // empty literal token between them.
                if (literal.length() > 0) {
                    tokens.add(new Token(Token.Type.Literal, literal.toString()));
                    literal.setLength(0);
                }
                tokens.add(new Token(Token.Type.Reference, name));
            }
            // Scanning resumes just past the ')'; for "a $(x) b" the reference spans 2..5, and the
            // next search starts at 6.
            pos = end + 1;
        }
        // An empty source leaves the buffer empty and returns no tokens, so expand returns "".
        if (literal.length() > 0) {
            tokens.add(new Token(Token.Type.Literal, literal.toString()));
        }
        return tokens;
    }
}
