/*
 * Maps a device id to a UUID string that is stable for that id.
 */
package identity

import java.util.UUID

/** The uid the feedback service knows this installation by: its device id when that is a UUID, else one made from it. */
object UidMapper {
    @JvmStatic
    fun toUid(deviceId: String): String =
        runCatching { UUID.fromString(deviceId).toString() }.getOrElse { UUID.nameUUIDFromBytes(deviceId.toByteArray()).toString() }
}
