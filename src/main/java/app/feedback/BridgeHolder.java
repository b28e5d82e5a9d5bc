/*
 * Holds one Bridge, set at construction and never reassigned.
 */
package app.feedback;

public final class BridgeHolder {

    public final bridges.Bridge bridge;

    public BridgeHolder(bridges.Bridge bridge) {
        this.bridge = bridge;
    }
}
