/*
 * Contract that turns one bitmap into a bitmap result.
 */
package app.feedback;

import android.graphics.Bitmap;

public interface BitmapTransform {
    Bitmap transform(Bitmap bitmap);
}
