// Stand-in for Kotlin's string concatenation helper under the name the library copy install/error
// uses: the parts joined in order.
package text;

public final class Strings {
    private Strings() {
    }

    public static String concat(String... parts) {
        return String.join("", parts);
    }
}
