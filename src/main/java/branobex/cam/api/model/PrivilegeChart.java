package branobex.cam.api.model;

/**
 * One bar of the privilege chart: how many privileges of one service exist and how many of
 * them were used.
 */
public class PrivilegeChart {
}
