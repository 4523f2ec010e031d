/*
 * Serves one certification's summary, items, decisions, challenges, sign-off and suggestions.
 * Every operation except the challenge goes through getCertification, which loads the
 * certification and admits only its certifiers or full-access users. Changes are delegated to
 * Certificationer, and each write answers with the certification's summary. The item list fills
 * its computed fields with the column classes in COLUMNS, so that table fixes both the keys and
 * their order.
 */
package branobex.rest.ui.certifications;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;

import branobex.api.Certificationer;
import branobex.integration.ListResult;
import branobex.object.Certification;
import branobex.object.CertificationAction;
import branobex.object.CertificationEntity;
import branobex.object.CertificationItem;
import branobex.object.ColumnConfig;
import branobex.object.Identity;
import branobex.recommender.RecommendationDTO;
import branobex.rest.BaseListResource;
import branobex.rest.BaseResource;
import branobex.service.suggest.BaseSuggestAuthorizerContext;
import branobex.tools.GeneralException;
import branobex.tools.InvalidParameterException;
import branobex.tools.Message;
import branobex.tools.ObjectNotFoundException;
import branobex.authorization.UnauthorizedAccessException;
import branobex.web.view.ViewEvaluationContext;
import branobex.web.view.certification.CertificationItemAutoDecisionAcceptedColumn;
import branobex.web.view.certification.CertificationItemAutoDecisionGeneratedColumn;
import branobex.web.view.certification.CertificationItemColumn;
import branobex.web.view.certification.CertificationItemCurrentDecisionCommentColumn;
import branobex.web.view.certification.CertificationItemCurrentDecisionStateColumn;
import branobex.web.view.certification.CertificationItemRecommendationColumn;
import branobex.web.view.certification.CertificationItemRecommendationReasonsColumn;
import branobex.web.view.certification.CertificationItemRecommendationTimestampColumn;
import branobex.web.view.certification.ShortItemTypeColumn;

/**
 * One certification: its summary, the item list with the computed columns,
 * the certifier's decisions, sign-off, and suggestions of its items'
 * entitlements.
 */
public class CertificationResource extends BaseListResource {

    /**
     * The columns of the item list: key in each row, column computing it.
     */
    static final Object[][] COLUMNS = {
        { "shortType", ShortItemTypeColumn.class },
        { "decision", CertificationItemCurrentDecisionStateColumn.class },
        { "comments", CertificationItemCurrentDecisionCommentColumn.class },
        { "autoDecisionGenerated", CertificationItemAutoDecisionGeneratedColumn.class },
        { "autoDecisionAccepted", CertificationItemAutoDecisionAcceptedColumn.class },
        { "recommendation", CertificationItemRecommendationColumn.class },
        { "recommendationReasons", CertificationItemRecommendationReasonsColumn.class },
        { "recommendationTimestamp", CertificationItemRecommendationTimestampColumn.class },
    };

    /**
     * The certification id from the parent's path.
     */
    private final String certificationId;

    public CertificationResource(String certificationId, BaseResource parent) {
        super(parent);
        this.certificationId = certificationId;
    }

    /**
     * The certification, when the user is one of its certifiers or has full
     * access.
     */
    private Certification getCertification() throws GeneralException {
        // The not-found check comes before the access check, so a missing id is reported as not
        // found even to users without access.
        Certification cert = getContext().getObjectById(Certification.class, certificationId);
        if (cert == null)
            throw new ObjectNotFoundException(Certification.class, certificationId);
        Identity me = getLoggedInUser();
        if (me == null)
            throw new UnauthorizedAccessException(new Message("ui_web_resource_unauthorized_access"));
        // A certifier is matched by the user's name in the certifier list, as in the list
        // resource.
        boolean certifier = cert.getCertifiers() != null && cert.getCertifiers().contains(me.getName());
        if (!certifier && !CertificationListResource.isFullAccess(this))
            throw new UnauthorizedAccessException(new Message("ui_web_resource_unauthorized_access"));
        return cert;
    }

    /**
     * Enum fields are sent by their names and stay null when unset; the list resource builds its
     * rows with this same method.
     */
    static Map<String, Object> summary(Certification cert) {
        Map<String, Object> row = new LinkedHashMap<String, Object>();
        row.put("id", cert.getId());
        row.put("name", cert.getName());
        row.put("shortName", cert.getShortName());
        row.put("type", (cert.getType() != null) ? cert.getType().name() : null);
        row.put("phase", (cert.getPhase() != null) ? cert.getPhase().name() : null);
        row.put("complete", cert.isComplete());
        row.put("signed", cert.getSigned());
        row.put("certifiers", cert.getCertifiers());
        row.put("remediationsKickedOff", cert.getRemediationsKickedOff());
        row.put("remediationsCompleted", cert.getRemediationsCompleted());
        return row;
    }

    @GET
    public Map<String, Object> get() throws GeneralException {
        return summary(getCertification());
    }

    /**
     * The items with their identity, target and the first-commit columns
     * computed from the decisions and recommendations, and the item's
     * recommendation as one object (recommendationDetails: decision, time
     * stamp, reasons localized for the request).
     */
    @GET
    @Path("items")
    public ListResult getItems() throws GeneralException {
        Certification cert = getCertification();
        // The columns format their values with the request's locale and the user's time zone.
        ViewEvaluationContext viewContext = new ViewEvaluationContext(getContext(), getLocale(), getUserTimeZone());
        List<CertificationItemColumn> columns = new ArrayList<CertificationItemColumn>();
        // Fresh column objects are created for every request through their no-argument
        // constructors, and a reflection failure becomes a GeneralException that aborts the whole
        // list.
        for (Object[] col : COLUMNS) {
            try {
                CertificationItemColumn column = (CertificationItemColumn) ((Class<?>) col[1]).getDeclaredConstructor().newInstance();
                // Each column is configured under its row key from COLUMNS.
                column.init(viewContext, new ColumnConfig((String) col[0], null));
                columns.add(column);
            } catch (ReflectiveOperationException e) {
                throw new GeneralException(e);
            }
        }
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        if (cert.getEntities() != null) {
            for (CertificationEntity entity : cert.getEntities()) {
                if (entity.getItems() == null)
                    continue;
                for (CertificationItem item : entity.getItems()) {
                    // The source map holds what the columns read: the item's id, the item itself,
                    // its action and its type, under the keys the columns define.
                    Map<String, Object> source = new LinkedHashMap<String, Object>();
                    source.put(CertificationItemColumn.COL_ID, item.getId());
                    source.put(CertificationItemColumn.COL_ITEM, item);
                    source.put("action", item.getAction());
                    source.put(ShortItemTypeColumn.COL_TYPE, item.getType());
                    Map<String, Object> row = new LinkedHashMap<String, Object>();
                    row.put("id", item.getId());
                    row.put("identity", entity.getName());
                    row.put("identityDisplayName", entity.getFullname());
                    row.put("target", item.getTargetName());
                    row.put("type", (item.getType() != null) ? item.getType().name() : null);
                    row.put("challenge", (item.getChallengeState() != null) ? item.getChallengeState().name() : null);
                    // The columns were added in COLUMNS order, and any failure aborts the request,
                    // so index i of columns always matches COLUMNS[i].
                    for (int i = 0; i < columns.size(); i++)
                        row.put((String) COLUMNS[i][0], columns.get(i).getValue(source));
                    // Items without a recommendation get null here instead of an empty object.
                    row.put("recommendationDetails", (item.getRecommendation() != null)
                        ? new RecommendationDTO(getContext(), item.getRecommendation(), getLocale(), getUserTimeZone()) : null);
                    rows.add(row);
                }
            }
        }
        // Every item of every entity is returned and the total equals the row count; no paging is
        // applied.
        return new ListResult(rows, rows.size());
    }

    /**
     * Stores the certifier's decision on an item: body {"status":
     * "Approved"|"Remediated"|"RevokeAccount"|"Cleared", "comments": ...}.
     */
    @POST
    @Path("items/{itemId}/decision")
    public Map<String, Object> decide(@PathParam("itemId") String itemId, Map<String, Object> body)
        throws GeneralException {
        Certification cert = getCertification();
        // A missing body or a missing status is rejected as an invalid status parameter.
        Object status = (body != null) ? body.get("status") : null;
        if (status == null)
            throw new InvalidParameterException("status");
        CertificationAction.Status s;
        try {
            // valueOf matches the constant name exactly, so for example "approved" in lower case
            // is rejected as an invalid status.
            s = CertificationAction.Status.valueOf(status.toString());
        } catch (IllegalArgumentException e) {
            throw new InvalidParameterException("status");
        }
        // The body cannot be null here, because a null body has already failed the status check.
        Object comments = body.get("comments");
        new Certificationer(getContext()).decide(cert, itemId, s, (comments != null) ? comments.toString() : null);
        // The answer is the summary of the same certification instance that was passed to decide.
        return summary(cert);
    }

    /**
     * The identity whose access an item revoked challenges it during the
     * challenge period.
     */
    @POST
    @Path("items/{itemId}/challenge")
    public Map<String, Object> challenge(@PathParam("itemId") String itemId) throws GeneralException {
        // getCertification is bypassed because the challenger is the identity whose access the
        // item covers, not a certifier.
        Certification cert = getContext().getObjectById(Certification.class, certificationId);
        if (cert == null)
            throw new ObjectNotFoundException(Certification.class, certificationId);
        CertificationItem item = Certificationer.findItem(cert, itemId);
        Identity me = getLoggedInUser();
        // An unknown item id is refused as unauthorized rather than as not found, and the user
        // must have the same name as the item's identity.
        if (item == null || me == null || !me.getName().equals(item.getIdentity()))
            throw new UnauthorizedAccessException(new Message("ui_web_resource_unauthorized_access"));
        new Certificationer(getContext()).challenge(cert, itemId);
        return summary(cert);
    }

    /**
     * The certifier accepts ({"accept": true}) or rejects a challenge.
     */
    @POST
    @Path("items/{itemId}/challengeDecision")
    public Map<String, Object> decideChallenge(@PathParam("itemId") String itemId, Map<String, Object> body)
        throws GeneralException {
        Certification cert = getCertification();
        // Only a boolean true accepts; a missing key, false or the string "true" all reject the
        // challenge.
        boolean accept = body != null && Boolean.TRUE.equals(body.get("accept"));
        new Certificationer(getContext()).decideChallenge(cert, itemId, accept);
        return summary(cert);
    }

    /**
     * The certifier signs off; refused while items are undecided or the
     * challenge period or a challenge blocks it.
     */
    @POST
    @Path("sign")
    public Map<String, Object> sign() throws GeneralException {
        // The access check runs first, and the summary describes the certification that sign
        // returns.
        Certification cert = new Certificationer(getContext()).sign(getCertification(), false);
        return summary(cert);
    }

    /**
     * Because getCertification runs in the locator, the access check happens before any suggestion
     * request reaches the sub-resource.
     */
    @Path("suggest")
    public CertificationItemSuggestResource getSuggestResource() throws GeneralException {
        return new CertificationItemSuggestResource(getCertification(), new BaseSuggestAuthorizerContext(), this);
    }
}
