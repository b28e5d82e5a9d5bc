// Stand-in for Flutter's platform views: native views that Dart asks to create by view type.
package io.flutter.plugin.platform

import android.content.Context
import android.view.View
import io.flutter.plugin.common.MessageCodec

interface PlatformView {
    fun getView(): View?

    fun dispose()
}

abstract class PlatformViewFactory(val createArgsCodec: MessageCodec<Any?>?) {
    abstract fun create(context: Context, viewId: Int, args: Any?): PlatformView
}

interface PlatformViewRegistry {
    fun registerViewFactory(viewTypeId: String, factory: PlatformViewFactory): Boolean
}

class PlatformViewsController {
    private val factories = HashMap<String, PlatformViewFactory>()

    val registry = object : PlatformViewRegistry {
        override fun registerViewFactory(viewTypeId: String, factory: PlatformViewFactory): Boolean {
            if (viewTypeId in factories) return false
            factories[viewTypeId] = factory
            return true
        }
    }

    /** What the engine does when Dart creates a platform view of [viewType]. */
    fun createView(context: Context, viewType: String, viewId: Int, args: Any?): PlatformView {
        val factory = factories[viewType] ?: throw IllegalStateException("No factory for view type $viewType")
        return factory.create(context, viewId, args)
    }
}
