/*
 * Turns typed text into address suggestions and, when one is picked, into a structured address
 * handed to a listener. Each text change sends a prediction query through PlacesClient, limited to
 * the current country and to address places, and successful results replace the adapter's list in
 * the dropdown. Clicking a prediction fetches that place's address components, maps them into an
 * address object and passes it to onAutocompleteAddressSelected, then closes the dropdown, moves
 * on with a Next action and hides the keyboard. Validation adds a non-empty, at-most-30-character
 * rule on top of the base check.
 */
package com.pk.shared.view.forms

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.PlaceTypes
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.pk.feature.locations.LocationsSearchAdapter
import com.pk.shared.extension.logThis
import com.pk.shared.models.Country
import com.pk.shared.models.KwikTripLocation
import com.pk.shared.services.PlacesClient
import com.pk.shared.util.KeyboardUtils

class AutoCompleteAddressEditText(context: Context, attrs: AttributeSet) : BaseAutoCompleteEditText(context, attrs) {
    /**
     * Receives the parsed address once a picked prediction's details arrive; it must be assigned
     * before the user can click a prediction, because the success handler calls it with a non-null
     * assertion.
     */
    var onAutocompleteAddressSelected: ((address: KwikTripLocation.Address) -> Unit)? = null

    /**
     * Read on every text change to restrict the query to this country's autocomplete code, so a
     * new value takes effect from the next edit.
     */
    var country: Country = Country.USA
    private val predictionAdapter: LocationsSearchAdapter

    init {
        // The adapter starts with an empty list and is refilled only through updatePredictions.
        predictionAdapter = LocationsSearchAdapter(
            context,
            ArrayList<AutocompletePrediction>(),
            object : LocationsSearchAdapter.Callback {
                override fun onPlaceClicked(prediction: AutocompletePrediction) {
                    // Only these two fields are requested, and the mapping below reads only the
                    // address components.
                    val fields: List<Place.Field?> = listOf(
                        Place.Field.ADDRESS_COMPONENTS, Place.Field.FORMATTED_ADDRESS
                    )

                    val placeRequest = FetchPlaceRequest.builder(prediction.getPlaceId(), fields)
                    PlacesClient.fetchPlace(placeRequest)
                        .addOnSuccessListener { response: FetchPlaceResponse ->
                            val component = response.place.addressComponents
                            onAutocompleteAddressSelected!!.invoke(
                                KwikTripLocation.Address().apply {
                                    // Each field takes the first component whose types contain the
                                    // given tag; the street line joins number and route with a
                                    // space, and a missing part becomes empty, so a route "Main
                                    // St" with no number gives " Main St".
                                    address1 = "${component.asList().firstOrNull { it.types.contains("street_number") }?.name ?: ""} ${component.asList().firstOrNull { it.types.contains("route") }?.name ?: ""}"
                                    city = component.asList().firstOrNull { it.types.contains("locality") }?.name
                                    // The state uses the short name of the first-level
                                    // administrative area, while the other fields use the long
                                    // name; any field with no matching component is null.
                                    state = component.asList().firstOrNull { it.types.contains("administrative_area_level_1") }?.shortName
                                    zip = component.asList().firstOrNull { it.types.contains("postal_code") }?.name
                                    country = component.asList().firstOrNull { it.types.contains("country") }?.name
                                }
                            )
                            // The dropdown closes only after the listener has received the
                            // address.
                            editText.dismissDropDown()
                            editText.onEditorAction(EditorInfo.IME_ACTION_NEXT)
                            KeyboardUtils.forceCloseKeyboard(this@AutoCompleteAddressEditText)
                        }
                }

            })

        // ui configuration
        if (!this.isInEditMode) {
            // The input type and adapter are set only at runtime, not in the layout editor
            // preview.
            editText.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS or InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS
            editText.setAdapter(predictionAdapter)
        }
    }

    /**
     * Each change sends a new query with the whole current text.
     */
    override fun afterTextChanged(editable: Editable?) {
        super.afterTextChanged(editable)

        // request place predictions
        PlacesClient.autoComplete(
            FindAutocompletePredictionsRequest.builder()
                .setCountries(country.autocompleteString)
                .setTypesFilter(listOf(PlaceTypes.ADDRESS))
                .setQuery(editable.toString())
        ).addOnSuccessListener {
            updatePredictions(it.autocompletePredictions)
        }.addOnFailureListener {
            // A failed query is only logged, and the dropdown keeps its previous predictions.
            logThis(it.localizedMessage)
        }
    }

    /**
     * Called when predictions are updated
     *
     * @param predictions The predictions returned for the current query
     */
    fun updatePredictions(predictions: List<AutocompletePrediction>) {
        predictionAdapter.setPredictions(predictions)
    }

    /**
     * Validate the autocomplete text: it must not be empty and at most 30 characters long
     * @return [Boolean] true/false of valid
     */
    override fun validate(showError: Boolean): Boolean {
        // The length rule applies only when the base check passes; for example, 30 characters is
        // valid and 31 is not.
        if (super.validate(showError)) {
            setValid(
                !TextUtils.isEmpty(editText.text) && (editText.text?.length ?: 0) <= 30
            )
        }
        return isValid
    }
}
