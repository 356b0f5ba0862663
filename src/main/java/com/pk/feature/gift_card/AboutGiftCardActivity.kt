/*
 * Shows a scrolling help screen of gift card terms. onCreate builds a ComposeView whose content is
 * AboutGiftCard. AboutGiftCard renders a centered heading, then one row per entry of items. Each
 * row pairs an information icon with a PKITextView that renders the entry as HTML.
 * configureToolbar sets the help title on the toolbar.
 */
package com.pk.feature.gift_card

import android.os.Bundle
import android.text.Html
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.synevo.ui.toolbar.PapyrusToolbar
import com.synevo.util.Res
import com.pk.R
import com.pk.feature.main_screen.BaseActivity
import com.pk.shared.extension.compatMakeLinksClickable
import com.pk.shared.theme.KTTextStyles
import com.pk.shared.view.PKITextView

class AboutGiftCardActivity : BaseActivity() {
    /**
     * Every entry goes through Html.fromHtml, so any entry may carry markup. The second entry
     * holds bold, color and a tel: anchor, and its \$ escape writes a literal dollar sign inside
     * the string template.
     */
    val items = listOf(
        "Physical gift cards are deactivated once they are linked on the app. You may throw the physical gift cards away.",
        "After 12 months of non-use, a \$2.00 monthly service fee will be deducted from the remaining balance of each card (unless prohibited by law). For balance information, refer to your last receipt or call <b><font color=\"#C81023\"><a href=\"tel:1-800-555-0100\">1-800-555-0100</a></font></b>.",
        "Grocery only gift cards can be used on grocery and hot or cold food items. Cards are not eligible for fuel, tobacco, alcohol, lottery/lotto, or stamps.",
        "Balances of the same gift card type will be combined and appear as one digital gift card."
    )

    @Composable
    fun AboutGiftCard() {
        MaterialTheme {
            // The outer Column carries the vertical scroll, so the padded heading and all rows
            // scroll together when they are taller than the screen.
            Column(modifier = Modifier.verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.Top) {
                Column(modifier = Modifier.padding(20.dp), verticalArrangement = Arrangement.Top) {
                    Text(
                        text = stringResource(id = R.string.gift_card_information),
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally),
                        style = KTTextStyles.title4
                    )

                    // Rows follow list order, and an empty list would leave only the heading.
                    items.forEach { item ->
                        Row(
                            modifier = Modifier.padding(top = 16.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                        ) {
                            Image(painter = painterResource(id = R.drawable.ic_information),
                                contentDescription = "")

                            // A platform view is embedded because the entries become Spanned text
                            // from Html.fromHtml. The factory runs once per row to create and
                            // style the view. The update block then assigns the parsed text and
                            // passes the view to compatMakeLinksClickable, and it runs again on
                            // recomposition.
                            AndroidView(factory = { context ->
                                PKITextView(context).apply {
                                    setFont(resources.getString(R.string.font_roboto_regular))
                                    textSize = 16f
                                    setTextColor(resources.getColor(R.color.nero))
                                    // Marked clickable so the view accepts touch events for the
                                    // anchors in the text.
                                    isClickable = true
                                }
                            }, modifier = Modifier.padding(start = 8.dp), update = {
                                it.text = Html.fromHtml(item)
                                compatMakeLinksClickable(it)
                            })
                        }
                    }
                }
            }
        }
    }

    override fun configureToolbar(toolbar: PapyrusToolbar) {
        super.configureToolbar(toolbar)
        setTitle(Res.string(R.string.help))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The white background is set on the host view, since neither MaterialTheme nor the
        // Columns draw a background of their own.
        val composeView = ComposeView(this).apply {
            setBackgroundColor(resources.getColor(R.color.white))
            // Ties disposal of the composition to the activity reaching its destroyed state,
            // rather than to the view being detached from the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(this@AboutGiftCardActivity))
            setContent {
                AboutGiftCard()
            }
        }

        setContent(composeView)
    }
}
