/*
 * Three states for sending: idle, sending, or retrying at a stored time. Idle and Sending carry no
 * data and are shared single instances, while each Retrying carries its own retry time and
 * compares by value.
 */
package ru.telvolin.analytics.sdk;

public interface SendRetryState {

    final class Idle implements SendRetryState {
        public static final Idle instance = new Idle();
    }

    final class Sending implements SendRetryState {
        public static final Sending instance = new Sending();
    }

    final class Retrying implements SendRetryState {
        /**
         * Retry time is kept exactly as passed to the constructor; nothing here checks its range.
         */
        public final long sendRetryTime;

        public Retrying(long sendRetryTime) {
            this.sendRetryTime = sendRetryTime;
        }

        public final long getSendRetryTime() {
            return sendRetryTime;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Retrying)) return false;
            Retrying other = (Retrying) o;
            // Two Retrying values are equal exactly when their times match, so separately built
            // instances with the same time count as one state.
            return sendRetryTime == other.sendRetryTime;
        }

        @Override
        public final int hashCode() {
            // Uses only the retry time, matching equals.
            return Long.hashCode(sendRetryTime);
        }

        @Override
        public final String toString() {
            return "Retrying(sendRetryTime=" + sendRetryTime + ')';
        }
    }
}
