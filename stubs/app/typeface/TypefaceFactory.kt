// Stand-in for merged library code that app/tasks2/TaskRunnable names (TypefaceCompat's implementation): a
// typeface from fetched font results (the platform default here, where no font is fetched).
package app.typeface

import android.content.Context
import android.graphics.Typeface

object TypefaceFactory {
    @JvmField
    val impl = Impl()

    class Impl {
        fun createTypeface(context: Context, fonts: Array<*>, style: Int): Typeface? = Typeface.defaultFromStyle(style)
    }
}
