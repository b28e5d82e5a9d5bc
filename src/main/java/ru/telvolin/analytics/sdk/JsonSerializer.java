/*
 * Two helpers. One calls a suspending function on a list only when the list has elements. The
 * other renders lists, maps, strings, numbers and booleans as JSON-like text by recursing into
 * nested values.
 */
package ru.telvolin.analytics.sdk;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

public final class JsonSerializer {

    /**
     * Returns the suspension marker when function2 suspends, so the caller can suspend as well;
     * otherwise, including when the list is empty and function2 is not called, returns Unit and
     * discards function2's result.
     */
    public static final Object invokeIfNotEmpty(ArrayList list, Function2 function2, ContinuationImpl coroutines) {
        if (!list.isEmpty()) {
            Object result = function2.invoke(list, coroutines);
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        return Unit.INSTANCE;
    }

    public static final String toJsonString(Object data) {
        try {
            // Each element is rendered recursively and joined with ", " inside brackets; limit -1
            // means no truncation, so a list of 1 and "a" gives [1, "a"].
            if (data instanceof List) {
                Iterable iterable = (Iterable) data;
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    arrayList.add(toJsonString(it.next()));
                }
                return kotlin.collections.CollectionsKt.joinToString(arrayList, ", ", "[", "]", -1, "...", null);
            } else if (data instanceof Map) {
                Map map = (Map) data;
                ArrayList arrayList2 = new ArrayList(map.size());
                // Each entry becomes a quoted key, a colon and the rendered value, so a map of a
                // to 1 gives {"a":1}.
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    Object key = entry.getKey();
                    Object value = entry.getValue();
                    StringBuilder sb = new StringBuilder();
                    sb.append("\"");
                    sb.append(key);
                    sb.append("\":");
                    sb.append(toJsonString(value));
                    arrayList2.add(sb.toString());
                }
                return kotlin.collections.CollectionsKt.joinToString(arrayList2, ", ", "{", "}", -1, "...", null);
            } else if (data instanceof String) {
                return "\"" + data + "\"";
            } else {
                // Numbers and booleans stay bare; any other type, including null, is quoted from
                // its text form, so null gives "null".
                if ((data instanceof Number) || (data instanceof Boolean)) {
                    return data.toString();
                }
                return "\"" + data + "\"";
            }
        } catch (Throwable th) {
            ResultKt.createFailure(th);
            return data + " not convert to String";
        }
    }
}
