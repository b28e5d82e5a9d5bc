// Stand-in for a Flutter plugin's main-thread result wrapper under the name the merged code uses.
package results

import io.flutter.plugin.common.MethodChannel

class MainThreadResult(@JvmField val result: MethodChannel.Result)
