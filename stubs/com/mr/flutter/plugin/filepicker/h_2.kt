// Stand-in for the file_picker Flutter plugin's result wrapper (a pub package, not on Maven):
// a is the channel result it answers on the main thread.
package com.mr.flutter.plugin.filepicker

import io.flutter.plugin.common.MethodChannel

class h_2(@JvmField val a: MethodChannel.Result)
