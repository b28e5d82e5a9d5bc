// Stand-in for the sign-in SDK's dependency holder (see com/vk/id/VKID.kt), under the name the merged
// TaskDispatcher (kind 0) names: the context the SDK's parts are made with.
package com.vk.id.internal.di

import android.content.Context

class VKIDDeps(val context: Context)
