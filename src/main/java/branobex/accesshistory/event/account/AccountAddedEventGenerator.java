/*
 * Decides whether an account-added event should be recorded, using the context's root JSON. It
 * reads the detected date and the identity id from that JSON, then asks IdentityImageProcessor how
 * many captures exist for that identity at that date. Only when that count is positive does it
 * build one event through IdentityEventGeneratorHelper. The two getters label the result as an
 * Identity-category AccountAdded event.
 */
package branobex.accesshistory.event.account;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.accesshistory.IdentityImageProcessor;
import branobex.accesshistory.event.BaseEventGenerator;
import branobex.accesshistory.event.EventGeneratorContext;
import branobex.accesshistory.event.identity.IdentityEventGeneratorHelper;
import branobex.object.accesshistory.HistoricalEvent;
import branobex.object.accesshistory.HistoricalIdentityEvent;
import branobex.tools.JsonHelper;

/**
 * AccountAddedEventGenerator
 * <p/>
 * The account added event generator creates a historical identity event when an
 * account is added to an identity.
 *
 */
public class AccountAddedEventGenerator extends BaseEventGenerator {

    //Logger
    private static final Log log = LogFactory.getLog(AccountAddedEventGenerator.class);

    // Event Property fields
    private static final String EVENT_PROPERTY="accounts";

    // JSONPaths
    private static final String EVT_PATH="/";
    /**
     * Paths are built by concatenation: EVT_PATH + "detectedDate" gives "/detectedDate", and
     * IMG_PATH + "identity/id" gives "/eventImage/imageFields/identity/id".
     */
    private static final String IMG_PATH="/eventImage/imageFields/";

    public AccountAddedEventGenerator() {
        super();
    }
    
    @Override
    public List<HistoricalIdentityEvent> generateFrom(EventGeneratorContext context) {

        List<HistoricalIdentityEvent> result = new ArrayList<>();
        JsonNode jsonNode = context.getRootJsonNode();
        Date detectedDate = JsonHelper.findJsonPropertyAsDate(jsonNode, EVT_PATH+"detectedDate");
        String identityId =  JsonHelper.findJsonProperty(jsonNode, IMG_PATH+"identity/id");
        // The count is looked up for this identity as of the detected date; a result of zero means
        // no event is produced for this account.
        int identityCaptures = IdentityImageProcessor.getIdentityCaptureCount(identityId, detectedDate, context.getSpContext());

        // A count of zero or less leaves the list empty, so callers receive an empty list rather
        // than null.
        if (identityCaptures > 0) {
            // The event is filed under the "accounts" property, with null passed for both the old
            // and new values.
            HistoricalIdentityEvent hie = IdentityEventGeneratorHelper.createHistoricalIdentityEvent(this, EVENT_PROPERTY, null,  null, context);
            result.add(hie);
        } else {
            log.debug("Initial events for account will not be generated.");
        }

        return result;

    }

    @Override
    public HistoricalEvent.EventCategory getEventCategory() {
        return HistoricalEvent.EventCategory.Identity;
    }

    @Override
    public HistoricalEvent.EventType getEventType() {
        return HistoricalEvent.EventType.AccountAdded;
    }

}
