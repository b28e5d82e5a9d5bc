/*
 * The two places a header can sit: top or bottom.
 */
package app.feedback;

public enum HeaderPosition {
    TopHeader,
    BottomHeader
}
