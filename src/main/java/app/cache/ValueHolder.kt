/*
 * Holds one mutable value tagged with an integer kind, readable through get() and usable as a
 * Kotlin delegated property through getValue and setValue. The kind changes behaviour only in the
 * secondary constructor and in toString. The companion's of() wraps a non-null value with kind 5.
 */
package app.cache

import android.os.Handler
import android.os.Looper
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class ValueHolder(
    private var value: Any?,
    private val kind: Int
) : ReadWriteProperty<Any?, Any>, R6.b_2<Any?>, l9.b_2<Any?>, p2.q_2 {

    /**
     * Starts with no value; kinds 6 and 7 put a fresh placeholder object in it so get() is
     * non-null, and kind 7 also builds a main-looper Handler whose callback is made from this
     * holder.
     */
    constructor(kind: Int) : this(null, kind) {
        when (kind) {
            6 -> value = Any()
            7 -> {
                value = Any()
                Handler(Looper.getMainLooper(), v6.f_2(this, 1))
            }
        }
    }

    override fun d(input: b2.w_2): p2.p_2 {
        return p2.p_2.a
    }

    override fun get(): Any? {
        return this.value
    }

    /**
     * A null value here means setValue was never called on a holder built with null, so the read
     * throws an IllegalStateException naming the property instead of returning null.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): Any {
        return this.value ?: throw IllegalStateException(
            "Property " + property.name + " should be initialized before get."
        )
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any) {
        this.value = value
    }

    override fun toString(): String {
        // Only kind 1 gets descriptive text, e.g. a holder of 3 prints NotNullProperty(value=3);
        // every other kind falls back to Object.toString.
        return when (this.kind) {
            1 -> if (value != null) {
                "NotNullProperty(value=$value)"
            } else {
                "NotNullProperty(value not initialized yet)"
            }
            else -> super.toString()
        }
    }

    companion object {
        @JvmField
        var instance: ValueHolder? = null

        @JvmStatic
        fun of(value: Any?): ValueHolder {
            // Rejecting null here means a holder made by of() starts with a value, and setValue
            // only accepts non-null values, so getValue on it does not throw.
            if (value == null) {
                throw NullPointerException("instance cannot be null")
            }
            return ValueHolder(value, 5)
        }

        @JvmStatic
        fun fromBuilder(builder: A7.b_2): p2.g_2 {
            l4.b_2(14)
            HashMap<Any?, Any?>()
            throw NullPointerException()
        }
    }
}
