package branobex.cam.api.model;

/**
 * One rule of a security group: the traffic it lets in or out.
 */
public class SGRule {
}
