package branobex.server;

import java.util.Timer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;

import branobex.service.webservice.IdleConnectionMonitor;

/**
 * Manager class for the pooled HTTP connections used to send e-mails via HTTP
 */
public class HTTPEmailConnectionManager {
    private static final Log LOG = LogFactory.getLog(HTTPEmailConnectionManager.class);

    /**
     * HttpClient to use for sending messages over HTTP
     */
    private CloseableHttpClient httpClient;

    /**
     * Manager for handling connection pool
     */
    private PoolingHttpClientConnectionManager cm;

    /**
     * HTTP connection monitor to handle pooled connections
     */
    private IdleConnectionMonitor poolMonitor;

    /**
     * Timer to reschedule the HTTP idle connection monitor thread
     */
    private Timer monitorTimer;

    /**
     * The pool exists from construction; the client and its monitor are created only on the first
     * getPooledClient call.
     */
    public HTTPEmailConnectionManager() {
        cm = new PoolingHttpClientConnectionManager();
        poolMonitor = null;
        monitorTimer = new Timer();
    }

    /**
     * Creates an HTTP client to be used for sending messages over HTTP.
     */
    private void createHttpClient() {
        //Creating request configs
        RequestConfig requestConfig = RequestConfig.custom()
                .setConnectTimeout(10000)
                .setSocketTimeout(30500)
                .build();

        // At most 40 connections overall and 20 per route, so one mail host can use only half the
        // pool.
        this.cm.setMaxTotal(40);
        this.cm.setDefaultMaxPerRoute(20);

        //Create a builder using the configurations
        HttpClientBuilder httpClientBuilder = HttpClients.custom()
                .setConnectionManager(this.cm)
                .setDefaultRequestConfig(requestConfig);
        this.httpClient = httpClientBuilder.build();
    }

    /**
     * Gets a pooled HTTP client connection created and managed by Apache
     * @return CloseableHttpClient instance
     */
    public CloseableHttpClient getPooledClient() {

        //If client does not currently exist,
        if (this.httpClient == null) {
            //create a new client using the HTTP connection manager and start the idle connection monitor
            this.createHttpClient();
            // The monitor starts only when a client is built, not on later calls.
            this.rescheduleIdleConnectionMonitor();
        }

        // Every later call returns this same client and its shared pool.
        return this.httpClient;
    }

    /**
     * Cancels any existing idle connection monitor and schedules a new one
     */
    private void rescheduleIdleConnectionMonitor() {
        //If an existing scheduler exists, cancel it
        if (this.poolMonitor != null) {
            // Stops the old monitor's future runs so only one monitor sweeps this pool.
            this.poolMonitor.cancel();
        }

        //Create a new monitor scheduler and reschedule it again
        this.poolMonitor = new IdleConnectionMonitor(cm);

        //Configure the monitor reschedule to be every 10 seconds, or every 10000 ms
        long msInterval = 10000;
        LOG.debug("Rescheduling the idle connection monitor thread: " + msInterval);
        // First sweep runs immediately (delay 0), then every 10 seconds on the timer's thread. A
        // TimerTask can be scheduled only once, so a fresh monitor is built before each call.
        this.monitorTimer.schedule(this.poolMonitor, 0, msInterval);
    }
}
