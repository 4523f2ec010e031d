/*
 * Matches a grammar against a token list by recursive descent with ordered choice. A non-terminal
 * tries its productions in turn, and each production matches its symbols left to right. Terminals
 * are checked against Parser.getToken, while non-terminals recurse through match. A production
 * that matches builds its value from the collected children and returns it with the index after
 * the last consumed token. Every terminal failure is reported to Parser.expected, so the parser
 * can later name the furthest point it reached.
 */
package branobex.tools.path;

import java.util.ArrayList;
import java.util.List;

/**
 * A symbol of the path grammar that is made of other symbols. Each
 * subclass adds its productions in its constructor; when matching, the
 * productions are tried in the order they were added and the first one
 * whose symbols all match wins.
 */
abstract class NonTerminal {

    /**
     * Order is priority: a production added earlier shadows later ones for any input it matches.
     * An always-succeeding empty production therefore has to be added last.
     */
    private final List<Production> productions = new ArrayList<>();

    protected void addProduction(Production production) {
        productions.add(production);
    }

    /**
     * Matches this symbol against the parser's tokens from the given index.
     * @return The match, or null if no production matches there.
     */
    Parser.Match match(Parser parser, int start) {
        for (Production production : productions) {
            // Fresh for each production, so values from a failed attempt never carry into the next
            // one.
            Parser.MatchList children = new Parser.MatchList();
            int pos = start;
            boolean matched = true;
            for (Object symbol : production.getSymbols()) {
                if (symbol instanceof Token.Type) {
                    Token token = parser.getToken(pos);
                    // A null token means the index ran past the end of the tokens, which counts as
                    // a failed terminal.
                    if (token == null || token.getType() != symbol) {
                        parser.expected(pos, (Token.Type)symbol);
                        matched = false;
                        break;
                    }
                    children.add(token);
                    pos++;
                }
                else {
                    // Only the child's first successful alternative is used. If the rest of this
                    // production then fails, the child is not asked for another match.
                    Parser.Match child = ((NonTerminal)symbol).match(parser, pos);
                    if (child == null) {
                        matched = false;
                        break;
                    }
                    children.add(child.getValue());
                    pos = child.getEnd();
                }
            }
            if (matched) {
                return new Parser.Match(production.getValue(children), pos);
            }
        }
        return null;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Productions
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * One alternative of a non-terminal: a sequence of symbols, each a
     * {@link Token.Type} or a {@link NonTerminal}, and the value built from
     * what they matched. An empty sequence matches nothing and always
     * succeeds.
     */
    abstract static class Production {
        private final Object[] symbols;

        protected Production(Object... symbols) {
            this.symbols = symbols;
        }

        Object[] getSymbols() {
            return symbols;
        }

        /**
         * @param children What each symbol matched, in order: the Token for a
         *   terminal, the built value for a non-terminal.
         */
        public abstract Object getValue(Parser.MatchList children);
    }

    /**
     * A production of a single terminal token.
     */
    abstract static class TerminalProduction extends Production {
        protected TerminalProduction(Token.Type type) {
            super(type);
        }
    }
}
