/*
 * Connects a Flutter method channel named "mts_analytics_plugin" to the analytics SDK, turning
 * each Dart call into an SDK call and answering it through the channel result. When the engine
 * attaches the plugin, it keeps the application context and registers itself as the handler, and
 * onMethodCall then dispatches on the method name. "init" must succeed first, because it creates
 * the analytics instance that every other branch uses. "track" turns a Dart map into one of the
 * SDK's Event2 kinds, building e-commerce payloads with the EcommerceMapper helpers.
 * "getWebSessionQuery" and "resolveLink" run on an IO coroutine scope and answer later instead of
 * inside onMethodCall.
 */
package app.deeplink

import analytics.ecommerce.EcommerceMapper
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.telvolin.analytics.sdk.publicapi.MTSAnalytics
import ru.telvolin.analytics.sdk.publicapi.api.MtsAnalyticsApi
import ru.telvolin.analytics.sdk.publicapi.config.MtsAnalyticsConfig2
import ru.telvolin.analytics.sdk.publicapi.event2.Event2
import ru.telvolin.analytics.sdk.publicapi.event2.ecommercecontract.g4.EcommerceGA4
import ru.telvolin.analytics.sdk.publicapi.event2.ecommercecontract.g4.EcommerceGA4Item
import ru.telvolin.analytics.sdk.publicapi.event2.ecommercecontract.g4.EcommerceGA4Name
import ru.telvolin.analytics.sdk.publicapi.event2.ecommercecontract.ua.Add
import ru.telvolin.analytics.sdk.publicapi.event2.ecommercecontract.ua.Checkout
import ru.telvolin.analytics.sdk.publicapi.event2.ecommercecontract.ua.CheckoutOption
import ru.telvolin.analytics.sdk.publicapi.event2.ecommercecontract.ua.Click
import ru.telvolin.analytics.sdk.publicapi.event2.ecommercecontract.ua.Detail
import ru.telvolin.analytics.sdk.publicapi.event2.ecommercecontract.ua.EcommerceUA
import ru.telvolin.analytics.sdk.publicapi.event2.ecommercecontract.ua.EcommerceUAName
import ru.telvolin.analytics.sdk.publicapi.event2.ecommercecontract.ua.Impressions
import ru.telvolin.analytics.sdk.publicapi.event2.ecommercecontract.ua.PromoClick
import ru.telvolin.analytics.sdk.publicapi.event2.ecommercecontract.ua.PromoView
import ru.telvolin.analytics.sdk.publicapi.event2.ecommercecontract.ua.Purchase
import ru.telvolin.analytics.sdk.publicapi.event2.ecommercecontract.ua.Refund
import ru.telvolin.analytics.sdk.publicapi.event2.ecommercecontract.ua.Remove

/**
 * One instance serves one engine attachment, and its fields live between onAttachedToEngine and
 * onDetachedFromEngine.
 */
class MtsAnalyticsPlugin: FlutterPlugin, MethodChannel.MethodCallHandler {

    /**
     * Set in onAttachedToEngine, so it must not be touched before the plugin is attached.
     */
    private lateinit var channel: MethodChannel
    /**
     * Null before attachment and after detachment, and "init" checks it so that no SDK instance is
     * built without a context.
     */
    private var context: Context? = null
    /**
     * Assigned only by a successful "init", so any other method read before that throws
     * UninitializedPropertyAccessException out of onMethodCall.
     */
    internal lateinit var analytics: MtsAnalyticsApi
    // Background scope used for resolving links off the main thread
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    /**
     * Keeps the application context rather than an activity context, so the SDK instance does not
     * hold a screen that may be destroyed.
     */
    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        this.context = flutterPluginBinding.applicationContext
        channel = MethodChannel(flutterPluginBinding.binaryMessenger, "mts_analytics_plugin")
        channel.setMethodCallHandler(this)
    }

    /**
     * Unregistering the handler stops further Dart calls from reaching this instance, and clearing
     * the context makes a later "init" do nothing.
     */
    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel.setMethodCallHandler(null)
        context = null
    }

    /**
     * Branches other than the two coroutine ones answer synchronously with result.success(null)
     * once the SDK call returns, and an exception thrown inside a branch leaves the call
     * unanswered.
     */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "init" -> {
                // With no context the SDK instance is not created, but the call below still
                // reports success.
                context?.let { context ->
                    val parameters = call.argument<Any?>("parameters") as? Map<String, Any?>
                    // If parameters are missing or are not a map, a config built from an empty
                    // builder is used instead.
                    val config = parameters?.let { ConfigParser.parse(it) } ?: MtsAnalyticsConfig2.Builder("").build()
                    // An empty flowId throws before any instance is assigned, so analytics keeps
                    // its previous value, or stays uninitialised if there was none.
                    if (config.flowId.isEmpty()) {
                        throw Exception("flowId is not be empty")
                    }
                    // A later "init" assigns whatever instance getInstance returns for the new
                    // config.
                    analytics = MTSAnalytics.getInstance(context, config)
                }
                // Reached only when no exception was thrown above.
                result.success(null)
            }

            "getWebSessionQuery" -> {
                // Read on the platform thread before the coroutine starts, so the call object is
                // not used from the IO thread.
                val url = call.argument<String>("url")
                // Produces the query on the background scope and answers on the main thread; a
                // missing url is passed on rather than rejected.
                val api = analytics
                // Flutter expects channel results on the main thread, so both outcomes are posted
                // to the main looper instead of being answered from the IO thread.
                scope.launch {
                    try {
                        // The blocking call is the reason this runs on Dispatchers.IO and not
                        // inline in onMethodCall.
                        val query = api.getWebSessionQueryItemBlocking(url ?: "")
                        Handler(Looper.getMainLooper()).post { result.success(query) }
                    } catch (e: Exception) {
                        // The exception message becomes the Dart-side error message, and no
                        // details object is sent.
                        Handler(Looper.getMainLooper()).post { result.error("getWebSessionQuery", e.message, null) }
                    }
                }
            }

            "setLocation" -> {
                // Latitude may be absent or null, and it is passed to the SDK as null.
                val latitude = call.argument<Double?>("latitude")
                // Longitude is required, so a missing value or a non-Double value throws on this
                // cast.
                val longitude = call.argument<Any>("longitude") as Double
                analytics.setLocation(latitude, longitude)
                result.success(null)
            }

            "sendAuthenticationEvent" -> {
                // ssoState is required as a String, while redirectUrl may be null.
                val ssoState = call.argument<Any>("ssoState") as String
                val redirectUrl = call.argument<String?>("redirectUrl")
                analytics.sendAuthenticationEvent(ssoState, redirectUrl)
                result.success(null)
            }

            "updateConfig" -> {
                // A missing map skips the update but still reports success.
                val parameters = call.argument<Map<String, Any?>>("parameters")
                parameters?.let {
                    analytics.updateConfig(ConfigParser.parse(it))
                }
                result.success(null)
            }

            "trackUri" -> {
                // The "uri" argument is required, and the extra parameters come from the "map"
                // argument rather than "parameters".
                val uri = Uri.parse(call.argument<Any>("uri") as String)
                val parameters = call.argument<Map<String, Any?>>("map")
                analytics.track(uri, parameters)
                result.success(null)
            }

            "track" -> {
                // A missing or non-map payload tracks nothing and still answers success.
                val parameters = call.argument<Any?>("parameters") as? Map<String, Any?>
                if (parameters != null) {
                    // Both "event" and "eventType" are required, and either one missing throws
                    // here.
                    val eventName = parameters["event"] as String
                    val eventType = parameters["eventType"] as String
                    // The when yields null only in the two e-commerce branches, when "eventData"
                    // is absent or is not a map.
                    val event = when (eventType) {
                        "ecommerce_ua" -> {
                            val eventData = parameters["eventData"] as? Map<String, Any?>
                            eventData?.let {
                                // Unknown names are not rejected; "foo", for example, is sent as
                                // Add.
                                val ecomEventName = when (eventName) {
                                    "detail" -> EcommerceUAName.Detail()
                                    "add" -> EcommerceUAName.Add()
                                    "refund" -> EcommerceUAName.Refund()
                                    "remove" -> EcommerceUAName.Remove()
                                    "impressions" -> EcommerceUAName.Impressions()
                                    "checkout_option" -> EcommerceUAName.CheckoutOption()
                                    "click" -> EcommerceUAName.Click()
                                    "promo_click" -> EcommerceUAName.PromoClick()
                                    "checkout" -> EcommerceUAName.Checkout()
                                    "promo_view" -> EcommerceUAName.PromoView()
                                    "purchase" -> EcommerceUAName.Purchase()
                                    else -> EcommerceUAName.Add()
                                }
                                // A non-string currency code, such as a number, becomes null
                                // because of the safe cast.
                                val currencyCode = eventData["currencyCode"] as? String

                                // Each section is built only when its nested map is present
                                val purchase = EcommerceMapper.getNestedMap("purchase", eventData)?.let { Purchase(EcommerceMapper.toActionField(it), EcommerceMapper.toProducts(it)) }
                                // Every action section below takes its action field and its
                                // product list from the same nested map.
                                val checkoutOption = EcommerceMapper.getNestedMap("checkoutOption", eventData)?.let { CheckoutOption(EcommerceMapper.toActionField(it), EcommerceMapper.toProducts(it)) }
                                val checkout = EcommerceMapper.getNestedMap("checkout", eventData)?.let { Checkout(EcommerceMapper.toActionField(it), EcommerceMapper.toProducts(it)) }
                                val add = EcommerceMapper.getNestedMap("add", eventData)?.let { Add(EcommerceMapper.toActionField(it), EcommerceMapper.toProducts(it)) }
                                val refund = EcommerceMapper.getNestedMap("refund", eventData)?.let { Refund(EcommerceMapper.toActionField(it), EcommerceMapper.toProducts(it)) }
                                val remove = EcommerceMapper.getNestedMap("remove", eventData)?.let { Remove(EcommerceMapper.toActionField(it), EcommerceMapper.toProducts(it)) }
                                val detail = EcommerceMapper.getNestedMap("detail", eventData)?.let { Detail(EcommerceMapper.toActionField(it), EcommerceMapper.toProducts(it)) }
                                val click = EcommerceMapper.getNestedMap("click", eventData)?.let { Click(EcommerceMapper.toActionField(it), EcommerceMapper.toProducts(it)) }
                                // Promotion sections use only the promotions list, and if
                                // toPromotions returns null the section is null even when the
                                // nested map is present.
                                val promoClick = EcommerceMapper.getNestedMap("promoClick", eventData)?.let { v -> EcommerceMapper.toPromotions(v)?.let { PromoClick(it) } }
                                val promoView = EcommerceMapper.getNestedMap("promoView", eventData)?.let { v -> EcommerceMapper.toPromotions(v)?.let { PromoView(it) } }
                                // Impressions take only the product list, with no action field.
                                val impressions = EcommerceMapper.getNestedMap("impressions", eventData)?.let { v -> EcommerceMapper.toProducts(v)?.let { Impressions(it) } }

                                // Sections whose keys were absent are passed as null, so an event
                                // can carry several sections or none.
                                val ecommerceUA = EcommerceUA(currencyCode, purchase, checkoutOption, checkout, add, refund, remove, detail, click,
                                        promoClick, promoView, impressions)
                                // The two optional maps are copied into new HashMap instances
                                // because the SDK event takes HashMap, not Map.
                                Event2.EcommerceUAEventV2(ecomEventName, ecommerceUA,
                                        (parameters["ecommerceParameters"] as? Map<String, Any?>)?.let { HashMap(it) },
                                        (parameters["customData"] as? Map<String, Any>)?.let { HashMap(it) }
                                )
                            }
                        }
                        "ecommerce_ga4" -> {
                            // Treated like the UA branch: without a usable eventData map, no event
                            // is tracked.
                            val eventData = parameters["eventData"] as? Map<String, Any?>
                            eventData?.let {
                                // Unknown names fall back to AddPaymentInfo; for example, "foo" is
                                // sent as add_payment_info.
                                val ecomEventName = when (eventName) {
                                    "view_item_list" -> EcommerceGA4Name.ViewItemList()
                                    "view_item" -> EcommerceGA4Name.ViewItem()
                                    "select_item" -> EcommerceGA4Name.SelectItem()
                                    "select_promotion" -> EcommerceGA4Name.SelectPromotion()
                                    "view_promotion" -> EcommerceGA4Name.ViewPromotion()
                                    "view_cart" -> EcommerceGA4Name.ViewCart()
                                    "add_to_cart" -> EcommerceGA4Name.AddToCart()
                                    "remove_from_cart" -> EcommerceGA4Name.RemoveFromCart()
                                    "add_to_wishlist" -> EcommerceGA4Name.AddToWishlist()
                                    "begin_checkout" -> EcommerceGA4Name.BeginCheckout()
                                    "add_shipping_info" -> EcommerceGA4Name.AddShippingInfo()
                                    "add_payment_info" -> EcommerceGA4Name.AddPaymentInfo()
                                    "purchase" -> EcommerceGA4Name.Purchase()
                                    "refund" -> EcommerceGA4Name.Refund()
                                    else -> EcommerceGA4Name.AddPaymentInfo()
                                }

                                // itemId and itemName are required strings. Every other field is
                                // read with as? String, so a non-string value is dropped; for
                                // example, an index of 2 sent as an int or a price of 9.99 sent as
                                // a double becomes null. A missing items list gives an empty list.
                                val items = (eventData["items"] as? List<Map<String, Any?>>)?.map { v ->
                                    EcommerceGA4Item(v["itemId"] as String, v["itemName"] as String, v["itemListName"] as? String,
                                            v["itemListId"] as? String, v["index"] as? String, v["itemBrand"] as? String, v["itemCategory"] as? String,
                                            v["itemCategory2"] as? String, v["itemCategory3"] as? String, v["itemCategory4"] as? String,
                                            v["itemCategory5"] as? String, v["itemVariant"] as? String, v["affiliation"] as? String, 
                                            v["discount"] as? String, v["coupon"] as? String, v["price"] as? String, v["currency"] as? String,
                                            quantity = (v["quantity"] as? String), locationId = v["locationId"] as? String,
                                            creativeName = v["creativeName"] as? String, creativeSlot = v["creativeSlot"] as? String,
                                            promotionId = v["promotionId"] as? String, promotionName = v["promotionName"] as? String,
                                            customData = v["customData"] as? HashMap<String, Any?>
                                    )
                                } ?: emptyList()

                                // Top-level fields follow the same rule, string or null.
                                // "parameters" is kept only when it is a HashMap instance, and any
                                // other Map type gives null.
                                val ecommerceGA4 = EcommerceGA4(eventData["transactionId"] as? String, affiliation = eventData["affiliation"] as? String,
                                        value = eventData["value"] as? String, currency = eventData["currency"] as? String, tax = eventData["tax"] as? String,
                                        shipping = eventData["shipping"] as? String, shippingTier = eventData["shippingTier"] as? String,
                                        paymentType = eventData["paymentType"] as? String, coupon = eventData["coupon"] as? String,
                                        itemListName = eventData["itemListName"] as? String, itemListId = eventData["itemListId"] as? String,
                                        creativeName = eventData["creativeName"] as? String, creativeSlot = eventData["creativeSlot"] as? String,
                                        promotionId = eventData["promotionId"] as? String, promotionName = eventData["promotionName"] as? String,
                                        parameters = eventData["parameters"] as? HashMap<String, Any?>, items = items)

                                // Unlike the UA event, this one takes only customData, which is
                                // copied into a HashMap.
                                Event2.EcommerceGA4EventV2(ecomEventName, ecommerceGA4, (parameters["customData"] as? Map<String, Any?>)?.let { HashMap(it) })
                            }
                        }
                        "custom_error" ->  {
                            // The error, screen and custom kinds read the top-level parameters,
                            // not eventData, and a missing stackTrace, title or contentObject
                            // throws a cast exception.
                            Event2.ErrorEvent(parameters["stackTrace"] as String,  title = parameters["title"] as String,
                                contentObject = parameters["contentObject"] as Map<String, Any?>)
                        }
                        "screenview" ->  {
                            // Uses the same title and contentObject rule as the error event, but
                            // has no stack trace.
                            Event2.ScreenEvent(title = parameters["title"] as String, contentObject = parameters["contentObject"] as Map<String, Any?>)
                        }
                        else -> {
                            // Any eventType not matched above, including a misspelled e-commerce
                            // type, is sent as a custom event named by "event".
                            Event2.CustomEvent(eventName = eventName,  title = parameters["title"] as String,
                                contentObject = parameters["contentObject"] as Map<String, Any?>)
                        }
                    }
                    // Skipped only for an e-commerce payload without usable eventData.
                    if (event != null) { analytics.track(event) }
                }
                // Success is reported whether or not an event was tracked.
                result.success(null)
            }

            "resolveLink" -> {
                // The coroutine answers the result itself
                scope.launch { resolveDeepLinkCoroutine(this@MtsAnalyticsPlugin, call, result) }
            }

            else -> result.notImplemented()
        }
    }
}
