/*
 * Two object kinds, GROUP and ROLE; here the names are the wire form, so renaming a constant
 * changes the JSON.
 */
package branobex.cam.api.model;

/**
 * The kind of CAM object a data download asks for (resource_list of
 * InitiateDataDownloadReq). Written as the constant name; the event copy in
 * cam.api.event.model has the same constants in the same order.
 */
public enum MetaResourceType {
    GROUP,
    ROLE
}
