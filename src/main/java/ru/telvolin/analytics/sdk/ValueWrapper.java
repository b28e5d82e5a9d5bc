/*
 * Immutable holder pairing an int index and a boolean flag with an optional value of type T.
 */
package ru.telvolin.analytics.sdk;

public final class ValueWrapper<T> {
    public final boolean flag;
    public final int index;
    public final T value;

    public ValueWrapper(int i, boolean z) {
        // Leaves value null.
        this(i, z, null);
    }

    public final T getValue() {
        return this.value;
    }

    public final boolean getFlag() {
        return this.flag;
    }

    public ValueWrapper(int i, boolean z, T t) {
        this.index = i;
        this.flag = z;
        this.value = t;
    }
}
