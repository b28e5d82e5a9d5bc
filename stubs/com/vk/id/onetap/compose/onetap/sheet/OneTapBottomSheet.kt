// Stand-in for the sign-in SDK's one-tap bottom sheet (see com/vk/id/VKID.kt): a hidden panel in the
// running ComposeView with one sign-in button per provider; show() and hide() toggle it, a click
// authorizes through VKID and hands the results to the callbacks.
package com.vk.id.onetap.compose.onetap.sheet

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.vk.id.AccessToken
import com.vk.id.OAuth
import com.vk.id.VKID
import com.vk.id.auth.AuthCodeData
import com.vk.id.auth.VKIDAuthCallback
import com.vk.id.auth.VKIDAuthFail
import com.vk.id.auth.VKIDAuthParams
import com.vk.id.auth.VKIDAuthUiParams
import com.vk.id.onetap.compose.onetap.sheet.style.OneTapBottomSheetStyle

enum class OneTapScenario { SignIn, SignUp, Get, Open, Order }

class OneTapBottomSheetState {
    internal var sheet: View? = null

    fun show() {
        sheet?.visibility = View.VISIBLE
    }

    fun hide() {
        sheet?.visibility = View.GONE
    }
}

@Composable
fun rememberOneTapBottomSheetState() = OneTapBottomSheetState()

@Composable
fun OneTapBottomSheet(
    state: OneTapBottomSheetState,
    serviceName: String,
    scenario: OneTapScenario,
    isAuthByPhoneEnabled: Boolean,
    onCloseClick: (OAuth?, AccessToken) -> Unit,
    onAuthCodeSuccess: (AuthCodeData, Boolean) -> Unit,
    onAuthCodeFail: (OAuth?, VKIDAuthFail) -> Unit,
    oAuths: Set<OAuth>,
    style: OneTapBottomSheetStyle,
    signInAnotherAccountButtonEnabled: Boolean,
    vkidAuthUiParams: VKIDAuthUiParams,
) {
    val host = ComposeView.composing ?: return
    val sheet = LinearLayout(host.context).apply { orientation = LinearLayout.VERTICAL; visibility = View.GONE }
    (listOf(null) + oAuths.filter { it != OAuth.VK }).forEach { oAuth ->
        sheet.addView(Button(host.context).apply {
            text = "${scenario.name} ${serviceName} ${oAuth?.name ?: "VK ID"}"
            setOnClickListener {
                val params = VKIDAuthParams.Builder().setOAuth(oAuth).setState(vkidAuthUiParams.state)
                    .setCodeChallenge(vkidAuthUiParams.codeChallenge).setScopes(vkidAuthUiParams.scopes).build()
                VKID.instance.authorize(object : VKIDAuthCallback {
                    override fun onAuthCode(data: AuthCodeData, isCompletion: Boolean) = onAuthCodeSuccess(data, isCompletion)

                    override fun onAuth(accessToken: AccessToken) {
                        state.hide()
                        onCloseClick(oAuth, accessToken)
                    }

                    override fun onFail(fail: VKIDAuthFail) = onAuthCodeFail(oAuth, fail)
                }, params)
            }
        })
    }
    state.sheet = sheet
    host.addView(sheet)
}
