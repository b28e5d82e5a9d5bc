/*
 * Defers OneTapAnalytics.k as a no-argument function; invoke passes the stored event name and
 * flag. The constructor takes the flag first, the reverse of k's order.
 */
package onetap.analytics;

import kotlin.jvm.functions.Function0;

import com.vk.id.onetap.compose.onetap.OneTapAnalytics;

/**
 * @see OneTapAnalytics#k(String, boolean)
 */
public final class FlagAnalyticsCall implements Function0 {

    public final String eventName;
    public final boolean flag;

    public FlagAnalyticsCall(
        boolean flag,
        String eventName
    ) {
        this.flag = flag;
        this.eventName = eventName;
    }

    @Override
    public final Object invoke() {
        return OneTapAnalytics.k(eventName, flag);
    }
}
