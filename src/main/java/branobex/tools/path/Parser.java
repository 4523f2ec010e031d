/*
 * Runs the path grammar over a token list and stores either the built Path or a failure message.
 * parse resets that state, matches PathNonTerminal from index 0 and accepts only a match ending
 * exactly at the token count. While matching, NonTerminal calls back into getToken and expected,
 * so failIndex and the expected set hold the furthest failure of the latest parse. A Parser can
 * parse again, and getParsedPath and getErrorMessage report the outcome of the latest call.
 */
package branobex.tools.path;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

/**
 * Parses the tokens of a path into a {@link Path}. The grammar is:
 * <pre>
 *   path   := idExpr steps
 *   steps  := step steps | (nothing)
 *   step   := '.' idExpr | '[' idExpr '=' idExpr ']' | '[' idExpr ']'
 *   idExpr := IDENTIFIER | STRING
 * </pre>
 * All tokens must be used by the path.
 */
public class Parser {

    private final List<Token> tokens;
    private Path parsedPath;
    private String errorMessage;

    /** Furthest token index at which a terminal failed to match. */
    private int failIndex = -1;
    private final Set<Token.Type> expected = EnumSet.noneOf(Token.Type.class);

    public Parser(List<Token> tokens) {
        // A null list parses like an empty one and gives the Empty path error.
        this.tokens = (tokens == null) ? new ArrayList<>() : tokens;
    }

    /**
     * @return True when the tokens form a path; otherwise the reason is in
     *   {@link #getErrorMessage()}.
     */
    public boolean parse() {
        // Reset, so that a second call does not mix in the failures of the first.
        parsedPath = null;
        errorMessage = null;
        failIndex = -1;
        expected.clear();

        Match match = new PathNonTerminal().match(this, 0);
        if (match != null && match.getEnd() == tokens.size()) {
            parsedPath = (Path)match.getValue();
            return true;
        }
        // When the match stops beyond every recorded terminal failure, the stopping index becomes
        // the failure point and the stale expected types are dropped.
        if (match != null && match.getEnd() > failIndex) {
            // the path matched but tokens are left over
            failIndex = match.getEnd();
            expected.clear();
        }
        // Take an IDENTIFIER a followed by an RBRACKET. The step after a fails at index 1, wanting
        // DOT or LBRACKET. The match ends at 1, equal to failIndex, so the message names the token
        // at index 1, its position, and [DOT, LBRACKET]. When failIndex is at or past the end, the
        // token is null.
        Token token = getToken(failIndex);
        StringBuilder msg = new StringBuilder();
        // Tested before the null token, so an empty list reports Empty path rather than an
        // unexpected end.
        if (tokens.isEmpty()) {
            msg.append("Empty path");
        }
        else if (token == null) {
            msg.append("Unexpected end of path");
        }
        else {
            msg.append("Unexpected token ").append(token).append(" at position ").append(token.getPosition());
        }
        if (!expected.isEmpty()) {
            msg.append("; expected ").append(expected);
        }
        errorMessage = msg.toString();
        return false;
    }

    public Path getParsedPath() {
        return parsedPath;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Out-of-range indexes give null, which NonTerminal and parse treat as the end of the path.
     */
    Token getToken(int index) {
        return (index >= 0 && index < tokens.size()) ? tokens.get(index) : null;
    }

    /**
     * Notes that a terminal of the given type was wanted at the index, for
     * the error message.
     */
    void expected(int index, Token.Type type) {
        // Only the furthest failure is kept: a later index replaces the set, the same index adds
        // to it, and an earlier index is ignored. For example, expected(2, DOT), expected(3,
        // RBRACKET), expected(3, EQUALS), expected(1, STRING) leave failIndex 3 and {RBRACKET,
        // EQUALS}.
        if (index > failIndex) {
            failIndex = index;
            expected.clear();
        }
        if (index == failIndex) {
            expected.add(type);
        }
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Matches
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * The values matched by the symbols of one production, in order.
     */
    static class MatchList extends ArrayList<Object> {
        private static final long serialVersionUID = 1L;
    }

    /**
     * A successful match: the built value and the index of the first token
     * after it.
     */
    static class Match {
        private final Object value;
        private final int end;

        Match(Object value, int end) {
            this.value = value;
            this.end = end;
        }

        Object getValue() {
            return value;
        }

        int getEnd() {
            return end;
        }
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Grammar
    //
    //////////////////////////////////////////////////////////////////////

    private static class PathNonTerminal extends NonTerminal {
        PathNonTerminal() {
            // The leading idExpr becomes a plain name element, with a null value, placed ahead of
            // the step elements.
            addProduction(new Production(new IdExprNonTerminal(), new StepsNonTerminal()) {
                @SuppressWarnings("unchecked")
                public Object getValue(MatchList children) {
                    List<Path.Element> elements = new ArrayList<>();
                    elements.add(new Path.Element(((IdExprValue)children.get(0)).getValue(), null));
                    elements.addAll((List<Path.Element>)children.get(1));
                    return new Path(elements);
                }
            });
        }
    }

    private static class StepsNonTerminal extends NonTerminal {
        StepsNonTerminal() {
            // Passing this makes the rule right-recursive, with one nested match per step, so
            // stack depth grows with the number of steps.
            addProduction(new Production(new StepNonTerminal(), this) {
                @SuppressWarnings("unchecked")
                public Object getValue(MatchList children) {
                    List<Path.Element> elements = new ArrayList<>();
                    elements.add((Path.Element)children.get(0));
                    elements.addAll((List<Path.Element>)children.get(1));
                    return elements;
                }
            });
            // Added after the recursive production, so it applies only once no further step
            // matches. It ends the list and never fails.
            addProduction(new Production() {
                public Object getValue(MatchList children) {
                    return new ArrayList<Path.Element>();
                }
            });
        }
    }

    private static class StepNonTerminal extends NonTerminal {
        StepNonTerminal() {
            NonTerminal idExpr = new IdExprNonTerminal();
            addProduction(new Production(Token.Type.DOT, idExpr) {
                public Object getValue(MatchList children) {
                    return new Path.Element(((IdExprValue)children.get(1)).getValue(), null);
                }
            });
            addProduction(new Production(Token.Type.LBRACKET, idExpr, Token.Type.EQUALS, idExpr, Token.Type.RBRACKET) {
                public Object getValue(MatchList children) {
                    return new Path.Element(((IdExprValue)children.get(1)).getValue(),
                                            ((IdExprValue)children.get(3)).getValue());
                }
            });
            // Builds the same element as a dot step, so a.b and a[b] give equal paths. It is tried
            // after the match form: for [a=b] that form succeeds first, and for [a] it fails at
            // the equals position before this one is tried.
            addProduction(new Production(Token.Type.LBRACKET, idExpr, Token.Type.RBRACKET) {
                public Object getValue(MatchList children) {
                    return new Path.Element(((IdExprValue)children.get(1)).getValue(), null);
                }
            });
        }
    }
}
