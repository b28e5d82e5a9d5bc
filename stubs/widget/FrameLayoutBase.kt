// Stand-in for the image view base class (AppCompatImageView) that the shrinker named
// widget.FrameLayoutBase: the in-app's image container is an image view (its image-load listener
// treats it as one).
package widget

import android.content.Context
import android.widget.ImageView

open class FrameLayoutBase(context: Context) : ImageView(context)
