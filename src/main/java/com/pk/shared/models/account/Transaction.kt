/*
 * Holds one account transaction as it arrives in JSON. Gson binds each property to the key named
 * in its SerializedName annotation, so renaming a Kotlin property does not change the wire format.
 * Implementing Serializable lets the whole record travel through Java object serialization as one
 * value.
 */
package com.pk.shared.models.account

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Identifiers such as accountNumber, storeNumber and driverNumber are Double, so a JSON value of
 * 1234 reads back as 1234.0 and prints that way. productAbbreviation is Any, so Gson stores
 * whatever JSON type it meets there, such as a String for text or a map for an object. Data-class
 * equality compares every field, so two copies that differ only in transactionUpdateDate are
 * unequal.
 */
data class Transaction(
    @SerializedName("accountNumber")       var accountNumber: Double,
    @SerializedName("type")                var type: String,
    @SerializedName("transactionNumber")   var transactionNumber: String,
    @SerializedName("transactionDate")     var transactionDate: String,
    @SerializedName("transactionUpdateDate")  var transactionUpdateDate: String,
    @SerializedName("cardNumber")          var cardNumber: String,
    @SerializedName("cardType")            var cardType: String,
    @SerializedName("cardDescriptionOne")  var cardDescriptionOne: String,
    @SerializedName("cardDescriptionTwo")  var cardDescriptionTwo: String,
    @SerializedName("fuelAmount")          var fuelAmount: Double,
    @SerializedName("pricePerGallon")      var pricePerGallon: Double,
    @SerializedName("gallons")             var gallons: Double,
    @SerializedName("productAbbreviation") var productAbbreviation: Any,
    @SerializedName("productNumber")       var productNumber: String,
    @SerializedName("instoreTotal")        var instoreTotal: Double,
    @SerializedName("transactionTotal")    var transactionTotal: Double,
    @SerializedName("adjustmentDescription")  var adjustmentDescription: String,
    @SerializedName("storeName")           var storeName: String,
    @SerializedName("storeNumber")         var storeNumber: Double,
    @SerializedName("storeCity")           var storeCity: String,
    @SerializedName("storeState")          var storeState: String,
    @SerializedName("storeZip")            var storeZip: String,
    @SerializedName("transactionTime")     var transactionTime: String,
    @SerializedName("driverNumber")        var driverNumber: Double,
    @SerializedName("vehicleNumber")       var vehicleNumber: Double,
    @SerializedName("odometerNumber")      var odometerNumber: Double,
    @SerializedName("poNumber")            var poNumber: Double,
    @SerializedName("jobNumber")           var jobNumber: Double,
    @SerializedName("voucherNumber")       var voucherNumber: Double,
    @SerializedName("cashAdvanceAmount")   var cashAdvanceAmount: Double,
) : Serializable
