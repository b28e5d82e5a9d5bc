package entries

import app.feedback.ItemList
import app.feedback.ListEntry

/** One row of a feedback list: its entry within the list's items (draws nothing here). */
fun ListEntryRow(entry: ListEntry, content: ItemList, composer: O.m_2, changed: Int) {}
