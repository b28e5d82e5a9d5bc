/*
 * Routes method calls arriving from Dart into the IxreNia SDK singleton, and keeps two SDK
 * listeners tied to the channel and to whichever activity is current. onAttachedToEngine creates
 * the channel and both listeners. The activity callbacks then fill in or clear their activity, and
 * onMethodCall dispatches by method name. Each handler fetches the SDK through IxreNia.getSdk() at
 * the moment it needs it and skips the work when that returns null, yet still replies success, so
 * a missing SDK is never reported to Dart as an error. The listeners only reach the SDK once Dart
 * calls setup.
 */
package app.tasks2

import android.util.Log
import androidx.annotation.NonNull
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result
import java.text.DateFormat
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Locale
import ru.ixrenia.pub.sdk.UxFbAttributes
import ru.ixrenia.pub.sdk.UxFbTargetPlatform
import ru.ixrenia.pub.sdk.IxreNia
import work.info.CampaignListener
import work.info.LogListener

/**
 * Bridges the "ux_feedback" channel to the IxreNia SDK. Both listeners share the channel and
 * hold the current activity, or null while no activity is attached.
 */
class IxreNiaPlugin : FlutterPlugin, MethodCallHandler, ActivityAware {
    /**
     * Assigned in onAttachedToEngine, and every other member reads these lateinit fields, so
     * touching them before the engine attach throws UninitializedPropertyAccessException.
     */
    lateinit var channel: MethodChannel
    /**
     * Handed to the SDK as its campaign listener only when Dart calls setup; until then it just
     * holds the channel and the activity.
     */
    lateinit var uXFListener: CampaignListener
    /**
     * Registered with the SDK by setup, in the same way as uXFListener.
     */
    lateinit var uXFLogListener: LogListener

    /**
     * Flutter calls this after onAttachedToEngine, so both listeners already exist. They get the
     * same activity reference, which stays set until one of the detach callbacks clears it.
     */
    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        uXFListener.activity = binding.activity
        uXFLogListener.activity = binding.activity
    }

    /**
     * Each engine attach replaces the channel and both listeners with fresh instances, while the
     * SDK keeps whatever listeners setup last registered until setup runs again. The channel name
     * has to match the one used on the Dart side.
     */
    override fun onAttachedToEngine(@NonNull flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        channel = MethodChannel(flutterPluginBinding.binaryMessenger, "ux_feedback")
        channel.setMethodCallHandler(this)
        // The constructor arguments are passed through unchanged, and also assigns the shared
        // channel before the listener is stored in the field.
        uXFListener = CampaignListener(2, false).also {
            it.channel = channel
        }
        uXFLogListener = LogListener(2, false).also {
            it.channel = channel
        }
    }

    /**
     * Drops the activity reference so the listeners hold nothing from an activity that has gone;
     * it stays null until the next attach supplies one.
     */
    override fun onDetachedFromActivity() {
        uXFListener.activity = null
        uXFLogListener.activity = null
    }

    /**
     * The activity is null from here until onReattachedToActivityForConfigChanges supplies the
     * recreated one, so listener work in that gap sees no activity.
     */
    override fun onDetachedFromActivityForConfigChanges() {
        uXFListener.activity = null
        uXFLogListener.activity = null
    }

    /**
     * Only unhooks the handler; the listeners and any registration of them in the SDK are left as
     * they are, still referring to this channel.
     */
    override fun onDetachedFromEngine(@NonNull binding: FlutterPlugin.FlutterPluginBinding) {
        channel.setMethodCallHandler(null)
    }

    /**
     * Every branch replies exactly once through result. The two argument checks return straight
     * after their error, so no success follows them.
     */
    override fun onMethodCall(call: MethodCall, result: Result) {
        when (call.method) {
            "setup" -> {
                Log.i("IxreNia", "Setup for android needs to be done in onCreate Application class")
                // Registration is skipped silently when the SDK has not been created yet, and Dart
                // still gets success; calling setup again once the SDK exists registers both
                // listeners.
                val sdk = IxreNia.getSdk()
                sdk?.setLogListener(uXFLogListener)
                val sdk2 = IxreNia.getSdk()
                sdk2?.setCampaignListener(uXFListener)
                result.success(null)
            }
            "setProperties" -> {
                // as? only confirms that the argument is a Map, and key and value types are not
                // checked. A missing, null or non-map argument is therefore the only case reported
                // as BAD_ARGS.
                val map = call.argument<Any>("properties") as? Map<String, Any>
                if (map == null) {
                    result.error("BAD_ARGS", "Wrong arg properties", null)
                    return
                }
                // Each value is stored as its toString() text, so 5 becomes "5" and true becomes
                // "true". The SDK and its properties are fetched again for every entry; if either
                // is null the entry is dropped and success is still returned.
                map.forEach { (key, value) ->
                    val sdk = IxreNia.getSdk()
                    val properties = sdk?.getProperties()
                    properties?.put(key, value.toString())
                }
                result.success(null)
            }
            "stopCampaign" -> {
                // Reads no arguments and replies success even when no SDK exists.
                val sdk = IxreNia.getSdk()
                sdk?.stopCampaign()
                result.success(null)
            }
            "setTheme" -> {
                // Every theme key is optional: a missing or null argument leaves that theme field
                // untouched. Colours are passed on as raw strings with no format check here.
                val text03Color = call.argument<String>("text03Color")
                text03Color?.also {
                    val sdk = IxreNia.getSdk()
                    sdk?.getTheme()?.text03Color?.hexString = it
                }
                val inputBorderColor = call.argument<String>("inputBorderColor")
                inputBorderColor?.also {
                    val sdk = IxreNia.getSdk()
                    sdk?.getTheme()?.inputBorderColor?.hexString = it
                }
                val iconColor = call.argument<String>("iconColor")
                iconColor?.also {
                    val sdk = IxreNia.getSdk()
                    sdk?.getTheme()?.iconColor?.hexString = it
                }
                val btnBgColorActive = call.argument<String>("btnBgColorActive")
                btnBgColorActive?.also {
                    val sdk = IxreNia.getSdk()
                    sdk?.getTheme()?.btnBgColorActive?.hexString = it
                }
                // Radii are read as Int, while the font sizes and weights below are read as
                // Double, so the Dart side has to send each key with the matching numeric type.
                val btnBorderRadius = call.argument<Int>("btnBorderRadius")
                btnBorderRadius?.also {
                    val sdk = IxreNia.getSdk()
                    sdk?.getTheme()?.btnBorderRadius?.dpValue = it
                }
                val errorColorSecondary = call.argument<String>("errorColorSecondary")
                errorColorSecondary?.also {
                    val sdk = IxreNia.getSdk()
                    sdk?.getTheme()?.errorColorSecondary?.hexString = it
                }
                val errorColorPrimary = call.argument<String>("errorColorPrimary")
                errorColorPrimary?.also {
                    val sdk = IxreNia.getSdk()
                    sdk?.getTheme()?.errorColorPrimary?.hexString = it
                }
                val mainColor = call.argument<String>("mainColor")
                mainColor?.also {
                    val sdk = IxreNia.getSdk()
                    sdk?.getTheme()?.mainColor?.hexString = it
                }
                val controlBgColorActive = call.argument<String>("controlBgColorActive")
                controlBgColorActive?.also {
                    val sdk = IxreNia.getSdk()
                    sdk?.getTheme()?.controlBgColorActive?.hexString = it
                }
                val formBorderRadius = call.argument<Int>("formBorderRadius")
                formBorderRadius?.also {
                    val sdk = IxreNia.getSdk()
                    sdk?.getTheme()?.formBorderRadius?.dpValue = it
                }
                val inputBgColor = call.argument<String>("inputBgColor")
                inputBgColor?.also {
                    val sdk = IxreNia.getSdk()
                    sdk?.getTheme()?.inputBgColor?.hexString = it
                }
                val text01Color = call.argument<String>("text01Color")
                text01Color?.also {
                    val sdk = IxreNia.getSdk()
                    sdk?.getTheme()?.text01Color?.hexString = it
                }
                val controlBgColor = call.argument<String>("controlBgColor")
                controlBgColor?.also {
                    val sdk = IxreNia.getSdk()
                    sdk?.getTheme()?.controlBgColor?.hexString = it
                }
                val controlIconColor = call.argument<String>("controlIconColor")
                controlIconColor?.also {
                    val sdk = IxreNia.getSdk()
                    sdk?.getTheme()?.controlIconColor?.hexString = it
                }
                val btnBgColor = call.argument<String>("btnBgColor")
                btnBgColor?.also {
                    val sdk = IxreNia.getSdk()
                    sdk?.getTheme()?.btnBgColor?.hexString = it
                }
                val text02Color = call.argument<String>("text02Color")
                text02Color?.also {
                    val sdk = IxreNia.getSdk()
                    sdk?.getTheme()?.text02Color?.hexString = it
                }
                val btnTextColor = call.argument<String>("btnTextColor")
                btnTextColor?.also {
                    val sdk = IxreNia.getSdk()
                    sdk?.getTheme()?.btnTextColor?.hexString = it
                }
                val bgColor = call.argument<String>("bgColor")
                bgColor?.also {
                    val sdk = IxreNia.getSdk()
                    sdk?.getTheme()?.bgColor?.hexString = it
                }
                // Font values arrive as Double and are truncated toward zero before being stored
                // as a dp size or a weight, so 16.9 becomes 16 and -0.5 becomes 0.
                val fontH1Size = call.argument<Double>("fontH1Size")?.toInt()
                fontH1Size?.also {
                    val sdk = IxreNia.getSdk()
                    sdk?.getTheme()?.fontH1?.size?.dpValue = it
                }
                val fontH1Weight = call.argument<Double>("fontH1Weight")?.toInt()
                fontH1Weight?.also {
                    val sdk = IxreNia.getSdk()
                    sdk?.getTheme()?.fontH1?.weight = it
                }
                val fontH2Size = call.argument<Double>("fontH2Size")?.toInt()
                fontH2Size?.also {
                    val sdk = IxreNia.getSdk()
                    sdk?.getTheme()?.fontH2?.size?.dpValue = it
                }
                val fontH2Weight = call.argument<Double>("fontH2Weight")?.toInt()
                fontH2Weight?.also {
                    val sdk = IxreNia.getSdk()
                    sdk?.getTheme()?.fontH2?.weight = it
                }
                val fontP1Size = call.argument<Double>("fontP1Size")?.toInt()
                fontP1Size?.also {
                    val sdk = IxreNia.getSdk()
                    sdk?.getTheme()?.fontP1?.size?.dpValue = it
                }
                val fontP1Weight = call.argument<Double>("fontP1Weight")?.toInt()
                fontP1Weight?.also {
                    val sdk = IxreNia.getSdk()
                    sdk?.getTheme()?.fontP1?.weight = it
                }
                val fontP2Size = call.argument<Double>("fontP2Size")?.toInt()
                fontP2Size?.also {
                    val sdk = IxreNia.getSdk()
                    sdk?.getTheme()?.fontP2?.size?.dpValue = it
                }
                val fontP2Weight = call.argument<Double>("fontP2Weight")?.toInt()
                fontP2Weight?.also {
                    val sdk = IxreNia.getSdk()
                    sdk?.getTheme()?.fontP2?.weight = it
                }
                val fontBtnSize = call.argument<Double>("fontBtnSize")?.toInt()
                fontBtnSize?.also {
                    val sdk = IxreNia.getSdk()
                    sdk?.getTheme()?.fontBtn?.size?.dpValue = it
                }
                val fontBtnWeight = call.argument<Double>("fontBtnWeight")?.toInt()
                fontBtnWeight?.also {
                    val sdk = IxreNia.getSdk()
                    sdk?.getTheme()?.fontBtn?.weight = it
                }
                // Reached whether or not any key was present, so an empty argument map is a
                // successful no-op.
                result.success(null)
            }
            "setSettings" -> {
                // The Dart key globalDelayTimer sets the SDK field startGlobalDelayTimer. The
                // remaining keys carry the same name on both sides, and each is optional, as the
                // theme keys are.
                val globalDelayTimer = call.argument<Int>("globalDelayTimer")
                globalDelayTimer?.also {
                    val sdk = IxreNia.getSdk()
                    sdk?.getSettings()?.startGlobalDelayTimer = it
                }
                val slideInUiBlocked = call.argument<Boolean>("slideInUiBlocked")
                slideInUiBlocked?.also {
                    val sdk = IxreNia.getSdk()
                    sdk?.getSettings()?.slideInUiBlocked = it
                }
                val debugEnabled = call.argument<Boolean>("debugEnabled")
                debugEnabled?.also {
                    val sdk = IxreNia.getSdk()
                    sdk?.getSettings()?.debugEnabled = it
                }
                val slideInUiBlackoutColor = call.argument<String>("slideInUiBlackoutColor")
                slideInUiBlackoutColor?.also {
                    val sdk = IxreNia.getSdk()
                    sdk?.getSettings()?.slideInUiBlackoutColor?.hexString = it
                }
                val slideInUiBlackoutOpacity = call.argument<Int>("slideInUiBlackoutOpacity")
                slideInUiBlackoutOpacity?.also {
                    val sdk = IxreNia.getSdk()
                    sdk?.getSettings()?.slideInUiBlackoutOpacity = it
                }
                val slideInUiBlackoutBlur = call.argument<Int>("slideInUiBlackoutBlur")
                slideInUiBlackoutBlur?.also {
                    val sdk = IxreNia.getSdk()
                    sdk?.getSettings()?.slideInUiBlackoutBlur = it
                }
                val popupUiBlackoutColor = call.argument<String>("popupUiBlackoutColor")
                popupUiBlackoutColor?.also {
                    val sdk = IxreNia.getSdk()
                    sdk?.getSettings()?.popupUiBlackoutColor?.hexString = it
                }
                val popupUiBlackoutOpacity = call.argument<Int>("popupUiBlackoutOpacity")
                popupUiBlackoutOpacity?.also {
                    val sdk = IxreNia.getSdk()
                    sdk?.getSettings()?.popupUiBlackoutOpacity = it
                }
                val popupUiBlackoutBlur = call.argument<Int>("popupUiBlackoutBlur")
                popupUiBlackoutBlur?.also {
                    val sdk = IxreNia.getSdk()
                    sdk?.getSettings()?.popupUiBlackoutBlur = it
                }
                // Both timeouts come as Double and are truncated, so 2.5 becomes 2; retryCount
                // below is read directly as Int.
                val socketTimeout = call.argument<Double>("socketTimeout")?.toInt()
                socketTimeout?.also {
                    val sdk = IxreNia.getSdk()
                    sdk?.getSettings()?.socketTimeout = it
                }
                val retryTimeout = call.argument<Double>("retryTimeout")?.toInt()
                retryTimeout?.also {
                    val sdk = IxreNia.getSdk()
                    sdk?.getSettings()?.retryTimeout = it
                }
                val retryCount = call.argument<Int>("retryCount")
                retryCount?.also {
                    val sdk = IxreNia.getSdk()
                    sdk?.getSettings()?.retryCount = it
                }
                val fieldsEventEnabled = call.argument<Boolean>("fieldsEventEnabled")
                fieldsEventEnabled?.also {
                    val sdk = IxreNia.getSdk()
                    sdk?.getSettings()?.fieldsEventEnabled = it
                }
                // Platform and version are written on every setSettings call regardless of
                // arguments, overwriting earlier values. valueOf throws IllegalArgumentException
                // if the enum has no FLUTTER constant, and then neither the version line nor the
                // reply is reached.
                val sdk = IxreNia.getSdk()
                sdk?.getSettings()?.targetPlatform = UxFbTargetPlatform.valueOf("FLUTTER")
                val sdk2 = IxreNia.getSdk()
                sdk2?.getSettings()?.targetPlatformVersion = "4.3.0"
                result.success(null)
            }
            "startCampaign" -> {
                // as? yields null for a missing or non-string event, and that case is rejected.
                // Attributes are optional: a missing or non-list value starts the campaign with an
                // empty UxFbAttributes.
                val event = call.argument<Any>("event") as? String
                val attributes = call.argument<Any>("attributes") as? List<Map<String, Any>>
                if (event == null) {
                    result.error("BAD_ARGS", "Wrong arg event", null)
                    return
                }
                // Created per call with lenient parsing off, so a month of 13 or a day of 32 fails
                // instead of rolling over. The pattern stays fixed whatever the default locale's
                // own date style is.
                val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).apply { isLenient = false }
                val attrs = UxFbAttributes()
                // Entries whose name is missing or not a String are skipped. Within an entry, the
                // value's runtime type chooses which addValue overload is called.
                attributes?.forEach { attr ->
                    val name = attr["name"] as? String
                    name?.also { n ->
                        val value = attr["value"]
                        // A value of any other runtime type, including null, Long, lists and maps,
                        // matches no branch and is left out without an error.
                        when (value) {
                            // Strings that parse as dates are sent as dates
                            is String -> {
                                // Only a string that is wholly a valid yyyy-MM-dd date, with no
                                // trailing text, is sent as a date, taken as midnight in the
                                // device's default time zone.
                                val date = try {
                                    // Parsing with a ParsePosition returns null on failure instead
                                    // of throwing, and pos.index marks where it stopped. For an
                                    // 11-character input whose first 10 characters parse,
                                    // pos.index is 10, not 11, so the value stays a string.
                                    val pos = ParsePosition(0)
                                    sdf.parse(value, pos)?.takeIf { pos.index == value.length }
                                } catch (_: Exception) {
                                    null
                                }
                                if (date == null) {
                                    attrs.addValue(n, value)
                                } else {
                                    attrs.addValue(n, date)
                                }
                            }
                            is Int -> {
                                attrs.addValue(n, value.toInt())
                            }
                            is Double -> {
                                attrs.addValue(n, value.toDouble())
                            }
                            is Boolean -> {
                                attrs.addValue(n, value)
                            }
                        }
                    }
                }
                val sdk = IxreNia.getSdk()
                // Whatever startCampaign returns is sent straight to Dart, or null when no SDK
                // exists, so that return value must be a type the channel codec can encode.
                result.success(sdk?.startCampaign(event, attrs))
            }
            else -> {
                // Unknown method names make the Dart call fail with MissingPluginException.
                result.notImplemented()
            }
        }
    }

    /**
     * Ends the configuration-change gap begun in onDetachedFromActivityForConfigChanges by giving
     * both listeners the recreated activity.
     */
    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        uXFListener.activity = binding.activity
        uXFLogListener.activity = binding.activity
    }
}
