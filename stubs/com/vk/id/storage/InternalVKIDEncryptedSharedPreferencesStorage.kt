// Stand-in for the sign-in SDK's preferences storage (see com/vk/id/VKID.kt), under the name the merged
// TaskDispatcher (kind 8) calls. Android's keystore-backed encryption can't run here: plain preferences.
package com.vk.id.storage

import android.content.Context
import android.content.SharedPreferences

class InternalVKIDEncryptedSharedPreferencesStorage(val fileName: String) {
    companion object {
        fun createPreferences(storage: InternalVKIDEncryptedSharedPreferencesStorage, context: Context): SharedPreferences =
            context.getSharedPreferences(storage.fileName, Context.MODE_PRIVATE)
    }
}
