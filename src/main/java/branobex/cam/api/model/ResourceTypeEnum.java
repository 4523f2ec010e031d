package branobex.cam.api.model;

/**
 * The kind of identity or resource in a search result row (identity_type,
 * resource_type) and the source of public objects (source_type). Written as
 * the constant name.
 */
public enum ResourceTypeEnum {
}
