/*
 * Two ways into the picture viewer: one runs the SDK's viewer lambda on a fresh composer, and the
 * other adds a plain ImageView to the host being composed.
 */
package app.feedback

import android.widget.ImageView
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.platform.ComposeView
import app.ui.handlers.ComposeLambda

/**
 * The full-screen viewer of a field's picture at [url] (FeedbackDialog3's content): the SDK's image
 * viewer (app/ui/handlers/ComposeLambda kind 9), which a tap closes ([onClose]).
 */
fun FeedbackDialogContent(url: String, onClose: () -> Any?) {
    // A new ComposerImpl is built for each call and given changed flags of 0.
    ComposeLambda(9, url, onClose).invoke(ComposerImpl(), 0)
}

/**
 * The viewer as lowered composable code calls it (composer and flags are the renderer's): a view of
 * the picture in the composing host. The picture is not fetched here: the view carries its address.
 */
fun ImageViewer(url: String, onClose: () -> Unit, composer: O.m_2, changed: Int) {
    // Adds nothing when no ComposeView is currently composing.
    val host = ComposeView.composing ?: return
    host.addView(ImageView(host.context).apply {
        contentDescription = url
        // A tap anywhere on the added view calls onClose; the view itself is not removed here.
        setOnClickListener { onClose() }
    })
}
