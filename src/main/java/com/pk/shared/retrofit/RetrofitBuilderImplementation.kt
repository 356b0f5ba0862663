/*
 * Builds the main API Retrofit instance once, in the constructor, and returns it from getClient.
 * Its OkHttp client gets certificate pinning for the API_URL host, 60-second timeouts and three
 * interceptors, and Gson parses responses with a custom Date deserializer.
 */
package com.pk.shared.retrofit

import androidx.compose.runtime.internal.StabilityInferred

import com.google.android.gms.security.ProviderInstaller
import com.google.gson.GsonBuilder
import com.synevo.PapyrusApp
import com.pk.BuildConfig
import com.pk.initializers.BaseUrls
import com.pk.shared.jsonDeserializers.DateDeserializer
import com.pk.shared.retrofit.interceptors.HeaderInterceptor
import com.pk.shared.retrofit.interceptors.NetworkConnectionInterceptor

import java.net.URL
import java.util.Date
import java.util.concurrent.TimeUnit

import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@StabilityInferred(parameters = 0)
class RetrofitBuilderImplementation : HttpClientBuilder<Retrofit> {
    override fun getClient(): Retrofit {
        return retrofit
    }

    override fun getTimeout(): Int {
        return 60
    }

    var retrofit: Retrofit

    init {
        val okHttpClient = OkHttpClient.Builder()
        // If anything in this block throws, such as a malformed API_URL, the remaining steps are
        // skipped and the client is built with only what was set before the failure.
        try {
            try {
                ProviderInstaller.installIfNeeded(PapyrusApp.get())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val host = URL(BuildConfig.API_URL).host

            // Connections to the host fail unless its chain contains a key with this hash, so
            // rotating the server key needs a new API_CERT_PUBKEY.
            val createCertificatePinner = CertificatePinner.Builder()
                .add(host, BuildConfig.API_CERT_PUBKEY)
                .build()
            okHttpClient.certificatePinner(createCertificatePinner)

            // Interceptors run in the order added: NetworkConnectionInterceptor, then
            // HeaderInterceptor, then logging, which prints full bodies only in debug builds.
            okHttpClient.connectTimeout(getTimeout().toLong(), TimeUnit.SECONDS).readTimeout(
                getTimeout().toLong(),
                TimeUnit.SECONDS
            ).writeTimeout(getTimeout().toLong(), TimeUnit.SECONDS).addInterceptor(
                NetworkConnectionInterceptor()
            ).addInterceptor(HeaderInterceptor())
                .addInterceptor(HttpLoggingInterceptor().setLevel(if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE))
        } catch (e: Exception) {

            e.printStackTrace()
        }

        // The base URL comes from BaseUrls.api, while pinning covers only the host parsed from
        // API_URL.
        var retrofitBuilder = Retrofit.Builder().baseUrl(BaseUrls.api).client(okHttpClient.build())
        var gsonBuilder = GsonBuilder()
        // Every Date field in responses is read by DateDeserializer instead of by Gson's default
        // date parsing.
        gsonBuilder.registerTypeAdapter(Date::class.java, DateDeserializer())


        retrofitBuilder = retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
        this.retrofit = retrofitBuilder.build()
    }

}
