package openconnector;

/**
 * The conditions an iteration is limited to. Connectors that cannot search by them ignore the
 * filter and return every object.
 */
public interface Filter {
}
