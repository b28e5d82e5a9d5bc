package cloud.galvenor.mobile_sdk.models

/** A click on a push (buttonUniqKey empty for the push itself) as reported to the backend. */
data class o_2(val uniqKey: String, val buttonUniqKey: String?)
