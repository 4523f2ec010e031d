package branobex.cam.api.model;

/**
 * One route of a network's route table: where traffic for a destination range goes.
 */
public class RouteInfo {
}
