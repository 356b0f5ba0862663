/*
 * Shows the points-for-voucher exchange for one game. It reads the game id, description, image,
 * title and sweepstake from the intent, tints the screen with the game's accent color, and then
 * asks GameViewModel for exchange details. Each result comes back through gameExchangeLiveData:
 * errors lead to a dialog and a back button, and success runs updateUi. updateUi shows one of
 * three states: locked, selectable, or come back later. A confirmed choice calls
 * GamesRepository.exchangeVouchers, and on success the screen closes with RESULT_OK after two
 * seconds.
 */
package com.pk.feature.rewards.brewers

import android.annotation.SuppressLint
import android.app.Activity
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
import butterknife.ButterKnife
import com.bumptech.glide.Glide
import com.synevo.ui.toolbar.PapyrusToolbar
import com.synevo.ui.view.PapyrusTextView
import com.synevo.util.DialogCallbacks
import com.synevo.util.Res
import com.pk.R
import com.pk.feature.game.GameViewModel
import com.pk.feature.main_screen.BaseActivity
import com.pk.shared.analytics.Analytics
import com.pk.shared.dialogs.AlertDialog
import com.pk.shared.extension.buttonDisabled
import com.pk.shared.extension.buttonEnabled
import com.pk.shared.extension.coloredStatusBarMode
import com.pk.shared.extension.hide
import com.pk.shared.extension.show
import com.pk.shared.extension.toNumber
import com.pk.shared.repository.games.GamesRepository
import com.pk.shared.repository.games.SweepstakesGameDetails
import com.pk.shared.retrofit.apiHandling.hasError
import com.pk.shared.retrofit.apiHandling.isLoading
import com.pk.shared.retrofit.apiHandling.isSuccess
import com.pk.shared.view.forms.SweepstakesEntrySelector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

/** Lets the user exchange points for ticket vouchers of a game. */
class BrewersRedeemVoucherActivity : BaseActivity() {

    /**
     * Starts at 0 and is set in onCreate. It keys the accent-color lookup, the exchange-details
     * request, the voucher exchange and both analytics calls.
     */
    var gameId: Int = 0

    //objects -----------------------------------------------------------
    private var sweepstakeGame: SweepstakesGameDetails? = null

    // UI ---------------------------------------------------------------
    val buttonNext: PapyrusTextView by lazy { findViewById<FrameLayout>(R.id.buttonBox).findViewById<PapyrusTextView>(R.id.button_next) }
    /**
     * Its items and its selection callback are only set in updateUi's selectable branch; until
     * then it stays hidden.
     */
    val selectorEntries: SweepstakesEntrySelector by lazy { findViewById(R.id.selector_entries) }
    private val errorLayout: LinearLayout by lazy { findViewById(R.id.errorLayout) }
    private val lockImage: ImageView by lazy { findViewById(R.id.lockImage) }
    private val lockText: PapyrusTextView by lazy { findViewById(R.id.lockText) }
    private val cannotUpdateLayout: LinearLayout by lazy { findViewById(R.id.cannotUpdateLayout) }
    private val cannotUpdateTitle: PapyrusTextView by lazy { findViewById(R.id.cannotUpdateTitle) }
    private val cannotUpdateDescription: PapyrusTextView by lazy { findViewById(R.id.cannotUpdateDescription) }
    val description: PapyrusTextView by lazy { findViewById(R.id.description) }
    private val caption: PapyrusTextView by lazy { findViewById(R.id.caption) }
    private val currentEntries: PapyrusTextView by lazy { findViewById(R.id.current_entries) }
    private val availableVisits: PapyrusTextView by lazy { findViewById(R.id.available_visits) }
    private val heroImage: ImageView by lazy { findViewById(R.id.heroImage) }
    private val exchangeVisitAmount: View by lazy { findViewById(R.id.exchangeVisitAmount) }
    private val captionBox: View by lazy { findViewById(R.id.captionBox) }

    //other ------------------------------------------------------------
    private var gameDescription: String? = ""
    private var imageUrl: String? = ""
    private var confirmationModalGameTitle: String? = ""
    /**
     * Replaced on a successful load by the response's pointName, or by the bonus_tickets string
     * when that is null. It is lowercased into the lock message.
     */
    private var bonusTicketName: String = Res.string(R.string.voucher_tickets)
    private val viewModel: GameViewModel by viewModel()

    val gamesRepository: GamesRepository by inject()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ButterKnife.bind(this, setContent(R.layout.brewers_redeem_voucher_activity))

        // Each extra is read only when the intent carries a bundle. Otherwise the defaults are
        // used: 0, empty strings and no sweepstake.
        gameId = if (intent.extras != null) intent.getIntExtra("gameId", 0) else 0
        gameDescription = if (intent.extras != null) intent.getStringExtra("gameDescription") else ""
        imageUrl = if (intent.extras != null) intent.getStringExtra("imageUrl") else ""
        confirmationModalGameTitle = if (intent.extras != null) intent.getStringExtra("confirmationModalGameTitle") else ""
        sweepstakeGame = if (intent.extras != null) intent.getParcelableExtra("sweepstake") else null

        // apply the game's accent color
        val games = gamesRepository.games
        // The tint is applied only when the repository's cached game list contains this id.
        // Otherwise the button keeps the layout's background.
        if (games != null) {
            val currentGame = games.firstOrNull { it.id == gameId }
            if (currentGame != null) {
                gameId = currentGame.id
                currentEntries.setTextColor(Color.parseColor(currentGame.accentColor))
                val drawable = DrawableCompat.wrap(ContextCompat.getDrawable(this, R.drawable.button_round_red)!!)
                drawable.colorFilter = PorterDuffColorFilter(Color.parseColor(currentGame.accentColor), PorterDuff.Mode.SRC_IN)
                buttonNext.background = drawable
            }
        }
        // The button starts as a back-to-game label. updateUi or setBackToGameButton later decide
        // its text and click action.
        buttonNext.text = Res.string(R.string.back_to_game)

        // Every state view starts hidden, so only the branch chosen in updateUi decides what
        // becomes visible.
        selectorEntries.hide()
        errorLayout.hide()
        lockImage.hide()
        lockText.hide()
        cannotUpdateLayout.hide()
        captionBox.hide()
        exchangeVisitAmount.hide()

        // The three checks are separate ifs rather than else-ifs, so a value that matched more
        // than one would run each matching block in order.
        viewModel.gameExchangeLiveData.observe(this) { dataExchange ->

            if (dataExchange?.isLoading() == true) {
                showLoading()
            }

            if (dataExchange?.hasError() != null) {
                dismissLoading()
                // Both the positive and the cancel action of the error dialog leave the screen.
                showError(dataExchange.hasError(), object : DialogCallbacks() {
                    override fun onPositive() {
                        onBackPressed()
                    }

                    override fun onCancel() {
                        onBackPressed()
                    }
                })
                // Besides the dialog, the main button is turned into a back button that finishes
                // the activity.
                setBackToGameButton()
            }

            if (dataExchange?.isSuccess() == true) {
                dismissLoading()
                bonusTicketName = dataExchange.data?.pointName ?: Res.string(com.pk.R.string.bonus_tickets)
                updateUi()
            }
        }

        // The request is made after the observer is attached. Its outcome reaches this screen only
        // through gameExchangeLiveData.
        viewModel.getGameExchangeDetailsNewMethod(gameId, true)

    }

    @SuppressLint("SetTextI18n")
    private fun updateUi() {
        // Reads the current LiveData value instead of taking the observed value as a parameter, so
        // the later branches read the same data.
        val data = viewModel.gameExchangeLiveData.value?.data

        data?.let {
            // The intent's imageUrl wins. data.image is used only when that extra was null, not
            // when it was an empty string.
            Glide.with(this)
                .load(imageUrl ?: data.image)
                .centerInside()
                .placeholder(R.color.activity_background_gray)
                .into(heroImage)
            description.text = gameDescription
            // The text uses the same fixed rate of 200 points per voucher as the cost math in the
            // selection callback and the dialog.
            caption.text = "200 points = 1 ticket voucher"
            currentEntries.text = "0"
            buttonNext.text = "Continue"
        }

        // Left null when no sweepstake was passed in the intent.
        availableVisits.text = sweepstakeGame?.points?.toNumber()


        // Points come from the sweepstake passed in the intent; with no sweepstake, 0 points are
        // used. The result is never null after orEmpty, so the later empty check covers both
        // missing data and an empty option list.
        val voucherEntries = viewModel.gameExchangeLiveData.value?.data?.getVoucherEntries(sweepstakeGame?.points ?: 0).orEmpty()
        captionBox.show()

        if (voucherEntries.isNullOrEmpty()) {
            exchangeVisitAmount.hide()
            selectorEntries.hide()
            errorLayout.show()
            lockImage.show()
            lockText.show()
            cannotUpdateLayout.hide()

            // Both values default to 0, so missing data counts as reached (0 >= 0). For example,
            // currentEntries 3 and max 5 gives false, which selects the not-enough-visits message.
            val ticketsReached = (viewModel.gameExchangeLiveData.value?.data?.currentEntries ?: 0) >= (viewModel.gameExchangeLiveData.value?.data?.max ?: 0)

            lockText.text = if (ticketsReached){
                Res.string(R.string.max_bonus_tickets_redeemed_today, bonusTicketName.lowercase(Locale.ROOT))
            }else {
                Res.string(R.string.you_don_t_have_enough_visits_to_redeem_for_bonus_tickets, bonusTicketName.lowercase(Locale.ROOT))
            }
            setBackToGameButton()
        } else if (viewModel.gameExchangeLiveData.value?.data?.isRedeemPending == false) {
            exchangeVisitAmount.show()

            // Option values are converted to whole numbers for display; for example, 2.0 becomes
            // "2".
            val voucherEntriesStringList = voucherEntries.map { it.toInt().toString() }

            selectorEntries.items = voucherEntriesStringList

            // Each selection installs a new click listener, so the dialog always uses the latest
            // choice. For example, choosing "3" shows the cost -600, formatted by toNumber.
            selectorEntries.callback = { selected ->
                currentEntries.text = "-${(selected.toDouble() * 200).toNumber()}"
                selectorEntries.setError(null)
                buttonNext.setOnClickListener {
                    // For example, selected "3" asks whether to spend 600 points for 3 of the
                    // intent's confirmationModalGameTitle.
                    AlertDialog.Builder()
                        .title("You're only one step away from getting your voucher(s)!")
                        .message("Are you sure you want to spend ${selected.toInt() * 200} points for ${selected.toInt()} $confirmationModalGameTitle?")
                        .linkify(false)
                        .positive(R.string.yes).negative(R.string.not_now)
                        .callbacks(object : DialogCallbacks() {
                            override fun onPositive() {

                                // The button is disabled while the exchange runs, to stop repeat
                                // submits. Only the failure callback re-enables it.
                                buttonNext.buttonDisabled()
                                showLoading()
                                // The first lambda handles success and the second handles failure.
                                gamesRepository.exchangeVouchers(gameId, selected.toInt(),
                                    {
                                        // Analytics are recorded only after the server accepts the
                                        // exchange.
                                        Analytics.trackBrewersVoucherRedeemption(selected.toInt(), gameId)
                                        dismissLoading()
                                        showComeBackLaterView()

                                        // The two-second delay keeps the come-back-later message
                                        // on screen before the result is set and the screen goes
                                        // back.
                                        CoroutineScope(Dispatchers.Main).launch {
                                            delay(2000)
                                            setResult(Activity.RESULT_OK)
                                            onBackPressed()
                                        }


                                    },
                                    {
                                        buttonNext.buttonEnabled()
                                        dismissLoading()
                                        showError(it)
                                    })
                            }
                        })
                        .show()
                }
            }

            // Until an amount is picked, the button only marks the selector with an error. The
            // selection callback then replaces this listener.
            selectorEntries.setRequired(true)
            selectorEntries.setHint("Select Ticket Voucher Quantity")
            selectorEntries.show()
            buttonNext.setOnClickListener {
                selectorEntries.setError("Please select an amount")
            }
            errorLayout.hide()

        } else {
            // Reached when isRedeemPending is true or null, because only an explicit false leads
            // to the selectable branch.
            showComeBackLaterView()
        }
    }

    /**
     * Leaves without setting a result, unlike the success path, which sets RESULT_OK first.
     */
    private fun setBackToGameButton() {
        buttonNext.text = Res.string(R.string.back_to_game)
        buttonNext.buttonEnabled()
        buttonNext.setOnClickListener { finish() }
    }

    /**
     * Uses mToolbar with a non-null assertion, so it relies on the toolbar existing when
     * configureToolbar runs.
     */
    private fun setWhiteNavBar() {
        coloredStatusBarMode(Res.color(R.color.white))
        mToolbar!!.setToolbarBackground(Color.WHITE)
        val navIcon = mToolbar!!.findViewById<ImageView>(com.pk.R.id.toolbar_navigation)
        navIcon.setColorFilter(Res.color(R.color.nero))
        mToolbar!!.titleView.setTextColor(Res.color(R.color.nero))
    }

    /**
     * Shared by the pending-redeem state and the successful exchange. It hides the selector and
     * caption, shows the processing text and turns the button into a back button.
     */
    internal fun showComeBackLaterView() {
        exchangeVisitAmount.hide()
        selectorEntries.hide()
        captionBox.hide()
        errorLayout.show()
        lockImage.hide()
        lockText.hide()
        cannotUpdateTitle.text = "We're processing your entry and are updating your points."
        cannotUpdateDescription.text = "Check back later to view your updated points and get more vouchers."
        cannotUpdateLayout.show()
        setBackToGameButton()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so returning to the screen records another
        // view.
        Analytics.trackPointsExchangeRedeemView(gameId)
    }

    /**
     * Sets the screen title and restyles the status bar, toolbar background, navigation icon and
     * title in white and nero.
     */
    override fun configureToolbar(toolbar: PapyrusToolbar) {
        super.configureToolbar(toolbar)
        setTitle("Redeem Voucher(s)")
        setWhiteNavBar()
    }
}
