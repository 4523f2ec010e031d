/*
 * Its constants are lower-case, so name() and valueOf use lower-case text.
 */
package branobex.accesshistory.model;

/**
 * The transform type stored on a capture: a full image, a JSON-Patch against the previous
 * capture, or a brief image.
 */
public enum CaptureType {
    full,
    patch,
    brief
}
