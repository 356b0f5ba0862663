/*
 * Shows the contact-us categories in a two-column grid and returns the one the user taps as this
 * wizard step's result. A tap stores the item in selectedChategory, then posts doContinue to the
 * main looper 500 ms later, so the wizard advances by itself without a separate button. submit
 * reads that same field afterwards. Because isValid always returns true, the step never blocks
 * moving on, even before any tap.
 */
package com.pk.feature.contact_us

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.ValueCallback

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pk.R
import com.pk.shared.genericFragments.WizardFragment
import com.pk.shared.services.Form

import kotlin.Result

@StabilityInferred(parameters = 0)
class ContactUsCategoryFragment : WizardFragment(), Form<CategoryItem> {
    private var selectedChategory : CategoryItem? = null
    /**
     * Filled once from getCategoryList when the fragment instance is created, then passed to the
     * adapter as its data.
     */
    private var chategories = getCategoryList()

    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        bindViews(view)
    }

    private fun bindViews(view: View) {
        view.run {
            findViewById<RecyclerView>(R.id.category_rv).apply {
                layoutManager = GridLayoutManager(requireContext(), 2)
                adapter = ContactUsCategoryAdapter(requireContext(), chategories,{it -> selectedChategory = it
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({
                        doContinue()
                    }, 500)
                })
            }
        }
    }

    override fun getLayoutRes(): Int
        = R.layout.fragment_contact_us_category


    override fun isValid(showErrors: Boolean): Boolean {
        return true
    }

    override fun submit(callback: ValueCallback<Result<CategoryItem>>) {
        // With no tap recorded, this reports success with a default CategoryItem rather than a
        // failure.
        callback.onReceiveValue(Result.success(selectedChategory ?: CategoryItem() ))
    }
}
