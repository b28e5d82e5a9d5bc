// Stand-in for Guava's Splitter internals under the names the merged code (ixrenia/UxFbWrapper)
// uses: the splitter (by a separator) and the iterator over the parts of a sequence.
package H7

class TextSplitter(@JvmField val separator: String)

class SplitIterator(owner: Any, splitter: TextSplitter, sequence: CharSequence) :
    Iterator<String> by sequence.split(splitter.separator).iterator()
