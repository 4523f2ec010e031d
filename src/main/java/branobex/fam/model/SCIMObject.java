package branobex.fam.model;

/**
 * Internal interface for all operations that are conducted against the java SCIM client
 * or that otherwise need to get a path parameter.
 * 
 * 
 */
public interface SCIMObject {
	
	/**
	 * SCIM query parameters
	 */
	public static final String QUERY_PARAM_FILTER = "filter";
	public static final String QUERY_PARAM_COUNT = "count";
	/**
	 * SCIM counts startIndex from 1, so the first page starts at 1, not 0.
	 */
	public static final String QUERY_PARAM_START = "startIndex";
	public static final String QUERY_PARAM_LAST_KEY = "lastKey";
	public static final String QUERY_PARAM_ATTRIBUTES = "attributes";

	/**
	 * SCIM Multi-Valued Attribute Filter Operators
	 */
	public static final String OPERATOR_EQ = "eq";
	/**
	 * Presence takes no comparison value, as in "emails pr".
	 */
	public static final String OPERATOR_PRESENT = "pr";
	public static final String OPERATOR_CONTAINS = "co";
	public static final String OPERATOR_STARTS_WITH = "sw";

	
	public String getSCIMPath();

}
