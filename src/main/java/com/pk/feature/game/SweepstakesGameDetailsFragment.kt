/*
 * Shows the details screen for one sweepstakes game as Compose UI inside a ComposeView, built from
 * the game passed in the fragment arguments. onCreateView subscribes to
 * viewModel.getSweepstakesGameDetails. Each emission is copied into the Compose-observed state and
 * loadingState. SweepstakesGameDetailsView then draws the item list when data exists, an
 * error-retry view when it does not, and a pull-refresh indicator. Every forced refresh calls
 * getSweepstakesGameDetails with true as the second argument: pull-to-refresh, retry, a RESULT_OK
 * from a sweepstake, and the cached-details case. The argument game supplies the colours, logo,
 * toolbar title, terms screen and analytics id.
 */
package com.pk.feature.game

import android.app.Activity.RESULT_OK
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Observer
import coil.compose.AsyncImage
import com.synevo.ui.toolbar.PapyrusToolbar
import com.synevo.util.Res
import com.pk.R
import com.pk.shared.analytics.Analytics
import com.pk.shared.extension.observeOnce
import com.pk.shared.extension.toNumber
import com.pk.shared.genericFragments.BaseToolbarFragment
import com.pk.shared.repository.games.GameList
import com.pk.shared.repository.games.GamesRepository
import com.pk.shared.repository.games.Sweepstake
import com.pk.shared.repository.games.SweepstakesGameDetails
import com.pk.shared.retrofit.apiHandling.Data
import com.pk.shared.retrofit.apiHandling.Status
import com.pk.shared.retrofit.apiHandling.hasError
import com.pk.shared.retrofit.apiHandling.isLoading
import com.pk.shared.theme.KTButtonSize
import com.pk.shared.theme.KTColors
import com.pk.shared.theme.KTTextStyles
import com.pk.shared.view.compose.ErrorRetryView
import com.pk.shared.view.compose.KTPrimaryButton
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SweepstakesGameDetailsFragment : BaseToolbarFragment() {

    /**
     * The view model comes from Koin's viewModel() delegate, so it is created on first access and
     * shared across recreation of this fragment's view.
     */
    val viewModel: GameViewModel by viewModel()
    /**
     * Starts as LOADING with null data, so the list branch is skipped until an emission with data
     * arrives. Because it is Compose state, each write from the LiveData observer recomposes every
     * reader, including LogoBadge's points name.
     */
    val state = mutableStateOf<Data<SweepstakesGameDetails?>>(Data(Status.LOADING))
    /**
     * Holds the toolbar actions view found in configureToolbar and stays null before that runs.
     * Its alpha follows navAlpha on resume and is reset to 1 on pause.
     */
    internal var infoIcon: View? = null
    /**
     * Serves as both the refreshing flag passed to rememberPullRefreshState and the
     * PullRefreshIndicator's flag. It is written only through setLoadingState.
     */
    private var loadingState by mutableStateOf(false)
    /**
     * Read once from the "game" key that newInstance fills. If there are no arguments, the !!
     * throws on first access, which happens in onCreateView at the latest.
     */
    internal val game by lazy {
        arguments?.getParcelable<GameList.Game>(
            "game"
        )!!
    }
    /**
     * Used here only to check whether sweepstakesGameDetails is already cached when the view is
     * created.
     */
    private val gamesRepository by inject<GamesRepository>()

    /**
     * Draws the game name in the game colour and a band with the points panel, a tinted wedge and
     * the logo. Below that come the description, a Learn More link to the terms and a shadow line.
     */
    @Composable
    fun Header(details: SweepstakesGameDetails) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(
                details.name,
                modifier = Modifier.fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp),
                textAlign = TextAlign.Center,
                style = KTTextStyles.title3.copy(fontSize = 24.sp, color = game.color)
            )

            // IntrinsicSize.Max gives the row the height of its tallest child, so the
            // fillMaxHeight panel, wedge and logo all stretch to that same height.
            Row(
                verticalAlignment = Alignment.Top,
                modifier = Modifier.padding(top = 16.dp)
                    .height(IntrinsicSize.Max)
            ) {
                // fillMaxWidth(0.56f) gives the coloured points panel 56% of the row's width; the
                // wedge and logo share what is left.
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier
                        .fillMaxWidth(0.56f)
                        .background(game.color)
                        .fillMaxHeight()
                ) {
                    // The points value is formatted with toNumber and kept to one line so large
                    // counts do not wrap.
                    Text(
                        details.points.toNumber(),
                        modifier = Modifier.padding(horizontal = 16.dp),
                        maxLines = 1,
                        style = KTTextStyles.title3.copy(
                            fontSize = 36.sp,
                            color = KTColors.white
                        )
                    )
                    Text(
                        "Points Available",
                        style = KTTextStyles.captionBold.copy(color = KTColors.white)
                    )
                }
                // The wedge is tinted with the same game colour as the panel beside it and fills
                // the row's height.
                Image(
                    painter = painterResource(id = R.drawable.game_details_wedge),
                    contentDescription = "",
                    contentScale = ContentScale.FillHeight,
                    modifier = Modifier.fillMaxHeight(),
                    colorFilter = ColorFilter.tint(game.color)
                )
                // If the logo URL fails to load, challenge_placeholder is shown in its place.
                AsyncImage(
                    model = game.logoImage,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .padding(start = 14.dp, top = 0.dp, end = 16.dp, bottom = 0.dp),
                    error = painterResource(id = R.drawable.challenge_placeholder),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Fit
                )
            }
            Text(
                details.description, Modifier.padding(
                    start = 16.dp,
                    top = 11.dp,
                    end = 16.dp,
                    bottom = 10.dp
                ),
                style = KTTextStyles.smallBodyRegular
            )

            // This link and the toolbar info action both call openTerms, so both open the same
            // terms screen.
            LearnMore(
                stringResource(id = R.string.Learn_More),
                modifier = Modifier.padding(bottom = 20.dp)
                    .clickable { openTerms() }
            )
            Box(
                modifier = Modifier.fillMaxWidth()
                    .height(2.dp)
                    .shadow(4.dp)
            )
        }
    }

    /**
     * Starts at 0f, so on the first resume the toolbar title and info icon are fully transparent.
     * onResume applies it and onPause overrides it with 1.
     */
    var navAlpha: Float = 0f

    /**
     * onCreateView builds a ComposeView directly instead of inflating a layout, so no layout
     * resource is given here.
     */
    override fun getLayoutRes(): Int = 0


    /**
     * Draws a rounded light card with exchange copy and a redeem link. The link's click handler is
     * an ExchangeLauncher built from this fragment.
     */
    @Composable
    fun ExchangeView(details: SweepstakesGameDetails) {
        Column(
            verticalArrangement = Arrangement.Top,
            modifier = Modifier.padding(start = 13.dp, top = 18.dp, end = 13.dp, bottom = 0.dp)
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .fillMaxWidth().background(KTColors.lightSmoke, RoundedCornerShape(6.dp))
                    .padding(horizontal = 21.dp, vertical = 14.dp)
            ) {
                Text("Want to earn more chances to win?", style = KTTextStyles.smallBodyBold)
                // The copy is formatted with maxVisitToTicketCount first and pointsName second, so
                // the string resource's placeholders must keep that order.
                Text(
                    Res.string(
                        R.string.bonus_ticket_exchange_copy,
                        details.maxVisitToTicketCount,
                        details.pointsName
                    ),
                    modifier = Modifier.padding(top = 12.dp),
                    style = KTTextStyles.smallBodyRegular.copy(textAlign = TextAlign.Start)
                )
                LearnMore(
                    stringResource(id = R.string.redeem_entries_button),
                    modifier = Modifier.padding(start = 0.dp, top = 6.dp, end = 0.dp, bottom = 6.dp)
                        .clickable(onClick = ExchangeLauncher(this@SweepstakesGameDetailsFragment))
                )
            }
            Divider(modifier = Modifier.padding(top = 16.dp), color = KTColors.DCDCDC)
        }
    }

    /**
     * Reads pointsName from the fragment's state rather than from a parameter, so it shows empty
     * text while data is null and recomposes when state changes.
     */
    @Composable
    fun LogoBadge(modifier: Modifier = Modifier) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = modifier.background(game.color, RoundedCornerShape(4.dp))
        ) {
            // If the logo fails to load, coupon_fallback_image is shown inside the 24dp badge.
            AsyncImage(
                model = game.logoImage,
                contentDescription = "",
                error = painterResource(id = R.drawable.coupon_fallback_image),
                modifier = Modifier
                    .size(24.dp).padding(4.dp)
            )
            Text(
                state.value.data?.pointsName?.uppercase() ?: "",
                modifier = Modifier.padding(end = 8.dp, bottom = 0.dp),
                style = KTTextStyles.smallBodyBold.copy(fontSize = 10.sp, color = KTColors.white)
            )
        }
    }

    /**
     * Draws one sweepstake row: thumbnail, badge, title, description, an action, then an expiry
     * banner or a divider. Tapping anywhere in the column opens the sweepstake.
     */
    @Composable
    fun SweepstakesView(sweepstakes: Sweepstake) {
        Column(verticalArrangement = Arrangement.Top,
            modifier = Modifier
                .padding(start = 12.dp, top = 26.dp, end = 12.dp, bottom = 0.dp)
                .clickable { openSweepstake(sweepstakes) }) {
            Row(verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier.fillMaxWidth()) {

                // The thumbnail is cropped to a 67dp square, with challenge_placeholder shown on a
                // load error.
                AsyncImage(
                    model = sweepstakes.thumbnailUrl,
                    contentDescription = "",
                    error = painterResource(id = R.drawable.challenge_placeholder),
                    modifier = Modifier.size(67.dp),
                    contentScale = ContentScale.Crop
                )
                Column(verticalArrangement = Arrangement.Top,
                    modifier = Modifier
                        .padding(start = 12.dp)
                        .fillMaxWidth()) {
                    LogoBadge()
                    Text(
                        text = sweepstakes.title,
                        overflow = TextOverflow.Clip,
                        maxLines = 2,
                        style = KTTextStyles.title4.copy(color = KTColors.darkCharcoal, textAlign = TextAlign.Start)
                    )
                    Text(
                        text = sweepstakes.description,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = KTTextStyles.smallBodyRegular.copy(color = KTColors.darkCharcoal, textAlign = TextAlign.Start),
                    )
                    // A positive balance shows an "Entered (n)" link and anything else shows Enter
                    // Now. For example, a balance of 3 shows "Entered (3)" and a balance of 0
                    // shows the button. Both open the same detail activity.
                    if (sweepstakes.currentBalance > 0) {
                        Text(text = "Entered (${sweepstakes.currentBalance})",
                            modifier = Modifier
                                .align(Alignment.End)
                                .padding(
                                    start = 7.5.dp,
                                    top = 11.5.dp,
                                    end = 7.5.dp,
                                    bottom = 7.5.dp
                                )
                                .clickable {
                                    openSweepstake(sweepstakes)
                                },
                            style = KTTextStyles.tertiaryButton.copy(
                                fontSize = 14.sp,
                                color = game.color
                            )
                        )
                    } else {
                        KTPrimaryButton(
                            "Enter Now",
                            modifier = Modifier.align(Alignment.End).padding(top = 8.dp),
                            onClick = { openSweepstake(sweepstakes) },
                            buttonSize = KTButtonSize.Small,
                            paddingHorizontal = 11.dp,
                            paddingVertical = 7.5.dp,
                            textStyle = KTTextStyles.tertiaryButton.copy(
                                fontSize = 14.sp,
                                color = KTColors.white
                            ),
                            buttonColor = game.color,
                        )
                    }

                }
            }
            // Within 14 days of the end date, an expiry banner replaces the divider. For example,
            // 20 days left shows the divider and 14 days left shows the banner.
            if (sweepstakes.daysTillEndDate <= 14) {
                Box(
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp)
                        .drawWithContent {
                            drawContent()
                        }
                ) {
                    // A value of 0 gives "Sweepstakes expires today." and 5 gives "Sweepstakes
                    // expires in 5 days."; in both, only the trailing part is set in weight W600.
                    val str = buildAnnotatedString {
                        append("Sweepstakes expires")
                        if (sweepstakes.daysTillEndDate == 0L) {
                            withStyle(SpanStyle(fontWeight = FontWeight.W600)) {
                                append(" today.")
                            }
                        } else {
                            append(" in")
                            withStyle(SpanStyle(fontWeight = FontWeight.W600)) {
                                append(" ${sweepstakes.daysTillEndDate} days.")
                            }
                        }
                    }
                    Text(
                        text = str,
                        modifier = Modifier
                            .background(KTColors.lightSmoke)
                            .fillMaxWidth()
                            .padding(8.dp),
                        style = KTTextStyles.bodyRegular.copy(
                            fontSize = 12.sp,
                            textAlign = TextAlign.Center
                        )
                    )
                }
            } else {
                Divider(modifier = Modifier.padding(top = 16.dp), color = KTColors.DCDCDC)
            }
        }
    }
    
    /**
     * The root of the screen: a pull-refresh Box with the list or the error view, then the refresh
     * indicator, then an optional top shadow line, drawn in that order.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun SweepstakesGameDetailsView() {
        val listState = rememberLazyListState()
        // A pull calls getSweepstakesGameDetails with true, the same call as retry. The indicator
        // follows loadingState as the observer updates it from each emission.
        val pullRefreshState = rememberPullRefreshState(loadingState, {
            viewModel.getSweepstakesGameDetails(
                game.id,
                true
            )
        })
        // This remembered flag is handed to observeScrollShadow together with the list state. When
        // it is true, a 1dp shadow line is drawn across the top of the Box.
        val showNavDivider = remember { mutableStateOf(false) }
        // Keyed on listState, so the coroutine starts once for this list state and is cancelled
        // when the composable leaves the composition.
        LaunchedEffect(listState) {
            observeScrollShadow(listState, this@SweepstakesGameDetailsFragment, showNavDivider)
        }
        Box(modifier = Modifier.let {
            it.pullRefresh(pullRefreshState)
        }) {
            // The list is shown whenever data is non-null, whatever the status. The error view is
            // considered only when data is null.
            state.value.data?.let { details: SweepstakesGameDetails ->
                LazyColumn(
                    modifier = Modifier,
                    state = listState,
                    contentPadding = PaddingValues(bottom = 122.dp)
                ) {
                    // SweepstakesItemsLambda returns a function, which is called here with the
                    // LazyColumn's scope so it can add the rows.
                    SweepstakesItemsLambda(details, this@SweepstakesGameDetailsFragment)(this)
                }
            } ?: run {
                state.value.hasError()?.let {
                    // The error branch clears loadingState during composition, so the pull-refresh
                    // indicator stops while the retry view is shown.
                    setLoadingState(false)
                    ErrorRetryView(
                        text = stringResource(id = R.string.general_error_message),
                        retryClick = {
                            viewModel.getSweepstakesGameDetails(
                                game.id,
                                true
                            )
                        })
                }
            }
            // Placed after the content so it draws over the list at the top centre.
            PullRefreshIndicator(loadingState, pullRefreshState, modifier = Modifier.align(Alignment.TopCenter))
            if (showNavDivider.value) {
                Box(
                    modifier = Modifier.fillMaxWidth()
                        .height(1.dp)
                        .shadow(4.dp)
                )
            }
        }
    }

    /**
     * Captures the actions view for the alpha changes, sets the title to the game name and adds an
     * info action that opens the terms. The observer in onCreateView later replaces the title with
     * the details name on each emission.
     */
    override fun configureToolbar(mToolbar: PapyrusToolbar) {
        super.configureToolbar(mToolbar)
        infoIcon = mToolbar.findViewById(R.id.toolbar_actions)
        setTitle(game.name)
        setActions(PapyrusToolbar.Action(R.drawable.nav_info) { openTerms() })
        setWhiteNavBar()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed.
        // Each emission updates loadingState, then state, then the title.
        viewModel.getSweepstakesGameDetails(game.id)
            .observe(viewLifecycleOwner,Observer {
                setLoadingState(it.isLoading())
                state.value = it
                setTitle(state.value.data?.name)
        })
        // Cached details already exist: force one fresh reload
        gamesRepository.sweepstakesGameDetails?.let {
          viewModel.getSweepstakesGameDetails(game.id).observeOnce(this) {
              viewModel.getSweepstakesGameDetails(game.id, true)
          }

        }
        return ComposeView(requireContext()).apply {
            setBackgroundColor(resources.getColor(R.color.white))
            // Turns off the activity's swipe refresh layout, so only this screen's Compose
            // pullRefresh reacts to pulls.
            mainActivity?.swipeRefreshLayout?.setOnChildScrollUpCallback(null)
            mainActivity?.swipeRefreshLayout?.isEnabled = false
            // The composition is disposed when the view lifecycle is destroyed, the same scope as
            // the details observer.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                MaterialTheme {
                    SweepstakesGameDetailsView()
                }
            }
        }
    }

    /**
     * A RESULT_OK return forces a fresh reload so balances and entered counts update.
     */
    private fun openSweepstake(sweepstake: Sweepstake?) {
        context?.let {
            startActivityForResult(
                GameSweepstakesDetailActivity.open(
                    it,
                    sweepstake
                )
            ) { resultCode, _ ->
                if (resultCode == RESULT_OK) {
                    // Passing true here follows the same path as pull-to-refresh, so the new data
                    // reaches state through the existing observer.
                    viewModel.getSweepstakesGameDetails(game.id, true)
                }
            }
        }
    }

    @JvmName("showLoadingState")
    private fun setLoadingState(show: Boolean) {
        loadingState = show
    }

    /**
     * Pushes the terms screen for this game onto the back stack with a slide-in-right animation
     * and no exit animation.
     */
    private fun openTerms() {
        addContentToBackstack(GameTermsFragment.newInstance(game), R.anim.slide_in_right, 0)
    }

    /**
     * Resets title and icon alpha to 1 before pausing, so the next screen that uses the toolbar
     * does not inherit this screen's fade.
     */
    override fun onPause() {
        mToolbar?.titleView?.alpha = 1f
        infoIcon?.alpha = 1f
        super.onPause()
    }

    /**
     * Reapplies the white nav bar and navAlpha on every resume and logs a dashboard view for this
     * game's id each time.
     */
    override fun onResume() {
        super.onResume()
        setWhiteNavBar()
        mToolbar?.titleView?.alpha = navAlpha
        infoIcon?.alpha = navAlpha
        Analytics.trackSweepstakesGameDashboardView(game.id)
    }

    companion object {
        /**
         * Stores the game under "game", the key the lazy game property reads, so this is how the
         * fragment gets its required argument.
         */
        fun newInstance(game: GameList.Game) = SweepstakesGameDetailsFragment().apply {
            arguments = Bundle().apply { putParcelable("game", game) }
        }
    }
}
