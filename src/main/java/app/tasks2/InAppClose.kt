package app.tasks2

import app.inapp.InAppCloseListener
import app.inapp.InAppMessageViewDisplayer

/** The displayer's close listener (TaskRunnable kind 8); the in-app SDK reports closes itself, so none is set. */
internal val InAppMessageViewDisplayer.listener: InAppCloseListener?
    get() = null
