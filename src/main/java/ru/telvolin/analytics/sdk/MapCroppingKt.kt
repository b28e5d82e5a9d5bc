/*
 * Builds a copy of a map with string keys, cutting each non-map value's string form to a character
 * limit and recording the original lengths in the caller's croppedMap.
 */
package ru.telvolin.analytics.sdk

/**
 * Nested maps, including maps inside lists, are cropped recursively into the same croppedMap. A
 * too-long list item records its length under the list's key, so a later cropped item overwrites
 * an earlier one.
 */
fun Map<*, *>.cropMap(croppedMap: HashMap<String, Int>, charsLimit: Int): HashMap<String, Any?> {
  val resultMap = HashMap<String, Any?>()
  forEach {
    val key = it.key.toString()
    val value = it.value
    resultMap[key] = when (value) {
      is Map<*, *> -> {
        value.cropMap(croppedMap, charsLimit)
      }
      is List<*> -> {
        value.map { item ->
          when (item) {
            is Map<*, *> -> {
              item.cropMap(croppedMap, charsLimit)
            }
            else -> {
              val itemStr = item.toString()
              val lengthBeforeCropping = itemStr.length
              if (charsLimit < lengthBeforeCropping) {
                croppedMap[key] = lengthBeforeCropping
                itemStr.take(charsLimit)
              } else {
                item
              }
            }
          }
        }
      }
      else -> {
        val valueStr = value.toString()
        val lengthBeforeCropping = valueStr.length
        // Example: with limit 5 and value 1234567, this stores "12345" and sets croppedMap[key] =
        // 7. Values within the limit keep their original type.
        if (charsLimit < lengthBeforeCropping) {
          croppedMap[key] = lengthBeforeCropping
          valueStr.take(charsLimit)
        } else {
          value
        }
      }
    }
  }
  return resultMap
}
