/*
 * Backs a dropdown of Places autocomplete predictions. The caller pushes each new list in through
 * setPredictions, getView shows each prediction's full text, and a tap hands that prediction to
 * the Callback. getCount, getItem and getView all read mPredictions, so the rows always match the
 * latest list passed in. The Filter does no matching of its own and ignores the constraint; it
 * reports the current predictions back.
 */
package com.pk.feature.locations

import android.content.Context
import android.graphics.Typeface
import android.text.style.CharacterStyle
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.pk.R

class LocationsSearchAdapter(private val mContext: Context,
                             private var mPredictions: List<AutocompletePrediction>,
                             private val mCallback: Callback) : BaseAdapter(), Filterable {

	private var suggestions: MutableList<AutocompletePrediction> = mutableListOf()

	override fun getItem(index: Int): AutocompletePrediction {
		return mPredictions[index]
	}

	override fun getCount(): Int {
		return mPredictions.size
	}

	override fun getFilter(): Filter {
		return object : Filter() {
			override fun performFiltering(constraint: CharSequence?): FilterResults {
				FilterResults()
					.apply {
						suggestions.addAll(mPredictions)
						values = suggestions
						count = suggestions.size
					}
					.also {
						return it
					}
			}

			@SuppressWarnings("unchecked")
			override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
				if (results!!.count > 0) {
					suggestions = results.values as MutableList<AutocompletePrediction>
					notifyDataSetChanged()
				} else
					notifyDataSetInvalidated()
			}
		}
	}

	override fun getItemId(pos: Int): Long {
		return pos.toLong()
	}

	override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
		// Reuses convertView when one is given. The click listener is set again on every bind, so
		// a recycled row reports the prediction at its current position.
		val view = convertView ?: (mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
			.inflate(R.layout.item_locations_search_place, parent, false)

		// getFullText applies STYLE_BOLD to the parts of the text that matched the query.
		view.findViewById<TextView>(R.id.label_place_name).text =
			mPredictions[position].getFullText(STYLE_BOLD)

		view.setOnClickListener {
			mCallback.onPlaceClicked(mPredictions[position])
		}

		return view
	}

	fun setPredictions(predictions: List<AutocompletePrediction>) {
		mPredictions = predictions
		notifyDataSetChanged()
	}

	companion object {
		/**
		 * One span instance is shared by every row.
		 */
		private val STYLE_BOLD: CharacterStyle = StyleSpan(Typeface.BOLD)
	}

	interface Callback {
		fun onPlaceClicked(prediction: AutocompletePrediction)
	}
}
