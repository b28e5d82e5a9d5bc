// Stand-in for a library key/value writer under the names the merged code uses.
package entries

class Entry(@JvmField val key: String, @JvmField val value: Any?)

fun interface EntryWriter {
    fun write(key: String, value: Any?)
}
