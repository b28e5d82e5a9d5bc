/*
 * Holds one CallbackRepository reference as a read-only property.
 */
package app.inapp.filter

import app.inapp.data.CallbackRepository

internal class CallbackRepositoryHolder(
    val callbackRepository: CallbackRepository,
)
