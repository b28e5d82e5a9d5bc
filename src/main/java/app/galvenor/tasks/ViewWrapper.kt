package app.galvenor.tasks

import android.view.View

/** The view an in-app input connection is made for. */
class ViewWrapper(@JvmField val view: View)
