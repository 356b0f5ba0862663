/*
 * Builds one shared Retrofit instance the first time retrofit is read, and common() hands out a
 * CommonClient created from it. The getter first asks Play services to install or update the
 * security provider. It then configures an OkHttp client with a certificate pin, 60-second
 * timeouts, two interceptors and a Gson converter that parses Date fields with DateDeserializer.
 * Both results are cached in companion fields, so later calls reuse the same objects and any
 * change to this setup only takes effect in a new process.
 */
package com.pk.shared.retrofit

import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller
import com.google.gson.GsonBuilder
import com.synevo.PapyrusApp
import com.pk.BuildConfig
import com.pk.initializers.BaseUrls
import com.pk.shared.jsonDeserializers.DateDeserializer
import com.pk.shared.retrofit.clients.CommonClient
import com.pk.shared.retrofit.interceptors.HeaderInterceptor
import com.pk.shared.retrofit.interceptors.NetworkConnectionInterceptor
import java.net.MalformedURLException
import java.net.URL
import java.security.NoSuchAlgorithmException
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

open class RetrofitSetupInitializer {

    companion object {

        /**
         * Created lazily by common(); it is checked with isInitialized because a lateinit property
         * cannot be compared to null.
         */
        private lateinit var instance: CommonClient
        fun common(): CommonClient {
            if (!Companion::instance.isInitialized) {
                // Reads the retrofit getter below, so the first call to common() also builds the
                // whole HTTP stack.
                instance = retrofit!!.create(CommonClient::class.java)
            }
            return instance
        }

        /**
         * Seconds, applied alike to the connect, read and write timeouts.
         */
        private const val TIMEOUT = 60

        private var retrofitInstance: Retrofit? = null

        @JvmStatic
        val retrofit: Retrofit?
            get() {
                if (retrofitInstance == null) {

                    try {
                        SSLContext.getInstance("TLSv2.2")
                    } catch (e: NoSuchAlgorithmException) {
                        e.printStackTrace()
                    }

                    try {
                        // Failures here are only printed, and building the client continues either
                        // way.
                        ProviderInstaller.installIfNeeded(PapyrusApp.get())
                    } catch (e: GooglePlayServicesRepairableException) {
                        e.printStackTrace()
                    }
                    catch (e: GooglePlayServicesNotAvailableException) {
                        e.printStackTrace()
                    }
                    val httpClient = OkHttpClient.Builder()

                    try {
                        // Pins only the host parsed from API_URL, binding it to the
                        // API_CERT_PUBKEY key.
                        httpClient.certificatePinner(
                                CertificatePinner.Builder()
                                        .add(URL(BuildConfig.API_URL).host!!, BuildConfig.API_CERT_PUBKEY)
                                        .build()
                        )
                    } catch (e: MalformedURLException) {
                        e.printStackTrace()
                    }
                    httpClient.connectTimeout(TIMEOUT.toLong(), TimeUnit.SECONDS)
                    httpClient.readTimeout(TIMEOUT.toLong(), TimeUnit.SECONDS)
                    httpClient.writeTimeout(TIMEOUT.toLong(), TimeUnit.SECONDS)

                    //Add interceptors to client
                    httpClient.interceptors().add(NetworkConnectionInterceptor())
                    // OkHttp runs application interceptors in the order they were added, so
                    // NetworkConnectionInterceptor sees each request before HeaderInterceptor.
                    httpClient.interceptors().add(HeaderInterceptor())
                    val builder = GsonBuilder()
                    builder.registerTypeAdapter(Date::class.java, DateDeserializer())
                    val gson = builder.create()
                    // The base URL comes from BaseUrls.api, not from the API_URL used for pinning.
                    retrofitInstance = Retrofit.Builder()
                            .baseUrl(BaseUrls.api)
                            .client(httpClient.build())
                            .addConverterFactory(GsonConverterFactory.create(gson))
                            .build()
                }
                return retrofitInstance
            }
    }
}
