/*
 * Lets the user trade available visits for a game's bonus tickets and shows why an exchange is not
 * possible when it isn't. onCreate reads the game id, styles the screen from the cached game, and
 * hides every optional section. It then observes the game's exchange details combined with a
 * forced rewards refresh. Each successful emission calls updateUi, which chooses one of three
 * states from the current data: an amount selector, a pending-redemption notice, or a lock
 * message. Confirming an amount calls gamesRepository.exchangeBonusTickets, then refreshes
 * rewards, returns RESULT_OK and closes.
 */
package com.pk.feature.game

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.ViewModelProvider
import butterknife.ButterKnife
import com.bumptech.glide.Glide
import com.synevo.ui.toolbar.PapyrusToolbar
import com.synevo.ui.view.PapyrusTextView
import com.synevo.util.DialogCallbacks
import com.synevo.util.Res
import com.pk.feature.main_screen.BaseActivity
import com.pk.feature.rewards.RewardsViewModel
import com.pk.feature.rewards.RewardsViewModelFactory
import com.pk.shared.analytics.Analytics
import com.pk.shared.dialogs.AlertDialog
import com.pk.shared.extension.buttonEnabled
import com.pk.shared.extension.coloredStatusBarMode
import com.pk.shared.extension.hide
import com.pk.shared.extension.show
import com.pk.shared.extension.toNumber
import com.pk.shared.repository.games.GameType
import com.pk.shared.repository.games.GamesRepository
import com.pk.shared.retrofit.apiHandling.hasError
import com.pk.shared.retrofit.apiHandling.isLoading
import com.pk.shared.retrofit.apiHandling.isSuccess
import com.pk.shared.view.forms.SweepstakesEntrySelector
import com.pk.R
import livedata.combineLiveData
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class GameVisitExchangeActivity: BaseActivity() {
    /**
     * Found inside buttonBox. Its click listener is swapped by state: a validation error, the
     * confirmation dialog for the latest selection, or finish() from setBackToGameButton.
     */
    val buttonNext: PapyrusTextView by lazy {
        findViewById<FrameLayout>(R.id.buttonBox).findViewById<PapyrusTextView>(R.id.button_next)
    }
    val selectorEntries: SweepstakesEntrySelector by lazy { findViewById(R.id.selector_entries) }
    private val errorLayout: LinearLayout by lazy { findViewById(R.id.errorLayout) }
    private val lockImage: ImageView by lazy { findViewById(R.id.lockImage) }
    private val lockText: PapyrusTextView by lazy { findViewById(R.id.lockText) }
    private val cannotUpdateLayout: LinearLayout by lazy { findViewById(R.id.cannotUpdateLayout) }
    private val cannotUpdateTitle: PapyrusTextView by lazy { findViewById(R.id.cannotUpdateTitle) }
    private val cannotUpdateDescription: PapyrusTextView by lazy { findViewById(R.id.cannotUpdateDescription) }
    val description: PapyrusTextView by lazy { findViewById(R.id.description) }
    private val caption: PapyrusTextView by lazy { findViewById(R.id.caption) }
    internal val currentEntries: PapyrusTextView by lazy { findViewById(R.id.current_entries) }
    private val currentEntriesLabel: PapyrusTextView by lazy { findViewById(R.id.current_entries_label) }
    private val availableVisits: PapyrusTextView by lazy { findViewById(R.id.available_visits) }
    private val heroImage: ImageView by lazy { findViewById(R.id.heroImage) }
    private val exchangeVisitAmount: View by lazy { findViewById(R.id.exchangeVisitAmount) }
    private val captionBox: View by lazy { findViewById(R.id.captionBox) }
    /**
     * Replaced by the exchange data's pointName on every successful load, falling back to this
     * resource. The lock and pending texts use it lowercased.
     */
    var bonusTicketName: String = Res.string(R.string.bonus_tickets)

    private val viewModel: GameViewModel by viewModel()
    /**
     * Created on first .value access through RewardsViewModelFactory and scoped to this activity,
     * so onCreate and updateUi share one instance.
     */
    val rewardsViewModel = lazy {
        ViewModelProvider(this, RewardsViewModelFactory()).get(RewardsViewModel::class.java)
    }

    private val gamesRepository: GamesRepository by inject()
    /**
     * Defaults to 0 when the intent has no "gameId" extra. onCreate overwrites it with the
     * repository model's id when the game is found.
     */
    var gameId: Int = 0

    /**
     * Reads gameExchangeLiveData's current value rather than the observed pair, so it is only
     * meaningful after a successful load. It can run several times, so each branch sets visibility
     * for every section it uses.
     */
    private fun updateUi() {
        viewModel.gameExchangeLiveData.value?.data?.let { data ->
            Glide.with(this)
                .load(data.image)
                .centerInside()
                .placeholder(R.color.activity_background_gray).into(heroImage)
            description.text = data.description
            caption.text = data.caption
            currentEntries.text = "0"
            currentEntriesLabel.text =
                Res.string(R.string.bonus_tickets_redeemed, data.pointName)
            buttonNext.text = "Add ${data.pointName}"
        }


        availableVisits.text = (rewardsViewModel.value.getEntries() ?: 0).toDouble().toNumber()

        // Falls back to 1.0 when there is no data, making tickets equal to visits. For example,
        // with ratio 5, selecting 20 visits shows "+4".
        val ratio = viewModel.gameExchangeLiveData.value?.data?.ratio ?: 1.0

        // The exchangeable visit amounts come from the data given the current visit count. If
        // there is no data, the list is empty and the lock branch runs.
        val entries =
            viewModel.gameExchangeLiveData.value?.data?.getEntries(rewardsViewModel.value.getEntries() ?: 0)
                ?: listOf()
        captionBox.show()
        if (entries.isNotEmpty()) {
            // A non-empty entries list implies the data exists, so this tests the pending flag
            // itself.
            if (viewModel.gameExchangeLiveData.value?.data?.isRedeemPending == false) {
                exchangeVisitAmount.show()
                // Amounts are shown as whole numbers, for example 10.0 becomes "10". The callback
                // receives that string back.
                selectorEntries.items = entries.map { it.toInt().toString() }
                // Each selection replaces the button's listener, so the dialog always uses the
                // most recent amount. It also clears the "Please select an amount" error.
                selectorEntries.callback = { selected ->
                    currentEntries.text = "+${(selected.toDouble() / ratio).toNumber()}"
                    selectorEntries.setError(null)
                    buttonNext.setOnClickListener {
                        // The first %s is the selected visit count and the second is the ticket
                        // count. The plural form is chosen from the visit count.
                        val message = String.format(
                            "Are you sure you want to spend <b>%s</b> " + Res.plural(R.plurals.bonus_ticket_exchange_visits_points, selected.toInt()) + " to redeem <b>%s</b> " + bonusTicketName + "?",
                            selected,
                            (selected.toDouble() / ratio).toNumber()
                        )
                        val builder = AlertDialog.Builder()
                            .title(Res.string(R.string.almost_there))
                        builder.message(message)
                            .positive(R.string.yes).negative(R.string.not_now)
                            .callbacks(object : DialogCallbacks() {
                                override fun onPositive() {
                                    showLoading()
                                    // Sends the ticket count, which is the visit count divided by
                                    // ratio and truncated toward zero. For example, 20 visits at
                                    // ratio 5 sends 4.
                                    gamesRepository.exchangeBonusTickets(
                                        gameId,
                                        (selected.toInt().toDouble() / ratio).toInt(),
                                        {
                                            // The game is looked up again to choose the analytics
                                            // event. Game types outside these three are not
                                            // tracked.
                                            when(gamesRepository.getGame(gameId)?.gameType) {
                                                GameType.SCRATCH_OFF -> Analytics.trackScratchGameBonusTicketExchange((selected.toDouble() / ratio).toInt())
                                                GameType.SWEEPSTAKES -> Analytics.trackSweepstakesGameTicketExchange((selected.toDouble() / ratio).toInt(), gameId)
                                                GameType.PULL_TAB -> Analytics.trackPullTabBonusTicketExchange((selected.toDouble() / ratio).toInt())
                                                else -> Unit
                                            }
                                            // Forces a rewards refresh so other screens see the
                                            // reduced visit count. Then it marks success for the
                                            // caller before closing.
                                            rewardsViewModel.value.get(true)
                                            setResult(RESULT_OK)
                                            dismissLoading()
                                            onBackPressed()
                                        },
                                        {
                                            // On failure the screen stays open, so the user can
                                            // pick again or retry.
                                            dismissLoading()
                                            showError(it)
                                        })
                                }
                            })
                            .show()
                    }
                }
                selectorEntries.setRequired(true);
                selectorEntries.setHint(Res.string(R.string.exchange_selector_hint))
                selectorEntries.show();
                // This is the listener until the first selection. The callback registered above
                // replaces it when the user picks an amount.
                buttonNext.setOnClickListener {
                    selectorEntries.setError("Please select an amount")
                }
                // Clears the error section in case an earlier emission showed a locked state.
                errorLayout.hide()
            } else {
                // A redemption is pending (or no exchange data), so the amount cannot be changed
                exchangeVisitAmount.hide()
                selectorEntries.hide();
                captionBox.hide()
                errorLayout.show()
                lockImage.hide()
                lockText.hide()
                cannotUpdateTitle.text =
                    Res.string(R.string.bonus_tickets_cannot_update_title, bonusTicketName.lowercase())
                cannotUpdateDescription.text =
                    Res.string(R.string.bonus_tickets_cannot_update_message, bonusTicketName.lowercase())
                cannotUpdateLayout.show()
                setBackToGameButton()
            }
        } else {
            // Nothing to exchange: either the daily maximum is reached or there are too few visits
            exchangeVisitAmount.hide()
            selectorEntries.hide();
            errorLayout.show()
            lockImage.show()
            lockText.show()
            // When there is no data, both values are 0, so the daily-maximum message is chosen.
            // Otherwise the current count is compared with the maximum: reaching it means the
            // daily limit, and staying below it means too few visits.
            val currentEntries = (viewModel.gameExchangeLiveData.value?.data?.currentEntries ?: 0)
            val max = (viewModel.gameExchangeLiveData.value?.data?.max ?: 0)
            lockText.text = if (currentEntries >= max) Res.string(R.string.max_bonus_tickets_redeemed_today, bonusTicketName.lowercase()) else Res.string(R.string.you_don_t_have_enough_visits_to_redeem_for_bonus_tickets, bonusTicketName.lowercase())
            cannotUpdateLayout.hide()
            setBackToGameButton()
        }
    }

    /**
     * Closes without setting a result, so the caller does not receive RESULT_OK.
     */
    private fun setBackToGameButton() {
        buttonNext.text = Res.string(R.string.back_to_game)
        buttonNext.buttonEnabled()
        buttonNext.setOnClickListener {
            finish()
        }
    }

    /**
     * Assumes mToolbar is already set. It is called from configureToolbar after the base setup.
     */
    private fun setWhiteNavBar() {
        coloredStatusBarMode(Res.color(R.color.white))
        mToolbar!!.setToolbarBackground(Color.WHITE)
        mToolbar!!.findViewById<ImageView>(R.id.toolbar_navigation)
            .setColorFilter(Res.color(R.color.nero))
        mToolbar!!.titleView.setTextColor(Res.color(R.color.nero))
    }

    override fun configureToolbar(toolbar: PapyrusToolbar) {
        super.configureToolbar(toolbar)
        setTitle(R.string.redeem_entries_button)
        setWhiteNavBar()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The game id is read before the layout is set, because the analytics and styling below
        // depend on it.
        gameId = intent.getIntExtra("gameId", 0)
        val view = setContent(R.layout.activity_bonus_ticket_purchase)
        ButterKnife.bind(this, view)
        when(gamesRepository.getGame(gameId)?.gameType) {
            GameType.SCRATCH_OFF -> Analytics.trackScratchGameBonusTicketExchangeView()
            GameType.PULL_TAB -> Analytics.trackPullTabBonusTicketExchangeView()
            GameType.SWEEPSTAKES -> Analytics.trackSweepstakesGameTicketExchangeView(gameId)
            else -> Unit
        }
        val gameModel = gamesRepository.getGame(gameId)
        if (gameModel != null) {
            gameId = gameModel.id
            currentEntries.setTextColor(Color.parseColor(gameModel.accentColor))
            // The drawable is wrapped for compatibility and tinted with the game's accent color
            // using SRC_IN, so the button takes the accent color while keeping its rounded shape.
            val drawable = ContextCompat.getDrawable(this, R.drawable.button_round_red)
            val wrappedDrawable = DrawableCompat.wrap(drawable!!)
            wrappedDrawable.colorFilter = PorterDuffColorFilter(Color.parseColor(gameModel.accentColor), PorterDuff.Mode.SRC_IN)
            buttonNext.background = wrappedDrawable
        }

        // Everything optional stays hidden until data arrives, so no stale state shows while
        // loading.
        buttonNext.text = Res.string(R.string.back_to_game)
        selectorEntries.hide();
        errorLayout.hide()
        lockImage.hide()
        lockText.hide()
        cannotUpdateLayout.hide()
        captionBox.hide()
        exchangeVisitAmount.hide()

        // Pairs the exchange details (first) with a forced rewards fetch, so the UI updates only
        // with both sources available.
        val pairLiveData = viewModel.gameExchangeLiveData.combineLiveData(rewardsViewModel.value.get(true))
        pairLiveData.observe(this) {
            if (it != null && it.isLoading()) showLoading()

            it?.hasError()?.let { error ->
                dismissLoading()
                // Dismissing the error dialog either way leaves the screen. The button is also
                // switched to go back in case the dialog is not acted on.
                showError(error, object : DialogCallbacks() {
                    override fun onCancel() {
                        onBackPressed()
                    }

                    override fun onPositive() {
                        onBackPressed()
                    }
                })
                setBackToGameButton()
            }

            if (it != null && it.isSuccess()) {
                dismissLoading()
                // Set before updateUi, because the lock and pending texts read it.
                bonusTicketName = it.first.data?.pointName ?: Res.string(R.string.bonus_tickets)
                updateUi()
            }
        }
        // Requested after the observer is registered, with the force flag set, so the result
        // reaches the observer above.
        viewModel.getGameExchangeDetails(gameId, true)
    }
}
