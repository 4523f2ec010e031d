/*
 * Builds TLS sockets for Apache HttpClient from an SSL context that is either supplied by the
 * caller or created lazily on first use. Every socket path asks getSSLContext for the context,
 * which caches a default context built around BasicX509TrustManager when none was kept. Connected
 * and layered sockets are handshaked and hostname-checked unless trustAllCerts is set, in which
 * case no hostname check runs.
 */
package branobex.integration.ssl;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.SocketFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.http.HttpHost;
import org.apache.http.client.HttpResponseException;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.protocol.HttpContext;

/**
 * Enables SSL connections with certificates that are self signed or whose CA
 * certificate is not in the default CA certificate keystore. Also enables
 * bypassing of certificate validation (trust-all) as an option.
 * 
 */
public class BasicSSLProtocolSocketFactory extends SSLConnectionSocketFactory {

	public static final String SSL = "SSL";

	private static final Log log = LogFactory.getLog(BasicSSLProtocolSocketFactory.class);
	
	/**
	 * Null until getSSLContext fills it, unless the three-argument constructor kept a custom
	 * context.
	 */
	private SSLContext sslcontext;
	private boolean trustAllCerts;

	/**
	 * The context goes only to the superclass; the sockets this class creates come from a lazily
	 * built default context.
	 */
	public BasicSSLProtocolSocketFactory(SSLContext ctx, boolean trustAllCerts) throws KeyManagementException,
			UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException {
		super(ctx);
		sslcontext = null;
		this.trustAllCerts = trustAllCerts;
	}
	
	public BasicSSLProtocolSocketFactory(SSLContext ctx, boolean trustAllCerts, boolean iscustomSSLContext) throws KeyManagementException,
	UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException {
super(ctx);
sslcontext = null;
// When iscustomSSLContext is false this behaves exactly like the two-argument constructor.
if(iscustomSSLContext)
	sslcontext = ctx;

this.trustAllCerts = trustAllCerts;
}

	private SSLContext createBasicSSLContext() throws HttpResponseException {
		SSLContext context;
		try {
			context = SSLContext.getInstance(SSL);
			log.debug("BasicX509TrustManager being used with NULL keystore / truststore");
			// Null key managers and a null random source let the platform defaults apply; the only
			// trust manager receives the trustAllCerts flag.
			context.init(null, new TrustManager[] { new BasicX509TrustManager((KeyStore) null, trustAllCerts) }, null);
			return context;
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			// Any setup failure reaches HTTP callers as a response exception with status 500.
			throw new HttpResponseException(500, e.getMessage());
		}
	}

	/**
	 * Not synchronized, so concurrent first calls may each build a context, and the last
	 * assignment wins.
	 */
	private SSLContext getSSLContext() throws HttpResponseException {
		if (this.sslcontext == null) {
			this.sslcontext = createBasicSSLContext();
		}
		return this.sslcontext;
	}

	public Socket connectSocket(int timeout, Socket socket, HttpHost host, InetSocketAddress remoteAddress,
			InetSocketAddress localAddress, HttpContext context) throws IOException {
		final SocketFactory sf = getSSLContext().getSocketFactory();
		Socket s = null;
		if (sf != null) {
			// A zero timeout lets the factory resolve and connect by host name in one step, so
			// remoteAddress is not used on this path.
			if (timeout == 0) {
				if (localAddress == null) {
					s = sf.createSocket(host.getHostName(), host.getPort());
				} else {
					s = sf.createSocket(host.getHostName(), host.getPort(), localAddress.getAddress(),
							localAddress.getPort());
				}
			} else {
				// With a timeout the socket is created unconnected so that bind and then
				// connect(remoteaddr, timeout) can be applied in that order.
				s = sf.createSocket();
				SocketAddress localaddr = null;
				if (localAddress != null) {
					localaddr = new InetSocketAddress(localAddress.getAddress(), localAddress.getPort());
				}
				SocketAddress remoteaddr = new InetSocketAddress(remoteAddress.getAddress(), remoteAddress.getPort());
				if (localaddr != null) {
					s.bind(localaddr);
				}
				s.connect(remoteaddr, timeout);
			}
			verifyHostname(s, host.getHostName());
		}
		return s;
	}

	public Socket createSocket(HttpContext context) throws IOException {
		Socket s = null;
		if (getSSLContext() != null && getSSLContext().getSocketFactory() != null) {
			s = getSSLContext().getSocketFactory().createSocket();
		}
		return s;
	}

	public Socket createLayeredSocket(Socket socket, String host, int port, HttpContext context) throws IOException,
			UnknownHostException {
		Socket s = null;
		if (getSSLContext() != null && getSSLContext().getSocketFactory() != null) {
			// Passing false for autoClose leaves the underlying plain socket open when the layered
			// socket is closed.
			s = getSSLContext().getSocketFactory().createSocket(socket, host, port, false);
			verifyHostname(s, host);
		}
		return s;
	}

	private void verifyHostname(Socket s, String hostname) throws IOException {
		if (trustAllCerts || !(s instanceof SSLSocket)) {
			return;
		}
		SSLSocket ssl = (SSLSocket) s;
		try {
			// The handshake must finish before the verifier can read the peer certificate from the
			// session.
			ssl.startHandshake();
			SSLConnectionSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER.verify(hostname, ssl);
		} catch (IOException e) {
			try {
				// Closing discards the failed socket; a close failure is ignored so that the
				// original error is the one rethrown.
				ssl.close();
			} catch (IOException ignore) {
			}
			throw e;
		}
	}

	@Override
	public boolean equals(Object obj) {
		// Any two instances compare equal regardless of their context or trust setting, which
		// matches the class-based hashCode.
		return ((obj != null) && obj.getClass().equals(BasicSSLProtocolSocketFactory.class));
	}

	@Override
	public int hashCode() {
		return BasicSSLProtocolSocketFactory.class.hashCode();
	}

}
