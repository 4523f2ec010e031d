package branobex.tools.path;

/**
 * An identifier or string expression value. The token value is returned
 * as-is from the token.
 *
 */
class IdExprValue {
    /**
     * Set once by the constructor; nothing here changes it later.
     */
    private String value;

    public IdExprValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
