// Stand-in for Kotlin's Unit under the name the merged code uses: INSTANCE is Kotlin's own.
package core;

public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
