/*
 * Holds one lexed token: its kind, its text and where it started. Parser uses the kind to match
 * terminals, and the text and position to word error messages.
 */
package branobex.tools.path;

/**
 * A token of a path string, made by the {@link Lexer} and consumed by the
 * {@link Parser}.
 */
class Token {

    /**
     * The kinds of token a path is made of.
     */
    enum Type {
        /** An unquoted name such as <code>a</code> or <code>0</code>. */
        IDENTIFIER,
        /** A quoted string; the value holds the text without quotes. */
        STRING,
        /** The <code>.</code> between path elements. */
        DOT,
        /** The <code>[</code> opening an id-expression. */
        LBRACKET,
        /** The <code>]</code> closing an id-expression. */
        RBRACKET,
        /** The <code>=</code> inside a <code>[name = value]</code> id-expression. */
        EQUALS
    }

    private final Type type;
    private final String value;
    private final int position;

    Token(Type type, String value, int position) {
        this.type = type;
        this.value = value;
        this.position = position;
    }

    public Type getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    /**
     * @return Offset of the token's first character in the path string.
     */
    public int getPosition() {
        return position;
    }

    @Override
    public String toString() {
        // STRING values are shown inside double quotes, inserted as they are without escaping, so
        // in an error message the string "a" and the name a look different. Other kinds show their
        // value as is.
        return (type == Type.STRING) ? "\"" + value + "\"" : value;
    }
}
