/*
 * Renders one sweepstake ticket inside a padded, full-width column. The game's point total decides
 * which card is shown: one that reports the shortfall, or one that offers redemption. The redeem
 * card gets a LaunchRedeemVoucherAction bound to the fragment, the game and this sweepstake, so a
 * tap opens the redeem page for that item. Title, ending-soon flag, thumbnail and remaining days
 * come from the first item in both branches.
 */
package com.pk.feature.rewards.brewers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.pk.shared.repository.games.Sweepstake
import com.pk.shared.repository.games.SweepstakesGameDetails

@Composable
public fun SuccessfulStateTicket(
    sweepstakeGame: SweepstakesGameDetails,
    firstItem: Sweepstake,
    isEndingSoon: Boolean,
    context: GameDashboardPageFragment_Phase2
) {
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.Top) {

        // Below 200 points the ticket shows how many points are still missing
        if (sweepstakeGame.points < 200) {
            // The shortfall is 200 minus points, so 150 points passes 50. Exactly 200 points falls
            // through to the redeem branch.
            GameTicketMorePointsNeededItemView_Phase2(
                firstItem.title,
                200 - sweepstakeGame.points,
                isEndingSoon,
                firstItem.thumbnailUrl,
                firstItem.daysTillEndDate
            )
        } else {
            // The action is built on each recomposition and captures the current game and item.
            GameTicketRedeemPointsItemView_Phase2(
                firstItem.title,
                isEndingSoon,
                firstItem.thumbnailUrl,
                firstItem.daysTillEndDate,
                LaunchRedeemVoucherAction(context, sweepstakeGame, firstItem)
            )
        }


    }
}
