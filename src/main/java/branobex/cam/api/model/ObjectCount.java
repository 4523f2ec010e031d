package branobex.cam.api.model;

/**
 * The number of objects of one type in an object query answer.
 */
public class ObjectCount {
}
