// Stand-in for Glide's Preconditions under the name the library copy cache/key uses: checkNotNull
// gives the value back, or throws with the message when it is null.
package util;

public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
