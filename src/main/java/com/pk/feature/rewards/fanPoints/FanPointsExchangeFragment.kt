/*
 * Shows a screen for exchanging visits or fleet points for fan points, drawn with Jetpack Compose
 * inside a fragment built on the shared toolbar base class. onCreateView returns a ComposeView
 * whose content is MainContent. MainContent stacks a scrolling column (banner, description, points
 * summary and selector row) under a card with a submit button that stays at the bottom. Wording
 * switches on isBaseFlavor between visits and fleet points. Swipe refresh on the host activity is
 * turned off when the view is created and back on in onDestroy, and reconfigNavBar recolors the
 * status bar from both configureToolbar and onResume.
 */
package com.pk.feature.rewards.fanPoints

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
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
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import com.synevo.ui.toolbar.PapyrusToolbar
import com.synevo.util.Res
import com.pk.R
import com.pk.shared.extension.coloredStatusBarMode
import com.pk.shared.extension.isBaseFlavor
import com.pk.shared.genericFragments.BaseToolbarFragment
import com.pk.shared.repository.games.GameList
import com.pk.shared.repository.games.SweepstakesGameDetails
import com.pk.shared.retrofit.apiHandling.Data
import com.pk.shared.retrofit.apiHandling.Status
import com.pk.shared.theme.KTColors

class FanPointsExchangeFragment : BaseToolbarFragment() {

    companion object {
        /**
         * Attaches an empty Bundle, so arguments is non-null by the time onCreate runs.
         */
        fun newInstance(): FanPointsExchangeFragment = FanPointsExchangeFragment().apply {
            arguments = Bundle()
        }
    }

    /**
     * A Compose snapshot state holding a Data wrapper that starts in Status.LOADING; any
     * composable reading state.value would recompose when it is replaced.
     */
    val state = mutableStateOf(Data<SweepstakesGameDetails>(Status.LOADING))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val args = arguments
        if (args != null) {
            // With the empty Bundle from newInstance there is no entry under the "game" key, so
            // this lookup returns null.
            args.getParcelable<GameList.Game>("game")
        }
    }

    /**
     * Design-time preview for the Android Studio tooling; it renders MainContent without the
     * MaterialTheme wrapper that onCreateView adds.
     */
    @Preview(showBackground = true, showSystemUi = true)
    @Composable
    fun Preview() {
        MainContent()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The whole view is built in code here rather than inflated from a layout resource.
        return ComposeView(requireContext()).apply {
            setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )
            // Clearing the child scroll callback and disabling the host's swipe refresh stops the
            // pull-to-refresh gesture while this screen is shown; onDestroy enables it again.
            mainActivity?.swipeRefreshLayout?.setOnChildScrollUpCallback(null)
            mainActivity?.swipeRefreshLayout?.setEnabled(false)
            // Ties disposal of the composition to the view tree's lifecycle owner, which for a
            // fragment is its view lifecycle, rather than to the view detaching from its window.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                MaterialTheme {
                    MainContent()
                }
            }
        }
    }


    @Composable
    fun MainContent() {
        // Box draws its children on top of each other: the scrolling content first, then a
        // full-size column whose Arrangement.Bottom pins the card to the bottom edge above that
        // content. The 40dp bottom padding adds space below the last scrolled item.
        Box() {
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(bottom = 40.dp),
                verticalArrangement = Arrangement.Top
            ) {
                // Image at the top
                Image(
                    painter = painterResource(id = R.drawable.exchange_visits_points_banner),
                    contentDescription = "Description of the image",
                    modifier = Modifier
                        .height(160.dp)
                        .fillMaxWidth(),
                    contentScale = ContentScale.FillWidth,
                )

                // Column for text elements
                Column(
                    modifier = Modifier.padding(16.dp),
                ) {
                    DescriptionPanelView()
                    MiddlePanelView()
                    DropdownDemo()
                }
            }
            // Floating panel
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.Bottom
            ) {
                // The 8dp elevation casts a shadow that separates the pinned card from the content
                // scrolling beneath it.
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(0.dp),
                    elevation = 8.dp,
                    content = {
                        Column(
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Divider(modifier = Modifier.padding(horizontal = 16.dp))
                            // ButtonDefaults sets the content color, but the Text inside sets
                            // Color.White itself, and that explicit color is what the label uses.
                            Button(
                                colors = ButtonDefaults.buttonColors(
                                    backgroundColor = colorResource(R.color.kt_red),
                                    contentColor = colorResource(R.color.colorPrimary),
                                ),
                                onClick = {

                                },
                                modifier = Modifier.padding(16.dp).fillMaxWidth(),
                            ) {
                                Text(
                                    text = "Submit Exchange Request",
                                    color = Color.White,
                                    style = TextStyle(
                                        fontSize = 18.sp,
                                        fontFamily = FontFamily(Font(R.font.roboto_medium, FontWeight.Medium)),
                                        fontWeight = FontWeight(600),
                                        textAlign = TextAlign.Center,
                                        letterSpacing = 0.02.em,
                                    ),
                                )
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * Two columns with equal weight split the row's width, with a 1dp divider between them.
     * IntrinsicSize.Max makes the row as tall as its tallest child's intrinsic height.
     */
    @Composable
    fun MiddlePanelView() {
        // Points summary row
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Max),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Weight sizes the column before the padding is taken out, so the different paddings
            // give different text widths. For a 328dp row, each column gets (328 - 1) / 2 =
            // 163.5dp; the left column keeps 163.5 - 32 = 131.5dp for text and the right one 163.5
            // - 64 = 99.5dp.
            Column(
                modifier = Modifier.padding(horizontal = 16.dp).weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "###",
                    color = KTColors.red,
                    fontSize = 26.sp,
                    fontFamily = FontFamily(Font(R.font.roboto_regular, FontWeight.Normal)),
                )
                Text(
                    fontSize = 14.sp,
                    fontFamily = FontFamily(Font(R.font.roboto_medium, FontWeight.Bold)),
                    textAlign = TextAlign.Center,
                    text = if (isBaseFlavor()) "Available Visits to Exchange" else "Available Fleet Points to Exchange"
                )
            }

            // Fixed at 1dp by 80dp, so the divider does not stretch to the row's intrinsic height.
            Divider(
                modifier = Modifier
                    .width(1.dp)
                    .height(80.dp)
            )

            Column(
                modifier = Modifier
                    .padding(horizontal = 32.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "0",
                    fontSize = 26.sp,
                    fontFamily = FontFamily(Font(R.font.roboto_regular, FontWeight.Normal)),
                )
                Text(
                    fontSize = 14.sp,
                    fontFamily = FontFamily(Font(R.font.roboto_medium, FontWeight.Bold)),
                    textAlign = TextAlign.Center,
                    text = "Points to be Gained"
                )
            }
        }
    }

    /**
     * Has no layout of its own, so its texts and dividers stack in the caller's Column. The caller
     * here is the 16dp-padded column in MainContent.
     */
    @Composable
    fun DescriptionPanelView() {
        Text(
            fontSize = 14.sp,
            fontFamily = FontFamily(Font(R.font.roboto_regular, FontWeight.Normal)),
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth(),
            text =
                "Lorem ipsum dolor sit amet consectetur. Massa sed dolor tortor odio mauris facilisi euismod mollis."
        )
        // Divider
        Divider(modifier = Modifier.padding(horizontal = 32.dp, vertical = 16.dp))
        // The conversion line switches wording by flavor, like the other labels on this screen.
        Text(
            fontSize = 16.sp,
            fontFamily = FontFamily(Font(R.font.roboto_regular, FontWeight.Normal)),
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth(),
            text = if (isBaseFlavor()) "1 visit = # points" else "1 Fleet Point(s) = # Fan Point"
        )
        // Divider
        Divider(modifier = Modifier.padding(horizontal = 32.dp, vertical = 16.dp))
    }

    /**
     * Draws a bordered row with a bold label, a red required asterisk and a drop-down arrow icon.
     * The label row takes weight 1f, which pushes the icon to the right edge.
     */
    @Composable
    fun DropdownDemo() {
        // Padding comes before border in the chain, so the 24dp vertical gap sits outside the
        // border. RoundedCornerShape with an Int takes a percentage, so the corners are rounded by
        // 4 percent of the size.
        Row(
            modifier = Modifier
                .padding(vertical = 24.dp)
                .border(
                    width = 1.dp,
                    color = Color(0xFF808080),
                    shape = RoundedCornerShape(4)
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Label with required marker
            Row(
                modifier = Modifier
                    .weight(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Padding goes on the label only, which sets the row's height; the asterisk is
                // centered vertically next to it.
                Text(
                    text = if (isBaseFlavor()) "Visits to Exchange" else "Fleet Points to Exchange",
                    modifier = Modifier.padding(start = 12.dp, top=16.dp, end = 4.dp, bottom = 16.dp),
                    fontSize = 14.sp,
                    fontFamily = FontFamily(Font(R.font.roboto_bold, FontWeight.Bold)),
                    fontWeight = FontWeight.Bold,
                )
                Text(
                    text = "*",
                    color = KTColors.red,
                    textAlign = TextAlign.Center
                )
            }
            // Dropdown icon
            Icon(
                painter = painterResource(id = R.drawable.arrow_drop_down),
                contentDescription = "",
                modifier = Modifier
                    .padding(horizontal = 16.dp)
            )
        }

    }

    /**
     * Returns 0 for the layout resource, because onCreateView supplies the view directly.
     */
    override fun getLayoutRes(): Int {
        return 0
    }

    /**
     * Sets a flavor-dependent title after the base configuration. It also asks for the status bar
     * recolor, which does nothing until mToolbar is set.
     */
    override fun configureToolbar(mToolbar: PapyrusToolbar) {
        super.configureToolbar(mToolbar)
        reconfigNavBar()
        mToolbar.titleView?.setText(if (isBaseFlavor()) "Exchange Visits" else "Exchange Points")

    }

    /**
     * Reapplies the status bar color each time the screen returns to the foreground and sets the
     * toolbar title to full opacity.
     */
    override fun onResume() {
        super.onResume()
        reconfigNavBar()
        mToolbar?.titleView?.alpha = 1f
    }

    /**
     * Sets the title opacity to 1 before the base pause runs, the same value onResume uses.
     */
    override fun onPause() {
        mToolbar?.titleView?.alpha = 1f
        super.onPause()
    }

    /**
     * Swipe refresh comes back only when the fragment itself is destroyed, not when just its view
     * is. A fragment kept on the back stack without a view leaves it disabled until then.
     */
    override fun onDestroy() {
        super.onDestroy()
        mainActivity?.swipeRefreshLayout?.setEnabled(true)
    }

    /**
     * Returns without doing anything when mToolbar is null. It posts to the view's message queue,
     * so the color change runs after the current work on the main thread. If view or mainActivity
     * is null, nothing happens.
     */
    private fun reconfigNavBar() {
        if (mToolbar == null) {
            return
        }

        view?.post {
            mainActivity?.let { mainActivity ->
                mainActivity.coloredStatusBarMode(Res.color(R.color.kt_red))
            }
        }
    }
}
