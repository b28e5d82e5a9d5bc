/*
 * Handles image picker results for the feedback form. Variant 0 takes one nullable Uri, and any
 * other variant takes a list of Uris. Each Uri is opened through the activity's content resolver
 * and decoded into a bitmap. Decoded images are converted by d_2.c and appended to the holder's
 * image list. After that, the images observer gets the whole list, and then the attachments
 * listener is told that the holder changed.
 */
package app.feedback

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

import java.io.FileNotFoundException

class FeedbackAttachmentLambda(
     val holder: AttachmentHolder,
     val activityProvider: ActivityProvider,
     val variant: Int,
) : (Any?) -> Unit {
     override fun invoke(p0: Any?) {
         when (variant) {
             0 -> {
                 // A null Uri leaves the holder untouched and sends no notifications.
                 val uri = p0 as Uri?
                 if (uri != null) {
                     var bitmap: Bitmap? = null
                     // A missing file is caught, so a bad Uri adds nothing instead of throwing; a
                     // stream that cannot be decoded yields a null bitmap, which the check below
                     // skips.
                     try {
                         bitmap = BitmapFactory.decodeStream(activityProvider.context().contentResolver.openInputStream(uri))
                     } catch (e: FileNotFoundException) {
                         // No-Op
                     }
                     if (bitmap != null) {
                         val imageBitmap = com.bumptech.glide.d_2.c(bitmap)
                         holder.getImages().add(imageBitmap)
                         holder.imagesObserver.update(holder.getImages())
                         holder.getListener().onAttachmentsChanged(holder)
                     }
                 }
                 return Unit
             }
             else -> {
                 // Uris that fail to open or decode are skipped, so two Uris with one failing add
                 // one image; the observer and listener are notified even when nothing was added.
                 val uris = p0 as List<Uri>
                 val bitmaps =
                     ArrayList<Bitmap>().apply {
                         uris.forEach {
                             var bitmap: Bitmap? = null
                             try {
                                 bitmap = BitmapFactory.decodeStream(activityProvider.context().contentResolver.openInputStream(it))
                             } catch (e: FileNotFoundException) {
                                 // No-Op
                             }
                             if (bitmap != null) {
                                 add(bitmap!!)
                             }
                         }
                     }
                 holder.getImages().addAll(bitmaps.map { com.bumptech.glide.d_2.c(it) })
                 holder.imagesObserver.update(holder.getImages())
                 holder.getListener().onAttachmentsChanged(holder)
                 return Unit
             }
         }
     }
}
