/*
 * Wraps the platform's default X509TrustManager and adds public-key pinning to server checks.
 * checkServerTrusted runs the system check first, then, unless the cut-off time has passed, walks
 * from the leaf up through issuers found in the presented chain and accepts as soon as one
 * certificate's key hash matches a pin. Client checks and the accepted issuers are delegated
 * unchanged. The pin list and cut-off are held from construction and read on every server check.
 */
package com.webank.mbank.common.api.base;

import com.webank.mbank.common.utils.Logger;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * 证书锁定: the chain must first pass the system's own trust check, then one of the certificates
 * linked by signature from the leaf must carry a pinned public key. A pin is the hex hash of a certificate's SubjectPublicKeyInfo:
 * 64 hex digits for SHA-256, 40 for SHA-1 (the form of WeOkClient's list); case is ignored.
 */
public class PinningTrustManager implements X509TrustManager {

    private static final String TAG = "PinningTrustManager";

    /**
     * The first X509 manager of the default factory, set up with the platform's default trusted
     * CAs.
     */
    private final X509TrustManager systemTrustManager;
    private final String[] pins;
    private final long enforceUntilTimestampMillis;

    /**
     * @param enforceUntilTimestampMillis 0 enforces the pins for good; any other time stops
     *                                    enforcing them (a warning is logged) once it has passed.
     */
    public PinningTrustManager(String[] pins, long enforceUntilTimestampMillis) throws GeneralSecurityException {
        // A null pin list becomes empty, and with no pins every enforced server check throws.
        this.pins = pins == null ? new String[0] : pins;
        this.enforceUntilTimestampMillis = enforceUntilTimestampMillis;
        this.systemTrustManager = findSystemTrustManager();
    }

    private static X509TrustManager findSystemTrustManager() throws GeneralSecurityException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory use the platform's default trusted CAs.
        factory.init((KeyStore) null);
        for (TrustManager trustManager : factory.getTrustManagers()) {
            if (trustManager instanceof X509TrustManager) {
                return (X509TrustManager) trustManager;
            }
        }
        throw new NoSuchAlgorithmException("no system X509TrustManager");
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        systemTrustManager.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // Runs first, so a chain the system rejects fails here even when a pin would match, and
        // even after the cut-off.
        systemTrustManager.checkServerTrusted(chain, authType);

        // Example: with a cut-off time T, the pin step runs for each check up to T and is skipped,
        // with a warning, for every check after T.
        if (enforceUntilTimestampMillis != 0 && System.currentTimeMillis() > enforceUntilTimestampMillis) {
            Logger.w(TAG, "certificate pins are stale, not enforced");
            return;
        }
        X509Certificate certificate = chain[0];
        // At most chain.length steps, so a cycle among the chain's certificates cannot loop
        // forever; the walk also ends at a self-issued certificate or when no issuer is found.
        for (int i = 0; certificate != null && i < chain.length; i++) {
            if (isPinned(certificate)) {
                return;
            }
            certificate = findIssuer(chain, certificate);
        }
        // Reached when no certificate on the walk matches, including when the pin list has no
        // usable entry.
        throw new CertificateException("No pinned public key in the server's certificate chain");
    }

    private static X509Certificate findIssuer(X509Certificate[] chain, X509Certificate certificate) {
        // A self-issued certificate ends the walk, since it has no other issuer to look for.
        if (certificate.getSubjectX500Principal().equals(certificate.getIssuerX500Principal())) {
            return null;
        }
        for (X509Certificate candidate : chain) {
            // A matching issuer name is not enough: the candidate's key must also verify this
            // certificate's signature, so unrelated certificates in the chain are never walked to.
            if (candidate != certificate
                    && candidate.getSubjectX500Principal().equals(certificate.getIssuerX500Principal())) {
                try {
                    certificate.verify(candidate.getPublicKey());
                    return candidate;
                } catch (GeneralSecurityException e) {
                    // not the issuer of this certificate
                }
            }
        }
        return null;
    }

    private boolean isPinned(X509Certificate certificate) throws CertificateException {
        // getEncoded on a public key gives its X.509 SubjectPublicKeyInfo encoding, the bytes the
        // pins are hashed over.
        byte[] publicKey = certificate.getPublicKey().getEncoded();
        // Each digest is computed at most once per certificate, and only when a pin of that length
        // is present.
        String sha256 = null;
        String sha1 = null;
        for (String pin : pins) {
            if (pin == null) {
                continue;
            }
            // Pins of any other length never match.
            if (pin.length() == 64) {
                if (sha256 == null) {
                    sha256 = hexDigest("SHA-256", publicKey);
                }
                if (sha256.equalsIgnoreCase(pin)) {
                    return true;
                }
            } else if (pin.length() == 40) {
                if (sha1 == null) {
                    sha1 = hexDigest("SHA-1", publicKey);
                }
                if (sha1.equalsIgnoreCase(pin)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String hexDigest(String algorithm, byte[] data) throws CertificateException {
        try {
            byte[] digest = MessageDigest.getInstance(algorithm).digest(data);
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Each byte gives two lowercase hex digits, high nibble first; 0xA5 gives "a" then
                // "5".
                hex.append(Character.forDigit((b >> 4) & 0x0F, 16)).append(Character.forDigit(b & 0x0F, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Wrapped so that a missing digest algorithm fails the server check as a certificate
            // error.
            throw new CertificateException(e);
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // Reports the system's CAs; the pins do not narrow this list.
        return systemTrustManager.getAcceptedIssuers();
    }
}
