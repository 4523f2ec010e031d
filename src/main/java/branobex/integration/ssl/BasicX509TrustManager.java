/*
 * Wraps the platform's default X509 trust manager, built from a given keystore, and either
 * delegates every certificate check to it or, when the trust-all flag is set, accepts any chain
 * without checking. The constructor picks the first manager the factory returns, so all later
 * checks depend on it having succeeded. Server chains are logged at debug level, and a chain of
 * exactly one certificate also has its validity period checked before delegation.
 */
package branobex.integration.ssl;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class handles the SSL communication.  It allows either a no-check
 * or allow the certificate to expire.
 *
 */
@SuppressWarnings("all")
public class BasicX509TrustManager implements X509TrustManager
{

    private static final Log log = LogFactory.getLog(BasicX509TrustManager.class);

    /**
     * The standard trust manager for https connections.
     */
    private X509TrustManager standardTrustManager;

    /**
     * Whether trust all certs or not
     */
    private boolean trustAllCerts;

    /**
     * Constructs a new basic X509 trust manager which is capable of
     * ignore untrusted certificates if instructed to do so. Creates an
     * instance of a trust manager using the default trust manager factory.
     *
     * @param keystore      server keystore, possibly <code>null</code>
     * @param trustAllCerts whether trust all certs or not
     * @throws java.security.NoSuchAlgorithmException
     *          if the algorithm is null or not available
     * @throws java.security.KeyStoreException
     *          if initializing the trust manager factory fails
     */
    public BasicX509TrustManager(KeyStore keystore, boolean trustAllCerts)
            throws NoSuchAlgorithmException, KeyStoreException
    {
        standardTrustManager = null;
        TrustManagerFactory standardTrustManagerFactory = null;
        standardTrustManagerFactory = TrustManagerFactory
                .getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null keystore makes the factory fall back to the platform's default trust material.
        standardTrustManagerFactory.init(keystore);
        TrustManager trustManagers[] = standardTrustManagerFactory
                .getTrustManagers();
        // Throwing here means the delegate field is never left null once construction returns.
        if (trustManagers.length == 0)
        {
            throw new NoSuchAlgorithmException("no trust manager found");
        }
        // Only the first manager is used; the cast throws ClassCastException if the factory's
        // first manager is not an X509 one.
        standardTrustManager = (X509TrustManager) trustManagers[0];
        this.trustAllCerts = trustAllCerts;
    }

    @Override
    public void checkClientTrusted(X509Certificate certificates[], String authType)
            throws CertificateException
    {
        // In trust-all mode the method returns without throwing, which accepts any client chain.
        if (!trustAllCerts)
        {
            standardTrustManager.checkClientTrusted(certificates, authType);
        }
    }

    @Override
    public void checkServerTrusted(X509Certificate certificates[], String authType)
            throws CertificateException
    {
        if (!trustAllCerts)
        {
            // The null check protects the loop, and the debug test avoids building strings when
            // debug output is off.
            if (certificates != null && log.isDebugEnabled())
            {
                log.debug("Server certificate chain:");

                for (int i = 0; i < certificates.length; i++)
                {
                    log.debug("X509Certificate[" + i + "]=" + certificates[i]);
                }
            }

            // Chains of two or more certificates skip this step and rely on the delegate alone.
            if ((certificates != null) && ((certificates.length == 1)))
            {// a single certificate: its validity period is checked first
                log.debug("Now checking validity of the certificate if the certificate has expired");
                // Throws CertificateExpiredException or CertificateNotYetValidException, so an
                // out-of-period certificate is rejected before the delegate runs.
                certificates[0].checkValidity();
            }
            standardTrustManager.checkServerTrusted(certificates, authType);
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers()
    {

        X509Certificate acceptedIssuers[];

        /*
         * if we trust all certs, return an empty array which is not
         * null
         */

        if (trustAllCerts)
        {
            // A zero-length array tells peers no issuer is preferred.
            acceptedIssuers = new X509Certificate[0];
        }
        else
        {
            acceptedIssuers = standardTrustManager.getAcceptedIssuers();
        }

        return acceptedIssuers;

    }

}
