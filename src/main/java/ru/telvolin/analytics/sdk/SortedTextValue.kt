/*
 * Builds a label by sorting the items by packageName and joining those names with no separator.
 * The label therefore ignores input order: items named "b" and "a" give "ab".
 */
package ru.telvolin.analytics.sdk

internal class SortedTextValue(private val value: List<NamedItem>) : NamedValue<List<NamedItem>>() {

    override fun getLabel() = value.sortedWith(NameComparator())
        .joinToString(separator = "") {
            it.packageName
        }

    private class NameComparator : Comparator<NamedItem> {
        override fun compare(a: NamedItem, b: NamedItem) = compareValues(a.packageName, b.packageName)
    }
}
