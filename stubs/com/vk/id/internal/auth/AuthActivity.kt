// Stand-in for the sign-in SDK's auth activity (see com/vk/id/VKID.kt): the manifest entry that carries
// the redirect meta-data (VKIDRedirectScheme, VKIDRedirectHost). The stand-in never opens it.
package com.vk.id.internal.auth

import android.app.Activity

class AuthActivity : Activity()
