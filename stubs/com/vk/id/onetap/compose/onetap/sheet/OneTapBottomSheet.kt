// Stand-in for the sign-in SDK's one-tap bottom sheet (see com/vk/id/VKID.kt): a hidden panel in the
// running ComposeView with one sign-in button per provider; show() and hide() toggle it, a click
// authorizes through VKID and hands the results to the callbacks. What it shows and what is tapped is
// tracked through the SDK's lambdas that the merged code holds (onetap/analytics, TaskDispatcher).
package com.vk.id.onetap.compose.onetap.sheet

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import app.vkid.dispatch.TaskDispatcher
import com.vk.id.AccessToken
import com.vk.id.OAuth
import com.vk.id.VKID
import com.vk.id.analytics.VKIDAnalytics
import com.vk.id.auth.AuthCodeData
import com.vk.id.auth.VKIDAuthCallback
import com.vk.id.auth.VKIDAuthFail
import com.vk.id.auth.VKIDAuthParams
import com.vk.id.auth.VKIDAuthUiParams
import com.vk.id.multibranding.OAuthListWidgetAnalytics
import com.vk.id.onetap.compose.onetap.sheet.style.OneTapBottomSheetStyle
import onetap.analytics.FlagAnalyticsCall
import onetap.analytics.KindedFlagAnalyticsCall
import onetap.analytics.KindedTextAnalyticsCall

enum class OneTapScenario { SignIn, SignUp, Get, Open, Order }

class OneTapBottomSheetState {
    internal var sheet: View? = null
    internal var onShown: () -> Unit = {}

    fun show() {
        sheet?.visibility = View.VISIBLE
        onShown()
    }

    fun hide() = hide("closed")

    internal fun hide(reason: String) {
        if (sheet?.visibility == View.VISIBLE) KindedTextAnalyticsCall(reason, 1).invoke()
        sheet?.visibility = View.GONE
    }
}

/**
 * A new state on every call keeps nothing across recompositions, unlike the SDK's, which remembers
 * it.
 */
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
    // The style is not applied: plain Android buttons in a vertical list replace the SDK's styled
    // Compose sheet.
    val sheet = LinearLayout(host.context).apply { orientation = LinearLayout.VERTICAL; visibility = View.GONE }
    val alternates = oAuths.filter { it != OAuth.VK }
    state.onShown = {
        KindedFlagAnalyticsCall(signInAnotherAccountButtonEnabled, 1).invoke()
        KindedFlagAnalyticsCall(isAuthByPhoneEnabled, 0).invoke()
        TaskDispatcher(4, OAuthListWidgetAnalytics("sheet"), alternates.toSet()).invoke()
    }
    (listOf(null) + alternates).forEach { oAuth ->
        sheet.addView(Button(host.context).apply {
            text = "${scenario.name} ${serviceName} ${oAuth?.name ?: "VK ID"}"
            setOnClickListener {
                if (oAuth == null) KindedTextAnalyticsCall(serviceName, 0).invoke() else KindedTextAnalyticsCall(oAuth.name, 2).invoke()
                val params = VKIDAuthParams.Builder().setOAuth(oAuth).setState(vkidAuthUiParams.state)
                    .setCodeChallenge(vkidAuthUiParams.codeChallenge).setScopes(vkidAuthUiParams.scopes).build()
                VKID.instance.authorize(object : VKIDAuthCallback {
                    override fun onAuthCode(data: AuthCodeData, isCompletion: Boolean) = onAuthCodeSuccess(data, isCompletion)

                    override fun onAuth(accessToken: AccessToken) {
                        FlagAnalyticsCall(oAuth != null, "success").invoke()
                        VKIDAnalytics.trackEvent("sheet_user", TaskDispatcher(7, accessToken.userData, "signed_in").invoke() as Map<String, String>)
                        state.hide("signed_in")
                        onCloseClick(oAuth, accessToken)
                    }

                    override fun onFail(fail: VKIDAuthFail) {
                        FlagAnalyticsCall(oAuth != null, "fail").invoke()
                        onAuthCodeFail(oAuth, fail)
                    }
                }, params)
            }
        })
    }
    state.sheet = sheet
    host.addView(sheet)
}
