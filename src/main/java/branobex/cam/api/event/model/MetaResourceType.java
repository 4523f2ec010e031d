/*
 * Two object kinds: GROUP has ordinal 0 and ROLE has ordinal 1.
 */
package branobex.cam.api.event.model;

/**
 * The kind of object an event is about. Events carry it as the ordinal
 * (resource_type), so the order of the constants is part of the wire form.
 */
public enum MetaResourceType {
    GROUP,
    ROLE
}
