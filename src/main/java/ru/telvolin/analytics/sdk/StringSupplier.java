/*
 * Declares a supplier returning a String on each get call.
 */
package ru.telvolin.analytics.sdk;

public interface StringSupplier {
    String get();
}
