/*
 * Builds the six fixed contact-us categories, in this order, each labelled from a string resource
 * looked up through string().
 */
@file:JvmName("ContactUsCategoryFragmentKt")

package com.pk.feature.contact_us

import com.pk.R
import com.synevo.util.Res.string

fun getCategoryList() = listOf(
    CategoryItem(string(R.string.food)),
    CategoryItem(string(R.string.fuel)),
    CategoryItem(string(R.string.rewards)),
    CategoryItem(string(R.string.general)),
    CategoryItem(string(R.string.scrip_cards)),
    CategoryItem(string(R.string.privacy)))
