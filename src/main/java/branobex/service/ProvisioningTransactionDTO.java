/*
 * Copies a projected ProvisioningTransaction row into string fields for the UI, with the creation
 * time formatted for the user. All values are read once in the constructor under fixed column
 * keys. A column missing from the row leaves its field empty, and the DTO offers no setters to
 * change the fields later.
 */
package branobex.service;

import java.text.DateFormat;
import java.util.Date;
import java.util.Map;

import branobex.tools.LocalizedDate;
import branobex.tools.Util;
import branobex.web.UserContext;

/**
 * A provisioning transaction in a list: the row's columns, with the time it
 * was made in the user's locale and time zone.
 */
public class ProvisioningTransactionDTO extends BaseDTO {

    private String name;
    private String identityName;
    private String applicationName;
    private String nativeIdentity;
    private String operation;
    private String source;
    private String status;
    private String created;

    /**
     * @param row The projected columns of a ProvisioningTransaction.
     * @param userContext The user the list is shown to.
     */
    public ProvisioningTransactionDTO(Map<String, Object> row, UserContext userContext) {
        // Values go through Util.otos, so every field holds text whatever type the column had.
        setId(Util.otos(row.get("id")));
        name = Util.otos(row.get("name"));
        identityName = Util.otos(row.get("identityName"));
        applicationName = Util.otos(row.get("applicationName"));
        nativeIdentity = Util.otos(row.get("nativeIdentity"));
        operation = Util.otos(row.get("operation"));
        source = Util.otos(row.get("source"));
        status = Util.otos(row.get("status"));
        Object date = row.get("created");
        // Only a Date is formatted; a missing creation time, or one of another type, leaves
        // created null.
        if (date instanceof Date) {
            // The time uses a short date and a medium time, in the locale and time zone the user
            // context gives.
            created = new LocalizedDate((Date) date, DateFormat.SHORT, DateFormat.MEDIUM)
                .getLocalizedMessage(userContext.getLocale(), userContext.getUserTimeZone());
        }
    }

    public String getName() {
        return name;
    }

    public String getIdentityName() {
        return identityName;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public String getNativeIdentity() {
        return nativeIdentity;
    }

    public String getOperation() {
        return operation;
    }

    public String getSource() {
        return source;
    }

    public String getStatus() {
        return status;
    }

    public String getCreated() {
        return created;
    }
}
