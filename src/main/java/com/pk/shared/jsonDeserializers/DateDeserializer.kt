/*
 * Gson deserializer that reads JSON strings in a fixed, second-precision date-time pattern as UTC
 * and returns Date objects, turning parse failures into Gson's JsonParseException.
 */
package com.pk.shared.jsonDeserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DateDeserializer : JsonDeserializer<Date> {

  private val dateFormat: DateFormat =
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).apply {
      // The pattern has no zone field, so without this the text would be read in the device's
      // default zone.
      timeZone = TimeZone.getTimeZone("UTC")
    }

  override fun deserialize(
    json: JsonElement?,
    typeOfT: Type?,
    context: JsonDeserializationContext?,
  ): Date {
    try {
      val dateString = json?.asString
      // DateFormat.parse needs only a matching prefix, so trailing text such as fractional seconds
      // or a zone suffix is ignored.
      return dateFormat.parse(dateString)!!
    } catch (parseException: ParseException) {
      throw JsonParseException("Error parsing date", parseException)
    }
  }
}
