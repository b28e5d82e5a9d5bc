/*
 * Collects named values of six fixed types in one map through chainable addValue overloads, each
 * returning the same instance. getValuesMap hands out that live map, typed read-only, so later
 * addValue calls show through it.
 */
package ru.ixrenia.pub.sdk

import java.util.Date

class UxFbAttributes {
    private val valuesMap: MutableMap<String, Any> = mutableMapOf()

    fun addValue(attributeName: String, value: Double): UxFbAttributes {
        // A repeated attributeName replaces the earlier value, even when the new value has a
        // different type.
        valuesMap[attributeName] = value
        return this
    }

    fun addValue(attributeName: String, value: Float): UxFbAttributes {
        valuesMap[attributeName] = value
        return this
    }

    fun addValue(attributeName: String, value: Int): UxFbAttributes {
        valuesMap[attributeName] = value
        return this
    }

    fun addValue(attributeName: String, value: String): UxFbAttributes {
        valuesMap[attributeName] = value
        return this
    }

    fun addValue(attributeName: String, value: Date): UxFbAttributes {
        valuesMap[attributeName] = value
        return this
    }

    fun addValue(attributeName: String, value: Boolean): UxFbAttributes {
        valuesMap[attributeName] = value
        return this
    }

    internal fun getValuesMap(): Map<String, Any> {
        return valuesMap
    }
}
