/*
 * Generates Historical Identity Events from changes in account objects by configuring the shared
 * change-event generator. The base class does the comparison, and this subclass supplies two
 * property lists that tune it. One list names the attribute maps that must not be consolidated.
 * The other extends the base exclusions with account hashes, refresh and aggregation timestamps,
 * the id and the identity link. Results are reported under the Identity category as
 * AccountChanged.
 */
package branobex.accesshistory.event.account;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.accesshistory.event.BaseChangeEventGenerator;
import branobex.object.accesshistory.HistoricalEvent;
import branobex.object.accesshistory.HistoricalIdentityEvent;

/**
 * Generator for Historical Identity Events based on changes
 * in Historical Account objects.
 *
 */
public class ChangeEventGenerator extends BaseChangeEventGenerator<HistoricalIdentityEvent> {

    ////////////////////////////////////////////////////////////////
    // Constants
    ////////////////////////////////////////////////////////////////

    private static final Log log = LogFactory.getLog(ChangeEventGenerator.class);

    ////////////////////////////////////////////////////////////////
    // Constructor
    ////////////////////////////////////////////////////////////////

    public ChangeEventGenerator() {
        super();
        log.debug(getClass().getName() + " created.");
    }

    /**
     * The flag is handed straight to the base class, which decides how object properties are
     * consolidated.
     */
    public ChangeEventGenerator(boolean consolidateObjectProps) {
        super(consolidateObjectProps);
        log.debug(getClass().getName() + " created for consolidated object props.");
    }

    ////////////////////////////////////////////////////////////////
    // Interface <EventGenerator>
    ////////////////////////////////////////////////////////////////

    /**
     * Properties that are not consolidated.
     *
     * @return List of property names.
     */
    @Override
    protected List<String> getPropsNotToConsolidate() {
        // Arrays.asList returns a fixed-size list, so callers cannot add to or remove from it.
        return Arrays.asList("extendedAttributes",
                "attributes",
                "extendedAttributesNamed");
    }

    @Override
    protected List<String> getPropsToExclude() {
        // Copies the base exclusions before adding, so the base list is left unchanged and these
        // entries apply only to accounts.
        List<String> accountSpecificPropsToExclude = new ArrayList<>(super.getPropsToExclude());
        accountSpecificPropsToExclude.add("managedAttributeHash");
        accountSpecificPropsToExclude.add("smartHash");
        accountSpecificPropsToExclude.add("fullHash");
        accountSpecificPropsToExclude.add("lastRefresh");
        // Excluding "identity" here keeps owner changes out of AccountChanged events; for
        // accounts, owner reassignment is picked up by matching identity.id and identity.name
        // patch events.
        accountSpecificPropsToExclude.add("id");
        accountSpecificPropsToExclude.add("lastTargetAggregation");
        accountSpecificPropsToExclude.add("identity");
        return accountSpecificPropsToExclude;
    }

    @Override
    public HistoricalEvent.EventCategory getEventCategory() {
        return HistoricalEvent.EventCategory.Identity;
    }

    @Override
    public HistoricalEvent.EventType getEventType() {
        return HistoricalEvent.EventType.AccountChanged;
    }
}
