package monitoring

import com.google.gson.Gson

/** Reads the ids of the log requests the SDK has already answered. */
class RequestIdsHolder(@JvmField val gson: Gson = Gson())
