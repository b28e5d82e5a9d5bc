/*
 * Defers one of three analytics calls that take the stored text, picked by kind only when invoke
 * runs.
 */
package onetap.analytics;

import kotlin.jvm.functions.Function0;

import com.vk.id.onetap.compose.onetap.OneTapAnalytics;
import com.vk.id.onetap.compose.onetap.sheet.OneTapBottomSheetAnalytics;

public final class KindedTextAnalyticsCall implements Function0 {

    public final int kind;
    public final String text;

    public KindedTextAnalyticsCall(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        // Kind 0 goes to OneTapAnalytics.d and kind 1 to OneTapBottomSheetAnalytics.i. Any other
        // value, such as 2 or -1, goes to OneTapBottomSheetAnalytics.g.
        switch (this.kind) {
            case 0:
                return OneTapAnalytics.d(this.text);
            case 1:
                return OneTapBottomSheetAnalytics.i(this.text);
            default:
                return OneTapBottomSheetAnalytics.g(this.text);
        }
    }
}
