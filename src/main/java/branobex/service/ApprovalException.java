/*
 * A GeneralException whose message is a message key wrapped in a Message, for approval failures.
 */
package branobex.service;

import branobex.tools.GeneralException;
import branobex.tools.Message;

/**
 * Thrown when an approval of a work item cannot be completed; the message is
 * a message key, localized where it is shown.
 */
public class ApprovalException extends GeneralException {

    private static final long serialVersionUID = 1L;

    /**
     * @param messageKey The key of the message telling what went wrong.
     */
    public ApprovalException(String messageKey) {
        // Only the key is stored; localization happens wherever the message is shown.
        super(new Message(messageKey));
    }
}
