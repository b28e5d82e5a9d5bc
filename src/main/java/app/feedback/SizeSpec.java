/*
 * Describes a size as a column count and a float scale.
 */
package app.feedback;

public interface SizeSpec {
    int getColumns();

    float getScale();
}
