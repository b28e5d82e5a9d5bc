/*
 * Implements one Function1 whose behaviour depends on kind. Kinds 0 and 1 register a keyed,
 * counted item block on a lazy row scope. Kind 2 maps an editor key command onto a SelectionEditor
 * and TextFieldController. Any other kind places one measured child shifted by a scroll position.
 * The fields target, value and extra mean different things for each kind, and invoke casts them
 * and its argument unchecked, so a kind that does not match its arguments fails with
 * ClassCastException. Every branch returns Unit.
 */
package app.feedback

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import collections.ListUtils
import composition.ComposableBlock
import work.info.UndoNode
import input.EditorValue
import input.ImeActionEvent
import app.galvenor.tasks.TextLiteral
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import layout.MeasuredChild
import layout.PlacementPass
import lazylist.ListKeys
import lazylist.RowItemsScope
import placement.PlaceAction
import scroll.ScrollContainer
import selection.SelectionEditor
import text.TextRangeUtils
import textfield.DeleteRanges
import textfield.TextFieldController
import util.EnumOrdinals

/**
 * One-argument lambda shared by several call sites; [kind] picks the behaviour:
 * 0 and 1 fill a lazy row, 2 runs a text field key command, anything else places a scrolled child.
 */
class ComposeRowLambda(
    @JvmField val target: Any?,
    @JvmField val value: Int,
    @JvmField val kind: Int,
    @JvmField val extra: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Fixes kind 1. target is the list that fills the row, extra is the state shared with every
     * item's content lambda, and value is passed through to that lambda.
     */
    constructor(list: List<*>, state: MutableState<*>, value: Int) : this(list, value, 1, state)

    /**
     * Fixes kind 3, which falls to the placement branch. value is handed to e_2.o together with 0
     * and the scroll position, and child is the piece that gets placed.
     */
    constructor(container: ScrollContainer, value: Int, child: MeasuredChild) : this(container, value, 3, child)

    /**
     * p1 is cast to the receiver that kind expects: a RowItemsScope for 0 and 1, a SelectionEditor
     * for 2, and a PlacementPass otherwise. Kind 0 has no secondary constructor, so it must be
     * built with the primary one, with extra as an ItemList.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val scope = p1 as RowItemsScope
                val list = target as SnapshotStateList<*>
                val items = extra as ItemList
                // The item count is the list size at the moment this lambda runs. The key provider
                // and the content both wrap the same list, so count, keys and rendered items come
                // from one source.
                val size = list.size
                val keys = LazyItemProvider(list, 2)
                val content = LazyItemContent(value, items, list)
                // Kinds 0 and 1 pass the same group key and flag to ComposableBlock. The two row
                // variants differ only in their key and content lambdas.
                scope.items(size, keys, ComposableBlock(-632812321, true, content))
                Unit
            }
            1 -> {
                val scope = p1 as RowItemsScope
                val list = target as List<*>
                val state = extra as MutableState<*>
                val size = list.size
                // Unlike kind 0, keys come from ListKeys and content from ListItemLambda, which
                // also receives the mutable state taken from extra.
                val keys = ListKeys(list, 21)
                val content = ListItemLambda(list, state, value)
                scope.items(size, keys, ComposableBlock(-632812321, true, content))
                Unit
            }
            2 -> {
                val editor = p1 as SelectionEditor
                val controller = target as TextFieldController
                // Only undo (45) and redo (46) set this. While it stays null, onValueChange is not
                // called.
                var restored: EditorValue? = null
                // value holds the key command as an unboxed enum
                when (EnumOrdinals.ordinal(value)) {
                    // Command 0 moves left. A collapsed caret steps one position. A range
                    // collapses to its visual left edge, which is the minimum in left-to-right
                    // text and the maximum otherwise. Empty text skips the move. preferredOffset
                    // is cleared before the horizontal moves, but the vertical and page moves (10
                    // to 13 and 28 to 31) leave it untouched.
                    0 -> {
                        editor.memory.preferredOffset = null
                        if (editor.buffer.text.length > 0) {
                            if (TextRangeUtils.isCollapsed(editor.selection)) {
                                editor.moveLeft()
                            } else if (editor.isLtr()) {
                                val start = TextRangeUtils.min(editor.selection)
                                editor.setSelection(start, start)
                            } else {
                                val end = TextRangeUtils.max(editor.selection)
                                editor.setSelection(end, end)
                            }
                        }
                    }
                    // Mirror of command 0. In left-to-right text a range collapses to its maximum,
                    // and to its minimum otherwise. For example, selection 3..7 in LTR text
                    // becomes caret 7..7.
                    1 -> {
                        editor.memory.preferredOffset = null
                        if (editor.buffer.text.length > 0) {
                            if (TextRangeUtils.isCollapsed(editor.selection)) {
                                editor.moveRight()
                            } else if (editor.isLtr()) {
                                val end = TextRangeUtils.max(editor.selection)
                                editor.setSelection(end, end)
                            } else {
                                val start = TextRangeUtils.min(editor.selection)
                                editor.setSelection(start, start)
                            }
                        }
                    }
                    // Command 2 moves to the next word in left-to-right text and to the previous
                    // word otherwise. The editor returns a nullable Long; null leaves the
                    // selection unchanged, and any other value is narrowed with toInt before both
                    // ends are set to it.
                    2 -> {
                        val memory = editor.memory
                        memory.preferredOffset = null
                        if (editor.buffer.text.length > 0) {
                            if (editor.isLtr()) {
                                memory.preferredOffset = null
                                if (editor.buffer.text.length > 0) {
                                    val offset = editor.nextWordOffset()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        editor.setSelection(position, position)
                                    }
                                }
                            } else {
                                memory.preferredOffset = null
                                if (editor.buffer.text.length > 0) {
                                    val offset = editor.previousWordOffset()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        editor.setSelection(position, position)
                                    }
                                }
                            }
                        }
                    }
                    // Command 3 is the reverse of 2: the previous word in LTR text and the next
                    // word otherwise, with the same handling of a null offset.
                    3 -> {
                        val memory = editor.memory
                        memory.preferredOffset = null
                        if (editor.buffer.text.length > 0) {
                            if (editor.isLtr()) {
                                memory.preferredOffset = null
                                if (editor.buffer.text.length > 0) {
                                    val offset = editor.previousWordOffset()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        editor.setSelection(position, position)
                                    }
                                }
                            } else {
                                memory.preferredOffset = null
                                if (editor.buffer.text.length > 0) {
                                    val offset = editor.nextWordOffset()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        editor.setSelection(position, position)
                                    }
                                }
                            }
                        }
                    }
                    // Paragraph moves and plain line-start and line-end moves delegate entirely to
                    // the editor. There is no empty-text check or preferredOffset reset here.
                    4 -> editor.moveToNextParagraph()
                    5 -> editor.moveToPreviousParagraph()
                    6 -> editor.moveToLineStart()
                    7 -> editor.moveToLineEnd()
                    // Commands 8 and 9 go to the visual edges of the line. In LTR text, 8 goes to
                    // the line start and 9 to the line end; right-to-left text swaps the two.
                    8 -> {
                        editor.memory.preferredOffset = null
                        if (editor.buffer.text.length > 0) {
                            if (editor.isLtr()) {
                                editor.moveToLineStart()
                            } else {
                                editor.moveToLineEnd()
                            }
                        }
                    }
                    9 -> {
                        editor.memory.preferredOffset = null
                        if (editor.buffer.text.length > 0) {
                            if (editor.isLtr()) {
                                editor.moveToLineEnd()
                            } else {
                                editor.moveToLineStart()
                            }
                        }
                    }
                    // Commands 10 and 11 move one line up (-1) or down (+1) through the text
                    // layout. If the text is empty or there is no layout yet, the caret stays put.
                    10 -> {
                        if (editor.buffer.text.length > 0) {
                            val layout = editor.layout
                            if (layout != null) {
                                val offset = editor.verticalOffset(layout, -1)
                                editor.setSelection(offset, offset)
                            }
                        }
                    }
                    11 -> {
                        if (editor.buffer.text.length > 0) {
                            val layout = editor.layout
                            if (layout != null) {
                                val offset = editor.verticalOffset(layout, 1)
                                editor.setSelection(offset, offset)
                            }
                        }
                    }
                    // Page moves use the viewport instead of the layout and are likewise skipped
                    // while the viewport is null.
                    12 -> {
                        if (editor.buffer.text.length > 0) {
                            val viewport = editor.viewport
                            if (viewport != null) {
                                val offset = editor.pageOffset(viewport, -1)
                                editor.setSelection(offset, offset)
                            }
                        }
                    }
                    13 -> {
                        if (editor.buffer.text.length > 0) {
                            val viewport = editor.viewport
                            if (viewport != null) {
                                val offset = editor.pageOffset(viewport, 1)
                                editor.setSelection(offset, offset)
                            }
                        }
                    }
                    // Commands 14 and 15 jump to the start and end of the text. For text of length
                    // 12, command 15 sets the caret to 12..12.
                    14 -> {
                        editor.memory.preferredOffset = null
                        if (editor.buffer.text.length > 0) {
                            editor.setSelection(0, 0)
                        }
                    }
                    15 -> {
                        editor.memory.preferredOffset = null
                        val buffer = editor.buffer
                        if (buffer.text.length > 0) {
                            val length = buffer.text.length
                            editor.setSelection(length, length)
                        }
                    }
                    // Copy, paste and cut go through the controller's selection manager rather
                    // than the editor. copy is passed false.
                    16 -> controller.selectionManager.copy(false)
                    17 -> controller.selectionManager.paste()
                    18 -> controller.selectionManager.cut()
                    // Commands 19 to 24 ask the editor for the edit commands covering one kind of
                    // range and apply them through the controller. When the editor returns null,
                    // no edit happens.
                    19 -> {
                        val commands = editor.deletionFor(DeleteRanges.previousChar)
                        if (commands != null) {
                            controller.apply(commands)
                        }
                    }
                    20 -> {
                        val commands = editor.deletionFor(DeleteRanges.nextChar)
                        if (commands != null) {
                            controller.apply(commands)
                        }
                    }
                    21 -> {
                        val commands = editor.deletionFor(DeleteRanges.previousWord)
                        if (commands != null) {
                            controller.apply(commands)
                        }
                    }
                    22 -> {
                        val commands = editor.deletionFor(DeleteRanges.nextWord)
                        if (commands != null) {
                            controller.apply(commands)
                        }
                    }
                    23 -> {
                        val commands = editor.deletionFor(DeleteRanges.lineStart)
                        if (commands != null) {
                            controller.apply(commands)
                        }
                    }
                    24 -> {
                        val commands = editor.deletionFor(DeleteRanges.lineEnd)
                        if (commands != null) {
                            controller.apply(commands)
                        }
                    }
                    // Select all. With text length 12 this sets the selection to 0..12; empty text
                    // leaves the selection unchanged.
                    25 -> {
                        editor.memory.preferredOffset = null
                        val buffer = editor.buffer
                        if (buffer.text.length > 0) {
                            editor.setSelection(0, buffer.text.length)
                        }
                    }
                    // The shift variants 26 to 41 run the same move as a plain command and then
                    // call extendSelection. In 28 to 41, extendSelection runs even when the move
                    // was skipped for empty text or a missing layout or viewport.
                    26 -> {
                        editor.moveLeft()
                        editor.extendSelection()
                    }
                    27 -> {
                        editor.moveRight()
                        editor.extendSelection()
                    }
                    28 -> {
                        if (editor.buffer.text.length > 0) {
                            val layout = editor.layout
                            if (layout != null) {
                                val offset = editor.verticalOffset(layout, -1)
                                editor.setSelection(offset, offset)
                            }
                        }
                        editor.extendSelection()
                    }
                    29 -> {
                        if (editor.buffer.text.length > 0) {
                            val layout = editor.layout
                            if (layout != null) {
                                val offset = editor.verticalOffset(layout, 1)
                                editor.setSelection(offset, offset)
                            }
                        }
                        editor.extendSelection()
                    }
                    30 -> {
                        if (editor.buffer.text.length > 0) {
                            val viewport = editor.viewport
                            if (viewport != null) {
                                val offset = editor.pageOffset(viewport, -1)
                                editor.setSelection(offset, offset)
                            }
                        }
                        editor.extendSelection()
                    }
                    31 -> {
                        if (editor.buffer.text.length > 0) {
                            val viewport = editor.viewport
                            if (viewport != null) {
                                val offset = editor.pageOffset(viewport, 1)
                                editor.setSelection(offset, offset)
                            }
                        }
                        editor.extendSelection()
                    }
                    32 -> {
                        editor.memory.preferredOffset = null
                        if (editor.buffer.text.length > 0) {
                            editor.setSelection(0, 0)
                        }
                        editor.extendSelection()
                    }
                    33 -> {
                        editor.memory.preferredOffset = null
                        val buffer = editor.buffer
                        if (buffer.text.length > 0) {
                            val length = buffer.text.length
                            editor.setSelection(length, length)
                        }
                        editor.extendSelection()
                    }
                    // Command 34 repeats the word movement of command 3, and 35 repeats that of
                    // command 2, each followed by extendSelection.
                    34 -> {
                        val memory = editor.memory
                        memory.preferredOffset = null
                        if (editor.buffer.text.length > 0) {
                            if (editor.isLtr()) {
                                memory.preferredOffset = null
                                if (editor.buffer.text.length > 0) {
                                    val offset = editor.previousWordOffset()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        editor.setSelection(position, position)
                                    }
                                }
                            } else {
                                memory.preferredOffset = null
                                if (editor.buffer.text.length > 0) {
                                    val offset = editor.nextWordOffset()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        editor.setSelection(position, position)
                                    }
                                }
                            }
                        }
                        editor.extendSelection()
                    }
                    35 -> {
                        val memory = editor.memory
                        memory.preferredOffset = null
                        if (editor.buffer.text.length > 0) {
                            if (editor.isLtr()) {
                                memory.preferredOffset = null
                                if (editor.buffer.text.length > 0) {
                                    val offset = editor.nextWordOffset()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        editor.setSelection(position, position)
                                    }
                                }
                            } else {
                                memory.preferredOffset = null
                                if (editor.buffer.text.length > 0) {
                                    val offset = editor.previousWordOffset()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        editor.setSelection(position, position)
                                    }
                                }
                            }
                        }
                        editor.extendSelection()
                    }
                    // Commands 36 to 41 match 4 to 9 in the same order, each followed by
                    // extendSelection.
                    36 -> {
                        editor.moveToNextParagraph()
                        editor.extendSelection()
                    }
                    37 -> {
                        editor.moveToPreviousParagraph()
                        editor.extendSelection()
                    }
                    38 -> {
                        editor.moveToLineStart()
                        editor.extendSelection()
                    }
                    39 -> {
                        editor.moveToLineEnd()
                        editor.extendSelection()
                    }
                    40 -> {
                        editor.memory.preferredOffset = null
                        if (editor.buffer.text.length > 0) {
                            if (editor.isLtr()) {
                                editor.moveToLineStart()
                            } else {
                                editor.moveToLineEnd()
                            }
                        }
                        editor.extendSelection()
                    }
                    41 -> {
                        editor.memory.preferredOffset = null
                        if (editor.buffer.text.length > 0) {
                            if (editor.isLtr()) {
                                editor.moveToLineEnd()
                            } else {
                                editor.moveToLineStart()
                            }
                        }
                        editor.extendSelection()
                    }
                    // Command 42 collapses the selection onto its end and drops the other edge.
                    // For example, a selection whose end is 9 becomes caret 9..9.
                    42 -> {
                        editor.memory.preferredOffset = null
                        if (editor.buffer.text.length > 0) {
                            val selection = editor.selection
                            // the selection end sits in the low 32 bits
                            val end = (selection and 0xffffffffL).toInt()
                            editor.setSelection(end, end)
                        }
                    }
                    // Enter inserts a newline in multi-line fields. In single-line fields it
                    // instead calls the onImeAction handler with the controller's configured
                    // imeAction.
                    43 -> {
                        if (!controller.singleLine) {
                            controller.apply(ListUtils.of(TextLiteral("\n", 1)))
                        } else {
                            val handler = controller.actions.onImeAction
                            val action = controller.imeAction
                            handler.invoke(ImeActionEvent(action))
                        }
                    }
                    // Tab inserts a tab character in multi-line fields. In single-line fields it
                    // writes false into the Ref.BooleanRef held in extra, so a kind 2 instance
                    // used with a single-line controller needs a BooleanRef as extra.
                    44 -> {
                        if (!controller.singleLine) {
                            controller.apply(ListUtils.of(TextLiteral("\t", 1)))
                        } else {
                            (extra as Ref.BooleanRef).element = false
                        }
                    }
                    // Undo first records the current editor state, if a history exists. It pops
                    // the undo stack only when a node lies beneath the top, so the last remaining
                    // entry is never popped. The popped value is pushed onto the redo stack, and
                    // the node beneath becomes the value reported through onValueChange.
                    45 -> {
                        val history = controller.undoHistory
                        history?.record(EditorValue.copyOf(editor.value, editor.buffer, editor.selection, 4))
                        val current = controller.undoHistory
                        if (current != null) {
                            val top = current.undoStack
                            if (top != null) {
                                val previous = top.next as UndoNode?
                                if (previous != null) {
                                    current.undoStack = previous
                                    // size shrinks here by the popped entry's text length and
                                    // grows by the same amount on redo. For example, popping an
                                    // entry of length 5 from size 20 leaves 15.
                                    current.size -= (top.value as EditorValue).buffer.text.length
                                    val undone = top.value as EditorValue
                                    val redo = current.redoStack
                                    current.redoStack = UndoNode(4, redo, undone)
                                    restored = previous.value as EditorValue
                                }
                            }
                            if (restored != null) {
                                controller.onValueChange.invoke(restored)
                            }
                        }
                    }
                    // Redo moves the top of the redo stack back onto the undo stack, adds its text
                    // length to size and reports it. Unlike undo, it records nothing first and can
                    // empty the redo stack completely.
                    46 -> {
                        val history = controller.undoHistory
                        if (history != null) {
                            val top = history.redoStack
                            if (top != null) {
                                history.redoStack = top.next as UndoNode?
                                val redone = top.value as EditorValue
                                val undo = history.undoStack
                                history.undoStack = UndoNode(4, undo, redone)
                                val size = history.size
                                history.size = redone.buffer.text.length + size
                                restored = top.value as EditorValue
                            }
                            if (restored != null) {
                                controller.onValueChange.invoke(restored)
                            }
                        }
                    }
                    else -> {
                    }
                }
                // Ordinals outside 0 to 46 reach the empty else and change nothing.
                Unit
            }
            else -> {
                val pass = p1 as PlacementPass
                val container = target as ScrollContainer
                // The scroll position goes through e_2.o together with 0 and value, and the result
                // is negated so the child moves opposite to the scroll.
                val offset = -com.bumptech.glide.e_2.o(container.scroll.position(), 0, value)
                // Only the axis named by vertical gets the offset. For example, in a vertical
                // container a result of 40 places the child at (0, -40).
                val vertical = container.vertical
                val x = if (vertical) 0 else offset
                val y = if (!vertical) 0 else offset
                val place = PlaceAction(extra as MeasuredChild, x, y, 3)
                // active is true only for the duration of this one placement call.
                pass.active = true
                place.invoke(pass)
                pass.active = false
                Unit
            }
        }
    }
}
