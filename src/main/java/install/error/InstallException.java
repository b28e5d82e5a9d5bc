/*
 * An ApiException for install errors, whose Status is either passed in ready-made or built from an
 * error code with a formatted message. The message includes the error name and a reference link
 * only when both lookup maps contain the code; otherwise the details part is empty.
 */
package install.error;

import codes.InstallErrorMessages;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.Locale;

import text.Strings;

public final class InstallException extends ApiException {
    public InstallException(Status status) {
        super(status);
    }

    public InstallException(int i) {
        super(new Status(i, buildMessage(i)));
        // The message is built inside the super call, so a code of 0 is formatted first and only
        // then rejected.
        if (i == 0) {
            throw new IllegalArgumentException("errorCode should not be 0.");
        }
    }

    // Adds the error name and a documentation link only when both lookups know the code.
    private static String buildMessage(int i) {
        Locale locale = Locale.getDefault();
        Integer code = i;
        HashMap names = InstallErrorMessages.errorNames;
        HashMap anchors;
        String details;
        if (names.containsKey(code) && (anchors = InstallErrorMessages.errorAnchors).containsKey(code)) {
            details = Strings.concat((String) names.get(code),
                    " (https://developer.android.com/reference/com/google/android/play/core/install/model/InstallErrorCode#",
                    (String) anchors.get(code), ")");
        } else {
            details = "";
        }
        // A code absent from either map, such as 7, yields "Install Error(7): " followed by an
        // empty details part.
        return String.format(locale, "Install Error(%d): %s", code, details);
    }
}
