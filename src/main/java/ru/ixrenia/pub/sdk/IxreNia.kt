package ru.ixrenia.pub.sdk

import android.app.Application

/** Entry point of the feedback SDK: the host app sets it up once, from Application.onCreate. */
object IxreNia {
    var application: Application? = null
        private set
    var appId: String? = null
        private set
    var settings: UxFbSettings? = null
        private set

    @JvmStatic
    fun setup(application: Application, appId: String, settings: UxFbSettings) {
        this.application = application
        this.appId = appId
        this.settings = settings
    }
}
