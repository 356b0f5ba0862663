/*
 * Intent extra keys shared by WebViewActivity and its start helper.
 */
@file:JvmName("WebViewActivityKt")

package com.pk.shared.activity

const val WEBVIEW_KEY_URL = "URL"
const val WEBVIEW_KEY_HEADERS = "headers"
const val WEBVIEW_KEY_TITLE = "TITLE"
const val SHOULD_SHOW_TITLE = "SHOULD_SHOW_TITLE"
