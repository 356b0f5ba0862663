/*
 * Builds shared Compose text styles once, in declaration order, from two private font families and
 * the KTColors palette. bodyBold, smallBodyRegular and smallBodyBold are copies chained off
 * bodyRegular, so a change to bodyRegular carries into all three. The game dashboard styles leave
 * colour and alignment mostly unset, to be supplied where they are applied.
 */
package com.pk.shared.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.pk.R

/**
 * Holds no instance state; styles are read as KTTextStyles.name from the companion.
 */
class KTTextStyles {
    companion object {
        /**
         * Holds one font registered as Bold, so every style using this family draws with that one
         * file whatever weight it asks for, including the W400 button and title styles.
         */
        private val roboto_semibold = FontFamily(
            Font(R.font.roboto_semibold, FontWeight.Bold)
        )
        /**
         * Styles asking W700 or Bold resolve to roboto_bold and W400 to roboto_regular, which is
         * how bodyRegular and bodyBold differ in face while sharing this family.
         */
        private val roboto = FontFamily(
            Font(R.font.roboto_bold, FontWeight.Bold),
            Font(R.font.roboto_regular, FontWeight.Normal),
        )
        val primaryButton = TextStyle(
            color = KTColors.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.W400,
            fontFamily = roboto_semibold,
            textAlign = TextAlign.Center
        )
        val secondaryButton = TextStyle(
            color = KTColors.Red,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = roboto_semibold,
            textAlign = TextAlign.Center
        )
        val tertiaryButton = TextStyle(
            color = KTColors.Red,
            fontSize = 18.sp,
            fontWeight = FontWeight.W400,
            fontFamily = roboto_semibold,
            textAlign = TextAlign.Center
        )
        val bodyRegular = TextStyle(
            color = KTColors.Black,
            fontSize = 16.sp,
            fontWeight = FontWeight.W400,
            fontFamily = roboto,
            textAlign = TextAlign.Center,
            lineBreak = LineBreak.Simple.copy(strategy = LineBreak.Strategy.Simple)
        )
        /**
         * Inherits colour, size, family, centring and line breaking from bodyRegular and changes
         * only the weight; it must stay below bodyRegular, as companion values initialise top to
         * bottom.
         */
        val bodyBold = bodyRegular.copy(
            fontWeight = FontWeight.W700
        )
        val title1 = TextStyle(
            color = KTColors.Neptune,
            fontSize = 36.sp,
            fontWeight = FontWeight.W400,
            fontFamily = roboto_semibold,
            textAlign = TextAlign.Center,
            lineBreak = LineBreak.Simple.copy(strategy = LineBreak.Strategy.Simple)
        )
        val title4 = TextStyle(
            color = KTColors.Neptune,
            fontSize = 20.sp,
            fontWeight = FontWeight.W400,
            fontFamily = roboto_semibold,
            textAlign = TextAlign.Center,
            lineBreak = LineBreak.Simple.copy(strategy = LineBreak.Strategy.Simple)
        )
        val smallBodyRegular = bodyRegular.copy(
            fontSize = 14.sp,
        )
        /**
         * Takes 14 sp from smallBodyRegular, then W700 and left alignment, so it is the only
         * derived style that is not centred.
         */
        val smallBodyBold = smallBodyRegular.copy(
            fontWeight = FontWeight.W700,
            textAlign = TextAlign.Left,
        )
        val title3 = TextStyle(
            color = KTColors.Nero,
            fontSize = 30.sp,
            fontWeight = FontWeight.W400,
            fontFamily = roboto_semibold,
            textAlign = TextAlign.Center,
            lineBreak = LineBreak.Simple.copy(strategy = LineBreak.Strategy.Simple)
        )
        val captionRegular = TextStyle(
            color = KTColors.DarkCharcoal,
            fontSize = 12.sp,
            fontWeight = FontWeight.W400,
            fontFamily = roboto,
            textAlign = TextAlign.Center,
            lineBreak = LineBreak.Simple.copy(strategy = LineBreak.Strategy.Simple)
        )
        /**
         * Built separately rather than copied from captionRegular, so it differs in colour and
         * weight while size, family and line breaking are repeated by hand.
         */
        val captionBold = TextStyle(
            color = KTColors.Venetian_Red,
            fontSize = 12.sp,
            fontWeight = FontWeight.W700,
            fontFamily = roboto,
            textAlign = TextAlign.Center,
            lineBreak = LineBreak.Simple.copy(strategy = LineBreak.Strategy.Simple)
        )

        /**
         * From here on no style sets textAlign, and all but this one leave colour unspecified.
         */
        val gameDashboardTitle1 = TextStyle(
            color = KTColors.MutedTealColor,
            fontSize = 24.sp,
            fontWeight = FontWeight.W700,
            fontFamily = roboto,
            lineBreak = LineBreak.Simple
        )

        val GameDashboardBadgeText = TextStyle(
            fontSize = 10.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = roboto,
            lineBreak = LineBreak.Simple
        )

        val gameDashboardHeadline1 = TextStyle(
            fontSize = 36.sp,
            fontWeight = FontWeight.W700,
            fontFamily = roboto_semibold
        )

        val gameDashboardTitle2 = TextStyle(
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = roboto_semibold,
            lineBreak = LineBreak.Simple.copy(strategy = LineBreak.Strategy.Simple)
        )

        val gameDashboardTitle3 = TextStyle(
            fontSize = 26.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = roboto_semibold,
            lineBreak = LineBreak.Simple.copy(strategy = LineBreak.Strategy.Simple)
        )

        /**
         * Same size, family and weight as gameDashboardTitle4, since FontWeight.Bold equals W700;
         * the two differ only in Title4 setting a line break.
         */
        val gameDashboardCaption = TextStyle(
            fontSize = 12.sp,
            fontWeight = FontWeight.W700,
            fontFamily = roboto
        )

        val gameDashboardTitle4 = TextStyle(
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = roboto,
            lineBreak = LineBreak.Simple.copy(strategy = LineBreak.Strategy.Simple)
        )

    }
}
