/*
 * Shows a rewards game dashboard in Compose inside a plain Fragment: the game's points, a redeem
 * card, a points-exchange prompt, and the player's ticket vouchers. onCreate reads the game from
 * the arguments, and onCreateView hosts MainContent in a ComposeView. MainContent asks
 * GameViewModel for two things, the sweepstake details and the brewer vouchers. It merges the two
 * LiveData streams into one status and renders a loading, success or error branch. User actions
 * (redeem, mark used, retry, pull to refresh) end by requesting both loads again, so the dashboard
 * always redraws from a fresh pair of responses.
 */
package com.pk.feature.rewards.brewers

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import coil.compose.AsyncImage
import com.pk.R
import com.synevo.ui.toolbar.PapyrusToolbar
import com.synevo.util.DialogCallbacks
import com.pk.feature.game.GameTermsFragment
import com.pk.feature.game.GameViewModel
import com.pk.feature.rewards.fanPoints.FanPointsExchangeFragment
import com.pk.shared.analytics.Analytics
import com.pk.shared.extension.isBaseFlavor
import com.pk.shared.extension.observeOnce
import com.pk.shared.extension.parse
import com.pk.shared.genericFragments.BaseToolbarFragment
import com.pk.shared.repository.games.BrewerVoucher
import com.pk.shared.repository.games.GameList
import com.pk.shared.repository.games.GameType
import com.pk.shared.repository.games.Sweepstake
import com.pk.shared.repository.games.SweepstakesGameDetails
import com.pk.shared.retrofit.apiHandling.Data
import com.pk.shared.retrofit.apiHandling.Status
import com.pk.shared.retrofit.apiHandling.isSuccess
import com.pk.shared.theme.KTColors
import com.pk.shared.theme.KTTextStyles
import com.pk.shared.extension.toNumber
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Lets other code name the Phase2 fragment by the shorter name.
 */
typealias GameDashboardPageFragment = GameDashboardPageFragment_Phase2

/**
 * Needs the "game" argument that newInstance puts in; game is lateinit, so any read of game.id
 * throws if that argument was absent.
 */
class GameDashboardPageFragment_Phase2: BaseToolbarFragment() {

    /**
     * Is the root composable. It drives the pull-refresh indicator from loadingState and chooses
     * one of three branches from the combined status of the two requests.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun MainContent() {
        // The indicator shows while loadingState is true; a pull fires both requests again.
        val pullRefreshState = rememberPullRefreshState(loadingState, {
            viewModel.getSweepstakesGameDetailsNewMethod(game.id)
            viewModel.getBrewerVouchers(game.id)
        })

        // The constant key makes this run once when MainContent enters composition, not on every
        // recomposition.
        LaunchedEffect(true) {
            viewModel.getSweepstakesGameDetailsNewMethod(game.id)
            viewModel.getBrewerVouchers(game.id)
        }

        // Combines both API results into one overall status plus the two responses
        val bothApiCalls = viewModel.brewerVouchers.combineWith(viewModel.sweepstakesGameDetailsLiveData) { vouchers, details ->
            val status = when {
                // An error on either side wins at once. Success needs both sides. Anything else
                // counts as loading, including a side that is still null because its LiveData has
                // not emitted. For example, vouchers SUCCESSFUL with details LOADING gives
                // LOADING.
                vouchers?.responseType == Status.ERROR || details?.responseType == Status.ERROR -> Status.ERROR
                vouchers?.responseType == Status.SUCCESSFUL && details?.responseType == Status.SUCCESSFUL -> Status.SUCCESSFUL
                else -> Status.LOADING
            }
            // Keeps both raw responses next to the status, so the success branch can read their
            // data and the error branch can read an error.
            Triple(status, vouchers, details)
        }
        // Until either source emits, this initial triple keeps the screen in the loading branch.
        val response by bothApiCalls.observeAsState(
            Triple(Status.LOADING, Data<List<BrewerVoucher>>(Status.LOADING), Data<SweepstakesGameDetails>(Status.LOADING))
        )
        // The pullRefresh modifier on the outer Box catches the pull gesture for the whole screen.
        Box(Modifier.fillMaxSize().pullRefresh(pullRefreshState)){
            when(response.first) {
                Status.LOADING -> {
                    // Turning loadingState on makes the indicator below spin while either request
                    // is pending.
                    loadingState = true
                }
                Status.SUCCESSFUL -> {
                    loadingState = false
                    // Assumes a SUCCESSFUL response always carries data; a null here throws
                    // NullPointerException.
                    val sweepstakeGame = response.third?.data!!
                    val voucherInfo = response.second?.data!!
                    SuccessfulState(sweepstakeGame, voucherInfo)
                }
                Status.ERROR -> {
                    // Keyed on a constant, the dialog opens once for as long as the error branch
                    // stays composed. A retry that passes through LOADING and fails again opens it
                    // anew. Only the voucher response's error is passed, so it is null when just
                    // the details call failed.
                    LaunchedEffect(key1 = true, block = {
                        loadingState = false
                        val swipeRefreshLayout = mainActivity?.swipeRefreshLayout
                        swipeRefreshLayout?.isRefreshing = false

                        this@GameDashboardPageFragment_Phase2.showError(response.second?.error, object : DialogCallbacks() { override fun onPositive() {
                            // Retrying from the dialog reloads both sources, the same as the first
                            // load.
                            viewModel.getSweepstakesGameDetailsNewMethod(game.id)
                            viewModel.getBrewerVouchers(game.id)
                        } })
                    })
                }
                else -> Unit
            }
            // Declared after the content, so it draws on top of it, pinned to the top centre.
            PullRefreshIndicator(loadingState, pullRefreshState, Modifier.align(Alignment.TopCenter))
        }
    }

    /**
     * Is a promo card that sends the user to the fan points exchange screen.
     */
    @Composable
    private fun NeedMorePointContainer() {
        Column(
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(KTColors.background2)
                .fillMaxWidth(), verticalArrangement = Arrangement.Top
        ) {
            Column(
                modifier = Modifier.padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement =  Arrangement.Top
            ) {
                // Uses the primary button style recoloured black, so the heading matches the
                // button weight but not its colour.
                Text(text = "Need more points?", modifier = Modifier.padding(bottom = 12.dp), style = KTTextStyles.primaryButton.copy(color = KTColors.black))
                // The copy differs between the base flavor and the other flavors.
                Text(text = if (isBaseFlavor()) "Exchange your Visits for up to ## bonus Points per day." else "Exchange your Fleet points for up to ## bonus points per day.",
                    modifier = Modifier.padding(bottom = 12.dp),
                    style = KTTextStyles.bodyRegular.copy(fontSize = 14.sp),
                    color = Color.parse("#444546"),
                    textAlign = TextAlign.Center
                )
                // Pushes the exchange fragment onto the back stack, sliding in from the right with
                // 0 for the second animation.
                OutlinedButton(onClick = {
                    addContentToBackstack(
                        FanPointsExchangeFragment.newInstance(),
                        R.anim.slide_in_right,
                        0
                    )
                },
                    modifier = Modifier
                        .width(162.dp)
                        .height(46.dp),
                    interactionSource = NoRippleInteractionSource(),
                    border = BorderStroke(2.dp, KTColors.red),
                    colors = ButtonDefaults.textButtonColors(
                        contentColor = Color.Red
                    ),
                    contentPadding = PaddingValues(horizontal = 0.dp),
                    content = gameDashboardPhase2ExchangeContent)
            }

        }
    }

    /**
     * Merges two LiveData streams. Whenever either one emits, block is run again with the latest
     * value of both. A side that has not emitted yet is passed as null, which is why block takes
     * nullable arguments. For example, if vouchers arrive first, block sees (vouchers, null).
     */
    private fun <T, K, R> LiveData<T>.combineWith(
        liveData: LiveData<K>,
        block: (T?, K?) -> R
    ): LiveData<R> {
        // A MediatorLiveData only listens to its sources while it is observed itself, here through
        // observeAsState.
        val result = MediatorLiveData<R>()
        // Reads this.value rather than the lambda argument, so both handlers build the pair the
        // same way.
        result.addSource(this) {
            result.value = block(this.value, liveData.value)
        }
        // This mirrors the first source, so an emission from either side triggers a recompute.
        result.addSource(liveData) {
            result.value = block(this.value, liveData.value)
        }
        return result
    }

    /**
     * Is rendered by the IDE's Compose preview with fixed literal objects. It lays out the top
     * container, a more-points item, a redeem item and the empty voucher state, one after another.
     */
    @Preview(showBackground = true, showSystemUi = false)
    @Composable
    fun Preview() {

        // Constructor arguments are positional; the description string shows how long text wraps
        // in the top container.
        val game = GameList.Game(GameType.SCRATCH_OFF, 0, "#C81023", "", "", "", "Game.Name", "Home Run Offer: Purchase Today, Redeem Tickets Later! Earn Points from March 1 \u2013 August 31 to Get Brewers\u2122 Tickets!\n", false, false, true, 0)
        val item = Sweepstake(0, "Sweepstakes.Description", Date(), 0, "ImageUrl", Date(), "ThumbnailUrl", "Sweepstakes.Title")
        val array = listOf(item)
        // The one-element sweepstakes list matches what SuccessfulState expects, since that method
        // reads first().
        val sweepstakes = SweepstakesGameDetails("Description", false, 1, false, 0, "Name", 0, "PointsName", 0, array, "", "visitToTicketDescription", "visitToTicketExchange", 0.0, false)

        Column(Modifier, verticalArrangement = Arrangement.Top) {
            //TOP CONTAINER
            TopContainer(game, sweepstakes, false)

            // The same thin grey divider separates each preview section.
            Divider(
                modifier = Modifier
                    .padding(horizontal = 0.dp)
                    .padding(top = 8.dp),
                color = KTColors.gray,
                thickness = 1.dp
            )

            //NO VOUCHERS TO REDEEM
            GameTicketMorePointsNeededItemView_Phase2("Title", 200, false, null, daysLeftBeforeEnding = 43423423423L)

            Divider(
                modifier = Modifier
                    .padding(horizontal = 0.dp)
                    .padding(top = 8.dp),
                color = KTColors.gray,
                thickness = 1.dp
            )

            //REDEEM POINTS
            val firstItem = "firstItem.title"
            // An empty onTap keeps the preview inert.
            GameTicketRedeemPointsItemView_Phase2(firstItem, true, null, daysLeftBeforeEnding = 34234234234L, onTap = {})

            Divider(
                modifier = Modifier
                    .padding(horizontal = 0.dp)
                    .padding(top = 8.dp),
                color = KTColors.gray,
                thickness = 1.dp
            )

            // The last section shows the empty voucher state.
            TicketVoucherEmptyState()
        }
    }

    /**
     * Renders the loaded dashboard from the first sweepstake only; an empty sweepstakes list makes
     * first() throw NoSuchElementException. At 10 days left the game expires soon but the season
     * has not ended. At 0 days or fewer both flags hold, and the redeem section is hidden.
     */
    @Composable
    fun SuccessfulState(sweepstakeGame: SweepstakesGameDetails, voucherInfo: List<BrewerVoucher>) {
        // Only the first sweepstake sets the countdown and the redeem details.
        val sweepstake = sweepstakeGame.sweepstakes.first()
        // Any ended season also counts as expiring soon, since 0 or less is also 15 or less.
        val gameExpiresSoon = sweepstake.daysTillEndDate <= 15
        val seasonHasEnded = sweepstake.daysTillEndDate <= 0
        // The column scrolls, so a long voucher list stays reachable.
        Column(Modifier.verticalScroll(rememberScrollState()).padding(bottom = 162.dp), verticalArrangement = Arrangement.Top) {
            //TOP CONTAINER
            Card(elevation = 4.dp) {
                // Passes the ended flag, so the header swaps the points total for an end-of-season
                // message.
                TopContainer(game, sweepstakeGame, seasonHasEnded)
            }

            // An empty Box padded 16dp on every side measures 32dp tall, so it works as a vertical
            // gap.
            Box(Modifier.padding(16.dp))
            // The redeem card, the exchange prompt and their divider appear only while the season
            // is running.
            if (!seasonHasEnded) {
                Row(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.Center
                ) {
                    Card(elevation = 4.dp, content = {
                        Column(
                            Modifier.padding(16.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // The red message shows only within the last 15 days. With 10 days
                            // left and 150 points it warns about expiry. With 450 points it shows
                            // the redeemable total, formatted by toNumber.
                            if (gameExpiresSoon) {
                                // Below the 200 points one voucher costs the expiry warning
                                // shows, otherwise the redeemable total does.
                                Text(
                                    text = if (sweepstakeGame.points < 200) "Points for this season expire in ${sweepstake.daysTillEndDate} days. Don\u2019t let your hard-earned points go to waste." else "You can redeem up to ${sweepstakeGame.points.toNumber()} Points.",
                                    modifier = Modifier.padding(bottom = 12.dp),
                                    color = Color.parse("#D1170A"),
                                    style = KTTextStyles.bodyRegular,
                                    textAlign = TextAlign.Center
                                )
                            }
                            // This prompt always shows inside the redeem card, expiring or not.
                            Text(text = "Ready to get to the ballpark? Redeem your points for Brewers Tickets!",
                                modifier = Modifier.padding(bottom = 12.dp),
                                color = Color.parse("#252525"),
                                style = KTTextStyles.bodyRegular,
                                textAlign = TextAlign.Center
                            )
                            //Redeem for points
                            Button(onClick = {
                                launchRedeemVoucherPage(sweepstakeGame, sweepstake)
                            },
                                modifier = Modifier.width(162.dp).height(46.dp),
                                shape = RoundedCornerShape(8.dp),
                                contentPadding = PaddingValues(0.dp, 0.dp)
                            ) {
                                // The label is upper-cased in code rather than through a text
                                // style.
                                Text(text = "Redeem Points".uppercase(),
                                    color = Color.White,
                                    style = KTTextStyles.primaryButton,
                                    fontSize = 14.sp
                                )
                            }
                        }
                    })
                }
                // Placed after the redeem card, so the exchange prompt reads as the fallback for
                // users without enough points.
                NeedMorePointContainer()

                Divider(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(top = 16.dp),
                    color = KTColors.gray,
                    thickness = 1.dp
                )
            }


            // Vouchers render whether or not the season has ended, so they stay visible after the
            // redeem section goes away.
            Column(Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.Top) {
                // An empty list shows the empty state and nothing else.
                if (voucherInfo.isEmpty()) {
                    //NO VOUCHERS TO REDEEM
                    TicketVoucherEmptyState()
                } else {
                    // Splits the vouchers into unused and used, each sorted by voucherId
                    // ascending, so their order stays the same between reloads.
                    val voucherWithoutUsed = voucherInfo.filter { !it.isUsed }.sortedBy { it.voucherId }
                    val voucherWithUsed = voucherInfo.filter { it.isUsed }.sortedBy { it.voucherId }
                    // The all-used banner appears only when there are vouchers and every one of
                    // them is used.
                    if (voucherWithoutUsed.isEmpty() && voucherWithUsed.isNotEmpty()) {
                        TicketVoucherUsedAllVoucherState()
                        Divider(
                            modifier = Modifier
                                .padding(horizontal = 0.dp)
                                .padding(top = 8.dp),
                            color = KTColors.gray,
                            thickness = 1.dp
                        )
                    }

                    // Get Tickets logs an analytics click for the game, then opens the ticket
                    // offer link through an ACTION_VIEW intent.
                    if (voucherWithoutUsed.isNotEmpty()) {
                        TicketVoucherWithItems(voucherWithoutUsed, getTicketFunction = {
                            Analytics.voucherGameGetTicketsClick(game.id)
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://tickets.example/offer"))
                            startActivity(intent)
                        }, termsClicked = {
                            launchGameTermDetails()
                        }, markVoucherAsUsed = {
                            markVoucherAsUsed(it)

                        })
                    }

                    // The divider appears only when both groups are shown, to separate them.
                    if (voucherWithUsed.isNotEmpty() && voucherWithoutUsed.isNotEmpty()) {
                        Divider(
                            modifier = Modifier
                                .padding(horizontal = 0.dp)
                                .padding(top = 8.dp),
                            color = KTColors.gray,
                            thickness = 1.dp
                        )
                    }

                    // Used vouchers get the same terms and mark-as-used handlers as unused ones.
                    if (voucherWithUsed.isNotEmpty()) {
                        RedeemedVoucherWithItems(vouchers = voucherWithUsed, termsClicked = {
                            launchGameTermDetails()
                        }, markVoucherAsUsed = {
                            markVoucherAsUsed(it)
                        })
                    }
                }
            }
        }
    }

    /**
     * Builds the header: the game name, a 100dp band, a description line, and a Learn More button.
     * In the band, the points panel and the logo share the width left over after the wedge image,
     * in a 65:34 ratio.
     */
    @Composable
    fun TopContainer(game: GameList.Game, sweepstakeGame: SweepstakesGameDetails, seasonHasEnded: Boolean) {
        Column() {
            Text(
                text = game.name,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 16.dp),
                style = KTTextStyles.gameDashboardTitle1,
                textAlign = TextAlign.Center
            )
            Row(
                modifier = Modifier.height(100.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                Column(
                    Modifier
                        .background(KTColors.navyBlue)
                        .weight(0.65f)
                        .fillMaxHeight(), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center) {
                    // A running season shows the formatted points balance. An ended one shows only
                    // the end message.
                    if (!seasonHasEnded) {
                        Text(
                            text = sweepstakeGame.points.toNumber(),
                            color = Color.White,
                            style = KTTextStyles.gameDashboardHeadline1
                        )
                        Text(
                            text = "Points Available",
                            color = Color.White,
                            style = KTTextStyles.gameDashboardCaption
                        )
                    } else {
                        Text(
                            text = "Brewers Points season has ended",
                            color = Color.White,
                            style = KTTextStyles.gameDashboardTitle2,
                            textAlign = TextAlign.Center,
                            modifier = Modifier.padding(horizontal = 16.dp)
                        )
                    }
                }

                // The wedge is tinted the same navy as the points panel, so the two join into one
                // shape.
                Image(painter = painterResource(id = R.drawable.game_details_wedge), contentDescription = "", modifier = Modifier.fillMaxHeight(), colorFilter = ColorFilter.tint(KTColors.navyBlue), contentScale = ContentScale.FillHeight)
                // While the logo URL loads, the challenge placeholder drawable is shown.
                AsyncImage(
                    modifier = Modifier
                        .weight(0.34f)
                        .fillMaxHeight(),
                    model = game.logoImage,
                    contentDescription = "",
                    placeholder = painterResource(R.drawable.challenge_placeholder),
                    contentScale = ContentScale.Fit,
                    alignment = Alignment.Center
                )
            }
            // After the season ends, the game's own description and colour give way to fixed black
            // text about vouchers staying valid.
            Text(
                text = if (seasonHasEnded) "This season has ended, but your unused ticket vouchers are valid until the end of the MLB 2024 season." else game.description,
                color = if (seasonHasEnded) KTColors.black else game.color,
                style = KTTextStyles.smallBodyRegular,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 8.dp),
                fontSize = 20.sp,
                textAlign = TextAlign.Center
            )
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp, bottom = 16.dp)
            ) {
                // Opens the same terms screen as the voucher terms links.
                OutlinedButton(onClick = {
                    launchGameTermDetails()
                },
                    modifier = Modifier
                        .width(130.dp)
                        .height(40.dp),
                    interactionSource = NoRippleInteractionSource(),
                    border = BorderStroke(1.dp, KTColors.red),
                    colors = ButtonDefaults.textButtonColors(
                        contentColor = Color.Red
                    ),
                    contentPadding = PaddingValues(0.dp),
                    content = gameDashboardPhase2LearnMoreContent)
            }
        }
    }

    /**
     * Pushes the terms fragment for the current game, sliding in from the right.
     */
    private fun launchGameTermDetails() {
        addContentToBackstack(GameTermsFragment.newInstance(game), R.anim.slide_in_right, 0)
    }

    /**
     * Opens the redeem activity with the game id, the sweepstake texts and the full details
     * parcelable.
     */
    fun launchRedeemVoucherPage(details: SweepstakesGameDetails, sweepstake: Sweepstake) {

        val bundle = Bundle()

        // The key strings must match what the redeem activity reads.
        bundle.putInt("gameId", game.id)
        bundle.putString("gameDescription", sweepstake.description)
        bundle.putString("imageUrl", sweepstake.imageUrl)
        bundle.putString("confirmationModalGameTitle", sweepstake.title)
        // The whole details object is passed as a Parcelable, so SweepstakesGameDetails must be
        // parcelable.
        bundle.putParcelable("sweepstake", details)

        // Only RESULT_OK counts as a completed redemption. Any other result leaves the dashboard
        // as it is.
        startActivityForResult(BrewersRedeemVoucherActivity::class.java, bundle) { resultCode, intent ->
            if (resultCode == Activity.RESULT_OK) {
                // A redemption changes both the points and the vouchers, so both are reloaded.
                viewModel.getSweepstakesGameDetailsNewMethod(game.id)
                viewModel.getBrewerVouchers(game.id)
            }
        }
    }

    /**
     * The update is started first, so it marks voucherUpdated as loading and the observer skips
     * the previous update's result; observeOnce drops it after this update's result.
     */
    private fun markVoucherAsUsed(model: GameVoucherMarkAsUsedModel) {
        // Blocks the UI with a loading dialog until the update's result arrives in the observer.
        showLoading()
        viewModel.updateVoucher(model)

        // Observing with viewLifecycleOwner ties the one-shot observer to the fragment's view.
        viewModel.voucherUpdated.observeOnce(viewLifecycleOwner) {
            dismissLoading()
            // A successful update reloads the vouchers; a failed one shows the error.
            if (it.isSuccess()) {
                // Both reloads are needed, because SuccessfulState redraws only when the combined
                // pair arrives again.
                CoroutineScope(Dispatchers.Main).launch {
                    viewModel.getSweepstakesGameDetailsNewMethod(game.id)
                    viewModel.getBrewerVouchers(game.id)
                }
            } else showError(null)
        }
    }

    /**
     * Koin provides GameViewModel lazily, and the fragment is its owner.
     */
    val viewModel by viewModel<GameViewModel>()

    /**
     * Keeps the base toolbar setup, then puts in this screen's fixed title.
     */
    override fun configureToolbar(mToolbar: PapyrusToolbar) {
        super.configureToolbar(mToolbar)

        setTitle("Fan Zone Event")
    }

    /**
     * onCreateView below builds its own view and never calls super, so no layout resource is
     * given.
     */
    override fun getLayoutRes(): Int {
        return 0
    }

    /**
     * Is assigned in onCreate from the "game" argument, before any view or composable reads it.
     */
    lateinit var game: GameList.Game

    val state: MutableState<Data<SweepstakesGameDetails>> = mutableStateOf(Data(Status.LOADING))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets game only when the argument is present.
        arguments?.getParcelable<GameList.Game>("game")?.let {
            game = it
        }
    }

    /**
     * Is Compose state, so writes from MainContent's branches recompose the pull-refresh
     * indicator.
     */
    private var loadingState by mutableStateOf(false)

    /**
     * Returns a ComposeView instead of inflating a layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val composeView = ComposeView(requireContext())
        // Gives the ComposeView a white background, so no other colour shows behind the Compose
        // content.
        composeView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))

        // Turns off the activity's swipe refresh so it does not compete with the Compose
        // pull-to-refresh; onDestroy turns it back on.
        mainActivity?.swipeRefreshLayout?.setOnChildScrollUpCallback(null)
        mainActivity?.swipeRefreshLayout?.isEnabled = false
        // With this strategy, the composition is disposed when the view's lifecycle owner is
        // destroyed.
        composeView.apply {
            // Dispose of the Composition when the view's LifecycleOwner is destroyed
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )

            setContent {
                // Wraps the content in MaterialTheme, so the Material Button, Card and
                // OutlinedButton get theme defaults.
                MaterialTheme() {
                    MainContent()
                }
            }
        }
        return composeView
    }

    /**
     * Gives the activity back the swipe refresh that onCreateView turned off.
     */
    override fun onDestroy() {
        super.onDestroy()

        mainActivity?.swipeRefreshLayout?.isEnabled = true

    }

    override fun onPause() {
        // Sets the toolbar title back to full opacity when this screen pauses.
        mToolbar?.titleView?.alpha = 1.0f
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // Logs a dashboard view for this game on every resume, not only the first.
        Analytics.trackVoucherGameDashboardView(game.id)
    }

    companion object {
        /**
         * Is how the fragment should be built; it stores the game under the "game" key that
         * onCreate reads.
         */
        fun newInstance(game: GameList.Game): GameDashboardPageFragment_Phase2 {
            val fragment = GameDashboardPageFragment_Phase2()
            val bundle = Bundle()
            bundle.putParcelable("game", game)
            fragment.arguments = bundle
            return fragment
        }
    }
}
