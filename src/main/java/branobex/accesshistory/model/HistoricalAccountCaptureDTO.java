/*
 * A UI row for one account in an identity capture. The identifying fields are fixed at
 * construction; only the status is set afterwards.
 */
package branobex.accesshistory.model;

import branobex.service.accesshistory.AccountCaptureDTO;

/**
 * One account of an identity capture, as listed in the access-history UI: the account capture id, the account id, its display name and application, and its status at the capture date.
 */
public class HistoricalAccountCaptureDTO extends AccountCaptureDTO {

    private String accountId;
    private String displayName;
    private String application;
    /**
     * Null until setStatus is called, since the constructor leaves it out.
     */
    private String status;

    public HistoricalAccountCaptureDTO(String id, String accountId, String displayName, String application) {
        // The account capture id goes to the parent type, while accountId is the account's own id.
        super(id);
        this.accountId = accountId;
        this.displayName = displayName;
        this.application = application;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getApplication() {
        return application;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
