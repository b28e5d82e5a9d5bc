// Stand-in for the sign-in SDK's captcha interceptor (not served here): a hands the captcha
// answer (token) for a challenge back to the waiting request.
package com.vk.id.captcha.okhttp.api

import java.util.concurrent.atomic.AtomicReference

class HitmanChallengeHandlingInterceptor {
    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun a(challenge: String, token: String, answer: AtomicReference<*>, interceptor: HitmanChallengeHandlingInterceptor) {
            (answer as AtomicReference<String?>).set(token)
        }
    }
}
