package com.pk.shared.models.account

import java.io.Serializable
import com.google.gson.annotations.SerializedName as b

data class Transaction(
    @b("accountNumber")       var accountNumber: Double,
    @b("type")                var type: String,
    @b("transactionNumber")   var transactionNumber: String,
    @b("transactionDate")     var transactionDate: String,
    @b("transactionUpdateDate")  var transactionUpdateDate: String,
    @b("cardNumber")          var cardNumber: String,
    @b("cardType")            var cardType: String,
    @b("cardDescriptionOne")  var cardDescriptionOne: String,
    @b("cardDescriptionTwo")  var cardDescriptionTwo: String,
    @b("fuelAmount")          var fuelAmount: Double,
    @b("pricePerGallon")      var pricePerGallon: Double,
    @b("gallons")             var gallons: Double,
    @b("productAbbreviation") var productAbbreviation: Any,
    @b("productNumber")       var productNumber: String,
    @b("instoreTotal")        var instoreTotal: Double,
    @b("transactionTotal")    var transactionTotal: Double,
    @b("adjustmentDescription")  var adjustmentDescription: String,
    @b("storeName")           var storeName: String,
    @b("storeNumber")         var storeNumber: Double,
    @b("storeCity")           var storeCity: String,
    @b("storeState")          var storeState: String,
    @b("storeZip")            var storeZip: String,
    @b("transactionTime")     var transactionTime: String,
    @b("driverNumber")        var driverNumber: Double,
    @b("vehicleNumber")       var vehicleNumber: Double,
    @b("odometerNumber")      var odometerNumber: Double,
    @b("poNumber")            var poNumber: Double,
    @b("jobNumber")           var jobNumber: Double,
    @b("voucherNumber")       var voucherNumber: Double,
    @b("cashAdvanceAmount")   var cashAdvanceAmount: Double,
) : Serializable
