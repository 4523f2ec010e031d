/*
 * Builds Twilio REST clients whose requests go through a fixed HTTP proxy. The first call to
 * getClient creates a pooled Apache HTTP client with connect and read timeouts. That HTTP client
 * is cached in a field and reused by every client built afterwards.
 */
package branobex.messaging.sms;

import com.twilio.http.HttpClient;
import com.twilio.http.NetworkHttpClient;
import com.twilio.http.TwilioRestClient;

import org.apache.http.HttpHost;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;

public class ProxiedTwilioClientCreator {

	private String username;
	private String password;
	private String proxyHost;
	private int proxyPort;
	/**
	 * Stays null until the first getClient call, then is shared by all later clients.
	 */
	private HttpClient httpClient;

	public ProxiedTwilioClientCreator(String username, String password, String proxyHost, int proxyPort) {
		this.username = username;
		this.password = password;
		this.proxyHost = proxyHost;
		this.proxyPort = proxyPort;
	}
	
	private void createHttpClient() {
		RequestConfig requestConfig = RequestConfig.custom()
		  .setConnectTimeout(10000)		//This is the timeout in milliseconds until a connection is established.
		  .setSocketTimeout(30500)		//This is the timeout for waiting for data
		  .build();		
		
		PoolingHttpClientConnectionManager connManager = new PoolingHttpClientConnectionManager();
		// Up to 10 pooled connections per route and 20 across all routes.
		connManager.setDefaultMaxPerRoute(10);
		connManager.setMaxTotal(20);
		
		HttpHost proxy = new HttpHost(proxyHost, proxyPort);
	
		HttpClientBuilder builder = HttpClientBuilder.create(); 
		builder.setConnectionManager(connManager)
			.setProxy(proxy)
			.setDefaultRequestConfig(requestConfig); 
		// The Twilio wrapper takes the whole builder, so the pool, proxy and timeouts apply to its
		// requests.
		this.httpClient = new NetworkHttpClient(builder);
	}

	/**
	 * Builds a new REST client on each call from the stored username and password, backed by the
	 * cached HTTP client.
	 */
	public TwilioRestClient getClient() {
		if(this.httpClient == null)
			createHttpClient();
		TwilioRestClient.Builder builder = new TwilioRestClient.Builder(this.username, this.password);
		return builder.httpClient(httpClient).build();
	}
}
