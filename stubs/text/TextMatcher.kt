// Stand-in for a library text matcher under the name the merged TaskDispatcher (kind 5) uses: whether
// a whole text matches the pattern.
package text

class TextMatcher(private val pattern: Regex) {
    fun match(text: CharSequence): Boolean = pattern.matches(text)
}
