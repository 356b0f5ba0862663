/*
 * Runs a pull-tab game screen: the prize list and ticket type come from the launching intent, the
 * pull-tab game comes from the repository, and the first prize's title, description and count are
 * shown. A main-thread coroutine runs loadAndPreparePullTab for that prize. preparePullTab fills
 * the shared pullTabViews map with three rows of three bitmaps and hands them to the page-curl
 * view. For a winning prize, one random row holds three copies of the win image. downloadBitmap
 * wraps an uncached Glide request as a suspend call, and onDestroy cancels the scope so pending
 * work stops with the screen.
 */
package com.pk.feature.game

import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.ButterKnife
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.synevo.ui.toolbar.PapyrusToolbar
import com.synevo.ui.view.PapyrusTextView
import com.synevo.util.Res
import com.pk.CommonApp
import com.pk.R
import com.pk.feature.main_screen.BaseActivity
import com.pk.shared.analytics.Analytics
import com.pk.shared.extension.hide
import com.pk.shared.repository.games.GameList
import com.pk.shared.repository.games.GamePrizes
import com.pk.shared.repository.games.GameType
import com.pk.shared.repository.games.GamesRepository
import com.pk.shared.repository.games.PrizeType
import com.pk.shared.repository.games.TicketType
import com.pk.shared.view.PKINestedScrollView
import com.pk.shared.view.PKITextView
import com.pk.shared.view.PageCurlView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.koin.android.ext.android.inject
import java.util.ArrayList
import java.util.Collections
import java.util.Random

class PullTabActivity : BaseActivity() {
    var game: GameList.Game? = null
    private var gameId: Int = 0
    lateinit var prizes: GamePrizes
    lateinit var ticketType: TicketType

    val pageCurlView: PageCurlView by lazy { findViewById(R.id.pullTabViewBox) }
    val presentedByImage: ImageView by lazy { findViewById(R.id.presentedByImage) }
    val revealAll: TextView by lazy { findViewById(R.id.revealAll) }
    val image: ImageView by lazy { findViewById(R.id.image) }
    val prizeTitle: PKITextView by lazy { findViewById(R.id.prizeTitle) }
    val prizeDescription: PKITextView by lazy { findViewById(R.id.prizeDescription) }
    val number: PKITextView by lazy { findViewById(R.id.number) }
    val header: PKITextView by lazy { findViewById(R.id.header) }
    val numberText: PKITextView by lazy { findViewById(R.id.numberText) }
    val couponHeader: PKITextView by lazy { findViewById(R.id.couponHeader) }
    val couponCopy: PKITextView by lazy { findViewById(R.id.couponCopy) }
    val couponButton: PapyrusTextView by lazy { findViewById(R.id.couponButton) }
    val numberBox: LinearLayout by lazy { findViewById(R.id.numberBox) }
    val scrollView: PKINestedScrollView by lazy { findViewById(R.id.scrollView) }
    val couponBox: LinearLayout by lazy { findViewById(R.id.couponBox) }
    val prizeBox: LinearLayout by lazy { findViewById(R.id.prizeBox) }
    val dockedButton: FrameLayout by lazy { findViewById(R.id.docked_button) }

    /**
     * Insertion order is kept, so rows stay in FIRST, SECOND, THIRD order as preparePullTab writes
     * them; each assignment replaces that row's list.
     */
    private var pullTabViews = linkedMapOf<PullTabs, ArrayList<Bitmap>>()
    /**
     * Jobs launched here run on the main thread and are cancelled in onDestroy.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.Main)
    private val gamesRepository: GamesRepository by inject()

    override fun configureToolbar(toolbar: PapyrusToolbar) {
        super.configureToolbar(toolbar)

        // With no extra, the prize list is empty, so onCreate skips the whole prize block and
        // starts no loading.
        prizes = intent.getParcelableExtra(PRIZES) ?: GamePrizes(prizes = emptyList())
        // Falls back to FREE when the extra is missing or is not a TicketType.
        ticketType = intent.getSerializableExtra(TICKET_TYPE) as? TicketType ?: TicketType.FREE

        toolbar.setTitle(prizes.gameName)
    }

    override fun onDestroy() {
        // Cancelling first stops any loading coroutine before the activity is torn down.
        scope.cancel()
        super.onDestroy()
        pageCurlView.removeCallBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the screen is created in portrait.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onCreate(savedInstanceState)

        val view = setContent(R.layout.activity_pull_tab)
        ButterKnife.bind(this, view)

        // Picks the first game whose type is PULL_TAB; gameId stays 0 when the list is null or has
        // no such game, and that 0 is what analytics receive.
        game = gamesRepository.games?.firstOrNull { it.gameType == GameType.PULL_TAB }
        gameId = game?.id ?: 0

        header.text = Res.string(R.string.swipe_left_to_open_each_tab)
        // Scrolling is switched off and the docked button hidden at start; preparePullTab only
        // relabels the button and does not show it.
        scrollView.isEnableScrolling = false
        dockedButton.hide()

        // Only the first prize is used, and getOrNull makes an empty list a no-op. prizes is
        // lateinit, so configureToolbar must already have set it by this point or the read throws.
        prizes.prizes.getOrNull(0)?.let { prize ->
            scope.launch { loadAndPreparePullTab(prize) }

            when (prize.prizeType) {
                // A grand prize entry reports prizeCount + 1 as the last value, so a count of 2 is
                // sent as 3. A bonus visit sends the alternative type value with the count in the
                // fifth argument and 1 last. Other types outside this when send no event.
                PrizeType.GRAND_PRIZE_ENTRY -> Analytics.trackPullTabPrizeAwardComplete(gameId, ticketType.value, prize.prizeType.value, null, null, prize.prizeCount + 1)
                PrizeType.BONUS_VISIT -> Analytics.trackPullTabPrizeAwardComplete(gameId, ticketType.value, prize.prizeType.alternativeValue, null, prize.prizeCount, 1)
                PrizeType.COUPON -> Analytics.trackPullTabPrizeAwardComplete(gameId, ticketType.value, prize.prizeType.value, null, null, 1)
                PrizeType.NONE -> Analytics.trackPullTabPrizeAwardComplete(gameId, ticketType.value, PrizeType.NONE.value, null, null, 1)
                else -> {
                    //no op
                }
            }

            prizeTitle.text = prize.title
            prizeDescription.text = prize.description
            number.text = prize.prizeCount.toString()
        }

        Glide.with(this)
                .load(game?.logoImage)
                .into(presentedByImage)

        // Tapping reveal-all first installs a touch listener that consumes every event, which
        // stops manual swiping, and then reveals all tabs.
        revealAll.setOnClickListener {
            pageCurlView.setOnTouchListener { _, _ ->
                true
            }
            pageCurlView.revealAll()
        }
    }

    internal fun preparePullTab(prizeType: PrizeType,
                                bgImg: Bitmap,
                                winImg: Bitmap,
                                firstPlay1Img: Bitmap,
                                firstPlay2Img: Bitmap,
                                firstPlay3Img: Bitmap,
                                secondPlay1Img: Bitmap,
                                secondPlay2Img: Bitmap,
                                secondPlay3Img: Bitmap,
                                thirdPlay1Img: Bitmap,
                                thirdPlay2Img: Bitmap,
                                thirdPlay3Img: Bitmap) {
        when (prizeType) {
            PrizeType.GRAND_PRIZE_ENTRY,
            PrizeType.BONUS_VISIT,
            PrizeType.COUPON -> {
                // nextInt(3) yields 0 to 2, so winPosition is 1 to 3; for example, a draw of 1
                // gives 2, and the win row is SECOND.
                val winPosition = Random().nextInt(3) + 1
                when (winPosition) {
                    1 -> {
                        // win image in first play
                        pullTabViews[PullTabs.FIRST] = arrayListOf(winImg, winImg, winImg)
                        // The two non-winning rows always take the first and second play sets in
                        // that order, each shuffled, whichever row wins; the third play set
                        // appears only on a loss.
                        pullTabViews[PullTabs.SECOND] = arrayListOf(firstPlay1Img, firstPlay2Img, firstPlay3Img).apply { Collections.shuffle(this) }
                        pullTabViews[PullTabs.THIRD] = arrayListOf(secondPlay1Img, secondPlay2Img, secondPlay3Img).apply { Collections.shuffle(this) }
                    }
                    2 -> {
                        // win image in second play
                        pullTabViews[PullTabs.FIRST] = arrayListOf(firstPlay1Img, firstPlay2Img, firstPlay3Img).apply { Collections.shuffle(this) }
                        pullTabViews[PullTabs.SECOND] = arrayListOf(winImg, winImg, winImg)
                        pullTabViews[PullTabs.THIRD] = arrayListOf(secondPlay1Img, secondPlay2Img, secondPlay3Img).apply { Collections.shuffle(this) }
                    }
                    3 -> {
                        // win image in third play
                        pullTabViews[PullTabs.FIRST] = arrayListOf(firstPlay1Img, firstPlay2Img, firstPlay3Img).apply { Collections.shuffle(this) }
                        pullTabViews[PullTabs.SECOND] = arrayListOf(secondPlay1Img, secondPlay2Img, secondPlay3Img).apply { Collections.shuffle(this) }
                        pullTabViews[PullTabs.THIRD] = arrayListOf(winImg, winImg, winImg)
                    }
                }
            }
            // A losing ticket gets all three play sets, each shuffled separately, so no row is
            // three win images.
            PrizeType.NONE -> {
                // lost
                pullTabViews[PullTabs.FIRST] = arrayListOf(firstPlay1Img, firstPlay2Img, firstPlay3Img).apply { Collections.shuffle(this) }
                pullTabViews[PullTabs.SECOND] = arrayListOf(secondPlay1Img, secondPlay2Img, secondPlay3Img).apply { Collections.shuffle(this) }
                pullTabViews[PullTabs.THIRD] = arrayListOf(thirdPlay1Img, thirdPlay2Img, thirdPlay3Img).apply { Collections.shuffle(this) }
            }
            else -> {
                // no op
            }
        }

        // For a prize type outside these cases the map is left as it was, so the view gets
        // whatever rows it already held, possibly none.
        pageCurlView.setCurlViews(bgImg, pullTabViews)
        pageCurlView.setRevealedObserver(PullTabPrepareCallback(this))

        // The next button inside the docked container is relabelled to go back and just calls
        // onBackPressed.
        dockedButton.findViewById<PapyrusTextView>(R.id.button_next).apply {
            text = Res.string(R.string.back_to_game)
            setOnClickListener {
                onBackPressed()
            }
        }
    }

    /**
     * Suspends until FallbackBitmapRequestListener resumes the continuation it is given along with
     * imageType. The bitmap is sized to width by height, and both disk and memory caches are
     * skipped, so each call fetches again. The request uses the application context rather than
     * this activity.
     */
    suspend fun downloadBitmap(imageType: ImageType, imageUrl: String?, width: Int, height: Int): Bitmap? = suspendCancellableCoroutine { continuation ->
        Glide.with(CommonApp.context)
                .asBitmap()
                .apply(RequestOptions().override(width, height))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .load(imageUrl)
                .listener(FallbackBitmapRequestListener(continuation, imageType, this))
                .submit()
    }
}
