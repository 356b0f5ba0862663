/*
 * Shows the user's linked gift cards as a Compose screen hosted in a fragment. Depending on the
 * load state, it shows a loading indicator, an empty state, a scrollable card list or a retry
 * view. The composition observes two values from GiftCardViewModel: a merged load-state LiveData
 * and an error flag. From these it drives a nullable BrightnessListener, calling updateBrightness
 * while cards are shown and resetBrightness otherwise. Lifecycle callbacks keep that listener and
 * the view model's countdown in step: onResume starts the countdown and sets brightness from the
 * last loaded data, onPause resets brightness, and onDestroy also cancels the countdown.
 * GiftCardsView links its scroll position to the activity's pull-to-refresh.
 */
package com.pk.feature.gift_card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.material.MaterialTheme
import com.google.zxing.BarcodeFormat
import com.pk.feature.scan_tab.BrightnessListener
import com.pk.shared.analytics.Analytics
import com.pk.shared.dialogs.AlertDialog
import com.pk.shared.extension.formatAtTime
import com.pk.shared.extension.mediumFormat
import com.pk.shared.extension.toDollar
import com.pk.shared.genericFragments.BaseToolbarFragment
import com.pk.shared.retrofit.apiHandling.hasError
import com.pk.shared.retrofit.apiHandling.isLoading
import com.pk.shared.retrofit.apiHandling.isSuccess
import com.pk.shared.services.Loadable
import com.pk.shared.theme.KTButtonSize
import com.pk.shared.theme.KTColors
import com.pk.shared.theme.KTTextStyles
import com.pk.shared.view.BarcodeView
import com.pk.shared.view.compose.ErrorRetryView
import com.pk.shared.view.compose.KTPrimaryButton
import com.pk.shared.view.compose.KTTertiaryButton
import com.pk.shared.repository.GiftCardsRepository
import com.pk.shared.retrofit.apiHandling.APIHandler
import com.synevo.util.DialogCallbacks
import androidx.compose.runtime.livedata.observeAsState
import com.pk.R

/**
 * Implements Loadable so callers can trigger a refresh through load(). The whole UI is composed in
 * onCreateView instead of being inflated from a layout.
 */
class GiftCardsFragment: BaseToolbarFragment(), Loadable {

    /**
     * Fragment-scoped view model built by GiftCardViewModel.Factory. It survives configuration
     * changes, so the last loaded cards are still available in onResume.
     */
    val viewModel: GiftCardViewModel by viewModels { GiftCardViewModel.Factory }
    /**
     * Public and nullable so other code can assign it. Every call below uses a safe call, so all
     * brightness and loading hooks do nothing while it is unset.
     */
    var brightnessListener: BrightnessListener? = null


    /**
     * Returns 0, which is not a valid resource id, because onCreateView returns a ComposeView and
     * nothing is inflated from a layout.
     */
    override fun getLayoutRes(): Int {
        return 0
    }

    /**
     * Delegates entirely to the view model. The new state reaches the UI through liveDataMerger,
     * which the composition observes.
     */
    override fun load() {
        viewModel.reload()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                setBackgroundColor(resources.getColor(R.color.white))
                mainActivity?.swipeRefreshLayout?.setOnChildScrollUpCallback(null)
                // Ties disposal of the composition to the fragment's view lifecycle rather than to
                // window detachment. The composition therefore lives exactly as long as the
                // fragment's view.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))

                MaterialTheme {

                    // Both values are null until their LiveData first emits. While merger is null,
                    // the let block below is skipped and nothing but the white background is
                    // drawn.
                    val merger by viewModel.liveDataMerger.observeAsState()
                    val hasError by viewModel.hasAnErrorOcurredLoadingStream.observeAsState()

                    merger?.let { merger ->

                        if (merger.isLoading()) {
                            brightnessListener?.showLoading()
                        }
                        else if (merger.isSuccess() || merger.hasError() != null) {
                            brightnessListener?.dismissLoading()
                        }

                        // The error dialog appears on every recomposition while the flag is true.
                        // Both dialog callbacks set the flag back to false, which ends that repeat
                        // and prevents stacked dialogs.
                        if (hasError == true) {
                            showError(merger.error, object : DialogCallbacks() {
                                override fun onPositive() {
                                    viewModel.hasAnErrorOcurredLoadingStream.value = false
                                }

                                override fun onCancel() {
                                    viewModel.hasAnErrorOcurredLoadingStream.value = false
                                }
                            })
                        }

                        // Data takes precedence over errors. For example, an empty array shows
                        // EmptyView and resets brightness, while three cards raise brightness and
                        // list them. Only when data is null and an error is present does the retry
                        // view appear; with neither, nothing is drawn.
                        merger.data?.let {
                            if (it.isEmpty()) {
                                EmptyView()
                                brightnessListener?.resetBrightness()
                            } else {
                                brightnessListener?.updateBrightness()
                                GiftCardsView(it)
                            }
                        } ?: merger.hasError()?.let {
                            brightnessListener?.resetBrightness()
                            ErrorRetryView(stringResource(R.string.general_error_message)) {
                                viewModel.reload()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Final cleanup for this fragment. It is the only place the countdown started in onResume is
     * cancelled.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.cancelCountdown()
        brightnessListener?.resetBrightness()
    }

    /**
     * Clears the child-scroll callback so the activity's swipe refresh no longer consults this
     * fragment's scroll state while it is paused. It also restores normal brightness.
     */
    override fun onPause() {
        super.onPause()
        mainActivity?.swipeRefreshLayout?.setOnChildScrollUpCallback(null)
        brightnessListener?.resetBrightness()
    }

    /**
     * Uses the last value already held in liveDataMerger rather than waiting for a new emission.
     * For example, null data or an empty array resets brightness, while any cards update it. The
     * countdown is started on every resume.
     */
    override fun onResume() {
        super.onResume()
        view?.requestLayout()
        val data = viewModel.liveDataMerger.value?.data
        if (data.isNullOrEmpty()) {
            brightnessListener?.resetBrightness()
        } else {
            brightnessListener?.updateBrightness()
        }
        Analytics.trackGiftCardsView()
        viewModel.startCountdown()
    }

    /**
     * Renders one bordered card per entry, followed by a link button. The title row of each card
     * opens AboutGiftCardActivity.
     */
    @Composable
    fun GiftCardsView(cards: Array<GiftCard>) {
        val scrollState = rememberScrollState()
        // repeatOnLifecycle re-runs this block each time the view lifecycle reaches RESUMED. This
        // reinstalls the callback that onPause cleared. Returning true while scrollState.value is
        // above 0 tells the swipe layout that the child can still scroll up.
        LaunchedEffect(Unit) {
            // Pull-to-refresh only starts once the list is scrolled back to the top
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                val swipeRefreshLayout = mainActivity?.swipeRefreshLayout
                swipeRefreshLayout?.setOnChildScrollUpCallback { parent, child ->
                    scrollState.value > 0
                }
            }
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(scrollState),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(modifier = Modifier.height(24.dp))
            // Every card except the first gets 36dp of top padding. The first card relies on the
            // 24dp spacer above it instead.
            cards.forEachIndexed { index, giftCard ->
                Column(
                    modifier = Modifier
                        .padding(
                            start = 43.dp,
                            top = if (index > 0) 36.dp else 0.dp,
                            end = 43.dp
                        ),
                    verticalArrangement = Arrangement.Top
                ) {
                    // Tapping anywhere in the title row, including the help icon, opens
                    // AboutGiftCardActivity. No extras are passed to it.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 8.dp)
                            .clickable {
                                startActivity(AboutGiftCardActivity::class.java, null, false)
                            },
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = giftCard.giftCardType.toString(),
                            style = KTTextStyles.title4,
                        )
                        Box(modifier = Modifier.width(6.dp))
                        Image(
                            painter = painterResource(id = R.drawable.ic_help),
                            contentDescription = null,
                            modifier = Modifier
                                .width(24.dp)
                                .height(24.dp)
                        )
                    }

                    Column(
                        modifier = Modifier
                            .border(1.dp, KTColors.red, RoundedCornerShape(8.dp))
                            .fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {

                        // This `when` is used as an expression, so it must cover every
                        // GiftCardType. Adding a new type will not compile until a header drawable
                        // is mapped here.
                        val header = when(giftCard.giftCardType) {
                            GiftCardType.GENERAL -> R.drawable.gift_card_general
                            GiftCardType.FUEL -> R.drawable.gift_card_fuel
                            GiftCardType.GROCERY -> R.drawable.gift_card_grocery
                        }

                        Image(
                            painter = painterResource(id = header),
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 20.dp, top = 12.dp, end = 20.dp),
                            contentScale = ContentScale.FillWidth
                        )
                        Box(modifier = Modifier.height(28.dp))
                        Text(
                            text = giftCard.balance.toDollar(),
                            style = KTTextStyles.title3
                        )

                        // Builds "as of <date> at <time>", with the date and time in weight 600.
                        // When updated is null, the date becomes an empty string and the time is
                        // skipped, giving "as of  at ". Each pushStyle still has its matching pop,
                        // so the style stack stays balanced.
                        Text(
                            modifier = Modifier.padding(top = 4.dp),
                            text = buildAnnotatedString {
                                append("as of ")
                                pushStyle(SpanStyle(fontWeight = FontWeight.W600))
                                append(giftCard.updated?.mediumFormat().orEmpty())
                                pop()
                                append(" at ")
                                pushStyle(SpanStyle(fontWeight = FontWeight.W600))
                                giftCard.updated?.formatAtTime()?.let { append(it) }
                                pop()
                            },
                            style = KTTextStyles.bodyRegular.copy(fontSize = 12.sp)
                        )

                        Box(modifier = Modifier.height(38.dp))
                        // The factory creates one BarcodeView for this position. The update block
                        // reapplies the card's barcodeType and barcode on each recomposition, so
                        // the view follows the card data.
                        AndroidView(
                            modifier = Modifier
                                .padding(horizontal = 12.dp),
                            factory = { context ->
                                BarcodeView(context)
                            },
                            update = { view ->
                                view.format = giftCard.barcodeType
                                view.barcode = giftCard.barcode
                            },
                        )
                        Text(
                            modifier = Modifier.padding(top = 0.dp),
                            text = giftCard.cardNumber,
                            style = KTTextStyles.smallBodyRegular
                        )

                        Box(modifier = Modifier.height(31.dp))
                        // The row's end padding and the spacer after it both depend on
                        // getCanDelete(). Deletable cards get 0dp for each, while other cards get
                        // 10dp end padding and a 12dp spacer.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 24.dp, end = if (giftCard.getCanDelete()) 0.dp else 10.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Image(
                                painter = painterResource(id = R.drawable.kwik_rewards_logo_gc),
                                contentDescription = null,
                                modifier = Modifier.width(131.dp),
                                contentScale = ContentScale.FillWidth
                            )

                            // Deletion needs confirmation in the dialog first. On confirm, the
                            // fragment's own loading indicator is shown, not the brightness
                            // listener's. On success only that indicator is dismissed; on failure
                            // the API error is also shown.
                            if (giftCard.getCanDelete()) {
                                KTTertiaryButton(
                                    text = stringResource(R.string.delete),
                                    onClick = {
                                        AlertDialog.Builder()
                                            .title(getString(R.string.delete_gift_card_confirm_dialog_title))
                                            .message(getString(R.string.delete_gift_card_confirm_dialog_body))
                                            .positive(getString(R.string.delete))
                                            .negative(getString(R.string.cancel))
                                            .callbacks({
                                                showLoading()
                                                GiftCardsRepository.delete(giftCard.id, APIHandler<Void?> {
                                                    onSuccess {
                                                        dismissLoading()
                                                    }
                                                    onFailure {
                                                        dismissLoading()
                                                        showError(it)
                                                    }
                                                })
                                            })
                                            .show()
                                    }
                                )
                            }
                        }
                        Box(modifier = Modifier.height(if (giftCard.getCanDelete()) 0.dp else 12.dp))
                    }
                }
            }
            // Shown after the last card, so it appears only in the list view. EmptyView has its
            // own copy of this button.
            KTPrimaryButton(
                text = stringResource(R.string.link_gift_card),
                modifier = Modifier.padding(top = 32.dp),
                buttonSize = KTButtonSize.Medium,
                onClick = { openLinkGiftCard() },
                paddingHorizontal = 16.dp
            )

            // Leaves 200dp of scrollable space below the link button.
            Box(modifier = Modifier.height(200.dp))
        }
    }

    /**
     * Preview-only content that the fragment's own code never calls. The five mock cards cover all
     * three GiftCardType values and five different barcode formats, with a null updated date.
     */
    @Composable
    @Preview
    fun preview() {
        val mockGiftCards = arrayOf(
            GiftCard(100.0,"1234567890", BarcodeFormat.QR_CODE, GiftCardType.FUEL, 1, null,"1234567890"),
            GiftCard(50.0, "ABCDE12345", BarcodeFormat.CODE_128, GiftCardType.GROCERY, 2, null,"ABCDE12345"),
            GiftCard(25.0,"67890XYZ", BarcodeFormat.EAN_13, GiftCardType.GENERAL, 3, null,"67890XYZ"),
            GiftCard(10.0,"UVWXYZ0987", BarcodeFormat.UPC_A, GiftCardType.FUEL, 4, null,"UVWXYZ0987"),
            GiftCard(5.0,"0987ZYX", BarcodeFormat.CODE_39, GiftCardType.GROCERY, 5, null,"0987ZYX")
        )
        GiftCardsView(cards = mockGiftCards)
    }

    /**
     * Shown only when the loaded array is empty. It offers the same link action as the list view.
     */
    @Composable
    fun EmptyView() {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(id = R.drawable.gc_emptystate),
                contentDescription = "",
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )
            Text(
                text = stringResource(R.string.link_your_gift_card),
                modifier = Modifier
                    .padding(top = 24.dp),
                style = KTTextStyles.title4
            )
            Text(
                text = stringResource(R.string.link_your_gift_card_empty_copy),
                modifier = Modifier
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp),
                style = KTTextStyles.smallBodyRegular
            )

            KTPrimaryButton(
                text = stringResource(R.string.link_gift_card),
                modifier = Modifier.padding(top = 40.dp),
                buttonSize = KTButtonSize.Medium,
                onClick = { openLinkGiftCard() },
                paddingHorizontal = 16.dp
            )
        }
    }

    /**
     * Starts LinkGiftCardActivity with no extras. The result callback ignores both of its
     * arguments, so nothing is done here with what that activity returns.
     */
    private fun openLinkGiftCard() {
        startActivityForResult(LinkGiftCardActivity::class.java, null) { _, _ -> }
    }
}
