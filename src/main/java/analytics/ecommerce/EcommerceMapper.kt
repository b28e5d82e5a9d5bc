/*
 * Converts loosely typed ecommerce payload maps into ActionField, Product and Promotion objects. A
 * caller first pulls one section out of the "ecommerce" map with getNestedMap, then passes that
 * section to toActionField, toProducts or toPromotions. The list converters hand each entry to
 * toProduct or toPromotion. Every converter catches exceptions and returns null, and optional
 * values that are absent or not strings become null fields.
 */
package analytics.ecommerce

import ru.telvolin.analytics.sdk.publicapi.event2.ecommercecontract.ua.ActionField
import ru.telvolin.analytics.sdk.publicapi.event2.ecommercecontract.ua.Product
import ru.telvolin.analytics.sdk.publicapi.event2.ecommercecontract.ua.Promotion

object EcommerceMapper {
    /**
     * Запросить секцию данных
     */
    @JvmStatic
    fun getNestedMap(section: String, data: Map<*, *>): Map<*, *>? {
        // Both levels must be maps: for {"ecommerce": {"purchase": {...}}} and section "purchase"
        // the inner map is returned, while a missing key or a non-map value at either level gives
        // null.
        return data["ecommerce"]?.let { (it as? Map<*, *>)?.get(section) } as? Map<*, *>
    }

    /**
     * Получить описание действия
     */
    @JvmStatic
    fun toActionField(section: Map<*, *>): ActionField? {
        return try {
            val actionSection = section["actionField"] as? Map<*, *>
            // With no actionField map the result is null, not an ActionField with every field
            // null.
            if (actionSection != null) {
                // A value is kept only if it is already a String, so a numeric revenue such as
                // 12.5 becomes null; parameters is kept only when the value is a HashMap.
                ActionField(
                    id = actionSection["id"] as? String,
                    affiliation = actionSection["affiliation"] as? String,
                    revenue = actionSection["revenue"] as? String,
                    tax = actionSection["tax"] as? String,
                    shipping = actionSection["shipping"] as? String,
                    coupon = actionSection["coupon"] as? String,
                    step = actionSection["step"] as? String,
                    option = actionSection["option"] as? String,
                    list = actionSection["list"] as? String,
                    parameters = actionSection["parameters"] as? HashMap<String, Any?>
                )
            } else null
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Получить описание продуктов
     */
    @JvmStatic
    fun toProducts(section: Map<*, *>): ArrayList<Product>? {
        return try {
            (section["products"] as? List<*>)?.let { list ->
                ArrayList<Product>().also { products ->
                    for (item in list) {
                        // A null or non-map entry makes this cast throw, so the catch returns null
                        // for the whole list instead of skipping that entry.
                        val map = item as Map<*, *>
                        val product = toProduct(map)
                        // Entries that toProduct rejects, such as ones lacking id or name, are
                        // dropped; an empty source list gives an empty result.
                        if (product != null)
                            products.add(product)
                    }
                }
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Получить описание промо-акций
     */
    @JvmStatic
    fun toPromotions(section: Map<*, *>): ArrayList<Promotion>? {
        // Reads the singular "promotion" key and treats entries the same way toProducts does.
        return try {
            (section["promotion"] as? List<*>)?.let { list ->
                ArrayList<Promotion>().also { promotions ->
                    for (item in list) {
                        val map = item as Map<*, *>
                        val promotion = toPromotion(map)
                        if (promotion != null)
                            promotions.add(promotion)
                    }
                }
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Преобразовать продукт в его описание
     */
    @JvmStatic
    fun toProduct(map: Map<*, *>): Product? {
        return try {
            // id and name are required: a missing or non-string value fails the hard cast and the
            // catch returns null. For {"id":"42","name":"Cap","price":10} the product is built
            // with price null, because 10 is not a String.
            Product(
                id = map["id"] as String,
                name = map["name"] as String,
                price = map["price"] as? String,
                brand = map["brand"] as? String,
                category = map["category"] as? String,
                variant = map["variant"] as? String,
                quantity = map["quantity"] as? String,
                coupon = map["coupon"] as? String,
                list = map["list"] as? String,
                position = map["position"] as? String,
                parameters = map["parameters"] as? HashMap<String, Any?>
            )
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Преобразовать акцию в ее описание
     */
    @JvmStatic
    fun toPromotion(section: Map<*, *>): Promotion? {
        return try {
            // As in toProduct, id and name must be strings, while position and creative are
            // optional.
            Promotion(
                id = section["id"] as String,
                name = section["name"] as String,
                position = section["position"] as? String,
                creative = section["creative"] as? String
            )
        } catch (e: Exception) {
            null
        }
    }
}
