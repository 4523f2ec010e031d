/*
 * Holds, in final fields set once at construction, the inputs an event generator reads: the
 * platform context, the root JSON node of one change record, and optionally a search configuration
 * and a list of patch events. No argument is checked, so any of them may be null.
 */
package branobex.accesshistory.event;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import branobex.accesshistory.changeevent.PatchEvent;
import branobex.accesshistory.model.configuration.YamlSearchConfig;
import branobex.api.BranoBexContext;

public class EventGeneratorContext {

    private final BranoBexContext spContext;
    private final JsonNode rootJsonNode;
    private final List<PatchEvent> patchEvents;
    private final YamlSearchConfig yamlSearchConfig;

    /**
     * Shortcut for callers that have only a context and a JSON root; the patch events and the
     * search config stay null.
     */
    public EventGeneratorContext(BranoBexContext ctx, JsonNode rootJsonNode) {
        this(ctx, rootJsonNode, null, null);
    }

    public EventGeneratorContext(BranoBexContext ctx, JsonNode rootJsonNode, YamlSearchConfig yamlSearchConfig, List<PatchEvent> events) {
        this.spContext = ctx;
        this.rootJsonNode = rootJsonNode;
        this.patchEvents = events;
        this.yamlSearchConfig = yamlSearchConfig;
    }

    public BranoBexContext getSpContext() {
        return spContext;
    }

    public JsonNode getRootJsonNode() {
        return rootJsonNode;
    }

    public List<PatchEvent> getPatchEvents() {
        return patchEvents;
    }

    public YamlSearchConfig getYamlSearchConfig() {
        return yamlSearchConfig;
    }


}
