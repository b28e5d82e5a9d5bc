/*
 * Holds the data and function objects of a single-choice picker: options, the field, an answer
 * registry keyed by field id, shared form state, card style and four composition locals whose
 * defaults apply when nothing is provided. A pick stores the option in a selection holder, which
 * k3_2 reads back as the field's answer, while T_2 hands a chosen option straight to its callback.
 */
package Ed

import O.CompositionLocal
import O.e0_2
import com.bumptech.glide.d_2

/** A choice of a single-choice field: a its id, b its text. */
class O0_2(@JvmField val a: String, @JvmField val b: String, @JvmField val c: Int, @JvmField val d: Boolean)

/** A single-choice field: b its id, i its options. */
class t4_2(private val id: String, private val options: List<O0_2>, private val type: app.feedback.SectionType = app.feedback.SectionType.RadioButtons) {
    fun b(): String = id

    /** The field's type (a rating field's value rounds by it: app/ui/handlers/DispatchLambda kind 3). */
    fun e(): app.feedback.SectionType = type

    fun i(): List<O0_2> = options
}

/** The answers of the open form, each read through the callback registered under its field id. */
class i1_2 {
    /**
     * A LinkedHashMap keeps registration order; registering a field id again replaces its callback
     * but keeps its place.
     */
    val answers = LinkedHashMap<String, Function1<*, *>>()

    /**
     * The callback comes first and the field id second.
     */
    fun a(callback: Function1<*, *>, fieldId: String) {
        answers[fieldId] = callback
    }
}

/** The form's shared state: the last option chosen. */
class L2_2 {
    @JvmField
    var lastChosen: O0_2? = null

    /** Closes the option dialog (app/ui/handlers/DispatchLambda kind 8, after a pick). */
    @JvmField
    var c: () -> Any? = {}
}

/** Card style of the form: v its corner radii, d its background color. */
class w0_2(private val cornerRadius: Float, private val background: Long) {
    class Corners(private val radius: Float) {
        fun a_8(): Float = radius
    }

    /**
     * Makes a new Corners on every call.
     */
    fun v() = Corners(cornerRadius)

    fun d(): Long = background
}

/** A color of the feedback theme; e gives its ARGB value. */
class ElementConsumer(private val argb: Long) {
    fun e(): Long = argb
}

/** The composition locals the option picker reads: field, form state, answers, card style. */
object m2_2 {
    /**
     * Defaults to a field with an empty id, no options and the RadioButtons type.
     */
    @JvmField
    val a = CompositionLocal { t4_2("", emptyList()) }
}

object n0_2 {
    /**
     * Each default supplies a fresh L2_2, whose lastChosen starts null.
     */
    @JvmField
    val a = CompositionLocal { L2_2() }
}

object m1_2 {
    @JvmField
    val a = CompositionLocal { i1_2() }
}

object v1_2 {
    @JvmField
    val a = CompositionLocal { w0_2(8f, 0xFFFFFFFFL) }
}

/** kind 1: hands the chosen option to the result callback. */
class T_2(private val kind: Int, private val resultCallback: Function1<*, *>) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(option: Any?): Any? = (resultCallback as (Any?) -> Any?)(option)
}

/** kind 0: the answer callback of the field: the option selected now. */
class k3_2(private val selected: e0_2, private val onSelect: Function1<*, *>, private val kind: Int) : (Any?) -> Any? {
    /**
     * Returns the current selection whatever argument it is given.
     */
    override fun invoke(ignored: Any?): Any? = selected.value
}

/** kind 3: recomposes the option picker (d_2.f) with the same arguments. */
class B_2(private val changed: Int, private val resultCallback: Function1<*, *>, private val kind: Int) : (O.m_2, Int) -> Unit {
    /**
     * Ignores the incoming flags and passes the stored changed flags with bit 1 set.
     */
    override fun invoke(composer: O.m_2, ignored: Int) = d_2.f(resultCallback, composer, changed or 1)
}

/** kind 1: recomposes the padded column (d_2.h) with the same arguments. */
class i0_2(private val modifier: a0.p_2?, private val content: W.g_2, private val changed: Int, private val kind: Int) :
    (O.m_2, Int) -> Unit {
    /**
     * Likewise passes the stored flags with bit 1 set.
     */
    override fun invoke(composer: O.m_2, ignored: Int) = d_2.h(modifier, content, composer, changed or 1)
}

/** A screenshot attached to a feedback answer: the bitmap and its encoded bytes. */
class ImageData(@JvmField val kind: Int, @JvmField val bitmap: android.graphics.Bitmap, @JvmField val bytes: ByteArray)
