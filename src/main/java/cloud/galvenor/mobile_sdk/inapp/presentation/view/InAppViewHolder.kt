package cloud.galvenor.mobile_sdk.inapp.presentation.view

import android.app.Activity
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.galvenor.tasks.GalvenorTask
import cloud.galvenor.mobile_sdk.inapp.domain.models.Element
import cloud.galvenor.mobile_sdk.inapp.domain.models.InAppActionCallbacks
import cloud.galvenor.mobile_sdk.inapp.domain.models.InAppActionListener
import cloud.galvenor.mobile_sdk.inapp.domain.models.InAppType
import cloud.galvenor.mobile_sdk.inapp.domain.models.InAppTypeWrapper
import cloud.galvenor.mobile_sdk.inapp.domain.models.Layer
import java.net.URL
import java.util.Timer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import loading.LoadFailure
import logging.logInfo
import ru.sytenor.plus.R
import sdk.AppDispatchers

/** What a timer runs when it fires (on the timer's thread). */
fun interface TimerAction {
    fun invoke()
}

/** Loads an in-app's images from their urls in the background and puts each into its view on the main thread. */
class InAppImageLoader {
    private val jobs = ArrayList<Job>()

    fun load(url: String, view: ImageView, listener: z6.e_2) {
        jobs += AppDispatchers.scope.launch {
            val image = runCatching { URL(url).openStream().use { BitmapFactory.decodeStream(it) } ?: error("not an image") }
            withContext(Dispatchers.Main) {
                image.onSuccess { view.setImageBitmap(it); listener.a(it) }
                    .onFailure { listener.b(LoadFailure("Failed to load $url", it)) }
            }
        }
    }

    /** Stops the loads still running. */
    fun reset() {
        jobs.forEach { it.cancel() }
        jobs.clear()
    }
}

/**
 * The native view of a snackbar in-app over [activity]: its images, each in a container hidden until
 * all have loaded, and its close button, at the top or bottom edge of the activity's content. A tap
 * on an image runs its action; the close button, a swipe toward the edge or images that don't load
 * in time dismiss it.
 */
class InAppViewHolder(
    private val activity: Activity,
    private val shown: InAppTypeWrapper,
    private val onAction: (Layer.ImageLayer.Action) -> Unit,
) : InAppActionListener by shown.inAppActionCallbacks.listener {
    /** The in-app as its image-load listeners report to it: its shown event goes through this holder. */
    @JvmField
    val wrapper = InAppTypeWrapper(shown.inAppType, InAppActionCallbacks(this))

    /** The image containers: whether each has loaded. */
    @JvmField
    val pendingViews = LinkedHashMap<InAppContainerView, Boolean>()

    @JvmField
    val imageLoader = InAppImageLoader()

    private val type = shown.inAppType as InAppType.Snackbar
    private val root = InAppConstraintLayout(activity).apply { id = R.id.inAppMessage }
    private val snackbar = FrameLayout(activity)
    private val closeButton = TextView(activity)
    private val timer = Timer("in-app ${type.inAppId}", true)
    private var dismissed = false

    fun logTag() = "InAppViewHolder"

    /** Puts the in-app's view into the activity's content, once (its parts stay hidden until all images have loaded). */
    fun prepare() {
        if (root.parent == null) {
            activity.findViewById<ViewGroup>(android.R.id.content)!!.addView(root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }

    /** Builds the view and starts loading its images; dismisses the in-app if they have not all loaded after [timeoutMillis]. */
    fun load(timeoutMillis: Long) {
        root.addView(snackbar, type.position.layoutParams(activity))
        val swipe = SnackbarSwipe(type.position) {
            GalvenorTask(d0_2(root), 16).invoke()
            dismiss()
        }
        for (layer in type.layers.filterIsInstance<Layer.ImageLayer>()) {
            val container = InAppContainerView(activity).apply {
                visibility = View.INVISIBLE
                adjustViewBounds = true
                setOnTouchListener(swipe)
                setOnClickListener { onAction(layer.action) }
            }
            pendingViews[container] = false
            snackbar.addView(container, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            imageLoader.load(layer.source, container, InAppImageLoadListener(this, layer.source, container))
        }
        type.elements.filterIsInstance<Element.CloseButton>().firstOrNull()?.let { button ->
            closeButton.apply {
                visibility = View.INVISIBLE
                setText(R.string.galvenor_inapp_close)
                setTextColor(Color.WHITE)
                setBackgroundColor(Color.DKGRAY)
                gravity = Gravity.CENTER
                setOnClickListener { dismiss() }
            }
            val scale = when (CloseButtonSizeMapping.`$EnumSwitchMapping$0`[button.size.kind.ordinal]) {
                1 -> activity.resources.displayMetrics.density
                else -> throw NoWhenBranchMatchedException()
            }
            snackbar.addView(closeButton, FrameLayout.LayoutParams((button.size.width * scale).toInt(), (button.size.height * scale).toInt(), Gravity.TOP or Gravity.END))
        }
        timer.schedule(InAppTimerTask {
            root.post {
                if (!dismissed && pendingViews.containsValue(false)) {
                    logInfo("In-app ${type.inAppId} dismissed: its images did not load in time")
                    dismiss()
                }
            }
        }, timeoutMillis)
    }

    override fun onShown() {
        timer.cancel()
        closeButton.visibility = View.VISIBLE
        shown.inAppActionCallbacks.listener.onShown()
    }

    /** Removes the in-app and tells the host. */
    fun dismiss() {
        if (dismissed) return
        dismissed = true
        timer.cancel()
        imageLoader.reset()
        (root.parent as? ViewGroup)?.removeView(root)
        GalvenorTask(shown, 1).invoke()
    }
}

/** Where a snackbar in-app sits in the activity's content: at its top or bottom edge, inset by its margins. */
internal fun InAppType.Snackbar.Position.layoutParams(activity: Activity): FrameLayout.LayoutParams {
    val edge = when (SnackbarPositionMapping.`$EnumSwitchMapping$0`[gravity.vertical.ordinal]) {
        1 -> Gravity.TOP
        2 -> Gravity.BOTTOM
        else -> throw NoWhenBranchMatchedException()
    }
    val scale = when (SnackbarPositionMapping.`$EnumSwitchMapping$1`[margin.kind.ordinal]) {
        1 -> activity.resources.displayMetrics.density
        else -> throw NoWhenBranchMatchedException()
    }
    return FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, edge).apply {
        setMargins((margin.left * scale).toInt(), (margin.top * scale).toInt(), (margin.right * scale).toInt(), (margin.bottom * scale).toInt())
    }
}

/**
 * Hears a swipe on a snackbar in-app: one toward its edge by more than half its height and its margin
 * to that edge dismisses it (and is no tap).
 */
internal class SnackbarSwipe(private val position: InAppType.Snackbar.Position, private val onSwiped: () -> Unit) : View.OnTouchListener {
    private var downY = 0f

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) downY = event.rawY
        if (event.actionMasked != MotionEvent.ACTION_UP) return false
        val scale = when (SnackbarMarginMapping.`$EnumSwitchMapping$0`[position.margin.kind.ordinal]) {
            1 -> view.resources.displayMetrics.density
            else -> throw NoWhenBranchMatchedException()
        }
        val (moved, margin) = when (SnackbarMarginMapping.`$EnumSwitchMapping$1`[position.gravity.vertical.ordinal]) {
            1 -> downY - event.rawY to position.margin.top
            2 -> event.rawY - downY to position.margin.bottom
            else -> throw NoWhenBranchMatchedException()
        }
        if (moved <= view.height / 2f + margin * scale) return false
        onSwiped()
        return true
    }
}
