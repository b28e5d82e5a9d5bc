/*
 * Builds a label by joining the packageName of every item, sorted by packageName, so the label
 * does not depend on list order.
 */
package ru.telvolin.analytics.sdk

internal class ConcatenatedStringValue(
    private val value: List<NamedItem>,
) : NamedValue<List<NamedItem>>() {

    /**
     * No separator is inserted, so items named b and a give "ab".
     */
    override fun getLabel(): String {
        val sb = StringBuilder()
        value
            .sortedWith(ValueComparator())
            .forEach { sb.append(it.packageName) }
        return sb.toString()
    }

    private class ValueComparator : Comparator<NamedItem> {

        override fun compare(o1: NamedItem, o2: NamedItem): Int {
            return compareValues(o1.packageName, o2.packageName)
        }
    }
}
