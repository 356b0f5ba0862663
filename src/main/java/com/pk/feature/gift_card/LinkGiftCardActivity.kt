/*
 * Collects a gift card number and PIN, checks them, asks the user to confirm, then sends them to
 * the gift card repository to link the card. onCreate hosts a Compose layout inside a ComposeView.
 * That layout embeds two classic form field views through AndroidView, registers them with the
 * shared form and stores them in number and pin, which save later reads. The button calls save.
 * save validates the form, shows a confirm dialog and, on confirmation, shows loading and calls
 * GiftCardsRepository.add. Success sets RESULT_OK and shows a dialog that finishes the activity,
 * while failure hands the error to the form.
 */
package com.pk.feature.gift_card

import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.synevo.ui.toolbar.PapyrusToolbar
import com.synevo.util.Res
import com.pk.R
import com.pk.feature.main_screen.BaseActivity
import com.pk.shared.analytics.Analytics
import com.pk.shared.dialogs.AlertDialog
import com.pk.shared.dialogs.DialogActivity
import com.pk.shared.repository.GiftCardsRepository
import com.pk.shared.retrofit.apiHandling.APIHandler
import com.pk.shared.theme.KTTextStyles
import com.pk.shared.view.compose.KTPrimaryButton
import com.pk.shared.view.forms.BaseEditText
import com.pk.shared.view.forms.Form
import com.pk.shared.view.forms.GiftCardNumberEditText
import com.pk.shared.view.forms.GiftCardPinField

class LinkGiftCardActivity : BaseActivity() {

    /**
     * Holds every field registered in the AndroidView update blocks, so save validates exactly the
     * fields the layout has created.
     */
    var form = Form()

    /**
     * Assigned only inside the AndroidView update callbacks, so reading them before the first
     * composition throws UninitializedPropertyAccessException.
     */
    lateinit var number: BaseEditText
    lateinit var pin: BaseEditText

    override fun configureToolbar(toolbar: PapyrusToolbar) {
        super.configureToolbar(toolbar)
        // Assigned after the super call, so it replaces any title the base configuration set.
        title = Res.string(R.string.link_gift_card)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val composeView = ComposeView(this)
        composeView.setBackgroundColor(composeView.resources.getColor(R.color.white))
        // Ties disposal of the composition to this activity's destruction rather than to the view
        // being detached.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(this))
        composeView.setContent {
            LinkGiftCard()
        }
        setContent(composeView)

        // Runs on every onCreate, so an activity recreated after a configuration change reports a
        // start again.
        Analytics.trackGiftCardLinkStart()
    }

    @Composable
    fun LinkGiftCard() {
        MaterialTheme() {
            Column(
                verticalArrangement = Arrangement.Top,
                modifier = Modifier.verticalScroll(rememberScrollState()).imePadding(),
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 20.dp, bottom = 20.dp)
                ) {
                    Text(
                        style = KTTextStyles.title4,
                        text = stringResource(R.string.link_gift_card_title),
                    )
                    Image(
                        painter = painterResource(R.drawable.link_gift_card),
                        contentDescription = "Link Gift Card",
                        modifier = Modifier.padding(top = 22.dp).align(Alignment.CenterHorizontally)
                    )
                    // The factory builds the view. The update block then configures it, adds it to
                    // form for validation and publishes it into number, the reference save reads
                    // the text from.
                    AndroidView(
                        factory = { context -> GiftCardNumberEditText(context) },
                        modifier = Modifier.padding(horizontal = 12.dp),
                        update = {
                            it.setHint(resources.getString(R.string.gift_card_number))
                            it.setRequired(true)
                            form.add(it)
                            number = it
                        },
                    )
                    // Same wiring as the number field. GiftCardPinField is stored in pin, typed as
                    // BaseEditText, and its text is read in save.
                    AndroidView(
                        factory = { context -> GiftCardPinField(context) },
                        modifier = Modifier.padding(horizontal = 12.dp),
                        update = {
                            it.setHint(resources.getString(R.string.pin))
                            it.setRequired(true)
                            form.add(it)
                            pin = it
                        },
                    )
                    // First of two information rows with the same icon, spacing and left-aligned
                    // body style; only the string differs.
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                        modifier = Modifier.padding(top = 16.dp)
                    ) {
                        Image(
                            painter = painterResource(R.drawable.ic_information),
                            contentDescription = ""
                        )
                        Text(
                            text = stringResource(R.string.link_gift_card_info_1),
                            modifier = Modifier.padding(start = 8.dp),
                            style = KTTextStyles.bodyRegular.copy(textAlign = TextAlign.Left),
                        )
                    }
                    // Second information row, laid out like the first.
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                        modifier = Modifier.padding(top = 16.dp)
                    ) {
                        Image(
                            painter = painterResource(R.drawable.ic_information),
                            contentDescription = ""
                        )
                        Text(
                            text = stringResource(R.string.link_gift_card_info_2),
                            modifier = Modifier.padding(start = 8.dp),
                            style = KTTextStyles.bodyRegular.copy(textAlign = TextAlign.Left),
                        )
                    }
                    // The button has no disabled or loading state here, so each tap runs save
                    // again.
                    KTPrimaryButton(
                        text = stringResource(R.string.link_gift_card),
                        modifier = Modifier.fillMaxWidth().padding(top = 18.dp),
                        onClick = {
                            save()
                        }
                    )
                }
            }
        }
    }

    /**
     * Nothing happens beyond what validate does when the form is invalid. Otherwise the repository
     * call starts only from the confirm dialog's positive callback, so cancelling leaves the
     * screen untouched.
     */
    fun save() {
        if (form.validate(true, true)) {
            DialogActivity.Builder.callbacks(
                AlertDialog.Builder()
                    .title(resources.getString(R.string.link_gift_card_confirm_dialog_title))
                    .message(resources.getString(R.string.link_gift_card_confirm_dialog_message))
                    .positive(resources.getString(R.string.button_continue))
                    .negative(resources.getString(R.string.cancel)),
                onPositive = {
                    showLoading()
                    GiftCardsRepository.add(
                        number.text!!,
                        pin.text!!,
                        APIHandler<GiftCard?> {
                            // Loading is dismissed before the success dialog opens, so the two
                            // never overlap.
                            onSuccess { giftCard ->
                                dismissLoading()
                                Analytics.trackGiftCardLinkComplete()
                                // The result is set before either dialog callback can call finish,
                                // so the caller always receives RESULT_OK after a successful link.
                                setResult(RESULT_OK)
                                // Both the positive button and dismissal call finish, so the
                                // screen closes however the success dialog is left.
                                DialogActivity.Builder.callbacks(
                                    AlertDialog.Builder()
                                        .drawable(R.drawable.full_meter)
                                        .title(resources.getString(R.string.link_gift_card_success_dialog_title))
                                        .message(resources.getString(R.string.link_gift_card_success_dialog_message))
                                        .positive(resources.getString(R.string.okay)),
                                    onPositive = { finish() },
                                    onDismiss = { finish() }
                                ).show()
                            }
                            // On failure the activity stays open with the entered values.
                            onFailure {
                                // Loading is cleared first so the error can be seen.
                                dismissLoading()
                                // The error is shown through the form under the link error title.
                                form.showErrorsAndDialog(it, getString(R.string.link_gift_card_error_title))
                            }
                        }
                    )
                }
            ).show()
        }
    }

}
