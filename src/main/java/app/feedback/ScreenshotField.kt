/*
 * Manages a screenshot field's pictures and ties them to the field's answer. AttachmentHolder
 * keeps the pictures in a snapshot list and gives the callbacks for taking, picking, deleting and
 * previewing. After each change it copies the list to ImagesObserver and tells its listener.
 * ScreenshotFieldState builds the holder with the activity found under its context, and through
 * that listener writes the pictures into the field's result, clears the error and reports the
 * change.
 */
package app.feedback

import Ed.ImageData
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.net.Uri
import android.util.Base64
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import graphics.BitmapImage
import ixrenia.UxFbWrapper
import java.lang.ref.WeakReference
import ru.ixrenia.pub.sdk.IxreNia
import ru.ixrenia.pub.sdk.UxFbColor

/** A screenshot field's action with no argument (take, dismiss, flash done on the take overlay). */
fun interface ScreenshotAction {
    fun invoke()
}

/** A screenshot field's action given how many more pictures the field takes (take, attach). */
fun interface ScreenshotLimitAction {
    fun invoke(limit: Int)
}

/** A screenshot field's action on one of its pictures, by index (delete, preview). */
fun interface ScreenshotCallback {
    fun invoke(index: Int)
}

/**
 * A screenshot field's pictures: taken from the host screen (ScreenshotProcessor) or picked from the
 * gallery (FeedbackAttachmentLambda). They are the field's answer: [getListener] is told of each
 * change, with [answers] the pictures as the answer sends them.
 */
class AttachmentHolder(
    @JvmField val activityProvider: ActivityProvider,
    @JvmField val processor: ScreenshotProcessor,
    private val listener: Listener,
) {
    /**
     * The editable list; the screen draws from imagesObserver's copy, which changed refreshes.
     */
    private val images = SnapshotStateList<ImageData>()

    @JvmField
    val imagesObserver = ImagesObserver()

    /** Whether the take overlay is open, over the host screen. */
    @JvmField
    val taking: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Returns the live list itself, not a copy.
     */
    fun getImages(): MutableList<ImageData> = images

    fun getListener(): Listener = listener

    /** Each picture's encoded bytes, in Base64, as the field's answer values. */
    fun answers(): List<String> = images.map { Base64.encodeToString(it.bytes, Base64.NO_WRAP) }

    /** The field's buttons: take (opens the take overlay), attach (the photo picker), delete and preview a picture. */
    @Suppress("UNCHECKED_CAST")
    fun callbacks() = ScreenshotFieldCallbacks(
        ScreenshotLimitAction { limit -> if (limit > 0) taking.value = true },
        ScreenshotLimitAction { limit -> if (limit > 0) pick(limit) },
        ScreenshotCallback { index -> images.removeAt(index); changed() },
        ScreenshotCallback { index -> FeedbackDialog2(activityProvider, DefaultTheme(), images as S.c_2, images[index]) },
    )

    /** Where the take overlay's panel is laid out (its screen reports it through onGloballyPositioned). */
    @JvmField
    val layoutTracker = LayoutTracker()

    /** The take overlay's buttons: take (captures the host screen), dismiss, and the end of its flash (attaches the picture). */
    fun takeCallbacks() = ScreenshotTakeCallbacks(
        ScreenshotAction { take() },
        ScreenshotAction { taking.value = false },
        app.ui.CallbackAdapter(layoutTracker, 12),
        ScreenshotAction { attachTaken() },
    )

    /** Opens the photo picker for up to [limit] pictures; they are attached as they come back (UriCallbackAdapter). */
    @Suppress("UNCHECKED_CAST")
    private fun pick(limit: Int) {
        // Returns without doing anything if the activity is gone or is not a ComponentActivity,
        // because the result registry needs one.
        val activity = activityProvider.activityRef.get() as? ComponentActivity ?: return
        // Set before the picker is launched, so it is in place when the picker returns.
        activityProvider.onUrisPicked = FeedbackAttachmentLambda(this, activityProvider, 1)
        // PickImagesContract gets the remaining limit, and the request offers images only.
        activity.activityResultRegistry.register(PICKER_KEY, PickImagesContract(limit), UriCallbackAdapter(activityProvider, 0) as ActivityResultCallback<List<Uri>>)
            .launch(PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly).build())
    }


    /** Takes the host screen's picture, unmasked and unblurred, into the processor's state. */
    private fun take() = processor.updateRange(0, 0, UxFbWrapper(UxFbColor.fromHex("#000000")))

    /** Attaches the picture the processor holds and closes the take overlay. */
    private fun attachTaken() {
        (processor.getState().value as? BitmapImage)?.let { images += com.bumptech.glide.d_2.c(it.bitmap) }
        // The overlay closes even when the processor holds no bitmap yet; in that case nothing is
        // attached, but the listener is still told.
        taking.value = false
        changed()
    }

    private fun changed() {
        // The observer receives a fresh copy on each change, so later edits to images do not alter
        // what the screen holds until the next change.
        imagesObserver.update(images)
        listener.onAttachmentsChanged(this)
    }

    /** What the field's screen draws its pictures from. */
    class ImagesObserver {
        @JvmField
        val state: MutableState<List<ImageData>> = mutableStateOf(emptyList())

        fun update(images: List<ImageData>) {
            state.value = images.toList()
        }
    }

    fun interface Listener {
        fun onAttachmentsChanged(holder: AttachmentHolder)
    }

    companion object {
        /** A screenshot field holds at most this many pictures. */
        const val MAX_IMAGES = 3

        private const val PICKER_KEY = "ixrenia_pick_images"
    }
}

/**
 * A screenshot field of the shown page, in [context] (the campaign dialog's, over the host activity):
 * its pictures ([attachments], taken through ScreenshotProcessor or picked) are its answer, one
 * value each.
 */
class ScreenshotFieldState(state: FeedbackState, context: Context) : FieldState(state) {
    /**
     * Holds the activity only weakly, so the field does not keep a closed activity alive; pick
     * then does nothing.
     */
    private val activityProvider = ActivityProvider().apply { activityRef = WeakReference(context.activity()) }

    /**
     * Unwraps ContextWrapper layers until it reaches an Activity, such as a dialog's themed
     * wrapper around the host activity, and gives null if the chain ends without one.
     */
    private tailrec fun Context.activity(): Activity? = this as? Activity ?: (this as? ContextWrapper)?.baseContext?.activity()

    /**
     * Each change replaces the field's whole entry list with one Base64 entry per picture, NO_WRAP
     * so each stays on one line; removing every picture leaves an empty answer.
     */
    @JvmField
    val attachments = AttachmentHolder(
        activityProvider,
        ScreenshotProcessor(ScreenshotCapturer(activityProvider, PlatformCodeResolver(IxreNia.getSettings()!!)), BitmapMutatorExecutor(), activityProvider),
    ) { holder ->
        result.setEntries(holder.answers().map { FeedbackFieldEntry(it) })
        // Every change clears the required error, even when the last picture has just been
        // removed.
        showError(false)
        // Needs callbacks to be assigned: a change made before the field is on a page throws here.
        callbacks().onValueChanged(this)
    }
}

/** An item of FeedbackDialog2's gallery: an attached picture. */
typealias FeedbackItem = ImageData
