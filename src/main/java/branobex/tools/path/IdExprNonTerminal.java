/*
 * Builds a grammar non-terminal with two alternative productions, one for an identifier token and
 * one for a string token, each wrapping the matched token's text in an IdExprValue.
 */
package branobex.tools.path;

/**
 * A non-terminal for an identifier or a string expression.
 *
 */
class IdExprNonTerminal extends NonTerminal {
    public IdExprNonTerminal() {

        addProduction(new TerminalProduction(Token.Type.IDENTIFIER) {
            public Object getValue(Parser.MatchList children) {
                Token child = (Token)children.get(0);
                return new IdExprValue(child.getValue());
            }
        });
        // A string yields the same value type as an identifier, so the resulting IdExprValue does
        // not record which token kind produced it.
        addProduction(new TerminalProduction(Token.Type.STRING) {
            public Object getValue(Parser.MatchList children) {
                Token child = (Token)children.get(0);
                return new IdExprValue(child.getValue());
            }
        });

    }
}
