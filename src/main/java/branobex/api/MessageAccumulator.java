/*
 * A single-method sink for the messages of a check.
 */
package branobex.api;

import branobex.tools.Message;

/**
 * Collects the messages (errors, warnings) that a check produces, so that
 * all of them can be shown rather than only the first.
 */
public interface MessageAccumulator {

    void addMessage(Message message);
}
