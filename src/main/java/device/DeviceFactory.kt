/*
 * Provides the device token by reading it from the repository provider on each get. That provider
 * must yield a FeedbackRepository.
 */
package device

import app.feedback.FeedbackRepository

/** This device as the service knows it (kind 6: its installation id, from the repository). */
class DeviceFactory(
    private val repository: inject.Provider, private val preferences: inject.Provider,
    private val defaults: inject.Provider, private val kind: Int,
) : inject.Provider {
    override fun get(): Any = (repository.get() as FeedbackRepository).deviceToken
}
