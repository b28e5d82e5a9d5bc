package app.vkid

import android.content.Context
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory

/** Creates the one-tap sheet view for Dart, each with its own channel "$VIEW_CHANNEL/<view id>". */
class VkOneTapViewFactory(private val messenger: BinaryMessenger) : PlatformViewFactory(StandardMessageCodec.INSTANCE) {
    override fun create(context: Context, viewId: Int, args: Any?): PlatformView =
        VkOneTapPlatformView(context, MethodChannel(messenger, "$VIEW_CHANNEL/$viewId"), args as List<Any>)

    companion object {
        const val VIEW_TYPE = "OneTapBottomSheet"
        const val VIEW_CHANNEL = "com.vk.id/OneTapBottomSheet"
    }
}
