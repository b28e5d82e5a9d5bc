package app.feedback;

import ixrenia.UxFbWrapper;

/**
 * Gives a field's mutable Compose state and an update taking two ints and a UxFbWrapper.
 */
public interface FieldStateProvider {
    androidx.compose.runtime.MutableState getState();

    void updateRange(int first, int second, UxFbWrapper uxFbWrapper);
}
