package com.pk.shared.models

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonKey
import org.joda.time.DateTime

/**
 * Response model for a store lookup: total is read from the payload as-is and is not derived from
 * the size of stores.
 */
class KwikTripLocation {
    @JsonKey("total")
    var total = 0

    @JsonKey("stores")
    var stores = ArrayList<Store>()

    class Store : Serializable {
        @JsonKey("id")
        var id = 0

        @JsonKey("storeNumber")
        var storeNumber = 0

        @JsonKey("name")
        var name: String = ""

        @JsonKey("phone")
        var phone: String? = null

        // Defaults to an empty Address rather than null, so callers can read address fields
        // without a null check on address itself.
        @JsonKey("address")
        var address: Address = Address()

        // Null when the payload has no hours array, which is distinct from an empty list.
        @JsonKey("hours")
        var hours: ArrayList<Hours>? = null

        @JsonKey("open24Hours")
        var open24Hours = false

        @JsonKey("gas")
        var gas = false

        @JsonKey("diesel")
        var diesel = false

        @JsonKey("fuelingPositions")
        var fuelingPositions = 0

        @JsonKey("hasCurbside")
        var hasCurbside = false

        @JsonKey("hasDelivery")
        var hasDelivery = false

        @JsonKey("hasCarryOut")
        var hasCarryOut = false

        @JsonKey("numberOfHoses")
        var numberOfHoses = 0

        @JsonKey("latitude")
        var latitude = 0.0

        @JsonKey("longitude")
        var longitude = 0.0

        // Fuel and Properties are inner classes, so each instance holds a reference to an outer
        // KwikTripLocation that is not itself Serializable.
        @JsonKey("fuel")
        var fuel: List<Fuel>? = null

        @JsonKey("order")
        var order: List<Order>? = null

        @JsonKey("sideDiesel")
        var sideDiesel = false

        @JsonKey("truckScales")
        var truckScales = false

        @JsonKey("showers")
        var showers = 0

        @JsonKey("truckAir")
        var truckAir = false

        @JsonKey("carWash")
        var carWash: CarWash? = null

        @JsonKey("properties")
        var properties: ArrayList<Properties>? = null

        // No @JsonKey, so this is not read from the payload; it holds the time the Store object
        // was constructed.
        var updatedAt = DateTime()
    }

    class Address : Serializable {
        @JsonKey("address1")
        var address1: String? = null

        @JsonKey("address2")
        var address2: String? = null

        @JsonKey("city")
        var city: String? = null

        @JsonKey("state")
        var state: String? = null

        @JsonKey("zip")
        var zip: String? = null

        @JsonKey("county")
        var county: String? = null

        @JsonKey("country")
        var country: String? = null
    }

    /**
     * Inner class: Java serialization of an Hours instance also tries to write its enclosing
     * KwikTripLocation.
     */
    inner class Hours : Serializable {
        @JsonKey("openTime")
        var openTime: String? = null

        @JsonKey("closeTime")
        var closeTime: String? = null

        @JsonKey("dayOfWeek")
        var dayOfWeek: String? = null
    }

    inner class Fuel : Serializable {
        @JsonKey("type")
        var type: String? = null

        @JsonKey("description")
        var description: String? = null

        @JsonKey("currentPrice")
        var currentPrice: Double? = null
    }

    class Order : Serializable {
        @JsonKey("name")
        var name: OrderType? = null

        @JsonKey("displayName")
        var displayName: String? = null

        @JsonKey("orderingPlatform")
        var orderingPlatform: OrderingPlatforms? = null

        @JsonKey("hasProperty")
        var hasProperty = false

        @JsonKey("url")
        var url: String? = null
    }

    inner class Properties : Serializable {
        @JsonKey("name")
        var name: String? = null

        @JsonKey("hasProperty")
        var hasProperty = false

        @JsonKey("quantity")
        var quantity = 0

        @JsonKey("displayName")
        var displayName: String? = null
    }

    class CarWash : Serializable {
        @JsonKey("isOpen24Hours")
        var isOpen24Hours = false

        @JsonKey("hours")
        var hours: ArrayList<Hours>? = null
    }

    /**
     * All fields are private with no accessors, so values read from JSON cannot be reached outside
     * this class.
     */
    inner class Property : Serializable {
        @JsonKey("name")
        private var name: String? = null

        @JsonKey("hasProperty")
        private var hasProperty: Boolean? = null

        @JsonKey("quantity")
        private var quantity: Int? = null

        @JsonKey("displayName")
        private var displayName: String? = null
    }

    inner class Hour : Serializable {
        @JsonKey("openTime")
        private var openTime: String? = null

        @JsonKey("closeTime")
        private var closeTime: String? = null

        @JsonKey("dayOfWeek")
        private var dayOfWeek: String? = null
    }

    enum class OrderingPlatforms {
        @JsonKey("OLO")
        OLO
    }

    /**
     * JSON spellings differ from constant names only for CARRY-OUT, whose hyphen is not legal in a
     * Kotlin identifier.
     */
    enum class OrderType {
        @JsonKey("CARRY-OUT")
        CARRY_OUT,

        @JsonKey("DELIVERY")
        DELIVERY,

        @JsonKey("CURBSIDE") CURBSIDE

    }
}
