/*
 * A single-method callback for intents delivered to the feedback screens.
 */
package app.feedback

import android.content.Intent

/** Takes the intents the feedback screens are given. */
fun interface IntentHandler {
    fun onIntent(intent: Intent)
}
