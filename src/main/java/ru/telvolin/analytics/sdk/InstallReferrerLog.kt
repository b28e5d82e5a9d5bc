/*
 * Logs install-referrer messages under the MTSA_INSTALL tag, as errors when a throwable is given
 * and as verbose otherwise.
 */
package ru.telvolin.analytics.sdk

import ru.telvolin.analytics.sdk.logger.Logger

object InstallReferrerLog {
  @JvmStatic fun log(name: String) {
    log(name, null)
  }
  
  @JvmStatic fun log(msg: String, th: Throwable?) {
    if (th != null) {
      Logger.e("MTSA_INSTALL", "InstallReferrerResponse:$msg", th)
    } else {
      Logger.v("MTSA_INSTALL", "InstallReferrerResponse:$msg")
    }
  }
}
