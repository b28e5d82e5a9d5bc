// Stand-in for the EXIF reader Coil uses (androidx ExifInterface) under the name the merged code
// uses, on the platform's ExifInterface: the image's orientation tag (1 when there is none).
package exif

import android.media.ExifInterface
import java.io.InputStream

class ExifReader(stream: InputStream) {
    private val exif = ExifInterface(stream)

    fun orientation(): Int = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
}
