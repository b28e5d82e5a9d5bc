// Stand-in for Compose's CommitTextCommand under the name the merged feedback code uses: text put in
// place of the selection, the cursor newCursorPosition after it (1: at its end).
package app.galvenor.tasks

class TextLiteral(@JvmField val text: String, @JvmField val newCursorPosition: Int)
