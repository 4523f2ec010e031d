package branobex.web.lcm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import branobex.api.IdentityService;
import branobex.api.ManagedAttributer;
import branobex.api.ObjectUtil;
import branobex.api.Provisioner;
import branobex.api.BranoBexContext;
import branobex.api.SearchResultsIterator;
import branobex.object.AccountSelection;
import branobex.object.Application;
import branobex.object.Bundle;
import branobex.object.Identity;
import branobex.object.Link;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningProject;
import branobex.object.ProvisioningTarget;
import branobex.object.QuickLink;
import branobex.object.RoleAssignment;
import branobex.object.BranoBexObject;
import branobex.service.CurrentAccessService;
import branobex.service.quicklink.QuickLinkOptionsConfigService;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * A helper class to round up identities specified for an Lcm access request and to
 * process their provisioning requests
 */
public class LcmAccessRequestHelper {

   // context
   BranoBexContext _context;

   // The identity that submitted the Lcm request
   Identity _loggedInUser;
   // The IDs of the identities the request is for
   List<String> _identityIds;
   // The provisioning requests; each request should have only one attribute request
   List<ProvisioningPlan.AccountRequest> _accountRequests;
   // The provisioning targets for the accounts/entitlements to be requested
   Map<String, List<ProvisioningTarget>> _targetMap;
   // Previously existing provisioning targets, keyed by identity ID
   Map<String, List<ProvisioningTarget>> _existingTargets;
   // The name of the quicklink used to make the request; this is used
   // to find request controls that have been set for the access request process
   String _quickLinkName;


   /**
    * Retrieve the assignments on the given Identity that permit the provided role.
    * @return The role assignments that permit the provided role; empty if none are found.
    * @throws GeneralException
    */
   public static List<RoleAssignment> findAssignmentsPermittingRole(BranoBexContext context, Identity identity, Bundle permittedRole) throws GeneralException {
      // Hard permits are excluded by default, so only assignments that reach the role through
      // their role's flattened permits are returned.
      return findAssignmentsPermittingRole(context, identity, permittedRole, true);
   }

   /**
    * Retrieve the assignments on the given Identity that permit the provided role.
    * @return The role assignments that permit the provided role name; empty if none are found.
    * @throws GeneralException
    */
   public static List<RoleAssignment> findAssignmentsPermittingRole(BranoBexContext context, Identity identity, String permittedRoleName) throws GeneralException {
      return findAssignmentsPermittingRole(context, identity, permittedRoleName, true);
   }

   /**
    * Retrieve the assignments on the given Identity that permit the provided role.
    * @return The role assignments that permit the provided role name; empty if none are found
    * or the role does not exist.
    * @throws GeneralException
    */
   public static List<RoleAssignment> findAssignmentsPermittingRole(BranoBexContext context, Identity identity, String permittedRoleName, boolean excludeHardPermits) throws GeneralException {
      // A role name that does not resolve yields a new empty list rather than null, so callers can
      // iterate or add to the result.
      Bundle permittedRole = context.getObjectByName(Bundle.class, permittedRoleName);
      return (permittedRole != null) ? findAssignmentsPermittingRole(context, identity, permittedRole, excludeHardPermits) : new ArrayList<>();
   }

   /**
    * Retrieve the assignments on the given Identity that permit the provided role.
    * @return The role assignments that permit the provided role; empty if none are found.
    * @throws GeneralException
    */
   public static List<RoleAssignment> findAssignmentsPermittingRole(BranoBexContext context, Identity identity, Bundle permittedRole, boolean excludeHardPermits) throws GeneralException {
      // An Identity may have multiple role assignments that grant the role.  This method
      // retrieves all of them.
      List<RoleAssignment> permittingAssignments = new ArrayList<>();
      for (RoleAssignment assignment : Util.iterate(identity.getRoleAssignments())) {
         // Skip a denied assignment
         if (assignment.isNegative()) {
            // Denied (negative) assignments never count as permitting the role, whatever their
            // role permits.
            continue;
         }
         // Skip hard permits
         if (excludeHardPermits && assignment.getPermittedRole(permittedRole) != null) {
            continue;
         }
         // An assignment whose role can no longer be loaded is skipped rather than failing the
         // lookup.
         Bundle assignedRole = assignment.getRoleObject(context);
         if (assignedRole != null) {
            List<Bundle> permits = assignedRole.getFlattenedPermits().stream().collect(Collectors.toList());
            if (Util.nullSafeContains(permits, permittedRole)) {
               permittingAssignments.add(assignment);
            }
         }
      }
      // May hold several assignments; their order follows the identity's role assignment list.
      return permittingAssignments;
   }

   /**
    * Constructor
    * @param context The branobex context
    * @param loggedInUser The user that is submitting the LCM request
    */
   public LcmAccessRequestHelper(BranoBexContext context, Identity loggedInUser) {
      _context = context;
      _loggedInUser = loggedInUser;
   }

   /**
    * Set the Identity that targets in this class will be for.
    * @param identity
    */
   public void setIdentity(Identity identity) {
      // Arrays.asList gives a fixed-size list, so addIdentityId after this call throws
      // UnsupportedOperationException; use setIdentityIds with a growable list if more IDs will be
      // added.
      setIdentityIds(Arrays.asList(identity.getId()));
   }

   /**
    * Set the name of the quicklink used to make the request
    * @param quickLinkName
    */
   public void setQuickLink(String quickLinkName) {
      _quickLinkName = quickLinkName;
   }

   /**
    * Set the identity IDs that targets should be computed for by this class.
    */
   public void setIdentityIds(List<String> identityIds) {
      // The caller's list is kept, not copied, so addIdentityId appends to that same list.
      _identityIds = identityIds;
   }

   /**
    * Kept by reference; compileProvisioningTargets and enhanceDirectPermittedRoleRequest change
    * the caller's attribute requests in place (assignment IDs, permittedBy).
    */
   public void setAccountRequests(List<ProvisioningPlan.AccountRequest> accountRequests) {
      _accountRequests = accountRequests;
   }

   /**
    * Add an identity ID to the list of identities to provision targets for.
    * @param identityId Identity ID to add.
    */
   public void addIdentityId(String identityId) {
      if (_identityIds == null) {
         _identityIds = new ArrayList<>();
      }
      _identityIds.add(identityId);
   }

   /**
    * Add an account request to the list of account requests to provision targets for.
    * @param request Account request to add.
    */
   public void addAccountRequest(ProvisioningPlan.AccountRequest request) {
      if (_accountRequests == null) {
         _accountRequests = new ArrayList<>();
      }
      _accountRequests.add(request);
   }

   public void setExistingTargets(Map<String, List<ProvisioningTarget>> existingTargets) {
      _existingTargets = existingTargets;
   }

   /**
    * Clear the provisioning targets targets on the request
    */
   public void clearProvisioningTargets() {
      // The map is only created by addProvisioningTargets, so this is meant to follow a compile.
      _targetMap.clear();
   }

   /**
    * Add the list of provisioning targets for an identity to the overall map of provisioning targets.
    * @param identityId The ID of the identity being processed
    * @param provisioningTargets The provisioning targets for the identity
    */
   private void addProvisioningTargets(String identityId, List<ProvisioningTarget> provisioningTargets) {
      // Merge rules: the first list for an identity is stored as is, not copied, so later
      // additions append into that same list (for roles, the list taken from the compiled
      // project). A stored null is replaced by the next list, and a null list never overwrites
      // existing targets.
      if (_targetMap == null) {
         _targetMap = new HashMap<>();
      }
      if (!_targetMap.containsKey(identityId)) {
         _targetMap.put(identityId, provisioningTargets);
      }
      else if (provisioningTargets != null && _targetMap.get(identityId) != null) {
         _targetMap.get(identityId).addAll(provisioningTargets);
      }
      else if (_targetMap.get(identityId) == null) {
         _targetMap.put(identityId, provisioningTargets);
      }
   }

   /**
    * Compile provisioning targets for all identities.  This loads a map of identity ID to a list of
    * target objects which represent either the role assignments or entitlements that are being
    * requested.
    */
   public void compileProvisioningTargets() throws GeneralException {

      // Ensure that all account requests have assignment IDs
      populateAssignmentIds(_accountRequests);

      // Create a list of role and entitlement account requests.
      List<ProvisioningPlan.AccountRequest> entitlementRequests = new ArrayList<>();
      // Each request goes to exactly one of the two lists, keeping its original relative order.
      List<ProvisioningPlan.AccountRequest> roleRequests = new ArrayList<>();
      for (ProvisioningPlan.AccountRequest request : Util.safeIterable(_accountRequests)) {
         // Role detection needs the IIQ application and a role attribute name on the first
         // attribute request; anything else, including requests with no attribute requests, is
         // treated as an entitlement.
         if (isRoleRequest(request)) {
            roleRequests.add(request);
         }
         else {
            entitlementRequests.add(request);
         }
      }

      // Sort the role account requests so that direct role requests come before permitted role requests.
      Collections.sort(roleRequests, new Comparator<ProvisioningPlan.AccountRequest>() {
         @Override
         public int compare(ProvisioningPlan.AccountRequest o1, ProvisioningPlan.AccountRequest o2) {
            if (o1 == null && o2 == null) return 0;
            if (o1 == null) return -1;
            if (o2 == null) return 1;
            boolean is1Permitted = !Util.isEmpty(o1.getAttributeRequests()) &&
                    !Util.isNullOrEmpty(o1.getAttributeRequests().get(0).getString("permittedBy"));
            boolean is2Permitted = !Util.isEmpty(o2.getAttributeRequests()) &&
                    !Util.isNullOrEmpty(o2.getAttributeRequests().get(0).getString("permittedBy"));
            if (is1Permitted && !is2Permitted) return 1;
            if (!is1Permitted && is2Permitted) return -1;
            return 0;
         }
      });

      // The same request objects are reused for every identity; an ID that no longer resolves to
      // an identity is skipped and gets no targets.
      for (String identityId : Util.safeIterable(_identityIds)) {

         Identity identity = getIdentity(identityId);
         if (identity != null) {
            // Build targets for role requests
            compileRoleProvisioningTargets(identity, roleRequests);

            // Build targets for entitlement requests
            compileEntitlementProvisioningTargets(identity, entitlementRequests);
         }
      }
   }

   /**
    * Validate that all requested role and entitlement removals are allowed based on the request control options for
    * the quick link and the identity being requested for.
    *
    * @param requests The list of AccountReqeusts submitted - used to get the op for each request.
    * @param isSelfService Whether or not this is for self-service
    * @param requestee The requestee
    * @return True if the removal requests are valid
    * @throws GeneralException
    */
   public boolean validateRemoveRequests(List<ProvisioningPlan.AccountRequest> requests, boolean isSelfService, Identity requestee) throws GeneralException {
      QuickLinkOptionsConfigService configService = new QuickLinkOptionsConfigService(_context);

      // Both options are resolved for the requestee, so the same quicklink can allow removals for
      // one identity and not another.
      boolean canRemoveRoles = configService.isRequestControlOptionEnabledForRequestee(_loggedInUser, _quickLinkName,
            QuickLink.LCM_ACTION_REQUEST_ACCESS, "allowRequestRolesRemove", isSelfService, requestee);

      boolean canRemoveEntitlements = configService.isRequestControlOptionEnabledForRequestee(_loggedInUser, _quickLinkName,
            QuickLink.LCM_ACTION_REQUEST_ACCESS, "allowRequestEntitlementsRemove", isSelfService, requestee);

      // Whoa, can we do both
      if (canRemoveRoles && canRemoveEntitlements) {
         // With both removals allowed, the requests are not inspected at all, so a null or empty
         // list also returns true.
         return true;
      }

      // Guess not, so make sure we don't have either.
      for (ProvisioningPlan.AccountRequest acctRequest : Util.iterate(requests)) {
         for (ProvisioningPlan.AttributeRequest attrRequest : Util.iterate(acctRequest.getAttributeRequests())) {
            // Only Remove operations are checked; adds and other operations never make this fail.
            if (ProvisioningPlan.Operation.Remove.equals(attrRequest.getOperation())) {
               // A role removal needs canRemoveRoles and any other removal needs
               // canRemoveEntitlements. Role detection here uses the attribute name only, not the
               // application.
               if (!((!isRoleRequest(attrRequest) || canRemoveRoles) && (isRoleRequest(attrRequest) || canRemoveEntitlements))) {
                  return false;
               }
            }
         }
      }

      // Also reached for a null or empty request list.
      return true;
   }

   /**
    * Compile provisioning targets for roles.  This compiles a provisioning plan with all role
    * requests provided.
    * @param identity The identity role assignment provisioning plan will be for.
    * @param roleRequests List of role account requests that represent the role assignment plan.
    */
   private void compileRoleProvisioningTargets(Identity identity, List<ProvisioningPlan.AccountRequest> roleRequests)
      throws GeneralException {

      // If we have role account requests, compile the provisioning project for those roles and add the
      // provisioning targets for this identity
      if (!Util.isEmpty(roleRequests)) {

         // The logged-in user's name and the quicklink name are passed as provisioner arguments
         // for the compile.
         Provisioner provisioner = new Provisioner(_context);
         provisioner.setArgument("lcmUser", _loggedInUser.getName());
         provisioner.setArgument("lcmQuickLink", _quickLinkName);

         // One plan per identity holding every role request, so the targets come from a single
         // compile of all requested roles.
         ProvisioningPlan plan = new ProvisioningPlan();
         plan.setIdentity(identity);

         Map<String, ProvisioningTarget> assignmentTargets = new HashMap<>();
         for (ProvisioningPlan.AccountRequest request : Util.safeIterable(roleRequests)) {

            // Ensure that direct role requests have the 'permittedBy' role set if this logic knows which role.
            if (!isBulkRequest() && isDirectPermittedRoleRequest(request)) {
               enhanceDirectPermittedRoleRequest(identity, request);
            }

            // Add to the plan
            plan.add(request);

            // See if any targets for this role request have already been selected by the user
            findExistingRoleTargets(assignmentTargets, identity, request);
         }

         // Add in any previously selected targets for permitted role requests
         List<ProvisioningTarget> allTargets = new ArrayList<>(assignmentTargets.values());
         // Targets are set on the plan only when earlier selections exist, so a first compile
         // leaves this unset.
         if (!Util.isEmpty(allTargets)) {
            plan.setProvisioningTargets(allTargets);
         }

         ProvisioningProject project = provisioner.compile(plan);
         // The project's target list becomes this identity's stored list, and entitlement targets
         // are later appended to it.
         addProvisioningTargets(identity.getId(), project.getProvisioningTargets());
      }
   }

   /**
    * Compile provisioning targets for entitlements.  This will go through entitlement request for the identity
    * and determine if there are any that already exist, or need to be created
    * @param identity The identity entitlement provisioning will be for
    * @param entitlementRequests List of entitlement account requests
    */
   private void compileEntitlementProvisioningTargets(Identity identity, List<ProvisioningPlan.AccountRequest> entitlementRequests)
      throws GeneralException {

      List<ProvisioningTarget> provisioningTargets = new ArrayList<>();
      IdentityService identityService = new IdentityService(_context);

      // Build targets for entitlement requests
      for (ProvisioningPlan.AccountRequest accountRequest : Util.safeIterable(entitlementRequests)) {

         ProvisioningTarget provisioningTarget = null;

         // If this identitiy has existing targets, look for one that would be duplicate
         if (hasExistingTargets(identity)) {
            // Reusing an earlier target keeps the selection the user already made for the same
            // application, attribute and value.
            provisioningTarget = findMatchingEntitlementTarget(_existingTargets.get(identity.getId()), accountRequest);
         }

         // If we didn't find a pre-existing target, build a new one
         if (provisioningTarget == null) {

            // Any entitlement request without exactly one attribute request aborts the whole
            // compile.
            if (Util.size(accountRequest.getAttributeRequests()) != 1) {
               throw new GeneralException("Should be one attribute request for each account request for entitlements");
            }
            ProvisioningPlan.AttributeRequest attributeRequest = accountRequest.getAttributeRequests().get(0);
            Application application = accountRequest.getApplication(_context);
            // The requested value is cast to String, so a non-String value throws
            // ClassCastException.
            provisioningTarget = new ProvisioningTarget(application, attributeRequest.getName(), (String)attributeRequest.getValue());
            // Copying the assignment ID ties the target back to its request for later lookup.
            provisioningTarget.setAssignmentId(attributeRequest.getAssignmentId());

            // Set up an AccountSelection
            List<Link> links = identityService.getLinks(identity, application);
            boolean accountExists = Util.size(links) > 0;
            // With existing links the user chooses among them. With none, the selection names only
            // the application, and line 386 marks the creation as implicit.
            AccountSelection accountSelection = accountExists ? new AccountSelection(links) : new AccountSelection(application);

            // Whether a further account may be created depends on both the application and the
            // quicklink request controls for this identity.
            boolean allowCreate = allowAdditionalAccount(application,
                                                         "allowRequestEntitlementsAdditionalAccountRequests",
                                                         identity);

            accountSelection.setAllowCreate(allowCreate);
            accountSelection.setImplicitCreate(!accountExists);

            // Preselect the native identity from the request, or the only link if no new account may be created
            String selectedNativeIdentity = null;
            // A native identity on the request is always preselected. Otherwise, with allowCreate
            // false and exactly one link, that link is the only choice and is preselected. With
            // two links, or with creation allowed, the selection stays null and is left to the
            // user.
            if (!Util.isNullOrEmpty(accountRequest.getNativeIdentity())) {
               selectedNativeIdentity = accountRequest.getNativeIdentity();
            }
            else if (!allowCreate && Util.size(links) == 1) {
               selectedNativeIdentity = links.get(0).getNativeIdentity();
            }
            accountSelection.setSelection(selectedNativeIdentity);

            // Add the AccountSelection to the provisioning target
            provisioningTarget.addAccountSelection(accountSelection);
         }

         // Reused targets may lack an assignment ID; one is filled from the request but never
         // overwritten. For new targets line 374 already set it.
         ProvisioningPlan.AttributeRequest attributeRequest = accountRequest.getAttributeRequests().get(0);
         if (attributeRequest != null && Util.isNotNullOrEmpty(attributeRequest.getAssignmentId()) &&
             provisioningTarget  != null && Util.isNullOrEmpty(provisioningTarget.getAssignmentId())) {
            provisioningTarget.setAssignmentId(attributeRequest.getAssignmentId());
         }

         // Add to list
         provisioningTargets.add(provisioningTarget);
      }

      // Add targets to the map
      addProvisioningTargets(identity.getId(), provisioningTargets);
   }

   /**
    * Returns true if the passed in request allows additional accounts and is configured in to the
    * request access options of the quicklink.
    * @param application the application being processed.
    * @param requestControlKey the request control key to process potential values.
    * @param identity the identity that the request is being made for. This might not always be the same as
    * the _loggedInUser.
    * @return true if the passed in request allows additional accounts and is configured in to the
    * request access options of the quicklink. false otherwise.
    */
   private boolean allowAdditionalAccount(Application application, String requestControlKey, Identity identity) throws GeneralException {

      // Applications without additional account support never allow another account, whatever the
      // quicklink says.
      if (!application.isSupportsAdditionalAccounts()) {
         return false;
      }

      // Self-service is decided by the identity being processed, not only the logged in user.
      QuickLinkOptionsConfigService qloConfigService = new QuickLinkOptionsConfigService(_context);
      // Self-service means the requestee is the logged-in user; a request made for someone else is
      // not self-service even from the same quicklink.
      boolean isSelfService = Util.nullSafeEq(_loggedInUser.getId(), identity.getId());
      return qloConfigService.isRequestControlOptionEnabled(_loggedInUser, _quickLinkName,
                                                            QuickLink.LCM_ACTION_REQUEST_ACCESS, requestControlKey, isSelfService);
   }

   /**
    * Returns true if any of the targets have unanswered account selections.
    * @return true if any targets have unanswered account selections.  false otherwise.
    */
   public boolean hasAccountSelections() {
      // Requires targets to have been compiled, since _targetMap is read directly.
      for (List<ProvisioningTarget> targetList : _targetMap.values()) {
         if (hasAccountSelections(targetList)) {
            return true;
         }
      }
      return false;
   }

   /**
    * Returns true if the passed in identityId has targets with unanswered account selections.
    * @return true if the passed in identityId has targets with unanswered account selections.  false otherwise.
    */
   public boolean hasAccountSelections(String identityId) {
      List<ProvisioningTarget> targetList = _targetMap.get(identityId);
      return hasAccountSelections(targetList);
   }

   /**
    * Returns true if the passed in list of targets have unanswered account selections.
    * @return true if the passed in list of targets have unanswered account selections.  false otherwise.
    */
   private boolean hasAccountSelections(List<ProvisioningTarget> targetList) {
      boolean hasAccountSelections = false;
      for (ProvisioningTarget target : Util.safeIterable(targetList)) {
         for (AccountSelection accountSelection : Util.safeIterable(target.getAccountSelections())) {
            if (!accountSelection.isAnswered()) {
               // The break leaves only the inner loop, but the flag stays true, so the result is
               // unchanged; remaining targets are still scanned.
               hasAccountSelections = true;
               break;
            }
         }
      }
      return hasAccountSelections;
   }

   /**
    * Calculate a list of IdentityAccountSelection objects for each identity that has pending
    * account selections.
    * @return A list of IdentityAccountSelection objects
    */
   public List<IdentityAccountSelection> getIdentityAccountSelections() throws GeneralException {
      return getIdentityAccountSelections(false);
   }

   /**
    * Calculate a list of IdentityAccountSelection objects for each identity.
    * @param includeAnswered If true, include account selections that already have values
    */
   public List<IdentityAccountSelection> getIdentityAccountSelections(boolean includeAnswered) throws GeneralException {

      // Build a list of identities with account selections
      List<IdentityAccountSelection> selectionsList = new ArrayList<>();
      // Names come from a search over _identityIds, so deleted identities are dropped. HashMap
      // order means the result does not follow the order of _identityIds.
      Map<String, String> identityNamesById = getIdentityNamesById();
      for (Map.Entry<String, String> nameId : identityNamesById.entrySet()) {

         String identityId = nameId.getKey();
         String identityName = nameId.getValue();

         List<ProvisioningTarget> provTargets = _targetMap.get(identityId);
         Map<String, List<IdentityAccountSelection.ProvisioningTarget>> convertedTargets = convertProvisioningTargets(identityId, provTargets, includeAnswered);

         // Identities with nothing to show are left out of the result, not added with an empty
         // list.
         if (!convertedTargets.isEmpty()) {
            List<IdentityAccountSelection.ProvisioningTarget> allTargets = new ArrayList<>();
            for (List<IdentityAccountSelection.ProvisioningTarget> currTargets : convertedTargets.values()) {
               allTargets.addAll(currTargets);
            }
            selectionsList.add(new IdentityAccountSelection(identityId, identityName, allTargets));
         }
      }
      return selectionsList;
   }

   /**
    * Get IdentityAccountSelection objects grouped by the requested item.  For each item, there is
    * one IdentityAccountSelection per identity that has unanswered account selections for it.
    *
    * @return Map A map of item IDs to list of IdentityAccountSelections that need them
    */
   public Map<String, List<IdentityAccountSelection>> getIdentityAccountSelectionsByItemId() throws GeneralException {

      Map<String, List<IdentityAccountSelection>> selectionsById = new HashMap<>();
      Map<String, String> identityNamesById = getIdentityNamesById();

      for (Map.Entry<String, String> nameId : identityNamesById.entrySet()) {

         String identityId = nameId.getKey();
         String identityName = nameId.getValue();

         List<ProvisioningTarget> provTargets = _targetMap.get(identityId);
         Map<String, List<IdentityAccountSelection.ProvisioningTarget>> convertedTargets = convertProvisioningTargets(identityId, provTargets, false);

         // Each item gets one entry per identity, holding only that identity's targets for the
         // item.
         if (!convertedTargets.isEmpty()) {

            for (Map.Entry<String, List<IdentityAccountSelection.ProvisioningTarget>> entry : convertedTargets.entrySet()) {
               String itemId = entry.getKey();
               List<IdentityAccountSelection> selections = selectionsById.get(itemId);
               if (null == selections) {
                  selections = new ArrayList<>();
                  selectionsById.put(itemId, selections);
               }
               selections.add(new IdentityAccountSelection(identityId, identityName, entry.getValue()));
            }
         }
      }

      return selectionsById;
   }

   /**
    * Get a map of identity ID to name for the identities that targets have been compiled for
    */
   @SuppressWarnings("unchecked")
   private Map<String, String> getIdentityNamesById() throws GeneralException {
      Map<String, String> namesById = new HashMap<>();

      // Get names and IDs of the identities
      SearchResultsIterator identityIterator = ObjectUtil.searchAcrossIds(_context, Identity.class, _identityIds,
            null, Arrays.asList("id", "name"));
      while (identityIterator.hasNext()) {
         Object[] identity = identityIterator.next();
         String identityId = (String)identity[0];
         String identityName = (String)identity[1];
         namesById.put(identityId, identityName);
      }
      return namesById;
   }

   public List<ProvisioningTarget> getProvisioningTargetsForIdentity(String identityId) {
      List<ProvisioningTarget> targets;
      // Returns the live stored list, so changes to it change the compiled targets; an identity
      // with none gets a new empty list.
      if (_targetMap != null && _targetMap.containsKey(identityId)) {
         targets = _targetMap.get(identityId);
      }
      else {
         targets = new ArrayList<>();
      }
      return targets;
   }

   /**
    * Enhance direct request for role permits.
    *
    * @param identity The identity that the request resolves to
    * @param request The direct request to evaluate
    */
   public void enhanceDirectPermittedRoleRequest(Identity identity, ProvisioningPlan.AccountRequest request) throws GeneralException  {

      // If the permitting assignment of the role request can be determined,
      // add permittedBy:[somerole] to the AttributeRequest, otherwise leave it be.
      if (identity != null) {
         // Only the first attribute request is considered.
         ProvisioningPlan.AttributeRequest attrRequest = request.getAttributeRequests().get(0);
         if (isRoleRequest(attrRequest)) {
            RoleAssignment assignment = null;
            if (!Util.isNullOrEmpty(attrRequest.getAssignmentId())) {
               // The assignment ID was provided, lookup and use its role as permittedBy
               assignment = identity.getRoleAssignmentById(attrRequest.getAssignmentId());
            }
            else {
               // The requested value is taken as a role name, and hard-permit assignments are
               // excluded from this lookup.
               Bundle permittedRole = _context.getObjectByName(Bundle.class, (String) attrRequest.getValue());
               List<RoleAssignment> assignments = findAssignmentsPermittingRole(_context, identity, permittedRole);
               // With zero or several permitting assignments the request is left as is; picking
               // one would be a guess.
               if (Util.size(assignments) == 1) {
                  // Exactly one assignment, so lets use it
                  assignment = assignments.get(0);
                  // The found assignment's ID is also written back, so later steps tie the request
                  // to that assignment.
                  attrRequest.setAssignmentId(assignment.getAssignmentId());
               }
            }
            if (assignment != null) {
               attrRequest.put("permittedBy", assignment.getRoleName());
            }
         }
      }
   }

   /**
    * Get a list of entitlement account requests for an identity that reflect the selections that were
    * provided for that identity.
    * @param identityId ID of the identity to get account requests for
    * @return A list of account requests with the selection for the id applied
    */
   public List<ProvisioningPlan.AccountRequest> getEntitlementAccountRequestsWithSelections(String identityId)
      throws GeneralException {

      // Compile must run first; _targetMap stays null until targets are added.
      if (_targetMap == null) {
         throw new GeneralException("Must be compiled before adding provisioning targets");
      }

      List<ProvisioningTarget> targets = getProvisioningTargetsForIdentity(identityId);
      List<ProvisioningPlan.AccountRequest> newRequests = new ArrayList<>();

      for (ProvisioningPlan.AccountRequest request : Util.safeIterable(_accountRequests)) {
         if (!isRoleRequest(request)) {
            // A copy is changed so that applying one identity's selections never alters the shared
            // requests used for other identities.
            ProvisioningPlan.AccountRequest newAccountRequest = new ProvisioningPlan.AccountRequest(request);
            AccountSelection accountSelection = findAccountSelection(targets, newAccountRequest);
            if (accountSelection != null && accountSelection.isAnswered()) {
               // A new account: the op becomes Create, forceNewAccount is set, and the native
               // identity is cleared so the request is not bound to an existing account.
               if (accountSelection.isDoCreate()) {
                  newAccountRequest.setOp(ProvisioningPlan.ObjectOperation.Create);
                  // Flag the request to create a new account
                  newAccountRequest.put("forceNewAccount", true);
                  newAccountRequest.setNativeIdentity(null);
               }
               else {
                  // An existing account was picked, so both its native identity and instance are
                  // applied.
                  newAccountRequest.setNativeIdentity(accountSelection.getSelection());
                  newAccountRequest.setInstance(accountSelection.getInstance());
               }
            }
            // Requests with no matching or no answered selection are still returned, unchanged
            // from the original.
            newRequests.add(newAccountRequest);
         }
      }

      return newRequests;
   }

   private boolean isBulkRequest() {
      // More than one identity ID means bulk; a null list, an empty list or a single ID does not.
      return (Util.size(_identityIds) > 1);
   }

   /**
    * Converts a list of ProvisioningTarget objects in to a map of ProvisioningTarget objects.
    * poulated for the UI. Each AccountSelection object is split out in to its own ProvisioningTarget.
    * This creates some duplications, but it is much easier to work with for managing the display.
    * @param identityId the identityId for these provTargets.
    * @param provTargets the list of provTargets to convert
    * @param includeAnswered if true, include the targets that have already been answered
    * @return a map of ProvisioningTarget objects.
    */
   private Map<String, List<IdentityAccountSelection.ProvisioningTarget>> convertProvisioningTargets(String identityId, List<ProvisioningTarget> provTargets, boolean includeAnswered) throws GeneralException {

      Map<String, List<IdentityAccountSelection.ProvisioningTarget>> targetsByItemId = new HashMap<>();

      Identity identity = _context.getObjectById(Identity.class, identityId);
      CurrentAccessService currentAccessService = new CurrentAccessService(_context, identity);

      for (ProvisioningTarget target : Util.safeIterable(provTargets)) {
         // Create a separate IdentityAccountSelection.ProvisioningTarget object for each account selection so that the UI
         // just has to deal with single choices.  Also, find the account request that belongs to the target and selection
         for (AccountSelection acctSelection : Util.safeIterable(target.getAccountSelections())) {
            // Don't show the targets for ones that have already been answered
            if (!includeAnswered && acctSelection.isAnswered()) {
               continue;
            }

            ProvisioningPlan.AccountRequest request = findAccountRequest(target, acctSelection);
            // Targets that match no submitted request, such as those brought in only by permits,
            // are not shown.
            if (request != null) {

               // Get any pending requests for this target
               List pending;
               if (isRoleRequest(request)) {
                  pending = currentAccessService.getPendingRoleRequestAccounts(acctSelection.getOrigin(), acctSelection.getApplicationName(), acctSelection.getRoleName());
               }
               else {
                  pending = currentAccessService.getPendingEntitlementRequestAccounts(request);
               }

               String itemId = findItemId(request);

               // Lookup permittedBy if provided
               String permittedByName = request.getAttributeRequests().get(0).getString("permittedBy");
               // permittedBy takes priority over the target's role for the assignment lookup; with
               // neither, no assignments are attached.
               List<RoleAssignment> assignments  = getRoleAssignments(identityId, permittedByName == null ? target.getRole() : permittedByName);
               List<Link> links = getLinks(identityId, request);
               IdentityAccountSelection.ProvisioningTarget provTarget = new IdentityAccountSelection.ProvisioningTarget(target, acctSelection, assignments, links, pending);

               List<IdentityAccountSelection.ProvisioningTarget> targetsForId = targetsByItemId.get(itemId);
               if (null == targetsForId) {
                  targetsForId = new ArrayList<>();
                  targetsByItemId.put(itemId, targetsForId);
               }
               targetsForId.add(provTarget);
            }
         }
      }

      return targetsByItemId;
   }

   /**
    * Finds the id of the item represented by the provided account request.
    *
    * @param accountRequest an account request.
    * @return id of the item represented by the provided account request.
    * @throws GeneralException if the item cannot be found.
    */
   private String findItemId(ProvisioningPlan.AccountRequest accountRequest) throws GeneralException {
      // Roles resolve by name and entitlements through their managed attribute; an unresolved item
      // throws and aborts the conversion.
      ProvisioningPlan.AttributeRequest attributeRequest = accountRequest.getAttributeRequests().get(0);

      BranoBexObject item;
      if (isRoleRequest(accountRequest)) {
         item = _context.getObjectByName(Bundle.class, (String) attributeRequest.getValue());
      }
      else {
         Application app = accountRequest.getApplication(_context);
         item = ManagedAttributer.get(_context, app, attributeRequest.getName(), (String) attributeRequest.getValue());
      }

      if (null == item) {
         throw new GeneralException("Could not find item for " + attributeRequest);
      }

      return item.getId();
   }

   /**
    * Return a list of RoleAssignment objects that have the given role name.
    * @param identityId The identity ID the assignments must belong to
    * @param roleName The name of the role to match
    * @return A list of RoleAssignment objects whose role matches the provide role name
    * @throws GeneralException
    */
   private List<RoleAssignment> getRoleAssignments(String identityId, String roleName) throws GeneralException {
      List<RoleAssignment> roleAssignments;
      // A null role name yields null rather than an empty list.
      if (roleName == null) {
         roleAssignments = null;
      }
      else {
         Identity identity = _context.getObjectById(Identity.class, identityId);
         roleAssignments = identity.getActiveRoleAssignments(roleName);
      }
      return roleAssignments;
   }

   /**
    * Get the list of current links for a particular application and instance
    * @param identityId The requested identity ID the assignments must belong to
    * @param accountRequest The application from this account request will be used
    * @return The links for the application and instance; null for role requests
    * @throws GeneralException
    */
   private List<Link> getLinks(String identityId, ProvisioningPlan.AccountRequest accountRequest) throws GeneralException {
      List<Link> links;
      // Role requests get null links, since accounts are chosen per entitlement only.
      if (isRoleRequest(accountRequest)) {
         links = null;
      }
      else {
         Identity identity = _context.getObjectById(Identity.class, identityId);
         links = new IdentityService(_context).getLinks(identity, accountRequest.getApplication(_context), accountRequest.getInstance());
      }
      return links;
   }

   /**
    * Populate the assignment ids of any role account requests 'permittedBy' assignments that are present.
    */
   public static void populateAssignmentIds(List<ProvisioningPlan.AccountRequest> accountRequests) {
      // Runs before compile so every request has a stable assignment ID. Existing IDs are always
      // kept. Role requests that are not direct permitted ones get a new UUID, or, when
      // permittedBy is set, the permitting request's ID. Direct permitted role requests are left
      // without one here. Every non-role attribute request gets a new UUID.
      for (ProvisioningPlan.AccountRequest request : Util.safeIterable(accountRequests)) {

         for (ProvisioningPlan.AttributeRequest attrRequest : Util.safeIterable(request.getAttributeRequests())) {
            // If the assignment ID is already provided on the request, leave it
            if (Util.isNullOrEmpty(attrRequest.getAssignmentId())) {
               if (isRoleRequest(attrRequest) && !isDirectPermittedRoleRequest(request)) {
                  // This is a indirect role request, so try to find the assignment ID of the permitting
                  // request and use that.  Doesn't matter if it was selected yet or not.
                  String permittedBy = attrRequest.getString("permittedBy");
                  // Example: A asks for "R1" with no ID and B asks for "R2" with permittedBy "R1".
                  // B receives A's ID, which is created on A first if needed. A later visit to A
                  // then keeps it, so list order does not matter. If no request for "R1" is
                  // present, B gets null.
                  String assignmentId = Util.isNullOrEmpty(permittedBy) ? Util.uuid() : findPermittedByAssignmentId(accountRequests, permittedBy);

                  attrRequest.setAssignmentId(assignmentId);
               }
               else if (!isRoleRequest(attrRequest)) {
                  // Put in a UUID for the entitlments
                  attrRequest.setAssignmentId(Util.uuid());
               }
            }
         }
      }
   }

   /**
    * Find the assignment ID of the attribute request for the given role, assigning a new one if it has none.
    * @return The assignment ID, or null if no request for the role is found
    */
   private static String findPermittedByAssignmentId(List<ProvisioningPlan.AccountRequest> accountRequests, String roleName) {

      for (ProvisioningPlan.AccountRequest request : Util.safeIterable(accountRequests)) {
         for (ProvisioningPlan.AttributeRequest attrRequest : Util.safeIterable(request.getAttributeRequests())) {
            // The match is on value alone across all requests; the first match wins and is given
            // an ID in place when it has none.
            if (roleName.equals(attrRequest.getValue())) {
               if (Util.isNullOrEmpty(attrRequest.getAssignmentId())) {
                  attrRequest.setAssignmentId(Util.uuid());
               }
               return attrRequest.getAssignmentId();
            }
         }
      }

      return null;
   }

   /**
    * Get an identity from the context.
    * @param identityId The ID of the identity to retrieve
    * @return An identity from the context for the specified ID
    */
   private Identity getIdentity(String identityId) throws GeneralException {
      return _context.getObjectById(Identity.class, identityId);
   }

   /**
    * Return true if the request is a request for a role (IIQ application, and
    * assignedRoles or detectedRoles attribute)
    * @param accountRequest The account request
    * @return True if the request is for a role
    */
   public static boolean isRoleRequest(ProvisioningPlan.AccountRequest accountRequest) {
      boolean isRole = false;
      // Only the first attribute request decides.
      if ("IIQ".equals(accountRequest.getApplication()) && Util.size(accountRequest.getAttributeRequests()) > 0) {
         ProvisioningPlan.AttributeRequest attributeRequest = accountRequest.getAttributeRequests().get(0);
         isRole = isRoleRequest(attributeRequest);
      }
      return isRole;
   }

   /**
    * Returns the role name for an accountRequest or null if it is not a role request.
    * @param accountRequest the request to retrieve the role name from.
    * @return role name for an accountRequest or null if it is not a role request.
    */
   public static String getRoleName(ProvisioningPlan.AccountRequest accountRequest) {
      String roleName = null;
      if (isRoleRequest(accountRequest)) {
         ProvisioningPlan.AttributeRequest attributeRequest = accountRequest.getAttributeRequests().get(0);
         roleName = (String)attributeRequest.getValue();
      }

      return roleName;
   }
   /**
    * Return true if the request is a request for a role (assignedRoles or detectedRoles attribute)
    * @param attributeRequest The attribute request
    * @return True if the request is for a role
    */
   public static boolean isRoleRequest(ProvisioningPlan.AttributeRequest attributeRequest) {
      // A null name is not a role request.
      return "assignedRoles".equals(attributeRequest.getName()) ||
             "detectedRoles".equals(attributeRequest.getName());
   }

   /**
    * Returns true if existing targets have been passed to this object, and there is something in
    * the map for this object.
    * @param identity Identity to check for existing targets
    * @return True if existing targets exist for this identity
    */
   private boolean hasExistingTargets(Identity identity) {
     return _existingTargets != null && identity != null && _existingTargets.containsKey(identity.getId());
   }

   /**
    * Find pre-selected targets in the list of existing targets that pertain to the account request
    * @param identity Identity to find targets for
    * @param targets Map of new targets to provide output in
    * @param accountRequest Account request to find targets for
    */
   private void findExistingRoleTargets(Map<String, ProvisioningTarget> targets, Identity identity, ProvisioningPlan.AccountRequest accountRequest) {

      // Don't bother with this if there are no existing targets for this identity
      if (hasExistingTargets(identity)) {
         // Build a map of roleName to assignmentId
         Map<String, String> roleAssignmentMap = new HashMap<>();
         // If two attribute requests name the same role, the later assignment ID wins.
         for (ProvisioningPlan.AttributeRequest request : accountRequest.getAttributeRequests()) {
            roleAssignmentMap.put((String)request.getValue(), request.getAssignmentId());
         }

         // See if there are any targets that pre-existed for any of these requests.  Copy these
         // in to new targets for this role request.
         for (ProvisioningTarget target : _existingTargets.get(identity.getId())) {
            // Only existing targets for requested roles are copied. Each copy carries the current
            // assignment ID, and a second existing target for the same assignment adds its
            // selections to the first copy.
            if (target.getRole() != null && roleAssignmentMap.keySet().contains(target.getRole())) {
               String assignmentId = roleAssignmentMap.get(target.getRole());
               if (targets.containsKey(assignmentId)) {
                  targets.get(assignmentId).addAccountSelections(target.getAccountSelections());
               }
               else {
                  ProvisioningTarget newTarget = new ProvisioningTarget(target);
                  newTarget.setAssignmentId(assignmentId);
                  targets.put(assignmentId, newTarget);
               }
            }
         }
      }
   }

   /**
    * Find a provisioning target that already exists for an account request.
    * @param targets The targets list to search in
    * @param accountRequest The account request to find targets for
    * @return A ProvisioningTarget for the account request if one exists
    */
   private ProvisioningTarget findMatchingEntitlementTarget(List<ProvisioningTarget> targets, ProvisioningPlan.AccountRequest accountRequest) throws GeneralException {
      ProvisioningTarget target = null;
      // Same one-attribute rule as compile, so a malformed request fails here too.
      if (Util.size(accountRequest.getAttributeRequests()) != 1) {
         throw new GeneralException("Should be one attribute request for each account request for entitlements");
      }
      ProvisioningPlan.AttributeRequest attributeRequest = accountRequest.getAttributeRequests().get(0);
      for (ProvisioningTarget target2 : Util.safeIterable(targets)) {
         // The match is on application name, attribute name and value; the first matching target
         // wins.
         if (Util.nullSafeEq(target2.getApplication(), accountRequest.getApplication()) &&
             Util.nullSafeEq(target2.getAttribute(), attributeRequest.getName()) &&
             Util.nullSafeEq(target2.getValue(), attributeRequest.getValue())) {
            target = target2;
            break;
         }
      }
      return target;
   }

   /**
    * Find an account selection in the given list of provisioning targets that matches
    * the request.
    * @param targets The list of provisioning targets
    * @param accountRequest The account request to match
    */
   private AccountSelection findAccountSelection(List<ProvisioningTarget> targets, ProvisioningPlan.AccountRequest accountRequest)  throws GeneralException {
      AccountSelection accountSelection = null;

      ProvisioningTarget matchingTarget = findMatchingEntitlementTarget(targets, accountRequest);
      if (matchingTarget != null) {
         // Entitlement targets are built with exactly one account selection; any other count
         // throws.
         if (Util.size(matchingTarget.getAccountSelections()) != 1) {
            throw new GeneralException("Should be one account selection for entitlements");
         }
         accountSelection = matchingTarget.getAccountSelections().get(0);
      }
      return accountSelection;
   }

   /**
    * Find the AccountRequest originally that was for this target.
    * @param target The target to use to look up the AccountRequest
    * @return The AccountRequest that matches this target
    */
   private ProvisioningPlan.AccountRequest findAccountRequest(ProvisioningTarget target, AccountSelection accountSelection) {
      ProvisioningPlan.AccountRequest accountRequest;
      // Targets with a role map to role requests; all others are treated as entitlements.
      if (target.getRole() != null) {
         accountRequest = findRoleAccountRequest(target, accountSelection);
      }
      else {
         accountRequest = findEntitlementAccountRequest(target);
      }
      return accountRequest;
   }

   /**
    * Find the role AccountRequest originally that was for this target.
    * @param target The target to use to look up the AccountRequest
    * @return The AccountRequest that matches this target; null if there is a role request
    * that is permitting this role, but not requested itself.
    */
   private ProvisioningPlan.AccountRequest findRoleAccountRequest(ProvisioningTarget target, AccountSelection accountSelection) {
      ProvisioningPlan.AccountRequest targetRoleRequest = null;
      ProvisioningPlan.AccountRequest accountSelectionRoleRequest = null;
      for (ProvisioningPlan.AccountRequest accountRequest : Util.safeIterable(_accountRequests)) {
         if (isRoleRequest(accountRequest)) {
            ProvisioningPlan.AttributeRequest attributeRequest = accountRequest.getAttributeRequests().get(0);
            if (attributeRequest != null) {
               // A request for the selection's origin role wins over one for the target's own
               // role. Within each kind the last matching request in the list wins.
               if (!Util.isNullOrEmpty(accountSelection.getOrigin()) &&
                   Util.nullSafeEq(attributeRequest.getValue(), accountSelection.getOrigin())) {
                  accountSelectionRoleRequest = accountRequest;
               }
               else if (Util.nullSafeEq(attributeRequest.getValue(), target.getRole())) {
                  targetRoleRequest = accountRequest;
               }
            }
         }
      }
      return (accountSelectionRoleRequest != null ? accountSelectionRoleRequest : targetRoleRequest);
   }

   /**
    * Find the entitlement AccountRequest originally that was for this target.
    * @param target The target to use to look up the AccountRequest
    * @return The AccountRequest that matches this target; null if there is no equivalent
    * entitlement request, which is possible for permits
    */
   private ProvisioningPlan.AccountRequest findEntitlementAccountRequest(ProvisioningTarget target) {
      ProvisioningPlan.AccountRequest accountRequest = null;
      for (ProvisioningPlan.AccountRequest accountRequest2 : Util.safeIterable(_accountRequests)) {
         if (!isRoleRequest(accountRequest2)) {
            ProvisioningPlan.AttributeRequest attributeRequest = accountRequest2.getAttributeRequests().get(0);
            // The first request matching application, attribute and value wins.
            if (attributeRequest != null &&
                Util.nullSafeEq(accountRequest2.getApplicationName(), target.getApplication()) &&
                Util.nullSafeEq(attributeRequest.getName(), target.getAttribute()) &&
                Util.nullSafeEq(attributeRequest.getValue(), target.getValue())) {
               accountRequest = accountRequest2;
               break;
            }
         }
      }
      return accountRequest;
   }

   /**
    * Returns true is this AccountRequest is a direct request for a permitted role, i.e. a single
    * detectedRoles attribute request without a permittedBy argument.
    *
    * @param request The account request
    * @return True if this is a direct permitted role request.
    */
   public static boolean isDirectPermittedRoleRequest(ProvisioningPlan.AccountRequest request) {
      // Only single-attribute requests qualify; a permittedBy key present with a null value still
      // counts as direct.
      if (Util.size(request.getAttributeRequests()) == 1) {
         ProvisioningPlan.AttributeRequest attrRequest = request.getAttributeRequests().get(0);
         return isRoleRequest(attrRequest) &&
                "detectedRoles".equals(attrRequest.getName()) &&
                attrRequest.get("permittedBy") == null;
      }
      return false;
   }
}
