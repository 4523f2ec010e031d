package branobex.cam.api.model;

/**
 * One compute instance attached to a network, listed on the network detail page next to its
 * security groups (NetSgInfo) and subnets (NetSubnetInfo).
 */
public class NetInstanceInfo {
}
