/*
 * Holds one user action on an application and how it ended, as two enums. Each enum constant is
 * built with a fixed message key that getMessageKey returns, so display text can be looked up by
 * key. The enclosing class only holds the enums and is never instantiated.
 */
package branobex.object;

import branobex.tools.MessageKeyHolder;

/**
 * An action a user took on an application, as reported by an activity data source.
 * Activity policies and {@link AllowableActivity} name activities by their
 * {@link Action} and {@link Result}.
 */
public class ApplicationActivity {

    /**
     * What was done.
     */
    public enum Action implements MessageKeyHolder {
        /**
         * Each constant's key is passed to the constructor and stored once, so a new action needs
         * its own key string here.
         */
        Accept("activity_action_accept"),
        Authenticate("activity_action_authenticate"),
        Complete("activity_action_complete"),
        Create("activity_action_create"),
        Delete("activity_action_delete"),
        Execute("activity_action_execute"),
        Grant("activity_action_grant"),
        Load("activity_action_load"),
        Lock("activity_action_lock"),
        Login("activity_action_login"),
        Logout("activity_action_logout"),
        Read("activity_action_read"),
        Start("activity_action_start"),
        Stop("activity_action_stop"),
        Update("activity_action_update");

        private final String messageKey;

        Action(String messageKey) {
            this.messageKey = messageKey;
        }

        @Override
        public String getMessageKey() {
            return messageKey;
        }
    }

    /**
     * How it ended.
     */
    public enum Result implements MessageKeyHolder {
        Success("activity_result_success"),
        Failure("activity_result_failure");

        private final String messageKey;

        Result(String messageKey) {
            this.messageKey = messageKey;
        }

        @Override
        public String getMessageKey() {
            return messageKey;
        }
    }

    /**
     * Private and never called, so no instance exists and only the nested enums are used.
     */
    private ApplicationActivity() {
    }
}
