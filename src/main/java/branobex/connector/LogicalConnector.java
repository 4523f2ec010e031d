/*
 * Describes a connector for building new applications: its type, the default schemas and
 * configuration attributes they start with, and the optional features it supports.
 */
package branobex.connector;

import java.util.List;

import branobex.object.Application;
import branobex.object.AttributeDefinition;
import branobex.object.Schema;

/**
 * A connector that describes itself: its category, the schemas and configuration attributes an
 * application made for it starts with, and the optional features it supports.
 */
public interface LogicalConnector {

    String getConnectorType();

    List<Schema> getDefaultSchemas();

    List<AttributeDefinition> getDefaultAttributes();

    List<Application.Feature> getSupportedFeatures();
}
