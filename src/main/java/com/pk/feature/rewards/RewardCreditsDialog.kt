/*
 * Shows the user's reward credits in a dialog-style activity as one sorted list that mixes drink
 * and shower credits. When layout is configured, the activity wires the close button and observes
 * the rewards repository. Each successful result gives every credit a pluralized name, merges both
 * credit kinds, sorts them and installs a new adapter and decorations on the recycler. Analytics
 * are sent on each resume.
 */
package com.pk.feature.rewards

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.synevo.ui.activity.PapyrusActivity
import com.synevo.util.Res
import com.pk.R
import com.pk.shared.analytics.Analytics
import com.pk.shared.dialogs.DialogActivity
import com.pk.shared.models.rewards.RewardCredit
import com.pk.shared.repository.RewardsRepository
import com.pk.shared.retrofit.apiHandling.Status
import com.pk.shared.view.DividerDecoration
import com.pk.shared.view.ScrollIndicatorDecoration

@StabilityInferred(parameters = 0)
class RewardCreditsDialog : DialogActivity() {
    /**
     * Looked up on first access, so it must not be touched before the layout is inflated.
     */
    private val expiringRecycler: RecyclerView by lazy { findViewById(R.id.expiring_recycler) }

    var adapter: RewardCreditsAdapter? = null
    private val closeButton: View by lazy { findViewById(R.id.button_close) }

    companion object {
        fun launch() {
            // Starts the activity with an empty Bundle, so it needs no arguments.
            PapyrusActivity.start(RewardCreditsDialog::class.java, Bundle(), false)
        }
    }

    override fun configureLayout() {
        super.configureLayout()
        closeButton.setOnClickListener { onBackPressed() }

        // The observer is tied to this activity's lifecycle. Only SUCCESSFUL results change the
        // list; any other status leaves the current list as it is.
        RewardsRepository.get().observe(this) { result ->
            when (result.responseType) {
                Status.SUCCESSFUL -> {
                    val allCredits = ArrayList<RewardCredit>()
                    result.data?.drinkCredits?.forEach { credit ->
                        credit.name =
                            Res.plural(R.plurals.n_drinks, credit.points(), credit.points())
                        allCredits.add(credit)
                    }
                    result.data?.showerCredits?.forEach { credit ->
                        credit.name =
                            Res.plural(R.plurals.n_showers, credit.points(), credit.points())
                        allCredits.add(credit)
                    }

                    // sort() uses RewardCredit's own natural ordering, so drink and shower credits
                    // end up interleaved in that order rather than grouped by kind.
                    allCredits.sort()

                    expiringRecycler.apply {
                        layoutManager = LinearLayoutManager(context)
                        // Inside apply the recycler is the innermost receiver, so this sets the
                        // RecyclerView's adapter.
                        adapter = RewardCreditsAdapter(allCredits)

                        val scrollIndicatorDecoration = ScrollIndicatorDecoration()
                        addItemDecoration(scrollIndicatorDecoration)

                        /**
                         * Separators between list items.
                         */
                        val dividerDecoration = DividerDecoration(R.color.light_gray)
                        addItemDecoration(dividerDecoration)
                    }
                }
                else -> {
                }
            }
        }
    }

    override fun getLayoutID() = R.layout.dialog_reward_credits

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so coming back to the dialog records the event again.
        Analytics.trackRewardCredits()
    }
}
