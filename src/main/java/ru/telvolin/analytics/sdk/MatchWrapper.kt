/*
 * Unwraps a regex match into its destructured capture groups for mapping.
 */
package ru.telvolin.analytics.sdk

import kotlin.text.MatchResult

internal object MatchWrapper : (MatchResult) -> MatchResult.Destructured {

    override fun invoke(it: MatchResult): MatchResult.Destructured = it.destructured

}
