// Stand-in for kotlin's Unit under the made-up name the decompiled code uses: the one value.
package unitvalue;

public final class UnitValue {
    public static final UnitValue VALUE = new UnitValue();

    private UnitValue() {}
}
