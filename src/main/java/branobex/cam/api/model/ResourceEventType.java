package branobex.cam.api.model;

/**
 * What happened to the object a PublishEvent names. Written as the constant
 * name (resource_event_type).
 */
public enum ResourceEventType {
}
