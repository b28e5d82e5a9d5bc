package ru.telvolin.analytics.sdk

import android.annotation.SuppressLint
import android.content.Context
import android.net.http.X509TrustManagerExtensions
import java.security.KeyStore
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import ru.telvolin.analytics.sdk.logger.Logger

@SuppressLint("CustomX509TrustManager")
internal class CertificateTrustManager(
    context: Context
) : HostVerifyingTrustManager {
    private val defaultTm: X509TrustManager
    private val defaultTmExtensions: X509TrustManagerExtensions
    private val customTm: X509TrustManager
    private val customTmExtensions: X509TrustManagerExtensions
    /**
     * Held per thread, so each handshake thread sees only the host it set; checkServerTrusted on a
     * thread that never called verifyHost gets null.
     */
    private val serverHostname = ThreadLocal<String>()


    init {
        // Находим стандартный trustManager
        val tmf: TrustManagerFactory =
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null keystore makes the factory use the platform's default trust anchors.
        tmf.init(null as KeyStore?)
        defaultTm = tmf.trustManagers.filterNotNull().first() as X509TrustManager
        defaultTmExtensions = X509TrustManagerExtensions(defaultTm)

        // Загружаем доверенные сертификаты.
        // Создаем хранилище, куда добавляем доверенные сертификаты.
        val trustStore = KeyStore.getInstance(KeyStore.getDefaultType())
        // An empty in-memory store must be loaded before setCertificateEntry will accept entries.
        trustStore.load(null, null)
        // Прочитали и вставили в хранилище
        loadCertificates(CertificateResources.getResources(), context).forEach {
            // The map key becomes the alias, so each bundled certificate keeps a distinct entry.
            trustStore.setCertificateEntry(it.key, it.value)
        }
        // Из него будем проверять доверенность сервера.
        val cusTmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        cusTmf.init(trustStore)
        customTm = cusTmf.trustManagers.filterNotNull().first() as X509TrustManager
        customTmExtensions = X509TrustManagerExtensions(customTm)

    }

    // Запоминаем hostname сервера, чтобы проверить его, когда придет сертификат.
    override fun verifyHost(serverHostname: String) {
        this.serverHostname.set(serverHostname)
    }

    // Метод вызывается только на стороне сервера.
    override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
        runCatching {
            customTm.checkClientTrusted(chain, authType)
        }.onFailure {
            try {
                // Проверяем сертификаты, которые поддерживает ос
                defaultTm.checkClientTrusted(chain, authType)
            } catch (trustErr: Exception) {
                Logger.v(TAG, "Check client trusted cert error:$trustErr")
                if (trustErr is CertificateException) throw trustErr
            }
        }
    }

    override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
        val host = serverHostname.get()
        // The bundled store is tried first, and the platform store only when it rejects the chain.
        // From the fallback, a CertificateException is rethrown as is; any other exception is
        // logged and rethrown wrapped in a CertificateException.
        runCatching {
            customTmExtensions.checkServerTrusted(chain, authType, host)
        }.onFailure {
            try {
                // Проверяем сертификаты, которые поддерживает ос
                defaultTmExtensions.checkServerTrusted(chain, authType, host)
            } catch (trustErr: Exception) {
                Logger.v(TAG, "Check server trusted cert error host:$host, err:$trustErr")
                throw trustErr as? CertificateException ?: CertificateException(trustErr)
            }
        }
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> {
        // Bundled issuers come first, then the platform's; duplicates are kept.
        return customTm.acceptedIssuers + defaultTm.acceptedIssuers
    }

    companion object {
        private const val TAG = "ANALYTICS_NETWORK"

        fun loadCertificates(
            certs: HashMap<String, Int>,
            context: Context
        ): LinkedHashMap<String, Certificate> {
            val factory = CertificateFactory.getInstance("X.509")
            val result = LinkedHashMap<String, Certificate>()
            // A missing resource or an unparsable file throws here and aborts construction of the
            // trust manager.
            for ((key, value) in certs) {
                val inputStream = context.resources.openRawResource(value)
                result[key] = factory.generateCertificate(inputStream)
            }
            return result
        }
    }
}
