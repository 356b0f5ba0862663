/*
 * Opening step of the contact-us wizard, offering two actions. The FAQ tile opens the FAQ address
 * from resources through ChromeTabUtil. The contact link calls doContinue to move to the next
 * wizard step. Each tap is also logged with its own analytics event.
 */
package com.pk.feature.contact_us

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred

import com.pk.R
import com.synevo.util.Res.string
import com.pk.shared.analytics.Analytics
import com.pk.shared.genericFragments.WizardFragment
import com.pk.shared.util.ChromeTabUtil

@StabilityInferred(parameters = 0)
class ContactUsEntryFragment : WizardFragment() {
    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        bindViews(view)
    }

    private fun bindViews(view: View) {
        view.run {
            findViewById<FrameLayout>(R.id.faq).setOnClickListener {
                // If the fragment has no context, the page is not opened, but the analytics event
                // below is still sent.
                this@ContactUsEntryFragment.context?.let { ctx ->
                    ChromeTabUtil.openUrl(ctx, string(R.string.faqs_url))
                }
                Analytics.trackContactUsFQAClick()
            }
            findViewById<TextView>(R.id.contact_us).setOnClickListener {
                doContinue()
                Analytics.trackContactUsFormClick()
            }
        }
    }

    override fun getLayoutRes(): Int
        = R.layout.fragment_contact_us_entry

    /**
     * Always true, so this step never stops the wizard from continuing.
     */
    override fun isValid(showErrors: Boolean): Boolean {
        return true
    }
}
