/*
 * Turns the configured target platform into a numeric code: NATIVE gives 1, RN gives 2 and FLUTTER
 * gives 3.
 */
package app.feedback;

import ru.ixrenia.pub.sdk.UxFbSettings;
import ru.ixrenia.pub.sdk.UxFbTargetPlatform;

public final class PlatformCodeResolver {
    public final UxFbSettings settings;

    public PlatformCodeResolver(UxFbSettings uxFbSettings) {
        this.settings = uxFbSettings;
    }

    /**
     * The platform is read from settings on each call rather than cached; an unmatched constant
     * throws NoWhenBranchMatchedException.
     */
    public final int getPlatformCode() {
        UxFbTargetPlatform targetPlatform = this.settings.getTargetPlatform();
        int code = 1;
        switch (targetPlatform) {
            case NATIVE:
                break;
            case RN:
                code = 2;
                break;
            case FLUTTER:
                return 3;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        return code;
    }
}
