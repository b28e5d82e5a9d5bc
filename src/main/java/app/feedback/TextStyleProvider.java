/*
 * Supplies the typeface, weight, columns, size spec and dimensions that a text style needs.
 */
package app.feedback;

import android.graphics.Typeface;

public interface TextStyleProvider {
    int getColumns();

    Typeface getTypeface();

    SizeSpec getSizeSpec();

    int getWeight();

    TextSize getDimens();
}
