package ui

import android.os.Handler
import android.os.Looper

/** Runs the in-app views' work on the main thread. */
open class InAppUi : Handler(Looper.getMainLooper())
