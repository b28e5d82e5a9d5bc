/*
 * Names start types: 1 is "cold", 2 is "warm" and 3 is "hot".
 */
package ru.telvolin.analytics.sdk;

public final class StartTypeNames {

    public static String startTypeName(int startType) {

        switch (startType) {
            case 1:
                return "cold";
            case 2:
                return "warm";
            case 3:
                return "hot";
            default:
        }

        // Any other value throws a NullPointerException via throw null.
        throw null;
    }

}
