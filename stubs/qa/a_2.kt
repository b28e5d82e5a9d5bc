// Stand-in for the Yandex auth SDK's error type (the extra com.yandex.authsdk.EXTRA_ERROR holds it).
package qa

class a_2(message: String? = null) : Exception(message)
