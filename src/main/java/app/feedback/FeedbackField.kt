/*
 * Pairs a field's state with a definition naming its input kind, TEXT or HOUR.
 */
package app.feedback

/** A field with its definition: the kind of input it takes (an HOUR field's answer is picked). */
class FeedbackField(state: FeedbackState, @JvmField val definition: Definition) : FieldState(state) {
    class Definition(@JvmField val kind: FieldKind)
}

enum class FieldKind { TEXT, HOUR }
