/*
 * Shows one sweepstake's details and lets the user spend game points on entries. The sweepstake
 * comes from the intent extra written by open, and the game and its points come from
 * GamesRepository, which must already hold sweepstakesGameDetails and a matching entry in games.
 * onCreate hosts a ComposeView that runs SweepstakeDetails, whose layout branches on
 * isExchangePending and points. When the entry selector is shown, it is registered with form in
 * its AndroidView update block. The docked button then validates form, asks for confirmation and
 * calls enterSweepstakes, returning RESULT_OK and closing on success.
 */
package com.pk.feature.game

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.widget.ImageView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import coil.compose.AsyncImage
import com.synevo.ui.toolbar.PapyrusToolbar
import com.synevo.util.Res
import com.pk.R
import com.pk.feature.main_screen.BaseActivity
import com.pk.shared.analytics.Analytics
import com.pk.shared.dialogs.AlertDialog
import com.pk.shared.extension.coloredStatusBarMode
import com.pk.shared.extension.compatMakeLinksClickable
import com.pk.shared.extension.fullLongFormat
import com.pk.shared.extension.toNumber
import com.pk.shared.repository.games.GamesRepository
import com.pk.shared.repository.games.Sweepstake
import com.pk.shared.theme.KTColors
import com.pk.shared.theme.KTTextStyles
import com.pk.shared.view.PKITextView
import com.pk.shared.view.compose.DockedButton
import com.pk.shared.view.compose.KTPrimaryButton
import com.pk.shared.view.forms.Form
import com.pk.shared.view.forms.SweepstakesEntrySelector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class GameSweepstakesDetailActivity: BaseActivity() {

    /**
     * Resolved through Koin by inject(), so the lookup happens on first use; the same repository
     * supplies the details, the games list and the entry request.
     */
    private val gamesRepository: GamesRepository by inject()
    /**
     * The game whose details are shown. Throws on first access if the repository has no games
     * list holding it, so the repository must be loaded before this screen opens.
     */
    val game     by lazy {
        // Matching on details.id means reading game also forces details, so a missing
        // sweepstakesGameDetails throws before the games lookup is even tried.
        gamesRepository.games?.firstOrNull { it.id == details.id }!!
    }
    val details  by lazy {
        // Throws on first access if the repository has no details stored; composition of
        // SweepstakeDetails touches it first, through the bottom padding calculation.
        gamesRepository.sweepstakesGameDetails!!
    }
    val sweepstake  by lazy {
        // Read under the same "sweepstake" key that open writes; open accepts a null sweepstake,
        // and such an intent makes this throw on first access in composition or onResume.
        intent.getParcelableExtra<Sweepstake>("sweepstake")!!
    }
    /**
     * Holds the fields checked by the Enter Sweepstakes button; only the entry selector is added
     * to it, in the selector's AndroidView update block.
     */
    val form = Form()
    /**
     * Assigned only in the selector's update block, which runs only when not pending and points is
     * above zero; the button that reads it is shown under the same condition, and reading it
     * before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var selector: SweepstakesEntrySelector

    override fun configureToolbar(toolbar: PapyrusToolbar) {
        super.configureToolbar(toolbar)
        // Set after super so this text replaces whatever title the base configuration applied.
        this.title = "Sweepstakes Details"
        setWhiteNavBar()
    }

    /**
     * Restyles the status bar and toolbar white and tints the navigation icon and title nero; it
     * dereferences mToolbar with !!, so it must run only once the toolbar exists, as it does from
     * configureToolbar.
     */
    private fun setWhiteNavBar() {
        coloredStatusBarMode(Res.color(R.color.white))
        mToolbar!!.setToolbarBackground(Color.WHITE)
        val navigationIcon = mToolbar!!.findViewById<ImageView>(R.id.toolbar_navigation)
        navigationIcon.setColorFilter(Res.color(R.color.nero))
        mToolbar!!.getTitleView().setTextColor(Res.color(R.color.nero))
    }

    /**
     * A Box stacks the scrolling content and, when entry is possible, a docked button aligned to
     * the bottom over it.
     */
    @Composable
    fun SweepstakeDetails() {
        MaterialTheme {
            Box {
                // The bottom padding leaves room under the content for the docked button: 150dp
                // when it is shown (not pending and points at least 1), 40dp otherwise; with
                // points 0 the condition is true, giving 40dp. This test is the exact negation of
                // the one that shows the button.
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .padding(
                            bottom = if (details.isExchangePending || details.points < 1) 40.dp
                            else 150.dp
                        ),
                ) {
                    // Coil loads imageUrl and shows the placeholder drawable if loading fails,
                    // cropping the image to fill a 210dp-high strip.
                    AsyncImage(
                        modifier = Modifier
                            .height(210.dp)
                            .fillMaxWidth(),
                        model = sweepstake.imageUrl,
                        error = painterResource(R.drawable.challenge_placeholder),
                        alignment = Alignment.Center,
                        contentDescription = null,
                        contentScale = ContentScale.Crop
                    )
                    // Inner column carries the side padding, so the image above stays edge to
                    // edge.
                    Column(
                        modifier = Modifier
                            .padding(top = 10.dp, bottom = 20.dp, start = 16.dp, end = 16.dp)
                    ) {
                        Text(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 20.dp),
                            text = sweepstake.title,
                            style = KTTextStyles.title3.copy(
                                color = KTColors.neptune,
                                textAlign = TextAlign.Center,
                            )
                        )
                        // Only the balance number is bolded; the surrounding words use the base
                        // style.
                        Text(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 8.dp),
                            text = buildAnnotatedString {
                                append("You have ")
                                withStyle(style = SpanStyle(fontWeight = FontWeight.W600)) {
                                    append(sweepstake.currentBalance.toString())
                                }
                                append(" existing entries")
                            },
                            style = KTTextStyles.smallBodyRegular.copy(
                                color = KTColors.darkCharcoal,
                                textAlign = TextAlign.Center,
                            )
                        )
                        // The factory builds the text view once with font, size and colour, while
                        // the trailing update block reapplies the HTML description and link
                        // handling whenever it runs.
                        AndroidView(factory = { context ->
                            PKITextView(context).apply {
                                setFont(resources.getString(R.string.font_roboto_regular))
                                textSize = 14f
                                setTextColor(resources.getColor(R.color.nero))
                                isClickable = true
                            }
                        }, modifier = Modifier.padding(top = 20.dp)) { textView ->
                            textView.text = Html.fromHtml(sweepstake.description)
                            // Applied after setting the text so the links in the newly parsed
                            // spans become tappable.
                            textView.compatMakeLinksClickable()
                        }
                        Divider(
                            modifier = Modifier
                                .padding(top = 20.dp),
                            color = KTColors.smoke
                        )
                        Text(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 8.dp),
                            text = buildAnnotatedString {
                                append("Enter By: ")
                                withStyle(style = SpanStyle(fontWeight = FontWeight.W600)) {
                                    // The end date is formatted by fullLongFormat and bolded after
                                    // the plain label.
                                    append(sweepstake.endDate.fullLongFormat())
                                }
                            },
                            style = KTTextStyles.smallBodyRegular.copy(
                                color = KTColors.darkCharcoal,
                                textAlign = TextAlign.Center,
                            )
                        )
                        Divider(
                            modifier = Modifier
                                .padding(top = 10.dp),
                            color = KTColors.smoke
                        )
                        // The points total appears only under the same condition as the selector
                        // and button, so a pending exchange or zero points shows no balance here.
                        if (!details.isExchangePending && details.points > 0) {
                            // Tinted with the game's own colour, which the button below also uses.
                            Text(
                                modifier = Modifier.fillMaxWidth(),
                                text = details.points.toNumber(),
                                style = KTTextStyles.title1.copy(
                                    color = game.color,
                                    textAlign = TextAlign.Center,
                                )
                            )
                            Text(
                                modifier = Modifier
                                    .padding(top = 4.dp)
                                    .fillMaxWidth(),
                                text = "${details.pointsName} to Spend",
                                style = KTTextStyles.captionRegular.copy(
                                    textAlign = TextAlign.Center,
                                )
                            )
                        }
                        Spacer(modifier = Modifier
                            .height(20.dp)
                            .fillMaxWidth())
                        // Grey rounded panel that shows exactly one of three states: the pending
                        // message, the no-points alert, or the entry selector.
                        Column(
                            modifier = Modifier
                                .background(
                                    color = KTColors.lightSmoke,
                                    shape = RoundedCornerShape(4.dp)
                                ),
                            verticalArrangement = Arrangement.Top
                        ) {
                            // Pending is checked before points, so with a pending exchange and 5
                            // points the message shows and neither the selector nor the button
                            // appears.
                            if (details.isExchangePending) {
                                Text(
                                    modifier = Modifier
                                        .padding(
                                            top = 16.dp,
                                            start = 30.dp,
                                            end = 30.dp,
                                        )
                                        .fillMaxWidth()
                                        .align(Alignment.CenterHorizontally),
                                    text = stringResource(R.string.offer_cannot_update_title),
                                    style = KTTextStyles.bodyBold.copy(
                                        color = KTColors.nero,
                                        fontSize = 14.sp,
                                    )
                                )
                                Text(
                                    modifier = Modifier
                                        .padding(
                                            top = 12.dp,
                                            start = 20.dp,
                                            end = 20.dp,
                                            bottom = 16.dp
                                        )
                                        .fillMaxWidth()
                                        .align(Alignment.CenterHorizontally),
                                    text = stringResource(R.string.sweepstakes_no_entry_message),
                                    style = KTTextStyles.bodyRegular.copy(
                                        color = KTColors.darkCharcoal,
                                        fontSize = 14.sp,
                                    )
                                )
                            } else {
                                // Covers zero and any negative value, since the selector branch
                                // needs at least 1 point.
                                if (details.points < 1) {
                                    Image(
                                        modifier = Modifier
                                            .size(31.dp)
                                            .padding(top = 10.dp)
                                            .fillMaxWidth()
                                            .align(Alignment.CenterHorizontally),
                                        painter = painterResource(R.drawable.ic_alert),
                                        contentDescription = ""
                                    )
                                    Text(
                                        modifier = Modifier
                                            .padding(
                                                top = 8.dp,
                                                start = 12.dp,
                                                end = 12.dp,
                                                bottom = 10.dp
                                            )
                                            .fillMaxWidth()
                                            .align(Alignment.CenterHorizontally),
                                        text = "You don’t have any " + details.pointsName + " to use to enter this sweepstakes.",
                                        style = KTTextStyles.bodyBold.copy(
                                            color = KTColors.darkCharcoal,
                                            fontSize = 15.sp,
                                        )
                                    )
                                } else {
                                    // A classic view embedded in Compose; the factory only
                                    // constructs it, and all configuration happens in update.
                                    AndroidView(
                                        factory = { context ->
                                            SweepstakesEntrySelector(context)
                                        },
                                        modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp),
                                        update = { entrySelector ->
                                            entrySelector.setHint("Number of Entries to Add")
                                            entrySelector.isRequired = true
                                            CoroutineScope(Dispatchers.Default).launch {
                                                // The choices run from 1 to the point total, each
                                                // formatted by toNumber; with 3 points the list is
                                                // the formatted values of 1, 2 and 3. The range is
                                                // never empty here because this branch needs points
                                                // of at least 1.
                                                entrySelector.items = (1..details.points).map {
                                                    it.toNumber()
                                                }
                                            }
                                            entrySelector.emptyMessage =
                                                "Please enter at least 1 entry"
                                            form.add(entrySelector)
                                            selector = entrySelector
                                        }
                                    )
                                }
                            }
                        }
                    }
                }
                // Same condition as the points display and the selector, which keeps the lateinit
                // selector assigned whenever this button can be clicked.
                if (!details.isExchangePending && details.points > 0) {
                    DockedButton(modifier = Modifier
                        .align(Alignment.BottomCenter)) {
                        // Uses the game colour so the button matches the points total above it.
                        KTPrimaryButton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp, vertical = 23.dp),
                            text = "Enter Sweepstakes",
                            textStyle = KTTextStyles.primaryButton.copy(fontSize = 18.sp),
                            buttonColor = game.color,
                            onClick = {
                                if (form.validate(showErrors = true, scrollToView = true)) {
                                    // The confirmation text embeds the selected count, the points
                                    // name and the sweepstake title, with <b> tags around the
                                    // count and title.
                                    AlertDialog.Builder()
                                        .title("Almost There!")
                                        .message(
                                            "Are you sure you want to spend <b>" + selector.selected + "</b> " + details.pointsName + " on entry into the <b>" + sweepstake.title + "</b>?"
                                        )
                                        .positive("Yes")
                                        .negative("Not Now")
                                        .callbacks({
                                            // Loading stays shown until either the success or the
                                            // error callback dismisses it.
                                            showLoading()
                                            /* Envoie de la requête au serveur */
                                            gamesRepository.enterSweepstakes(
                                                gameId = game.id,
                                                sweepstakeId = sweepstake.id,
                                                quantity = selector.selected?.toInt() ?: 0,
                                                successCallback = {
                                                    dismissLoading()
                                                    setResult(Activity.RESULT_OK)
                                                    onBackPressed()
                                                    Analytics.trackSweepstakesGameSweepstakeEntry(
                                                        name = sweepstake.title,
                                                        count = selector.selected?.toInt() ?: 0,
                                                        gameId = game.id
                                                    )
                                                },
                                                errorCallback = {
                                                    dismissLoading()
                                                    form.showErrorsAndDialog(it)
                                                }
                                            )
                                        })
                                        .show()
                                }
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Compose content is wrapped in a ComposeView and handed to setContent, so the inherited
     * layout receives a regular View.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = ComposeView(this).apply {
            // A white background matches the white toolbar and status bar set in setWhiteNavBar.
            setBackgroundColor(resources.getColor(R.color.white))
            // DisposeOnLifecycleDestroyed ties disposal of the composition to this activity's
            // destruction, not to the view leaving its window.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(this@GameSweepstakesDetailActivity)
            )
            setContent {
                SweepstakeDetails()
            }
        }
        setContent(view)
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, including returns from the dialog or other screens; it reads
        // sweepstake and game, so both lazy values resolve here if composition has not already
        // done so.
        Analytics.trackSweepstakesGameSweepstakeDetailsView(sweepstake.title, game.id)
    }

    companion object {
        /**
         * Only builds the intent and does not start it; the caller launches it, optionally for a
         * result to receive the RESULT_OK set after a successful entry.
         */
        fun open(context: Context, sweepstake: Sweepstake?): Intent = Intent(
            context,
            GameSweepstakesDetailActivity::class.java
        ).apply {
            // Stored under the same "sweepstake" key the sweepstake property reads back; a null
            // here causes a throw later on first access.
            putExtra("sweepstake", sweepstake)
        }
    }
}
