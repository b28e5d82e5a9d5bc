/*
 * Turns a regex match into a key-value pair taken from capture groups one and two, ignoring group
 * zero.
 */
package ru.telvolin.analytics.sdk

import kotlin.text.MatchResult

internal object GroupPairMapper : (MatchResult.Destructured) -> Pair<String, String> {

    override fun invoke(destructured: MatchResult.Destructured): Pair<String, String> {
        val key = destructured.match.groupValues[1]
        val value = destructured.match.groupValues[2]
        return key to value
    }

}
