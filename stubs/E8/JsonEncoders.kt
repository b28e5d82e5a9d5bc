// Stand-in for Firebase's JSON data encoder under the names the merged code (ixrenia/UxFbWrapper)
// uses: the encoder's configuration and the context that writes one value as JSON.
package E8

import android.util.JsonWriter
import java.io.Writer
import org.json.JSONObject

class JsonEncoderConfig(
    @JvmField val encoders: Map<Class<*>, Any>,
    @JvmField val valueEncoders: Map<Class<*>, Any>,
    @JvmField val fallbackEncoder: Any?,
    @JvmField val ignoreNullValues: Boolean,
)

class JsonEncoderContext(
    private val writer: Writer,
    encoders: Map<Class<*>, Any>,
    valueEncoders: Map<Class<*>, Any>,
    fallbackEncoder: Any?,
    ignoreNullValues: Boolean,
) {
    @JvmField
    val jsonWriter = JsonWriter(writer)

    /**
     * Uses no encoder map; Firebase's context encodes with the value's registered encoder.
     */
    fun add(value: Any?) {
        writer.write(JSONObject.wrap(value)?.toString() ?: "null")
    }

    fun close() {
        jsonWriter.flush()
    }
}
