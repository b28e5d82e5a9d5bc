/*
 * Holds one InAppRepository reference as a read-only property.
 */
package app.inapp.filter

import app.inapp.domain.InAppRepository

internal class InAppRepositoryHolder(
    val inAppRepository: InAppRepository,
)
