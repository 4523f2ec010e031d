/*
 * Provisions a plan to a SOAP target with a single HTTP POST. provision reads url, username,
 * password and soapAction from the executor's settings and builds a SOAP 1.1 envelope holding the
 * escaped identity name and plan XML. It then reads the reply with two regular expressions instead
 * of an XML parser. The result is committed when the reply has a 2xx status and no faultstring;
 * otherwise it is failed, carrying the fault text or the status as its error.
 */
package branobex.integration.remedy;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.text.StringEscapeUtils;

import branobex.integration.AbstractIntegrationExecutor;
import branobex.integration.RestClient;
import branobex.object.Identity;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningResult;
import branobex.tools.GeneralException;

/**
 * Base of the integration executors whose target is reached through SOAP,
 * such as RemedyIntegrationExecutor. IntegrationManager creates them by
 * class name, so they keep a public no-argument constructor; configuration
 * and role definitions are handled as AbstractIntegrationExecutor does.
 * A plan is posted to the configuration's url as a SOAP 1.1 request whose
 * body holds a provision element with the identity's name and the plan's
 * XML, with the configuration's username and password as HTTP Basic
 * credentials and its soapAction, if any, as the SOAPAction header.
 */
public class SOAPIntegration extends AbstractIntegrationExecutor {

    public static final String ARG_SOAP_ACTION = "soapAction";

    /**
     * An optional namespace prefix and DOTALL let a faultstring from any namespace and spanning
     * lines match, and the lazy group stops at the first closing tag.
     */
    private static final Pattern FAULT = Pattern.compile("<(?:\\w+:)?faultstring>(.*?)</(?:\\w+:)?faultstring>", Pattern.DOTALL);
    /**
     * Only the first requestID element is used, with the same prefix and line handling as FAULT.
     */
    private static final Pattern REQUEST_ID = Pattern.compile("<(?:\\w+:)?requestID>(.*?)</(?:\\w+:)?requestID>", Pattern.DOTALL);

    public SOAPIntegration() {
        super();
    }

    /**
     * A successful answer is committed, with the requestID element of its body, if any, as the
     * request id; a SOAP fault or any other status is failed, with the fault string or the status.
     */
    @Override
    public ProvisioningResult provision(Identity identity, ProvisioningPlan plan) throws Exception {
        Map<String, Object> settings = getSettings();
        Object url = settings.get(RestClient.ARG_URL);
        if (url == null)
            throw new GeneralException("The integration " + _config.getName() + " names no url");
        // The plan's XML is escaped into text inside <plan>, not embedded as elements, so the
        // target receives it as a string to parse.
        String envelope = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
            + "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"><soapenv:Body><provision>"
            + "<identity>" + StringEscapeUtils.escapeXml10(identity.getName()) + "</identity>"
            + "<plan>" + StringEscapeUtils.escapeXml10(plan.toXml()) + "</plan>"
            + "</provision></soapenv:Body></soapenv:Envelope>";
        // The whole request may take up to 60 seconds before send throws.
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(url.toString()))
            .timeout(Duration.ofSeconds(60))
            .header("Content-Type", "text/xml; charset=UTF-8")
            .header("SOAPAction", String.valueOf(settings.getOrDefault(ARG_SOAP_ACTION, "")))
            .POST(HttpRequest.BodyPublishers.ofString(envelope, StandardCharsets.UTF_8));
        Object user = settings.get(RestClient.ARG_USERNAME);
        if (user != null) {
            // A missing password setting sends the user with an empty password.
            String credentials = user + ":" + settings.getOrDefault(RestClient.ARG_PASSWORD, "");
            request.header("Authorization", "Basic " + Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8)));
        }
        HttpResponse<String> response = HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString());

        ProvisioningResult result = new ProvisioningResult();
        String body = (response.body() != null) ? response.body() : "";
        Matcher fault = FAULT.matcher(body);
        // A 200 reply that still carries a faultstring counts as failed.
        if (response.statusCode() / 100 == 2 && !fault.find()) {
            result.setStatus("committed");
            Matcher id = REQUEST_ID.matcher(body);
            // The request id is set only when the reply names one; without it the result is
            // committed with no id.
            if (id.find())
                result.setRequestID(StringEscapeUtils.unescapeXml(id.group(1).trim()));
        } else {
            result.setStatus("failed");
            // find(0) resets the matcher and searches from the start, which also covers the case
            // where find was never called because the status was not 2xx. For example, status 500
            // with faultstring "Bad plan" gives the error "Bad plan", and status 404 without one
            // gives "The target answered 404".
            result.addError(fault.find(0) ? StringEscapeUtils.unescapeXml(fault.group(1).trim())
                                          : "The target answered " + response.statusCode());
        }
        return result;
    }
}
