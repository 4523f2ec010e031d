/*
 * Five cloud types; IdpType has the same names, while CspType lacks IDP_OKTA and matches the other
 * four exactly.
 */
package branobex.cam.api.model;

/**
 * The cloud type of a provider object, as the CAM API writes it (csp_type,
 * idp_type, cloud_type). The JSON text and toString() are the constant name,
 * which is also the cloudType of the CAM configuration and the name of the
 * matching Classification.
 */
public enum CloudTypeEnum {
    IDP_OKTA,
    AWS,
    AZURE,
    GCP,
    CLOUD_TYPE_UNKNOWN
}
