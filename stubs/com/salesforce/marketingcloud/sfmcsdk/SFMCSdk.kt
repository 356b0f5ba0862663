// Stand-in for the Salesforce Marketing Cloud SDK's entry point (not served): configure, the ready SDK with its
// push module and identity. State is held in memory; nothing goes over the network.
package com.salesforce.marketingcloud.sfmcsdk

import android.content.Context
import com.salesforce.marketingcloud.MarketingCloudConfig
import com.salesforce.marketingcloud.MarketingCloudSdk

class SFMCSdk private constructor() {
    val identity = Identity()
    private val pushModule = MarketingCloudSdk()

    fun mp(listener: PushModuleReadyListener) = listener.ready(pushModule)

    class Identity {
        var profileId: String? = null
            private set

        fun setProfileId(value: String) {
            profileId = value
        }
    }

    enum class InitializationStatus { SUCCESS }

    fun interface InitializationListener {
        fun complete(status: InitializationStatus)
    }

    fun interface ReadyListener {
        fun ready(sdk: SFMCSdk)
    }

    fun interface PushModuleReadyListener {
        fun ready(module: MarketingCloudSdk)
    }

    companion object {
        private val sdk = SFMCSdk()
        var config: SFMCSdkModuleConfig? = null
            private set

        /**
         * This always reports SUCCESS before returning, and requestSdk hands out the SDK even
         * before configure runs. The SDK initialises asynchronously, can fail, and answers
         * requestSdk only once it is ready.
         */
        @JvmStatic
        fun configure(context: Context, config: SFMCSdkModuleConfig, listener: InitializationListener) {
            this.config = config
            listener.complete(InitializationStatus.SUCCESS)
        }

        @JvmStatic
        fun requestSdk(listener: ReadyListener) = listener.ready(sdk)
    }
}

class SFMCSdkModuleConfig private constructor(val pushModuleConfig: MarketingCloudConfig?) {
    class Builder {
        private var pushModuleConfig: MarketingCloudConfig? = null

        fun setPushModuleConfig(value: MarketingCloudConfig) = apply { pushModuleConfig = value }
        fun build() = SFMCSdkModuleConfig(pushModuleConfig)
    }
}
