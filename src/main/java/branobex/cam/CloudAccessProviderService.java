/*
 * Declares what callers can ask of a cloud access provider: a health check, reads of groups,
 * roles, scope services and paged resources, and management of the event subscription. Groups are
 * looked up by identity provider type and roles by cloud service provider type, using the two
 * nested enums. The event methods work as a cycle: getEvents returns pending events, and
 * postAcknowledge takes a subscriber id and message id so the event is not delivered again.
 */
package branobex.cam;

import java.util.List;
import java.util.Map;
import java.util.Set;

import branobex.cam.model.CAMAttribute;
import branobex.cam.model.CAMResourceList;
import branobex.cam.model.CAMServiceList;
import branobex.service.cam.CAMEventDTO;
import branobex.service.cam.CAMGroupDTO;
import branobex.service.cam.CAMRoleDTO;
import branobex.tools.GeneralException;

/**
 * The calls the program makes to a cloud access provider: the CAM server
 * ({@link CAMService}) or a mock provider loaded from a plugin.
 * {@link CloudAccessProviderFactory} chooses the implementation.
 */
public interface CloudAccessProviderService {

    /**
     * Identity provider types that own groups. The names are the cloudType
     * values of the CAM configuration's supportedAppTypes.
     */
    enum IdpType {
        /**
         * IDP_OKTA exists only among identity provider types. Every other name here also exists in
         * CspType, so converting with CspType.valueOf(idp.name()) succeeds for those constants and
         * throws IllegalArgumentException for IDP_OKTA.
         */
        IDP_OKTA,
        AWS,
        AZURE,
        GCP,
        CLOUD_TYPE_UNKNOWN
    }

    /**
     * Cloud service provider types that own roles and scopes.
     */
    enum CspType {
        /**
         * These are the same names as CloudTypeEnum, without IDP_OKTA.
         */
        AWS,
        AZURE,
        GCP,
        CLOUD_TYPE_UNKNOWN
    }

    /**
     * Checks that the provider answers; throws when it does not.
     */
    void healthStatus() throws GeneralException;

    /**
     * The group with the given native id, its roles and services. Client
     * failures come back as a group that carries only errors.
     */
    CAMGroupDTO getGroup(IdpType idpType, String nativeId) throws GeneralException;

    /**
     * The role with the given native id and its scopes. Client failures come
     * back as a role that carries only errors.
     */
    CAMRoleDTO getRole(String nativeId, CspType cspType) throws GeneralException;

    /**
     * The services in a scope.
     */
    CAMServiceList getScopeServices(String scopeUri) throws GeneralException;

    /**
     * One page of the resources of a service in a scope.
     */
    CAMResourceList getServiceResources(String scopeUri, String serviceType, String limit, String token)
        throws GeneralException;

    /**
     * The event subscribers, each a map with the keys subscriberId, groupId,
     * active and current ("true" for this installation's subscriber).
     */
    List<Map<String, Object>> getSubscriberList() throws GeneralException;

    /**
     * Deletes an event subscriber; true when the provider accepted it.
     */
    boolean deleteSubscribers(String subscriberId) throws GeneralException;

    /**
     * The pending events for this installation's subscription.
     */
    List<CAMEventDTO> getEvents() throws GeneralException;

    /**
     * Acknowledges an event message so that it is not delivered again.
     */
    boolean postAcknowledge(String subscriberId, String messageId) throws GeneralException;

    /**
     * Asks the provider to send events for the given new groups and roles.
     */
    void requestManagedAttributesInfo(Set<CAMAttribute> attributes) throws GeneralException;

}
