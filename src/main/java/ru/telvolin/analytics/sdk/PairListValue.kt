/*
 * Labels a pair list by joining each pair's strings without separators, so [(a,b),(c,d)] gives
 * abcd.
 */
package ru.telvolin.analytics.sdk

internal class PairListValue(
    private val value: List<Pair<String, String>>,
) : NamedValue<List<Pair<String, String>>>() {
    override fun getLabel(): String {
        return value.fold("") { acc, pair -> acc + pair.first + pair.second }
    }
}
