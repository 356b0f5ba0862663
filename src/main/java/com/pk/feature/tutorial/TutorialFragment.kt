/*
 * Displays one tutorial page. newInstance packs the image, heading and text into arguments, and
 * onViewCreated binds the views with ButterKnife and fills them from those arguments. The Unbinder
 * returned by binding is released in onDestroyView.
 */
package com.pk.feature.tutorial

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes

import butterknife.ButterKnife
import butterknife.Unbinder

import com.synevo.ui.fragment.PapyrusFragment
import com.pk.R

class TutorialFragment : PapyrusFragment() {

    @JvmField
    var imageView: ImageView? = null

    @JvmField
    var textViewHeading: TextView? = null

    @JvmField
    var textViewText: TextView? = null

    private var unbinder: Unbinder? = null

    @DrawableRes
    private var res = 0
    private var heading: String? = null
    private var text: String? = null

    override fun getLayoutRes(): Int = R.layout.fragment_tutorial

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        unbinder = ButterKnife.bind(this, view)

        // Missing keys fall back to ic_menu and empty strings.
        res = requireArguments().getInt(IMAGE_RES_KEY, R.drawable.ic_menu)
        heading = requireArguments().getString(HEADING_KEY, "")
        text = requireArguments().getString(TEXT_KEY, "")


        imageView!!.setImageResource(res)
        textViewHeading!!.text = heading
        textViewText!!.text = text
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the bound views, since the fragment instance can outlive its view.
        unbinder!!.unbind()
    }

    companion object {
        private const val IMAGE_RES_KEY = "image_res_key"
        private const val HEADING_KEY = "heading_key"
        private const val TEXT_KEY = "text_key"


        /**
         * The values go in arguments rather than fields so the framework restores them when it
         * recreates the fragment.
         */
        fun newInstance(
            @DrawableRes res: Int,
            heading: String?,
            text: String?
        ): TutorialFragment {
            val fragment = TutorialFragment()

            val bundle = Bundle()
            bundle.putInt(IMAGE_RES_KEY, res)
            bundle.putString(HEADING_KEY, heading)
            bundle.putString(TEXT_KEY, text)
            fragment.arguments = bundle

            return fragment
        }
    }
}
