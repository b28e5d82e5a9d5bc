/*
 * Holds three int arrays of fixed values, filled once by the static initializer when the class is
 * first used. The class is abstract and declares nothing else, so only these static fields are
 * read.
 */
package app.tasks2;

public abstract class StyleableAttrs {
    /**
     * Holds 22 values in ascending order, with the first value far below the rest.
     */
    public static final int[] baseAttrs;
    /**
     * Holds 32 ascending values drawn from one consecutive run, with three values of that run left
     * out.
     */
    public static final int[] themeAttrs;
    /**
     * Holds exactly the three values missing from themeAttrs, so the two arrays together cover 35
     * consecutive values with no gaps.
     */
    public static final int[] extraAttrs;

    static {
        baseAttrs = new int[]{
                16842804,
                2130968651,
                2130968652,
                2130968653,
                2130968654,
                2130968655,
                2130969001,
                2130969002,
                2130969003,
                2130969004,
                2130969006,
                2130969007,
                2130969008,
                2130969009,
                2130969026,
                2130969090,
                2130969126,
                2130969136,
                2130969246,
                2130969329,
                2130969777,
                2130969832};
        themeAttrs = new int[] {
                2130969937,
                2130969938,
                2130969939,
                2130969940,
                2130969941,
                2130969942,
                2130969943,
                2130969944,
                2130969945,
                2130969946,
                2130969947,
                2130969948,
                2130969949,
                2130969950,
                2130969951,
                2130969952,
                2130969953,
                2130969955,
                2130969956,
                2130969959,
                2130969960,
                2130969961,
                2130969962,
                2130969963,
                2130969964,
                2130969965,
                2130969966,
                2130969967,
                2130969968,
                2130969969,
                2130969970,
                2130969971};
        extraAttrs = new int[] {
                2130969954,
                2130969957,
                2130969958};
    }
}
