package app.feedback

import android.widget.ImageView
import androidx.compose.ui.platform.ComposeView

/**
 * The full-screen viewer of a field's picture at [url] (FeedbackDialog3's content): a tap closes it
 * ([onClose]). The picture is not fetched here: the view carries its address.
 */
fun FeedbackDialogContent(url: String, onClose: () -> Any?) {
    val host = ComposeView.composing ?: return
    host.addView(ImageView(host.context).apply {
        contentDescription = url
        setOnClickListener { onClose() }
    })
}

/** The viewer as lowered composable code calls it (composer and flags are the renderer's). */
fun ImageViewer(url: String, onClose: () -> Unit, composer: O.m_2, changed: Int) = FeedbackDialogContent(url, onClose)
