package app.feedback

import android.app.Activity
import android.app.Dialog
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView
import feedback.shared.sdk.api.network.entities.Button
import feedback.shared.sdk.api.network.entities.Campaign
import feedback.shared.sdk.api.network.entities.Field
import feedback.shared.sdk.api.network.entities.FieldResult
import feedback.shared.sdk.api.network.entities.FieldType
import ru.ixrenia.pub.sdk.UxFbColor
import ru.ixrenia.pub.sdk.UxFbFont
import ru.ixrenia.pub.sdk.UxFbTheme
import ru.sytenor.plus.R

/**
 * Shows a campaign one page at a time ([setProgress]) in the theme's colours and fonts. A button
 * hands the page's answers to [onButton], once every required field has one ("close" buttons
 * skip that check). Views carry the ids of their field, option and button as tags.
 */
internal class FeedbackDialog(
    activity: Activity,
    private val campaign: Campaign,
    private val theme: UxFbTheme,
    private val onScreenshot: (done: (String) -> Unit) -> Unit,
    private val onButton: (page: Int, button: Button, answers: List<FieldResult>) -> Unit,
) : Dialog(activity), ProgressController {
    private val body = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; setPadding(48, 48, 48, 48) }
    private val answers = ArrayList<() -> FieldResult?>()
    private val error = text("", theme.fontP2, theme.errorColorPrimary)
    var page = 0
        private set

    init {
        setContentView(ScrollView(context).apply { addView(body) })
        window?.setBackgroundDrawable(ColorDrawable(theme.bgColor.intValue))
    }

    override fun setProgress(i: Int) {
        page = i
        body.removeAllViews()
        answers.clear()
        campaign.pages[i].fields.forEach { field ->
            val font = if (field.type == FieldType.HEADER) theme.fontH1 else theme.fontH2
            if (field.title.isNotEmpty()) body.addView(text(field.title, font, theme.text01Color))
            answers += input(field)
        }
        error.text = ""
        body.addView(error)
        campaign.pages[i].buttons.forEach { button ->
            body.addView(android.widget.Button(context).apply {
                tag = button.id
                text = button.text
                setTextColor(theme.btnTextColor.intValue)
                setBackgroundColor(theme.btnBgColor.intValue)
                setOnClickListener { press(button) }
            })
        }
    }

    private fun press(button: Button) {
        val fields = campaign.pages[page].fields
        val given = answers.map { it() }
        val missing = fields.indices.firstOrNull { fields[it].required && given[it] == null }
        if (missing != null && button.action != "close") {
            error.text = context.getString(R.string.ixrenia_answer_required, fields[missing].title)
            return
        }
        onButton(page, button, given.filterNotNull())
    }

    private fun text(value: String, font: UxFbFont, color: UxFbColor) = TextView(context).apply {
        text = value
        typeface = font.wrap(Typeface.DEFAULT)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, font.size.dpValue.toFloat())
        setTextColor(color.intValue)
    }

    /** Adds the field's input and gives what reads its answer (null while unanswered). */
    private fun input(field: Field): () -> FieldResult? = when (field.type) {
        FieldType.COMMENT, FieldType.EMAIL -> {
            val edit = EditText(context).apply { tag = field.id; setBackgroundColor(theme.inputBgColor.intValue) }
            body.addView(edit);
            { edit.text.toString().takeIf { it.isNotBlank() }?.let { FieldResult(field.id, field.type, listOf(it)) } }
        }
        FieldType.RADIO_BUTTONS, FieldType.CHECK_BOXES -> {
            val options = field.options.orEmpty()
            val group = RadioGroup(context).apply { tag = field.id }
            val boxes = options.map { option ->
                (if (field.type == FieldType.CHECK_BOXES) CheckBox(context) else RadioButton(context)).apply {
                    id = View.generateViewId()
                    tag = option.id
                    text = option.value
                    setTextColor(theme.text02Color.intValue)
                    group.addView(this)
                }
            }
            body.addView(group);
            {
                val chosen = boxes.indices.filter { boxes[it].isChecked }
                if (chosen.isEmpty()) null
                else FieldResult(field.id, field.type, chosen.map { options[it].value }, chosen)
            }
        }
        FieldType.NPS, FieldType.RATING, FieldType.STARS, FieldType.SMILES -> {
            val scale = if (field.type == FieldType.NPS) 0..10 else 1..5
            val group = RadioGroup(context).apply { tag = field.id; orientation = LinearLayout.HORIZONTAL }
            scale.forEach { n -> group.addView(RadioButton(context).apply { id = View.generateViewId(); tag = "${field.id}:$n"; text = "$n" }) }
            body.addView(group);
            { group.findViewById<RadioButton>(group.checkedRadioButtonId)?.let { FieldResult(field.id, field.type, listOf(it.text.toString())) } }
        }
        FieldType.SCREENSHOT -> {
            val shots = ArrayList<String>()
            val note = text("", theme.fontP2, theme.text03Color)
            body.addView(android.widget.Button(context).apply {
                tag = field.id
                text = context.getString(R.string.ixrenia_screenshot)
                setOnClickListener { onScreenshot { url -> shots += url; note.text = context.getString(R.string.ixrenia_screenshot_attached, shots.size) } }
            })
            body.addView(note);
            { if (shots.isEmpty()) null else FieldResult(field.id, field.type, shots.toList()) }
        }
        else -> { { null } }
    }
}
