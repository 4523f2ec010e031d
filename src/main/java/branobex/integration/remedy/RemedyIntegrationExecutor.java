package branobex.integration.remedy;

/**
 * Integration for Remedy.
 */
public class RemedyIntegrationExecutor extends SOAPIntegration {

}
