/*
 * Two field-state bases. FieldView forwards Content to an abstract draw with the same composer and
 * flags; FeedbackComposeView leaves subclasses to override Content directly.
 */
package app.feedback

import androidx.compose.runtime.Composer

/** A field whose screen part is drawn by [draw]. */
abstract class FieldView(state: FeedbackState) : FieldState(state) {
    abstract fun draw(renderer: Composer, i: Int)

    override fun Content(composer: Composer, changed: Int) = draw(composer, changed)
}

/** A field whose screen part is drawn by its Content. */
abstract class FeedbackComposeView(state: FeedbackState) : FieldState(state)
