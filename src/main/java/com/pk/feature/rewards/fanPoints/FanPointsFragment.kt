/*
 * The screen has no layout resource. onCreateView returns a ComposeView whose content is
 * MainContent inside MaterialTheme, on a white background. MainContent stacks the
 * flavour-dependent intro text, AddPointsContent and a Reward Terms button. The button goes
 * through the static onRewardTermsClick with the composition's host view, so it has a Context. The
 * toolbar title is set in configureToolbar, and a view is tracked on every resume.
 */
package com.pk.feature.rewards.fanPoints

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.synevo.ui.toolbar.PapyrusToolbar
import com.pk.R
import com.pk.shared.analytics.Analytics
import com.pk.shared.extension.isBaseFlavor
import com.pk.shared.genericFragments.BaseToolbarFragment
import com.pk.shared.theme.KTTextStyles
import com.pk.shared.util.ChromeTabUtil
import com.pk.shared.view.compose.KTTertiaryButton

/** The fan points game: add points by exchange, and the reward terms. */
class FanPointsFragment : BaseToolbarFragment() {

    companion object {
        fun newInstance() = FanPointsFragment()

        @JvmStatic
        fun onRewardTermsClick(view: View) {
            ChromeTabUtil.openUrl(view.context, view.context.getString(R.string.terms_rules_url))
        }
    }

    @Composable
    fun MainContent() {
        // The hosting ComposeView is read here so the button's handler has a View to pass on.
        val view = LocalView.current
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            // The base flavour exchanges Visits, while other flavours exchange Fleet Points.
            Text(
                text = if (isBaseFlavor()) "Exchange your Visits for Fan Points." else "Exchange your Fleet Points for Fan Points.",
                modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 24.dp, end = 16.dp),
                style = KTTextStyles.bodyRegular,
                textAlign = TextAlign.Center
            )
            AddPointsContent()
            KTTertiaryButton(text = "Reward Terms", onClick = { onRewardTermsClick(view) })
        }
    }

    override fun getLayoutRes(): Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
            // The composition is disposed along with the view's lifecycle owner, so a recreated
            // view composes afresh.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme {
                    MainContent()
                }
            }
        }

    override fun configureToolbar(mToolbar: PapyrusToolbar) {
        super.configureToolbar(mToolbar)
        setTitle("Fan Points")
    }

    override fun onResume() {
        super.onResume()
        // Tracked on each resume, so coming back to the screen counts again.
        Analytics.trackFanPointsView()
    }
}
