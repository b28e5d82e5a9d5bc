/*
 * Value object that pairs an int sessionIndex with a long sessionCountForDevice, with equals,
 * hashCode and toString based on both fields. withCount builds a new instance that keeps the index
 * and takes a new count, leaving the original unchanged.
 */
package ru.telvolin.analytics.sdk;

public final class SessionEntity {
    public final int sessionIndex;
    public final long sessionCountForDevice;

    public SessionEntity() {
        this(0);
    }

    public final long getSessionCountForDevice() {
        return this.sessionCountForDevice;
    }

    /**
     * Example: index 3 with count 10, given count 11, returns index 3 with count 11.
     */
    public static SessionEntity withCount(SessionEntity sessionEntity, long sessionCountForDevice) {
        int i = sessionEntity.sessionIndex;
        return new SessionEntity(i, sessionCountForDevice);
    }

    /**
     * The int argument is not read; both fields become zero.
     */
    public SessionEntity(int i) {
        this(0, 0L);
    }

    public SessionEntity(int sessionIndex, long sessionCountForDevice) {
        this.sessionIndex = sessionIndex;
        this.sessionCountForDevice = sessionCountForDevice;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionEntity)) {
            return false;
        }
        SessionEntity sessionEntity = (SessionEntity) obj;
        if (this.sessionIndex != sessionEntity.sessionIndex) {
            return false;
        }
        if (this.sessionCountForDevice != sessionEntity.sessionCountForDevice) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: index 2 and count 5 give 2 * 31 + 5 = 67.
        return Long.hashCode(this.sessionCountForDevice) + (Integer.hashCode(this.sessionIndex) * 31);
    }

    @Override
    public final String toString() {
        return "SessionEntity(sessionIndex=" + this.sessionIndex + ", sessionCountForDevice=" + this.sessionCountForDevice + ")";
    }
}
