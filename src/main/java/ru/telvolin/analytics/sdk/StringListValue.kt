/*
 * The label is the list's strings joined with no separator, e.g. ["a","b"] gives "ab".
 */
package ru.telvolin.analytics.sdk

class StringListValue(val value: List<String>) : NamedValue<List<String>>() {
  override fun getLabel(): String {
    val sb = StringBuilder()
    value.forEach {
      sb.append(it)
    }
    return sb.toString()
  }
}
