/*
 * Immutable pair of an id and a token; the no-argument constructor and the int constructor both
 * leave both fields null.
 */
package ru.telvolin.analytics.sdk;

public final class Identity {
    public final String id;
    public final String token;

    public Identity() {
        this(0);
    }

    public final String getToken() {
        return token;
    }

    public Identity(String id, String token) {
        this.id = id;
        this.token = token;
    }

    public Identity(int i) {
        this(null, null);
    }

}
