/*
 * Shows a VK ID One Tap bottom sheet inside a Flutter platform view, configured from a positional
 * argument list sent by Dart. The constructor decodes that list, and the sheet is enabled only
 * when the corners style, size style and theme all resolve. getView puts the composable
 * renderSheet into a ComposeView, which builds the sheet and saves its state. Dart then shows or
 * hides the sheet through the method channel, and the sheet's callbacks are sent back to Dart over
 * that same channel.
 */
package app.vkid

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import com.vk.id.AccessToken
import com.vk.id.OAuth
import com.vk.id.auth.AuthCodeData
import com.vk.id.auth.VKIDAuthFail
import com.vk.id.auth.VKIDAuthUiParams
import com.vk.id.onetap.compose.onetap.sheet.OneTapBottomSheet
import com.vk.id.onetap.compose.onetap.sheet.OneTapBottomSheetState
import com.vk.id.onetap.compose.onetap.sheet.OneTapScenario
import com.vk.id.onetap.compose.onetap.sheet.rememberOneTapBottomSheetState
import com.vk.id.onetap.compose.onetap.sheet.style.OneTapBottomSheetStyle
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.platform.PlatformView
import mapping.toCornersStyle
import mapping.toEnumName
import mapping.toOAuths
import mapping.toSizeStyle

class VkOneTapPlatformView(
    private val context: Context,
    private val methodChannel: MethodChannel,
    private val arguments: List<Any>
) : PlatformView {

    /**
     * Argument indices 0 to 3 are read here and 4 to 11 in init. A list that is too short or holds
     * the wrong types throws while the view is being built.
     */
    private val serviceName = arguments[0] as String
    /**
     * valueOf throws if the converted name matches no OneTapScenario constant.
     */
    private val scenario = OneTapScenario.valueOf(toEnumName(arguments[1] as String))
    private var showCloseButton = arguments[2] as Boolean
    private val oAuths = toOAuths(arguments[3] as List<String>)
    /**
     * Only assigned when the sheet is enabled. renderSheet's visibility check ensures it is never
     * read before then.
     */
    private lateinit var style: OneTapBottomSheetStyle
    private var state: String? = null
    private var codeChallenge: String? = null
    private lateinit var scopes: Set<String>
    private var allowSkip = true

    private val composeView = ComposeView(context)
    /**
     * Compose state that renderSheet reads. It becomes true only after style and scopes are
     * assigned, so that guard keeps both lateinit fields from being read uninitialised.
     */
    private val sheetVisible = mutableStateOf(false)
    /**
     * Null until the first composition. A show or hide call before that does nothing but still
     * reports success.
     */
    private var bottomSheetState: OneTapBottomSheetState? = null

    init {
        // Index 6 may be null. If either the corners style or the size style is null, the rest of
        // init is skipped and the sheet stays hidden.
        val cornersStyle = toCornersStyle(arguments[5] as String, arguments[6] as Double?)
        if (cornersStyle != null) {
            val sizeStyle = toSizeStyle(arguments[7] as String)
            if (sizeStyle != null) {
                // An unknown theme leaves the sheet hidden.
                val resolved = when (arguments[4]) {
                    "light" -> OneTapBottomSheetStyle.Light(
                        buttonsCornersStyle = cornersStyle,
                        buttonsSizeStyle = sizeStyle
                    )
                    "dark" -> OneTapBottomSheetStyle.Dark(
                        buttonsCornersStyle = cornersStyle,
                        buttonsSizeStyle = sizeStyle
                    )
                    "system" -> OneTapBottomSheetStyle.system(
                        context,
                        buttonsCornersStyle = cornersStyle,
                        buttonsSizeStyle = sizeStyle
                    )
                    else -> null
                }
                if (resolved != null) {
                    style = resolved
                    // Indices 8 to 11 are read only on this path, so they are not checked when the
                    // style fails to resolve.
                    state = arguments[8] as String?
                    codeChallenge = arguments[9] as String?
                    scopes = (arguments[10] as List<String>).toSet()
                    allowSkip = arguments[11] as Boolean
                    sheetVisible.value = true
                }
            }
        }

        // Dart shows and hides the sheet through its state.
        methodChannel.setMethodCallHandler { call, result ->
            when (call.method) {
                "show" -> bottomSheetState?.show()
                "hide" -> bottomSheetState?.hide()
                else -> return@setMethodCallHandler result.notImplemented()
            }
            // Reached only for show and hide, because any other method returns notImplemented
            // before this line.
            result.success(null)
        }
    }

    @Composable
    public fun renderSheet() {
        // Draws nothing while the sheet is disabled, before any lateinit field is touched.
        if (!sheetVisible.value) return
        val auths = oAuths
        val resolved = style
        // Rebuilt on each composition from the stored state, code challenge and scopes.
        val uiParams = VKIDAuthUiParams.Builder().apply {
            setState(state)
            setCodeChallenge(codeChallenge)
            setScopes(scopes)
        }.build()
        // Saves the sheet state so the channel handler can drive it.
        val state = rememberOneTapBottomSheetState().also { bottomSheetState = it }
        // Keying remember on this view keeps each callback the same across recompositions. Dart
        // receives a list of the OAuth name (or null) and the token string.
        val onCloseClick = remember(this) { { oAuth: Any?, token: Any? ->
            methodChannel.invokeMethod("onCloseClick", listOf((oAuth as OAuth?)?.name, (token as AccessToken).token)) } }
        // Dart receives the payload that G builds from the auth code data and the context.
        val onAuthCodeSuccess = remember(this) { { data: Any?, _: Any? ->
            methodChannel.invokeMethod("onAuthCodeSuccess", com.bumptech.glide.d_2.G(data as AuthCodeData, context)) } }
        // Dart receives a list of the OAuth name (or null) and the failure description.
        val onAuthCodeFail = remember(this) { { oAuth: Any?, fail: Any? ->
            methodChannel.invokeMethod("onAuthCodeFail", listOf((oAuth as OAuth?)?.name, (fail as VKIDAuthFail).description)) } }

        // allowSkip is passed to signInAnotherAccountButtonEnabled.
        OneTapBottomSheet(
            state = state,
            serviceName = serviceName,
            scenario = scenario,
            isAuthByPhoneEnabled = showCloseButton,
            onCloseClick = onCloseClick,
            onAuthCodeSuccess = onAuthCodeSuccess,
            onAuthCodeFail = onAuthCodeFail,
            oAuths = auths,
            style = resolved,
            signInAnotherAccountButtonEnabled = allowSkip,
            vkidAuthUiParams = uiParams
        )
    }

    override fun getView(): View {
        // Each call to getView replaces the ComposeView's content.
        composeView.setContent {
            renderSheet()
        }
        return composeView
    }

    override fun dispose() {
        // Detaches the channel handler so later calls from Dart no longer reach this view.
        methodChannel.setMethodCallHandler(null)
    }
}
