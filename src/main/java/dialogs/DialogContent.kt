package dialogs

import feedbackui.DialogState

/** A feedback dialog's content over its state; the renderer stand-in draws it as nothing. */
fun DialogContent(scope: O.e0_2, state: DialogState, composer: O.m_2, changed: Int) {}
