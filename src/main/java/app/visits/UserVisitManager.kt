package app.visits

import android.content.Context
import app.dispatch.SessionStorageManager

/** Counts the user's visits; a visit after the app started opens a new session. */
class UserVisitManager(private val sessionStorageManager: SessionStorageManager) {
    fun saveUserVisit(context: Context) {
        val prefs = context.getSharedPreferences("galvenor_sdk", Context.MODE_PRIVATE)
        prefs.edit().putInt("key_user_visit_count", prefs.getInt("key_user_visit_count", 0) + 1).apply()
        sessionStorageManager.startSessionFor(context.applicationContext)
    }
}
