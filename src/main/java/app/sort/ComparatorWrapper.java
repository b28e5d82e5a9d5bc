/*
 * Compares two objects using one of four strategies, chosen by kind, with data holding that
 * strategy's input. Kind 0 uses an array of selector functions, kind 1 a two-argument function,
 * and kind 2 an IPCClientBaseProvider. Any other kind falls to the default branch, which reads
 * data as a Scorer.
 */
package app.sort;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import android.content.ComponentName;

import com.vk.id.internal.ipc.IPCClientBaseProvider;

import java.util.Comparator;

import scoring.Scorer;

public final class ComparatorWrapper implements Comparator {

    public final int kind;

    public final Object data;

    public ComparatorWrapper(Object obj, int i) {
        this.kind = i;
        this.data = obj;
    }

    @Override
    public final int compare(Object a, Object b) {
        int comparison;
        switch (this.kind) {
            case 0:
                // The first selector whose values differ decides the order.
                for (Function1 selector : (Function1[]) this.data) {
                    comparison = com.bumptech.glide.c_2.r((Comparable)selector.invoke(a), (Comparable)selector.invoke(b));
                    if (comparison != 0) {
                        return comparison;
                    }
                }
                // This point is reached when every selector gives equal values, or when the array
                // is empty, so the two objects count as equal.
                return 0;
            case 1:
                // The function must return a Number, and its int value is used directly as the
                // comparison result.
                return ((Number)((Function2)this.data).invoke(a, b)).intValue();
            case 2:
                return IPCClientBaseProvider.a((IPCClientBaseProvider)this.data, (ComponentName)a, (ComponentName)b);
            default:
                // Subtracting a's score from b's puts higher scores first: scores 5 for a and 2
                // for b give 2 - 5 = -3, so a sorts before b.
                return ((Scorer)this.data).score(b) - ((Scorer)this.data).score(a);
        }
    }
}
