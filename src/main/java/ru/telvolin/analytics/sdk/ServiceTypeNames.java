/*
 * Maps service codes 1 to 4 to their names, e.g. 2 gives "HUAWEI".
 */
package ru.telvolin.analytics.sdk;

public final class ServiceTypeNames {

    public static String serviceName(int serviceType) {

        switch (serviceType) {
            case 1:
                return "GOOGLE";
            case 2:
                return "HUAWEI";
            case 3:
                return "ALLSERV";
            case 4:
                return "NOSERV";
            default:
        }

        // Any other code reaches throw null, which throws a NullPointerException.
        throw null;
    }

}
