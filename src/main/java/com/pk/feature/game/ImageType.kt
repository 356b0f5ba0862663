/*
 * Names the image slots a game uses: cover, prize, three non-winning.
 */
package com.pk.feature.game

enum class ImageType {
  COVER, PRIZE_IMAGE, NON_WINNING_IMAGE_1, NON_WINNING_IMAGE_2, NON_WINNING_IMAGE_3
}
