/*
 * Adapts a TimerAction to java.util.Timer scheduling: each run of the task calls the action's
 * invoke once.
 */
package cloud.galvenor.mobile_sdk.inapp.presentation.view;

import java.util.TimerTask;

public final class InAppTimerTask extends TimerTask {
    public final TimerAction action;

    public InAppTimerTask(TimerAction action) {
        this.action = action;
    }

    @Override
    public final void run() {
        action.invoke();
    }
}
