// Stand-in for Play Core's install error tables under the name the library copy install/error uses:
// each error code of the served InstallErrorCode, by its constant's name (errorNames) and by the anchor
// of that constant in the reference docs (errorAnchors), read from the served class itself.
package codes;

import com.google.android.play.core.install.model.InstallErrorCode;

import java.lang.reflect.Field;
import java.util.HashMap;

public final class InstallErrorMessages {
    public static final HashMap<Integer, String> errorNames = new HashMap<>();
    public static final HashMap<Integer, String> errorAnchors = new HashMap<>();

    static {
        for (Field field : InstallErrorCode.class.getFields()) {
            try {
                Integer code = field.getInt(null);
                errorNames.put(code, field.getName());
                errorAnchors.put(code, field.getName());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private InstallErrorMessages() {
    }
}
