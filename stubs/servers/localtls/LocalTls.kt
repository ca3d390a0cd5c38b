// The one TLS identity of the stand-in servers: stubs/servers/localtls.p12, which surefire's argLine also makes the JVM's trust store.
package localtls

import java.io.FileInputStream
import java.security.KeyPair
import java.security.KeyStore
import java.security.PrivateKey
import java.security.cert.X509Certificate
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate

/**
 * Its certificate names 127.0.0.1, localhost and the hosts of stubs/servers/hosts (remake it with
 * keytool, as the README says, when a host is added). Trusting it from the JVM's start means every
 * client, however early it is built, trusts every stand-in.
 */
object LocalTls {
    /** The server side, for MockWebServer.useHttps(certificates.sslSocketFactory(), false). */
    val certificates: HandshakeCertificates by lazy {
        val password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray()
        val store = KeyStore.getInstance("PKCS12")
        FileInputStream(System.getProperty("javax.net.ssl.trustStore")).use { store.load(it, password) }
        val certificate = store.getCertificate("local") as X509Certificate
        val key = store.getKey("local", password) as PrivateKey
        HandshakeCertificates.Builder().heldCertificate(HeldCertificate(KeyPair(certificate.publicKey, key), certificate)).build()
    }
}
