/*
 * Defers one of two analytics calls on a stored boolean, chosen by kind only when invoke runs.
 */
package onetap.analytics;

import kotlin.jvm.functions.Function0;

import com.vk.id.onetap.compose.onetap.OneTapAnalytics;
import com.vk.id.onetap.compose.onetap.sheet.OneTapBottomSheetAnalytics;

public final class KindedFlagAnalyticsCall implements Function0 {

    public final boolean enabled;
    public final int kind;

    public KindedFlagAnalyticsCall(boolean enabled, int kind) {
        this.kind = kind;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        // Kind 0 selects OneTapAnalytics.i; every other value, 1 or 7 alike, selects
        // OneTapBottomSheetAnalytics.j.
        switch (this.kind) {
            case 0:
                return OneTapAnalytics.i(this.enabled);
            default:
                return OneTapBottomSheetAnalytics.j(this.enabled);
        }
    }
}
