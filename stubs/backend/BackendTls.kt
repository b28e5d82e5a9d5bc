// Stand-in server (see BackendServer.kt): the key and certificate it answers HTTPS with, for
// 127.0.0.1 and localhost. They were generated once, with the certificate issued by the stand-in
// trust anchor that the app bundles as res/raw/tls_external.crt, so the analytics SDK's own trust
// manager (CertificateTrustManager) accepts it.
package backend

import java.io.File
import java.security.KeyFactory
import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.security.spec.PKCS8EncodedKeySpec
import java.util.Base64
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

object BackendTls {
    private const val DIR = "stubs/backend/tls"

    fun sslContext(): SSLContext {
        val pem = File("$DIR/backend.key").readText().lines().filterNot { it.startsWith("-----") }.joinToString("")
        val key = KeyFactory.getInstance("EC").generatePrivate(PKCS8EncodedKeySpec(Base64.getDecoder().decode(pem)))
        val chain = File("$DIR/backend.crt").inputStream().use { CertificateFactory.getInstance("X.509").generateCertificates(it) }
        val password = CharArray(0)
        val store = KeyStore.getInstance(KeyStore.getDefaultType()).apply {
            load(null, null)
            setKeyEntry("backend", key, password, chain.toTypedArray())
        }
        val keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(store, password) }
        return SSLContext.getInstance("TLS").apply { init(keys.keyManagers, null, null) }
    }
}
