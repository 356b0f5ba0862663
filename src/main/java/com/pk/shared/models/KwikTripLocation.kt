/*
 * Describes a JSON payload of store locations for Gson to read: a total plus a list of Store
 * records, each holding an Address, opening Hours, Fuel entries, Order options, Properties and an
 * optional CarWash. Gson matches each field to its @SerializedName key. Store keeps its Kotlin
 * initializers for keys absent from the JSON, so numbers read 0, flags false, name empty and
 * address a blank Address, while its list and object fields stay null. Enum fields decode through
 * the string values on their constants. Store and the types it holds implement Serializable.
 */
package com.pk.shared.models

import java.io.Serializable
import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

class KwikTripLocation {
    /**
     * Taken as sent and not checked against stores.size; stays 0 when the key is absent.
     */
    @SerializedName("total")
    var total = 0

    /**
     * Starts as an empty list, so an absent key leaves an empty list rather than null.
     */
    @SerializedName("stores")
    var stores = ArrayList<Store>()

    class Store : Serializable {
        @SerializedName("id")
        var id = 0

        @SerializedName("storeNumber")
        var storeNumber = 0

        @SerializedName("name")
        var name: String = ""

        @SerializedName("phone")
        var phone: String? = null

        // Starts as a blank Address, so an absent key still gives an object whose fields are all
        // null.
        @SerializedName("address")
        var address: Address = Address()

        // Unlike stores, this stays null when the key is absent; each entry gives one day's open
        // and close times as text.
        @SerializedName("hours")
        var hours: ArrayList<Hours>? = null

        @SerializedName("open24Hours")
        var open24Hours = false

        @SerializedName("gas")
        var gas = false

        @SerializedName("diesel")
        var diesel = false

        @SerializedName("fuelingPositions")
        var fuelingPositions = 0

        @SerializedName("hasCurbside")
        var hasCurbside = false

        @SerializedName("hasDelivery")
        var hasDelivery = false

        @SerializedName("hasCarryOut")
        var hasCarryOut = false

        @SerializedName("numberOfHoses")
        var numberOfHoses = 0

        // Latitude and longitude stay 0.0 when their keys are absent.
        @SerializedName("latitude")
        var latitude = 0.0

        @SerializedName("longitude")
        var longitude = 0.0

        @SerializedName("fuel")
        var fuel: List<Fuel>? = null

        @SerializedName("order")
        var order: List<Order>? = null

        @SerializedName("sideDiesel")
        var sideDiesel = false

        @SerializedName("truckScales")
        var truckScales = false

        // A count, unlike the Boolean amenity flags around it.
        @SerializedName("showers")
        var showers = 0

        @SerializedName("truckAir")
        var truckAir = false

        // Null when absent; carries its own hours list apart from the store's hours.
        @SerializedName("carWash")
        var carWash: CarWash? = null

        @SerializedName("properties")
        var properties: ArrayList<Properties>? = null

        // No @SerializedName, so this is not read from the payload; it holds the time the Store object
        // was constructed.
        var updatedAt = DateTime()
    }

    class Address : Serializable {
        @SerializedName("address1")
        var address1: String? = null

        @SerializedName("address2")
        var address2: String? = null

        @SerializedName("city")
        var city: String? = null

        @SerializedName("state")
        var state: String? = null

        @SerializedName("zip")
        var zip: String? = null

        @SerializedName("county")
        var county: String? = null

        @SerializedName("country")
        var country: String? = null
    }

    inner class Hours : Serializable {
        @SerializedName("openTime")
        var openTime: String? = null

        @SerializedName("closeTime")
        var closeTime: String? = null

        @SerializedName("dayOfWeek")
        var dayOfWeek: String? = null
    }

    inner class Fuel : Serializable {
        @SerializedName("type")
        var type: String? = null

        @SerializedName("description")
        var description: String? = null

        /**
         * Nullable, so a missing price reads null rather than 0.0.
         */
        @SerializedName("currentPrice")
        var currentPrice: Double? = null
    }

    class Order : Serializable {
        @SerializedName("name")
        var name: OrderType? = null

        @SerializedName("displayName")
        var displayName: String? = null

        @SerializedName("orderingPlatform")
        var orderingPlatform: OrderingPlatforms? = null

        @SerializedName("hasProperty")
        var hasProperty = false

        @SerializedName("url")
        var url: String? = null
    }

    inner class Properties : Serializable {
        @SerializedName("name")
        var name: String? = null

        @SerializedName("hasProperty")
        var hasProperty = false

        @SerializedName("quantity")
        var quantity = 0

        @SerializedName("displayName")
        var displayName: String? = null
    }

    class CarWash : Serializable {
        @SerializedName("isOpen24Hours")
        var isOpen24Hours = false

        @SerializedName("hours")
        var hours: ArrayList<Hours>? = null
    }

    inner class Property : Serializable {
        @SerializedName("name")
        private var name: String? = null

        @SerializedName("hasProperty")
        private var hasProperty: Boolean? = null

        @SerializedName("quantity")
        private var quantity: Int? = null

        @SerializedName("displayName")
        private var displayName: String? = null
    }

    inner class Hour : Serializable {
        @SerializedName("openTime")
        private var openTime: String? = null

        @SerializedName("closeTime")
        private var closeTime: String? = null

        @SerializedName("dayOfWeek")
        private var dayOfWeek: String? = null
    }

    enum class OrderingPlatforms {
        @SerializedName("OLO")
        OLO
    }

    enum class OrderType {
        /**
         * The JSON spelling has a hyphen, which a Kotlin identifier cannot hold, so this
         * annotation maps it onto CARRY_OUT.
         */
        @SerializedName("CARRY-OUT")
        CARRY_OUT,

        @SerializedName("DELIVERY")
        DELIVERY,

        @SerializedName("CURBSIDE") CURBSIDE

    }
}
