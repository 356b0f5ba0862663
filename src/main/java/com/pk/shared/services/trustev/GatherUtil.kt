/*
 * Collects device and environment facts into org.json objects for session requests. gatherDetails
 * builds the per-request detail record: UTC timestamp, fixed user agent, package name, Wi-Fi IP
 * and OS version. gatherDeviceInformation wraps a device tag and the attribute set from
 * gatherAttributes, which reads display metrics, locales, package version and the CPU name. Each
 * call builds fresh objects from current system state and keeps nothing between calls.
 */
package com.pk.shared.services.trustev

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import android.text.format.Formatter

import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import org.json.JSONException
import org.json.JSONObject

object GatherUtil {

    private const val TRUSTEV_MOBILE_SDK = "Trustev Android SDK"
    /**
     * The 'Z' is literal text, which matches only because each formatter below has its zone set to
     * UTC.
     */
    private const val TIMEZONE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    private const val UTC = "UTC"
    private const val ANDROID = "Android"
    private const val ANDROID_BUILD = ANDROID + ": "

    private const val ATTRIBUTES = "Attributes"

    private const val WINDOW_DEVICE_PIXEL_RATIO = "WindowDevicePixelRatio"
    private const val NAVIGATOR_BUILD_ID = "NavigatorBuildID"
    private const val NAVIGATOR_CPU_CLASS = "NavigatorCpuClass"
    private const val NAVIGATOR_PLATFORM = "NavigatorPlatform"
    private const val NAVIGATOR_USER_AGENT = "NavigatorUserAgent"
    private const val NAVIGATOR_USER_LANGUAGE = "NavigatorUserLanguage"
    private const val NAVIGATOR_LANGUAGE = "NavigatorLanguage"
    private const val NAVIGATOR_SYSTEM_LANGUAGE = "NavigatorSystemLanguage"
    private const val NAVIGATOR_APP_CODE_NAME = "NavigatorAppCodeName"
    private const val NAVIGATOR_APP_VERSION = "NavigatorAppVersion"
    private const val NAVIGATOR_APP_NAME = "NavigatorAppName"
    private const val SCREEN_WIDTH = "ScreenWidth"
    private const val SCREEN_HEIGHT = "ScreenHeight"
    private const val SCREEN_DEVICE_XDPI = "ScreenDeviceXDPI"
    private const val SCREEN_DEVICE_YDPI = "ScreenDeviceYDPI"

    private const val DEVICE_IDENTIFIER = "DeviceIdentifier"
    private const val OS = "OS"
    private const val TIMESTAMP = "Timestamp"
    private const val USER_AGENT = "UserAgent"
    private const val HOST = "Host"
    private const val BROWSER = "Browser"
    private const val CLIENT_IP = "ClientIp"

    /**
     * The result holds Timestamp, UserAgent, Host and Browser (both the package name), ClientIp
     * and OS; TrustevClient adds a Referer key to it afterwards.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun gatherDetails(context: Context): JSONObject {

        val details = JSONObject()
        // A new formatter is built per call, so concurrent callers never share a SimpleDateFormat,
        // which is not thread-safe.
        val df = SimpleDateFormat(TIMEZONE_FORMAT, Locale.UK)
        df.timeZone = TimeZone.getTimeZone(UTC)

        details.put(TIMESTAMP, df.format(Date()))
        details.put(USER_AGENT, TRUSTEV_MOBILE_SDK)
        val packageName = context.packageName
        details.put(HOST, packageName)
        details.put(BROWSER, packageName)

        val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val wifiInfo = wifiManager.connectionInfo
        val ipAddress = wifiInfo.ipAddress
        // formatIpAddress renders the int from WifiInfo as a dotted IPv4 string; only the Wi-Fi
        // connection is consulted, so addresses on other networks are not reported.
        details.put(CLIENT_IP, Formatter.formatIpAddress(ipAddress))
        details.put(OS, ANDROID_BUILD + Build.VERSION.RELEASE)

        return details
    }

    /**
     * DeviceIdentifier comes from TrustevClient.getDeviceTag: the secure Android ID, or the
     * installation id file as a fallback.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun gatherDeviceInformation(context: Context): JSONObject {

        val device = JSONObject()
        val df = SimpleDateFormat(TIMEZONE_FORMAT, Locale.UK)
        df.timeZone = TimeZone.getTimeZone(UTC)

        device.put(TIMESTAMP, df.format(Date()))
        device.put(DEVICE_IDENTIFIER, TrustevClient.getDeviceTag(context))
        device.put(ATTRIBUTES, gatherAttributes(context))
        return device
    }

    /**
     * Reads only the first line of /proc/cpuinfo and returns the text after the first colon and
     * its following whitespace, e.g. "processor\t: 0" yields "0". Null when that line has no such
     * separator or the file cannot be read.
     */
    private val cpuName: String?
        get() {
            try {
                val reader = BufferedReader(FileReader("/proc/cpuinfo"))
                val line = reader.readLine()
                reader.close()
                val cpuArgs = line!!.split(":\\s+".toRegex(), limit = 2).toTypedArray()

                if (cpuArgs.size >= 2) {
                    return cpuArgs[1]
                }
            } catch (e: IOException) {
                // CPU name is optional
            }

            return null
        }

    /**
     * A null cpuName makes org.json's put remove NAVIGATOR_CPU_CLASS, so that key may be absent
     * from the result.
     */
    @Throws(JSONException::class)
    fun gatherAttributes(context: Context): JSONObject {
        val attributes = JSONObject()

        val metrics = context.resources.displayMetrics

        attributes.put(WINDOW_DEVICE_PIXEL_RATIO, metrics.density)
        attributes.put(NAVIGATOR_BUILD_ID, Build.VERSION.SDK_INT)
        attributes.put(NAVIGATOR_PLATFORM, ANDROID)
        attributes.put(NAVIGATOR_USER_AGENT, TRUSTEV_MOBILE_SDK)
        // language gives only the code, e.g. "en", while toString on the next line gives e.g.
        // "en_GB"; the system entry reads the JVM default locale instead of the resources
        // configuration.
        attributes.put(NAVIGATOR_LANGUAGE, context.resources.configuration.locale.language)
        attributes.put(NAVIGATOR_USER_LANGUAGE, context.resources.configuration.locale.toString())
        attributes.put(NAVIGATOR_SYSTEM_LANGUAGE, Locale.getDefault().toString())
        // If the package info lookup fails, NavigatorAppCodeName and NavigatorAppVersion are left
        // out and gathering continues.
        try {
            val manager = context.packageManager
            val info = manager.getPackageInfo(
                    context.packageName, 0)

            attributes.put(NAVIGATOR_APP_CODE_NAME, info.versionName)
            attributes.put(NAVIGATOR_APP_VERSION, info.versionCode)
        } catch (e: Exception) {
            // package info is optional
        }

        attributes.put(NAVIGATOR_CPU_CLASS, cpuName)

        val height = metrics.heightPixels
        val width = metrics.widthPixels
        attributes.put(SCREEN_WIDTH, width)
        attributes.put(SCREEN_HEIGHT, height)
        attributes.put(SCREEN_DEVICE_XDPI, metrics.xdpi)
        attributes.put(SCREEN_DEVICE_YDPI, metrics.ydpi)
        attributes.put(NAVIGATOR_APP_NAME, context.packageName)

        return attributes
    }

}
