/*
 * Screen where the user enters a loyalty number and links it to their account. onCreate hosts a
 * Compose tree whose AndroidView wraps a LoyaltyNumberEditText. The view's update block registers
 * that field in the shared form and stores it in number. The docked button calls save, which
 * validates the form and sends the number through LoyaltyCardsRepository. It then shows either a
 * success dialog that closes the screen or an error dialog offering to dial support. The
 * composition must assign number before save runs.
 */
package com.pk.feature.linkNewLoyaltyCard

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.synevo.ui.toolbar.PapyrusToolbar
import com.synevo.util.DialogCallbacks
import com.synevo.util.Res
import com.pk.R
import com.pk.feature.main_screen.BaseActivity
import com.pk.shared.analytics.Analytics
import com.pk.shared.dialogs.AlertDialog
import com.pk.shared.models.Error
import com.pk.shared.models.LoyaltyCard
import com.pk.shared.repository.LoyaltyCardsRepository
import com.pk.shared.retrofit.apiHandling.APIHandler
import com.pk.shared.theme.KTColors
import com.pk.shared.theme.KTTextStyles
import com.pk.shared.view.compose.DockedButton
import com.pk.shared.view.compose.KTPrimaryButton
import com.pk.shared.view.forms.BaseEditText
import com.pk.shared.view.forms.Form
import com.pk.shared.view.forms.LoyaltyNumberEditText
import papyrus.core.ActivityLauncher

class LinkNewLoyaltyCardActivity : BaseActivity() {

    var form: Form = Form()
    /**
     * Assigned only inside the AndroidView update block, so reading it before the first
     * composition throws UninitializedPropertyAccessException.
     */
    lateinit var number: BaseEditText

    @Composable
    fun LinkLoyaltyCard() {
        MaterialTheme {
            Box {
                // verticalScroll with imePadding keeps the input reachable above the soft
                // keyboard.
                Column(
                    modifier = Modifier.verticalScroll(rememberScrollState()).imePadding()
                ) {

                    Column(modifier = Modifier.padding(16.dp, 20.dp, 16.dp, 20.dp)) {

                        Text(
                            text = stringResource(id = R.string.settings_link_new_loyalty_card_message),
                            style = KTTextStyles.smallBodyRegular.copy(color = KTColors.darkCharcoal)
                        )

                        // update runs after factory creates the view, so the hint, required flag,
                        // form registration and the number reference are set here. They are not
                        // set at construction.
                        AndroidView(

                            modifier = Modifier.padding(top = 20.dp),
                            factory = { LoyaltyNumberEditText(it) },
                            update = {
                                it.setHint(resources.getString(R.string.create_account_loyalty_number_hint))
                                it.isRequired = true
                                form.add(it)
                                number = it
                            }
                        )
                    }
                }



                // Inside the Box, the docked button is drawn over the bottom of the scrolling
                // column rather than after it.
                DockedButton(modifier = Modifier.align(Alignment.BottomCenter)) {
                    KTPrimaryButton(
                        text = stringResource(R.string.button_link_card),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp, 23.dp, 16.dp, 23.dp),
                        onClick = { save() } ,
                        textStyle = KTTextStyles.primaryButton.copy(fontSize = 18.sp)
                    )
                }


            }

        }
    }

    override fun configureToolbar(toolbar: PapyrusToolbar) {
        super.configureToolbar(toolbar)
        // The title is resolved through Res rather than the activity's own getString.
        title = (Res.string(R.string.settings_link_new_loyalty_card_title))

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent(ComposeView(this).apply {
            setBackgroundColor(this.resources.getColor(R.color.white))
            // Ties disposal of the composition to this activity's lifecycle being destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(this@LinkNewLoyaltyCardActivity))
            setContent {
                LinkLoyaltyCard()
            }
        })
    }

    fun save() {
        // The request is only made when validation passes; otherwise save does nothing further
        // here.
        if (form.validate(true, true)) {
            showLoading()
            // Validation of the required field is what the !! relies on; a null text would still
            // throw NullPointerException.
            LoyaltyCardsRepository.add(number.getText()!!, APIHandler<LoyaltyCard?> {
                onSuccess { card: LoyaltyCard? ->
                    dismissLoading()
                    AlertDialog.Builder()
                        .title(R.string.settings_rewards_number_not_found_success_dialog_title)
                        .message(R.string.settings_rewards_number_not_found_success_dialog_message)
                        .positive(R.string.settings_rewards_number_not_found_success_dialog_positive)
                        .callbacks(object : DialogCallbacks() {
                            override fun onPositive() {
                                // The screen closes only when the positive button is pressed, not
                                // when the dialog is merely shown.
                                finish()
                            }
                        })
                        .show();
                    // Tracking fires right after show() returns, without waiting for the user to
                    // answer the dialog.
                    Analytics.trackLoyaltyCardLinked()
                }
                onFailure { error: Error ->
                    dismissLoading()
                    // The error, title, message, positive label and dismiss label are handed to
                    // the form, with the lambda as the positive action.
                    form.showErrorsAndDialog(error,
                        getString(R.string.ope),
                        getString(R.string.settings_rewards_number_not_found_error_dialog_message),
                        "Call Customer Support",
                        getString(R.string.button_dismiss),
                        {
                            // ACTION_DIAL opens the dialer prefilled with the tel: URI; it does
                            // not place the call itself.
                            ActivityLauncher.getInstance().startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${Res.string(R.string.credit_department_phone)}")))
                        });
                }
            })
        }
    }

}
