/*
 * GeneralException subtype carrying only a caller-supplied message.
 */
package branobex.api;

import branobex.tools.GeneralException;

public class TaskResultExistsException extends GeneralException {

    private static final long serialVersionUID = 1L;

    public TaskResultExistsException(String msg) {
        super(msg);
        // Inherited hook, run on each construction after the parent constructor.
        checkBreakpoint();
    }
}
