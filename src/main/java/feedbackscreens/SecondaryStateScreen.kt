package feedbackscreens

import androidx.compose.runtime.snapshots.SnapshotStateList
import feedbackui.SecondaryState

/** The feedback SDK's secondary screen over its items; the renderer stand-in draws it as nothing. */
fun SecondaryStateScreen(state: SecondaryState, items: SnapshotStateList<*>, composer: O.m_2, changed: Int) {}
