package branobex.api.aggregation;

import branobex.api.Aggregator;
import branobex.object.Application;
import branobex.object.ManagedAttribute;
import branobex.object.TaskResult;

/**
 * Defines an interface for code to process statistics during aggregation.
 */
public interface StatisticsCommand {
    /**
     * Collect whatever this statistics writer wants to collect about an
     * aggregated object.
     *
     * @param app The application that was being aggregated
     * @param managedAttribute The ManagedAttribute that was just promoted
     * @param operation The operation promoting the ManagedAttribute
     */
     void collect(Application app, ManagedAttribute managedAttribute, Aggregator.AggOperation operation);
    
    /**
     * Execute all of collected statistics for this aggregation. The
     * task result can be used to update the result attributes on the
     * task result.
     * 
     * @param taskResult The TaskResult of the aggregation
     */
     void execute(TaskResult taskResult);
}
