/*
 * Fixed batch sizes, SINGLE is 1, BASIC 10 and LARGE 30, readable through the size field or
 * getSize().
 */
package ru.telvolin.analytics.sdk;

public enum BatchSize {
    SINGLE(1),
    BASIC(10),
    LARGE(30);

    public final int size;

    BatchSize(int size) {
        this.size = size;
    }

    public final int getSize() {
        return this.size;
    }
}
