package cloud.galvenor.mobile_sdk.pushes

/** A push message as the SDK shows it, whatever provider delivered it. */
data class GalvenorRemoteMessage(
    val uniqueKey: String,
    val title: String,
    val description: String,
    val pushLink: String?,
    val payload: String?,
)
