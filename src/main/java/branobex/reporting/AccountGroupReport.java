/*
 * Builds the data source for an account group membership report. getDataSource reads the report
 * inputs, turns the required application name into one equality filter on the matching
 * Application, and passes that filter with locale, time zone and inputs to the data source. A
 * missing or unknown name throws a GeneralException with an error message, so no data source is
 * built.
 */
package branobex.reporting;

import java.util.ArrayList;
import java.util.List;

import branobex.object.Application;
import branobex.object.Attributes;
import branobex.object.Filter;
import branobex.reporting.datasource.AccountGroupMembershipDataSource;
import branobex.reporting.datasource.TopLevelDataSource;
import branobex.tools.GeneralException;
import branobex.tools.Message;

public class AccountGroupReport extends JasperExecutor {

	public AccountGroupReport() {
	}

	@Override
	public TopLevelDataSource getDataSource() throws GeneralException {

		Attributes inputs = getInputs();
		List<Filter> filters = buildFilters(inputs);

		return new AccountGroupMembershipDataSource(filters, getLocale(),
				getTimeZone(), inputs);
	}

	/**
	 * Set up application selection.
	 * 
	 * @throws GeneralException
	 */
	@SuppressWarnings("unchecked")
	protected List<Filter> buildFilters(Attributes<String, Object> inputs)
			throws GeneralException {
		List<Filter> filters = new ArrayList<Filter>();

		String applicationName = inputs.getString("application");

		if (applicationName == null) {

			Message msg = new Message(Message.Type.Error,
					"rept_app_account_grp_memb_error_appname_missing");
			throw new GeneralException(msg);
		}

		// A null result here means no Application has this name.
		Application app = getContext().getObjectByName(Application.class, applicationName);

		if (app == null) {

			Message msg = new Message(Message.Type.Error,
					"rept_app_account_grp_memb_error_appname_not_found", applicationName);

			throw new GeneralException(msg);
		}

		// The filter compares against the loaded Application object, not the raw name string.
		filters.add(Filter.eq("application", app));

		return filters;
	}
}
