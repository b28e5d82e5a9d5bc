/*
 * Adapts Drawable callbacks for two kinds of owner, chosen by kind. With kind 0 the owner is a
 * DrawablePainter: invalidation bumps a counter and republishes the drawable's size, and
 * scheduling goes through a Handler taken from the lazy K6.c_2.a. Any other kind casts the owner
 * to P3.e_2 and forwards each call to its own invalidate, schedule and unschedule methods.
 */
package app.drawable

import android.graphics.drawable.Drawable
import android.os.Handler
import com.google.accompanist.drawablepainter.DrawablePainter

class CallbackAdapter(val owner: Any, val kind: Int) :
    Drawable.Callback {
    override fun invalidateDrawable(who: Drawable) {
        when (kind) {
            0 -> { // Bump the invalidation tick, then store the drawable's current intrinsic size.
            owner as DrawablePainter
            val tick = owner.g
            tick.value = (tick.value as Number).toInt() + 1

           val wd = owner.f
            val currentWidth = wd.intrinsicWidth
            val currentHeight = wd.intrinsicHeight
            // The size is packed only when both intrinsic dimensions are non-negative; a drawable
            // reporting -1 for either gets the unspecified constant instead.
            val s = if (currentWidth >= 0 && currentHeight >= 0) {
                com.bumptech.glide.e_2.c(currentWidth.toFloat(), currentHeight.toFloat())
            } else {
                // packed value for an unspecified size
                9205357640488583168L
            }
            owner.h.value = g0.e_2(s) }
            else -> {
                owner as P3.e_2
                owner.invalidateSelf()
            }
        }
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
        when (kind) {
            0 -> { ((K6.c_2.a as Lazy<*>).value as Handler).postAtTime(what, `when`) }
            else -> {
                owner as P3.e_2
                owner.scheduleSelf(what, `when`)
            }
        }
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        when (kind) {
            0 -> { ((K6.c_2.a as Lazy<*>).value as Handler).removeCallbacks(what) }
            else -> {
                owner as P3.e_2
                owner.unscheduleSelf(what)
            }
        }
    }
}
