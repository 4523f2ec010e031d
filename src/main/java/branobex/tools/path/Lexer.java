/*
 * Scans the input left to right, one character at a time. Single-character punctuation becomes its
 * own token, a quote hands off to lexString, and any other character starts an identifier that
 * runs up to the next special character. Each token records the offset where it starts. lexString
 * returns the position after the closing quote, and the main loop resumes from there.
 */
package branobex.tools.path;

import java.util.ArrayList;
import java.util.List;

import branobex.tools.GeneralException;

/**
 * Splits a path string such as <code>a.b[c]."d e"[name = 'x']</code> into
 * {@link Token}s. Whitespace separates tokens and is otherwise dropped.
 * Quoted strings take single or double quotes, and a backslash inside
 * them escapes the next character.
 */
public class Lexer {

    private final String input;

    public Lexer(String input) {
        this.input = input;
    }

    /**
     * @return The tokens of the whole input, in order.
     * @throws GeneralException If a quoted string is not closed.
     */
    public List<Token> lex() throws GeneralException {
        List<Token> tokens = new ArrayList<>();
        // A null input is read as an empty one and yields an empty list.
        int len = (input == null) ? 0 : input.length();
        int i = 0;
        while (i < len) {
            char c = input.charAt(i);
            if (Character.isWhitespace(c)) {
                i++;
            }
            else if (c == '.') {
                // The post-increment records the offset of the character before moving past it.
                tokens.add(new Token(Token.Type.DOT, ".", i++));
            }
            else if (c == '[') {
                tokens.add(new Token(Token.Type.LBRACKET, "[", i++));
            }
            else if (c == ']') {
                tokens.add(new Token(Token.Type.RBRACKET, "]", i++));
            }
            else if (c == '=') {
                tokens.add(new Token(Token.Type.EQUALS, "=", i++));
            }
            else if (c == '"' || c == '\'') {
                i = lexString(tokens, i, c);
            }
            else {
                // The first character is known not to be special, so an identifier is never empty;
                // "a.b[0]" gives IDENTIFIER a, DOT, IDENTIFIER b, LBRACKET, IDENTIFIER 0,
                // RBRACKET.
                int start = i;
                while (i < len && !isSpecial(input.charAt(i))) {
                    i++;
                }
                tokens.add(new Token(Token.Type.IDENTIFIER, input.substring(start, i), start));
            }
        }
        return tokens;
    }

    /**
     * Reads the quoted string that starts at the given quote and adds it.
     * @return The offset just past the closing quote.
     */
    private int lexString(List<Token> tokens, int start, char quote) throws GeneralException {
        StringBuilder b = new StringBuilder();
        int i = start + 1;
        while (i < input.length()) {
            char c = input.charAt(i);
            // A backslash takes the next character as it is, so 'a\'b' gives "a'b"; a backslash as
            // the final character is kept as text, and the string then fails as unterminated.
            if (c == '\\' && i + 1 < input.length()) {
                b.append(input.charAt(i + 1));
                i += 2;
            }
            else if (c == quote) {
                // The token text leaves out both quotes, and its offset is that of the opening
                // quote; the other quote kind needs no escape, so "it's" gives "it's".
                tokens.add(new Token(Token.Type.STRING, b.toString(), start));
                return i + 1;
            }
            else {
                b.append(c);
                i++;
            }
        }
        // Reached when the input ends before a matching quote.
        throw new GeneralException("Unterminated string starting at position " + start + " in path: " + input);
    }

    private static boolean isSpecial(char c) {
        return Character.isWhitespace(c) || c == '.' || c == '[' || c == ']' || c == '='
            || c == '"' || c == '\'';
    }
}
