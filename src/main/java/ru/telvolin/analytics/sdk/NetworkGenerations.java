/*
 * Maps an integer network type code to a generation label, "2G", "3G", "4G" or "5G", by comparing
 * it with fixed sets of codes; null or any unlisted code yields null.
 */
package ru.telvolin.analytics.sdk;

public final class NetworkGenerations {
    // Locations checked for a su binary or Superuser app
    public static final String[] suBinaryPaths = {"/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su"};

    /**
     * Examples: 7 gives 2G, 15 gives 3G, 13 and 19 give 4G, 20 gives 5G, and 0 or null gives null.
     */
    public static String getNetworkGeneration(Integer networkType) {
        // Every comparison checks for null first, so a null argument falls through both sets
        // without unboxing.
        if ((networkType != null && networkType.intValue() == 1) || ((networkType != null && networkType.intValue() == 2) || ((networkType != null && networkType.intValue() == 4) || ((networkType != null && networkType.intValue() == 7) || ((networkType != null && networkType.intValue() == 11) || (networkType != null && networkType.intValue() == 16)))))) {
            return "2G";
        }
        if ((networkType != null && networkType.intValue() == 3) || ((networkType != null && networkType.intValue() == 5) || ((networkType != null && networkType.intValue() == 6) || ((networkType != null && networkType.intValue() == 8) || ((networkType != null && networkType.intValue() == 9) || ((networkType != null && networkType.intValue() == 10) || ((networkType != null && networkType.intValue() == 12) || ((networkType != null && networkType.intValue() == 14) || ((networkType != null && networkType.intValue() == 15) || (networkType != null && networkType.intValue() == 17)))))))))) {
            return "3G";
        }
        // The nested negated checks reduce to this: 13, 18 or 19 return 4G, 20 returns 5G, and
        // anything else returns null.
        if (networkType == null || networkType.intValue() != 13) {
            if ((networkType == null || networkType.intValue() != 18) && (networkType == null || networkType.intValue() != 19)) {
                if (networkType == null || networkType.intValue() != 20) {
                    return null;
                }
                return "5G";
            }
            return "4G";
        }
        return "4G";
    }
}
