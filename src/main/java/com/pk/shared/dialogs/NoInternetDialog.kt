package com.pk.shared.dialogs

import com.pk.R

/**
 * The alert for an action that needs a connection while there is none.
 */
fun getNoInternetDialog(): DialogActivity.Builder =
    AlertDialog.Builder()
        .title(R.string.ope)
        .drawable(R.drawable.ic_no_internet)
        .message(R.string.no_internet)
        .positive(R.string.okay)
