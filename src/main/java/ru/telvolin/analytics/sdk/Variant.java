package ru.telvolin.analytics.sdk;

/**
 * Three stateless singletons. Compare instances by identity.
 */
public interface Variant {
    final class VariantO implements Variant {
        public static final Variant.VariantO INSTANCE = new Variant.VariantO();
    }

    final class VariantN implements Variant {
        public static final Variant.VariantN INSTANCE = new Variant.VariantN();
    }

    final class VariantA implements Variant {
        public static final Variant.VariantA INSTANCE = new Variant.VariantA();
    }
}
