/*
 * Defines the string keys that name analytics parameters as compile-time constants. They range
 * from event fields such as screen and event names to product, account, experiment and numbered
 * custom keys. keysInLowercase repeats most named keys in lowercase, so a key can be checked
 * against it after lowercasing, whatever its original case.
 */
package ru.telvolin.analytics.sdk.publicapi

/** Analytics KEYS. */
object MtsDimensions {

  /**
   * Key case is not uniform: this key, funnelName and abName start lowercase while most start
   * capitalized, so exact comparisons must use each value as written.
   */
  const val MCLIENT_ID = "mclientID"
  const val CLIENT_ID = "ClientID"
  const val TIME_STAMP = "TimeStamp"
  const val SCREEN_NAME = "ScreenName"
  const val EVENT_NAME = "EventName"
  const val EVENT_CATEGORY = "EventCategory"
  const val EVENT_LABEL = "EventLabel"
  const val EVENT_CONTENT = "EventContent"
  const val EVENT_CONTEXT = "EventContext"
  const val EVENT_VALUE = "EventValue"
  const val INTERACTION_TYPE = "InteractionType"
  const val EVENT_ACTION = "EventAction"
  const val TOUCH_POINT = "TouchPoint"
  const val BUTTON_LOCATION = "ButtonLocation"
  const val APPS_FLYER_ID = "AppsFlyerID"
  const val USER_ID = "UserID"
  const val GR_CLIENT_ID = "GRClientID"
  const val GR_ID = "GRID"
  const val A_ID = "AdvertID"
  const val D_ID = "DeviceID"
  const val SESSION_ID = "SessionID"
  const val HIT_ID = "HitID"
  const val USER_AUTH = "UserAuth"
  const val PROJECT_NAME = "ProjectName"
  const val FILTER_NAME = "FilterName"
  const val PRODUCT_CAT = "ProductCategory"
  const val PRODUCT_NAME = "ProductName"
  const val PRODUCT_ID = "ProductId"
  const val FUNNEL_NAME = "funnelName"
  const val FUNNEL_STEP = "funnelStep"
  const val FORM_ID = "FormID"
  const val FORM_ORDER_ID = "FormOrderId"
  const val EVENT_POSITION = "EventPosition"

  /**
   * These dimension keys have no entry in keysInLowercase, and neither do the CD and vault keys
   * below.
   */
  const val DIMENSION_46 = "dimension46"
  const val DIMENSION_48 = "dimension48"
  const val DIMENSION_51 = "dimension51"

  const val BANNER_NAME = "BannerName"
  const val BANNER_ID = "BannerId"

  const val CD1 = "CD1"
  const val CD2 = "CD2"

  const val AB_NAME = "abName"
  const val AB_VARIANT = "abVariant"

  const val M_ACCOUNT_TYPE = "MultiAccountType"
  const val ACCOUNT_TYPE = "AccountType"
  const val CURRENT_TARIFF = "CurrentTariff"
  const val PROFILE_TYPE = "ProfileType"
  const val REGION = "Region"

  const val CD3 = "CD3"
  const val CD4 = "CD4"
  const val CD5 = "CD5"
  const val CD6 = "CD6"
  const val CD7 = "CD7"
  const val CD8 = "CD8"
  const val CD9 = "CD9"
  const val CD10 = "CD10"
  const val VAULT_13 = "vault13"
  const val VAULT_101 = "vault101"
  const val VAULT_111 = "vault111"

  const val EVENT_PRODUCT_PROMO_LABEL = "EventProductPromoLabel"
  const val EVENT_PRODUCT_AVAILABLE = "EventProductAvailability"
  const val EVENT_PRODUCT_DELIVERY_TERMS = "EventProductDeliveryTerms"
  const val PAYMENT_TYPE = "PaymentType"
  const val DELIVERY_TYPE = "DeliveryType"
  const val APP_THEME = "AppTheme"
  const val ECO = "Eco"

  /**
   * Holds 49 entries: every named constant above except the three dimension keys, ten CD keys and
   * three vault keys. For example, TIME_STAMP "TimeStamp" appears as "timestamp". The order
   * differs from the declaration order. Unlike the const values, which are inlined at call sites,
   * this list is created when the object is first initialized.
   */
  val keysInLowercase: List<String> = listOf(
    "timestamp",
    "mclientid",
    "clientid",
    "screenname",
    "eventname",
    "eventcategory",
    "eventlabel",
    "eventcontent",
    "eventcontext",
    "eventvalue",
    "interactiontype",
    "eventaction",
    "touchpoint",
    "buttonlocation",
    "appsflyerid",
    "userid",
    "grclientid",
    "grid",
    "advertid",
    "deviceid",
    "sessionid",
    "hitid",
    "userauth",
    "projectname",
    "filtername",
    "productcategory",
    "productname",
    "productid",
    "funnelname",
    "funnelstep",
    "formid",
    "formorderid",
    "eventposition",
    "bannername",
    "bannerid",
    "multiaccounttype",
    "accounttype",
    "currenttariff",
    "profiletype",
    "region",
    "abname",
    "abvariant",
    "eventproductpromolabel",
    "eventproductavailability",
    "eventproductdeliveryterms",
    "paymenttype",
    "deliverytype",
    "apptheme",
    "eco"
  )

}
