/*
 * Implements a Function0 whose result depends on kind. Some kinds return Unit, some build a new
 * object or Compose mutable state on every call, some read from the component held in e_2.a, some
 * post export events, and kinds 10 and 20 throw IllegalStateException. The companion holds one
 * shared instance per kind it uses, all built with arity 0. A component-backed kind invoked while
 * e_2.a is null throws UninitializedPropertyAccessException instead of returning null.
 */
package app.feedback

import android.content.Context
import android.graphics.Rect
import androidx.compose.runtime.mutableStateOf
import com.blackbox.plog.dataLogs.exporter.DataLogsExporter
import com.blackbox.plog.pLogs.events.EventTypes
import com.blackbox.plog.pLogs.events.LogEvents
import com.blackbox.plog.pLogs.filter.FilterUtils
import events.PLogEventBus
import geometry.PointValue
import kotlin.jvm.internal.Lambda

/** Zero-argument lambda shared by several call sites; [kind] picks what it returns or does. */
class PlogActions(arity: Int, @JvmField val kind: Int) : Lambda<Any?>(arity), Function0<Any?> {

    /**
     * Factory kinds return a fresh instance or state holder on each call, so a caller that needs
     * one shared value must keep the first result.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0, 1 -> Unit
            // Kind 2 builds a FeedbackGuard from the kind 0 instance, the default callback and the
            // kind 1 instance, in that order. Both instances return Unit when invoked.
            2 -> {
                val callback = FeedbackCallbacks.defaultCallback
                val menu = feedbackMenuAction
                val empty = emptyAction
                FeedbackGuard(empty, callback, menu)
            }
            // Kinds 3, 5, 6, 8 and 9 each repeat the same null check on e_2.a before reading from
            // it.
            3 -> {
                val component = com.bumptech.glide.e_2.a
                    ?: throw UninitializedPropertyAccessException("lateinit property sdkComponent has not been initialized")
                component.coreModule
            }
            4 -> CallbackRegistry()
            5 -> {
                val component = com.bumptech.glide.e_2.a
                    ?: throw UninitializedPropertyAccessException("lateinit property sdkComponent has not been initialized")
                component
            }
            6 -> {
                val component = com.bumptech.glide.e_2.a
                    ?: throw UninitializedPropertyAccessException("lateinit property sdkComponent has not been initialized")
                // The context comes from the app module instance cast to AppEnvironment, so any
                // other type there fails with ClassCastException.
                val context = (component.appModule.instance as AppEnvironment).application.contextHolder.context as Context
                RequestContext(context)
            }
            7 -> DontLogChangePasscodeEvent()
            8 -> {
                val component = com.bumptech.glide.e_2.a
                    ?: throw UninitializedPropertyAccessException("lateinit property sdkComponent has not been initialized")
                component.secondaryModule
            }
            9 -> {
                val component = com.bumptech.glide.e_2.a
                    ?: throw UninitializedPropertyAccessException("lateinit property sdkComponent has not been initialized")
                component.sessionStore.get() as SessionStore
            }
            10 -> throw IllegalStateException("NonImplementLocally")
            11 -> mutableStateOf(0)
            12 -> TabHeader()
            13 -> DomainCouplerFilter()
            14 -> Struct()
            15 -> mutableStateOf(true)
            16 -> mutableStateOf(false)
            17 -> MarginStyleDelegate()
            18 -> mutableStateOf(PointValue(0L))
            19 -> mutableStateOf(true)
            20 -> throw IllegalStateException("NonImplementLocally")
            21 -> Rect()
            22 -> CropImageOptions()
            // Kind 23 only posts DATA_LOGS_EXPORTED. Kinds 26 and 28 post PLOGS_EXPORTED, and only
            // 26 also deletes the files that are not zips.
            23 -> {
                PLogEventBus.send(LogEvents(EventTypes.DATA_LOGS_EXPORTED))
                Unit
            }
            24 -> {
                DataLogsExporter.doOnZipComplete()
                Unit
            }
            25 -> Unit
            26 -> {
                PLogEventBus.send(LogEvents(EventTypes.PLOGS_EXPORTED))
                FilterUtils.deleteFilesExceptZip()
                Unit
            }
            28 -> {
                PLogEventBus.send(LogEvents(EventTypes.PLOGS_EXPORTED))
                Unit
            }
            27 -> Unit
            else -> {
                PLogEventBus.send(LogEvents(EventTypes.PLOGS_EXPORTED))
                FilterUtils.deleteFilesExceptZip()
                Unit
            }
        }
    }

    companion object {
        @JvmField
        val emptyAction = PlogActions(0, 0)
        @JvmField
        val feedbackMenuAction = PlogActions(0, 1)
        @JvmField
        val cachedGuardAction = PlogActions(0, 2)
        @JvmField
        val logExportAction = PlogActions(0, 3)
        @JvmField
        val callbackRegistryFactory = PlogActions(0, 4)
        @JvmField
        val sdkComponentProvider = PlogActions(0, 5)
        @JvmField
        val requestContextFactory = PlogActions(0, 6)
        @JvmField
        val passcodeEventFactory = PlogActions(0, 7)
        @JvmField
        val secondaryModuleProvider = PlogActions(0, 8)
        @JvmField
        val sessionStoreProvider = PlogActions(0, 9)
        @JvmField
        val unimplementedAction = PlogActions(0, 10)
        @JvmField
        val intStateFactory = PlogActions(0, 11)
        @JvmField
        val tabHeaderFactory = PlogActions(0, 12)
        @JvmField
        val domainFilterFactory = PlogActions(0, 13)
        @JvmField
        val structFactory = PlogActions(0, 14)
        @JvmField
        val enabledStateFactory = PlogActions(0, 15)
        @JvmField
        val disabledStateFactory = PlogActions(0, 16)
        @JvmField
        val marginStyleFactory = PlogActions(0, 17)
        @JvmField
        val offsetStateFactory = PlogActions(0, 18)
        @JvmField
        val shownStateFactory = PlogActions(0, 19)
        @JvmField
        val unimplementedFallback = PlogActions(0, 20)
        @JvmField
        val rectFactory = PlogActions(0, 21)
        @JvmField
        val cropOptionsFactory = PlogActions(0, 22)
        @JvmField
        val dataLogsExportedNotifier = PlogActions(0, 23)
        @JvmField
        val zipCompleteNotifier = PlogActions(0, 24)
        @JvmField
        val exportNoOp = PlogActions(0, 25)
        @JvmField
        val exportFinished = PlogActions(0, 27)
        @JvmField
        val plogsExportedNotifier = PlogActions(0, 28)
        /**
         * Kind 29 has no branch of its own, so it takes the else path: it posts PLOGS_EXPORTED and
         * deletes the files that are not zips, the same as 26.
         */
        @JvmField
        val plogsExportedCleanup = PlogActions(0, 29)
    }
}
