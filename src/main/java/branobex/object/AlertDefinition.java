/*
 * Pairs a match config, which chooses the alerts a definition takes, with an action config, which
 * chooses what is started for each of them: a workflow, a certification or a notification. The
 * nested ActionConfig holds the action type and an attribute map for that action's handler. Both
 * configs are plain holders set through setters; no matching or dispatch happens here.
 */
package branobex.object;

import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * What to do about alerts: the alerts it takes (its match config) and the action run
 * for each of them (its action config).
 */
@XMLClass
public class AlertDefinition extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    /**
     * The kinds of action an alert can start.
     */
    public enum ActionType {
        WORKFLOW,
        CERTIFICATION,
        NOTIFICATION
    }

    /**
     * The two configs are independent of each other, and either may be null until set.
     */
    AlertMatchConfig _matchConfig;
    ActionConfig _actionConfig;

    public AlertDefinition() {
    }

    /**
     * Which alerts this definition handles; with none it handles every alert.
     */
    @XMLProperty(mode = SerializationMode.UNQUALIFIED)
    public AlertMatchConfig getMatchConfig() {
        return _matchConfig;
    }

    public void setMatchConfig(AlertMatchConfig config) {
        _matchConfig = config;
    }

    @XMLProperty(mode = SerializationMode.UNQUALIFIED)
    public ActionConfig getActionConfig() {
        return _actionConfig;
    }

    public void setActionConfig(ActionConfig config) {
        _actionConfig = config;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // ActionConfig
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * The action run for a matched alert, and the settings its handler reads.
     */
    @XMLClass(xmlname = "AlertActionConfig")
    public static class ActionConfig extends AbstractXmlObject {

        private static final long serialVersionUID = 1L;

        /**
         * Null until set; the enum limits it to the three kinds in ActionType.
         */
        ActionType _actionType;
        /**
         * Free-form settings for the chosen action; this class neither reads nor checks them.
         */
        Attributes<String, Object> _attributes;

        public ActionConfig() {
        }

        @XMLProperty
        public ActionType getActionType() {
            return _actionType;
        }

        public void setActionType(ActionType type) {
            _actionType = type;
        }

        @XMLProperty(mode = SerializationMode.UNQUALIFIED)
        public Attributes<String, Object> getAttributes() {
            return _attributes;
        }

        public void setAttributes(Attributes<String, Object> atts) {
            _attributes = atts;
        }
    }
}
