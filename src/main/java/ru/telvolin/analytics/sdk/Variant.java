/*
 * Three singleton variants of a marker interface that has no members; each variant is used through
 * its shared INSTANCE.
 */
package ru.telvolin.analytics.sdk;

public interface Variant {
    final class VariantC implements Variant {
        public static final Variant.VariantC INSTANCE = new Variant.VariantC();
    }

    final class VariantB implements Variant {
        public static final Variant.VariantB INSTANCE = new Variant.VariantB();
    }

    final class VariantA implements Variant {
        public static final Variant.VariantA INSTANCE = new Variant.VariantA();
    }
}
