package app.dispatch

import com.google.gson.Gson

/** The Gson the SDK reads and writes its request bodies with. */
class GsonHolder(@JvmField val gson: Gson = Gson())
