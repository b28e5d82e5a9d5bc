// Stand-in for a library Drawable that hands its callbacks on (invalidate, schedule, unschedule).
package P3

import android.graphics.drawable.Drawable

abstract class e_2 : Drawable()
