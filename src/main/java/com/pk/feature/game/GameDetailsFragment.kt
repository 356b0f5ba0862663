/*
 * Shows one game's detail screen: it reads the game passed as an argument, asks the view model for
 * that game's details, and renders the header, grand prize, free-ticket and bonus-ticket sections
 * from each result it observes. A loading state turns on the swipe-to-refresh spinner, an error
 * shows a dialog that leaves the screen, and a success fills the views and sets up click
 * listeners. Tapping an available ticket redeems it through the games repository, then opens a
 * scratch-off or pull-tab activity chosen by the prize's game type. When that activity returns,
 * the fragment requests the details again, and on RESULT_OK it also reloads coupons and switches
 * the bottom navigation. The game must be read in onCreate before onViewCreated runs, because its
 * id and logo URL are captured once there and reused by every observer pass and listener.
 */
package com.pk.feature.game

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.synevo.ui.toolbar.PapyrusToolbar
import com.synevo.util.DialogCallbacks
import com.synevo.util.PapyrusTypefaceSpan
import com.synevo.util.Res
import com.pk.R
import com.pk.feature.game.adapter.GameTermsAdapter
import com.pk.shared.analytics.Analytics
import com.pk.shared.extension.dateTimeFormat
import com.pk.shared.extension.hide
import com.pk.shared.extension.show
import com.pk.shared.genericFragments.BaseToolbarFragment
import com.pk.shared.repository.CouponsRepository
import com.pk.shared.repository.games.GameList
import com.pk.shared.repository.games.GameTerms
import com.pk.shared.repository.games.GameType
import com.pk.shared.repository.games.GamesRepository
import com.pk.shared.repository.games.SectionType
import com.pk.shared.repository.games.TicketType
import com.pk.shared.retrofit.apiHandling.Status
import com.pk.shared.util.DateTimeHelperUtil
import com.pk.shared.util.SpannerUtil
import com.pk.shared.view.PKITextView
import com.pk.shared.view.TicketView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import papyrus.core.Papyrus
import java.util.Locale

/**
 * Toolbar fragment whose layout views are bound with findViewById in onViewCreated, so none of the
 * lateinit view fields may be read before that method runs.
 */
class GameDetailsFragment : BaseToolbarFragment() {
    /**
     * Koin-provided view model scoped to this fragment; it supplies the observable game-details
     * result that drives the whole screen.
     */
    private val viewModel by viewModel<GameViewModel>()

    lateinit var swipe: SwipeRefreshLayout

    lateinit var earnMoreTicketsTitle: PKITextView

    lateinit var bonusTickets: TicketView
    lateinit var bonusTicketsEmptyBox: CardView
    lateinit var bonusTicketHeader: LinearLayout
    lateinit var bonusTicketText: PKITextView
    lateinit var bonusTicketCopy: PKITextView
    lateinit var learnMore: LinearLayout
    lateinit var seeHow: LinearLayout
    lateinit var exchangeVisits: LinearLayout
    lateinit var bonusTicketExchangeCopy: PKITextView
    lateinit var bonusTicketEmptyRecyclerView: androidx.recyclerview.widget.RecyclerView
    /**
     * Lists the bonus section's terms when no bonus ticket can be played; it is created with the
     * fragment instance, so it outlives a recreated view.
     */
    private val bonusTicketEmptyAdapter = GameTermsAdapter()

    lateinit var freeTickets: TicketView
    lateinit var freeTicketsEmptyBox: CardView
    lateinit var freeTicketHeader: LinearLayout
    lateinit var freeTicketsText: PKITextView
    lateinit var freeTicketsDescription: PKITextView
    lateinit var freeTicketEmptyRecyclerView: androidx.recyclerview.widget.RecyclerView
    /**
     * Same role as the bonus adapter, for the free-ticket empty state.
     */
    private val freeTicketEmptyAdapter = GameTermsAdapter()

    lateinit var headerImage: ImageView
    lateinit var gameTitle: PKITextView
    lateinit var grandPrizeImage: ImageView
    lateinit var grandPrizeEntrees: PKITextView
    lateinit var grandPrizeText: PKITextView

    lateinit var box: View


    /**
     * Injected repository used both to redeem tickets and to look up the stored game's accent
     * color by id.
     */
    private val gamesRepository: GamesRepository by inject()

    /**
     * Game handed over by newInstance; if the argument is missing it stays null, the id falls back
     * to 0 and the title to the default string.
     */
    private var game: GameList.Game? = null

    /**
     * Uses the game's name as the title when the argument exists, otherwise the scratch-to-win
     * string.
     */
    override fun configureToolbar(mToolbar: PapyrusToolbar) {
        super.configureToolbar(mToolbar)
        setTitle(game?.name ?: Res.string(R.string.scratch_to_win))
        setWhiteNavBar()
    }

    override fun getLayoutRes(): Int {
        return R.layout.game_details
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the parcelable under the same "game" key that newInstance writes; this happens
        // before onViewCreated, so game is already set when the views are wired.
        game = arguments?.getParcelable("game")
    }

    override fun onResume() {
        super.onResume()
        setWhiteNavBar()
        // Each resume sends the dashboard-view event that matches the game type; any other type,
        // or a null game, sends nothing.
        when(game?.gameType) {
            GameType.SCRATCH_OFF -> Analytics.trackScratchGameDashboardView()
            GameType.PULL_TAB -> Analytics.trackPullTabDashboardView()
            else -> {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every view below must exist in the game_details layout, or the lateinit assignment fails
        // on a null result.
        bonusTicketEmptyRecyclerView = requireView().findViewById(R.id.bonusTicketEmptyRecyclerView)
        freeTicketEmptyRecyclerView = requireView().findViewById(R.id.freeTicketEmptyRecyclerView)
        swipe = requireView().findViewById(R.id.swipe)
        box = requireView().findViewById(R.id.box)
        headerImage = requireView().findViewById(R.id.headerImage)
        gameTitle = requireView().findViewById(R.id.gameTitle)
        grandPrizeImage = requireView().findViewById(R.id.grandPrizeImage)
        grandPrizeEntrees = requireView().findViewById(R.id.grandPrizeEntrees)
        grandPrizeText = requireView().findViewById(R.id.grandPrizeText)
        learnMore = requireView().findViewById(R.id.learnMore)
        freeTicketHeader = requireView().findViewById(R.id.freeTicketHeader)
        bonusTicketHeader = requireView().findViewById(R.id.bonusTicketHeader)
        freeTicketsText = requireView().findViewById(R.id.freeTicketsText)
        freeTicketsDescription = requireView().findViewById(R.id.freeTicketsDescription)
        freeTickets = requireView().findViewById(R.id.freeTickets)
        freeTicketsEmptyBox = requireView().findViewById(R.id.freeTicketsEmptyBox)
        bonusTicketCopy = requireView().findViewById(R.id.bonusTicketCopy)
        bonusTicketExchangeCopy = requireView().findViewById(R.id.bonusTicketExchangeCopy)
        bonusTicketText = requireView().findViewById(R.id.bonusTicketText)
        bonusTickets = requireView().findViewById(R.id.bonusTickets)
        bonusTicketsEmptyBox = requireView().findViewById(R.id.bonusTicketsEmptyBox)
        seeHow = requireView().findViewById(R.id.button_see_how)
        exchangeVisits = requireView().findViewById(R.id.button_exchange_visits)
        earnMoreTicketsTitle = requireView().findViewById(R.id.earnMoreTicketsTitle)
        // Captured once: every later emission and listener uses these values, and the header image
        // always comes from the argument's logo rather than from the fetched details.
        val imageUrl = game?.logoImage ?: ""
        val gameId = game?.id ?: 0

        // Nested scrolling is turned off so the list does not take part in nested scrolling with
        // its parent; a vertical linear layout manager stacks the term sections.
        bonusTicketEmptyRecyclerView.apply {
            isNestedScrollingEnabled = false
            layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
            adapter = bonusTicketEmptyAdapter
        }

        freeTicketEmptyRecyclerView.apply {
            isNestedScrollingEnabled = false
            layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
            adapter = freeTicketEmptyAdapter
        }

        // Every call in this fragment passes true as the first argument. The observer is tied to
        // the view lifecycle, so it stops when the view is destroyed and is registered again when
        // onViewCreated runs on a new view.
        viewModel.getGameDetails(true, gameId).observe(viewLifecycleOwner, Observer {
            // The content box depends only on whether data is present, not on the status, so a
            // loading or error result that still carries data keeps the content visible.
            if (it.data != null) {
                box.show()
            } else {
                box.hide()
            }

            when (it.responseType) {
                Status.SUCCESSFUL -> {
                    // A success without data returns here after the box was hidden, before the
                    // spinner is touched, so the spinner keeps whatever state the previous
                    // emission left.
                    val details = it.data ?: return@Observer
                    swipe.isRefreshing = false
                    // Images load only while the fragment is attached to an activity; without one,
                    // both image views keep their previous content.
                    activity?.let { activity ->
                        Glide.with(activity)
                            .load(imageUrl)
                            .placeholder(R.color.activity_background_gray)
                            .into(headerImage)

                        Glide.with(activity)
                            .load(details.grandPrize.bannerImage)
                            .centerInside()
                            .placeholder(R.color.activity_background_gray)
                            .into(grandPrizeImage)
                    }

                    gameTitle.text = details.name
                    // The accent color comes from the repository's stored game for this id,
                    // falling back to the fixed hex string when the lookup or its color is null;
                    // Color.parseColor throws IllegalArgumentException on a malformed color
                    // string.
                    grandPrizeEntrees.setTextColor(
                        Color.parseColor(
                            gamesRepository.getGame(gameId)?.accentColor ?: "#186539"
                        )
                    )
                    grandPrizeEntrees.text = details.grandPrize.totalNumberGrandPrizeEntries.toString()
                    grandPrizeText.text = details.grandPrize.description
                    // LinkMovementMethod makes link spans inside the grand prize description
                    // clickable.
                    grandPrizeText.movementMethod = LinkMovementMethod.getInstance()
                    // Opens the terms screen for the argument game, sliding in from the right.
                    learnMore.setOnClickListener {
                        addContentToBackstack(
                            GameTermsFragment.newInstance(game!!),
                            R.anim.slide_in_right,
                            0
                        )
                    }
                    freeTicketsText.text = details.freeTicket.name
                    freeTicketsDescription.text = details.freeTicket.description
                    // The free-ticket and bonus-ticket headers use the same accent lookup and
                    // fallback as the entries count.
                    freeTicketHeader.setBackgroundColor(Color.parseColor(gamesRepository.getGame(gameId)?.accentColor ?: "#186539"))
                    bonusTicketHeader.setBackgroundColor(Color.parseColor(gamesRepository.getGame(gameId)?.accentColor ?: "#186539"))

                    // A positive count shows the playable ticket stack; a count of zero or below
                    // shows the empty box listing the terms sections instead.
                    if (details.freeTicket.count > 0) {
                        freeTickets.show()
                        freeTicketsEmptyBox.hide()
                        freeTickets.setImageUrl(details.freeTicket.count, details.freeTicket.ticketImage, details.freeTicket.ticketImageStack)
                        // The expiry label pairs the bold localized "expires" string with fixed
                        // time text in the regular weight.
                        freeTickets.text.text = SpannerUtil.Builder()
                            .appendSpan(Res.string(R.string.expires), PapyrusTypefaceSpan(Res.string(R.string.font_roboto_bold)))
                            .appendSpan(" ")
                            .appendSpan("Today at 11:59 PM", PapyrusTypefaceSpan(Res.string(R.string.font_roboto_regular)))
                            .build()
                        // The loader shown here is dismissed by both the success and the error
                        // callback, so every outcome clears it.
                        freeTickets.setOnClickListener {
                            showLoading()
                            gamesRepository.redeemTicket(gameId, TicketType.FREE, { prizes ->
                                dismissLoading()
                                // The branch is chosen by the game type reported with the prizes,
                                // compared with each enum's value, not by the argument game; a
                                // type matching neither branch opens nothing after the loader
                                // closes.
                                when (prizes.gameType) {
                                    GameType.SCRATCH_OFF.value -> {
                                        // The scratch-off screen receives the free ticket's
                                        // scratch image, the grand prize text, the FREE ticket
                                        // type and the redeemed prizes.
                                        Papyrus.navigator().apply {
                                            putString(SCRATCH_IMAGE, details.freeTicket.scratchImage)
                                            putString(GRAND_PRIZE_TEXT, details.grandPrize.description)
                                            putSerializable(TICKET_TYPE, TicketType.FREE)
                                            putParcelable(PRIZES, prizes)
                                            // On return, the details are requested again whatever
                                            // the result; only RESULT_OK also forces a coupons
                                            // reload and selects bottom navigation item 1.
                                            callback = { resultCode, _ ->
                                                viewModel.getGameDetails(true, gameId)
                                                if (resultCode == Activity.RESULT_OK) {
                                                    CouponsRepository.get(true)
                                                    mainActivity?.bottomNav?.selection = 1
                                                }
                                            }
                                        }.launchByKClass(ScratchOffActivity::class)
                                    }
                                    // The pull-tab screen gets the same extras as the scratch-off
                                    // screen except the scratch image.
                                    GameType.PULL_TAB.value -> {
                                        Papyrus.navigator().apply {
                                            putString(GRAND_PRIZE_TEXT, details.grandPrize.description)
                                            putSerializable(TICKET_TYPE, TicketType.FREE)
                                            putParcelable(PRIZES, prizes)
                                            callback = { resultCode, _ ->
                                                viewModel.getGameDetails(true, gameId)
                                                if (resultCode == Activity.RESULT_OK) {
                                                    CouponsRepository.get(true)
                                                    mainActivity?.bottomNav?.selection = 1
                                                }
                                            }
                                        }.launchByKClass(PullTabActivity::class)
                                    }
                                }
                            }, { error ->
                                dismissLoading()
                                showError(error)
                            })
                        }
                    }
                    else {
                        freeTickets.hide()
                        freeTicketsEmptyBox.show()
                        // Clearing first stops each new emission, such as a refresh or a return
                        // from a game, from appending duplicate sections.
                        freeTicketEmptyAdapter.clear()
                        freeTicketEmptyAdapter.addItems(details.freeTicket.sections)
                    }

                    // The bonus ticket name is lowercased with the root locale; the later
                    // lowercase() calls behave the same, since Kotlin's lowercase() defaults to
                    // Locale.ROOT.
                    bonusTicketCopy.text = SpannableString(Res.string(R.string.certain_purchases_with_the_kwik_rewards_will_earn_bonus_tickets, details.bonusTicket.name.lowercase(Locale.ROOT)))
                    // Leads to the same terms screen as learnMore.
                    seeHow.setOnClickListener {
                        addContentToBackstack(GameTermsFragment.newInstance(game!!),
                            R.anim.slide_in_right,
                            0
                        )
                    }
                    // The exchange copy is formatted with the maximum visit-to-ticket count and
                    // the lowercased bonus ticket name.
                    bonusTicketExchangeCopy.text = SpannableString(Res.string(R.string.bonus_ticket_exchange_copy, details.bonusTicket.maxVisitToTicketCount, details.bonusTicket.name.lowercase()))
                    // Opens the visit exchange screen with this game's id; only RESULT_OK triggers
                    // a new details request.
                    exchangeVisits.setOnClickListener {
                        val bundle = Bundle().apply { putInt("gameId", gameId) }
                        startActivityForResult(GameVisitExchangeActivity::class.java, bundle) { resultCode, _ ->
                            if (resultCode == Activity.RESULT_OK) {
                                viewModel.getGameDetails(true, gameId)
                            }
                        }
                    }
                    // Header text takes the bonus ticket's name as written and its count, for
                    // example a name and 3 giving the formatted string's two arguments.
                    bonusTicketText.text = Res.string(R.string.bonus_tickets_s, details.bonusTicket.name, details.bonusTicket.count)
                    earnMoreTicketsTitle.text = Res.string(R.string.want_to_earn_bonus_scratch_off_tickets, details.bonusTicket.name.lowercase())

                    // Bonus tickets are playable only when the count is positive and no redemption
                    // is pending; a pending redemption shows the empty box even when tickets
                    // remain.
                    if (details.bonusTicket.count > 0 && !details.bonusTicket.isRedeemPending) {
                        bonusTickets.show()
                        bonusTicketsEmptyBox.hide()
                        bonusTickets.setImageUrl(details.bonusTicket.count, details.bonusTicket.ticketImage, details.bonusTicket.ticketImageStack)
                        // The label reads: the expiring count and the "expiring" word in bold,
                        // then the next expiration date formatted in the regular weight, or an
                        // empty string when getDateTime returns null.
                        bonusTickets.text.text = SpannerUtil.Builder()
                            .appendSpan(details.bonusTicket.expirationCount.toString(), PapyrusTypefaceSpan(Res.string(R.string.font_roboto_bold)))
                            .appendSpan(" ")
                            .appendSpan(Res.string(R.string.expiring), PapyrusTypefaceSpan(Res.string(R.string.font_roboto_bold) ))
                            .appendSpan(" ")
                            .appendSpan(DateTimeHelperUtil.getDateTime(details.bonusTicket.nextBonusExpirationDate)?.dateTimeFormat() ?: "", PapyrusTypefaceSpan(Res.string(R.string.font_roboto_regular)))
                            .build()
                        // Same redeem and launch flow as the free ticket, but with
                        // TicketType.BONUS and the bonus ticket's scratch image.
                        bonusTickets.setOnClickListener {
                            showLoading()
                            gamesRepository.redeemTicket(gameId, TicketType.BONUS, { prizes ->
                                dismissLoading()
                                when (prizes.gameType) {
                                    GameType.SCRATCH_OFF.value -> {
                                        Papyrus.navigator().apply {
                                            putString(SCRATCH_IMAGE, details.bonusTicket.scratchImage)
                                            putString(GRAND_PRIZE_TEXT, details.grandPrize.description)
                                            putSerializable(TICKET_TYPE, TicketType.BONUS)
                                            putParcelable(PRIZES, prizes)
                                            callback = { resultCode, _ ->
                                                viewModel.getGameDetails(true, gameId)
                                                if (resultCode == Activity.RESULT_OK) {
                                                    CouponsRepository.get(true)
                                                    mainActivity?.bottomNav?.selection = 1
                                                }
                                            }
                                        }.launchByKClass(ScratchOffActivity::class)
                                    }
                                    GameType.PULL_TAB.value -> {
                                        Papyrus.navigator().apply {
                                            putString(GRAND_PRIZE_TEXT, details.grandPrize.description)
                                            putSerializable(TICKET_TYPE, TicketType.BONUS)
                                            putParcelable(PRIZES, prizes)
                                            callback = { resultCode, _ ->
                                                viewModel.getGameDetails(true, gameId)
                                                if (resultCode == Activity.RESULT_OK) {
                                                    CouponsRepository.get(true)
                                                    mainActivity?.bottomNav?.selection = 1
                                                }
                                            }
                                        }.launchByKClass(PullTabActivity::class)
                                    }
                                }
                            }, { error ->
                                dismissLoading()
                                showError(error)
                            })
                        }
                    }
                    else {
                        bonusTickets.hide()
                        bonusTicketsEmptyBox.show()
                        // Sections are reached through safe calls on the emitted data; when they
                        // are null the bonus list simply stays empty after the clear.
                        bonusTicketEmptyAdapter.clear()
                        it.data?.bonusTicket?.sections?.let { sections ->
                            bonusTicketEmptyAdapter.addItems(sections)
                            freeTicketEmptyAdapter.addItem(GameTerms.Section(type = SectionType.SPACE))
                        }
                    }
                }
                // An error stops the spinner and shows a dialog whose positive and cancel actions
                // both leave the screen through backPress.
                Status.ERROR -> {
                    swipe.isRefreshing = false
                    showError(it.error, object : DialogCallbacks() {
                        override fun onPositive() {
                            backPress()
                        }

                        override fun onCancel() {
                            backPress()
                        }
                    })
                }
                // Only a loading status turns the spinner on; both success with data and error
                // turn it off.
                Status.LOADING -> {
                    swipe.isRefreshing = true
                }
                else -> {}
            }
        })

        // A pull-to-refresh requests details for the same captured id as the first load.
        swipe.setOnRefreshListener {
            viewModel.getGameDetails(true, gameId)
        }
    }

    companion object {
        /**
         * Stores the game under the "game" key that onCreate reads back, so the fragment should be
         * built through this factory.
         */
        fun newInstance(game: GameList.Game): GameDetailsFragment {
            val fragment = GameDetailsFragment()
            val bundle = Bundle()
            bundle.putParcelable("game", game)
            fragment.arguments = bundle
            return fragment
        }
    }
}
