/*
 * Builds the default list filters from the inherited set plus a status filter, whose choices come
 * from each CurrentAccessService.CurrentAccessStatus constant, in declaration order, with its
 * message localized for the given locale.
 */
package branobex.service.listfilter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import branobex.api.BranoBexContext;
import branobex.service.CurrentAccessService;
import branobex.tools.GeneralException;
import branobex.tools.Message;

public class CurrentAccessFilterContext extends BaseUserAccessFilterContext {

    public static final String FILTER_PROPERTY_STATUS = "status";

    public CurrentAccessFilterContext() {
        super(null, null, null, null, null);
    }

    @Override
    public List<ListFilterDTO> getDefaultFilters(BranoBexContext context, Locale locale) throws GeneralException {
        // The status filter is appended to this inherited list in place, so the add below needs
        // the parent's list to be modifiable.
        List<ListFilterDTO> defaultFilters = super.getDefaultFilters(context, locale);

        ListFilterDTO status = new ListFilterDTO(FILTER_PROPERTY_STATUS, "ui_search_filter_status", false, ListFilterDTO.DataTypes.String, locale);
        List<ListFilterDTO.SelectItem> statusItems = new ArrayList<>();
        for (CurrentAccessService.CurrentAccessStatus s : CurrentAccessService.CurrentAccessStatus.values()) {
            // Despite its name, messageKey holds the localized text, not the key; it and the
            // status's string value build each select item.
            String messageKey = new Message(s.getMessageKey()).getLocalizedMessage(locale, null);
            statusItems.add(new ListFilterDTO.SelectItem(messageKey, s.getStringValue()));
        }
        status.setAllowedValues(statusItems);
        defaultFilters.add(status);

        return defaultFilters;
    }
}
