package branobex.service.module;

import branobex.tools.GeneralException;

/**
 * Checks the health of one monitored module (a part of the system such as
 * the message broker connection).
 */
public interface ModuleHealthChecker {

    /**
     * Return normally when the module is healthy.
     *
     * @throws GeneralException telling why the module is not healthy
     */
    void checkHealthStatus() throws GeneralException;
}
