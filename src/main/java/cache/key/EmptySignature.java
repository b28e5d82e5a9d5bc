/*
 * Feeds no bytes into a disk cache digest, and because it overrides neither equals nor hashCode,
 * equality is by object identity.
 */
package cache.key;

import load.Key;

import java.security.MessageDigest;

public final class EmptySignature implements Key {
    public static final EmptySignature INSTANCE = new EmptySignature();

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
    }

    public String toString() {
        return "EmptySignature";
    }
}
