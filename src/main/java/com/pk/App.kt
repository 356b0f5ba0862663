/*
 * Application class for this flavor. It runs the SafeDK and a_2 hooks before CommonApp's onCreate,
 * starts Koin with the modules of four providers, and then initializes Papyrus with a map
 * initializer. A user has a valid profile only when hasFleetProfile() returns true.
 */
package com.pk

import android.content.Context
import android.support.multidex.MultiDex
import com.dynatrace.android.callback.a_2
import com.pk.initializers.MapInitializer
import com.pk.shared.ioc.RepositoryModules
import com.pk.shared.ioc.ServiceModules
import com.pk.shared.ioc.ViewModelModules
import com.pk.shared.models.User
import com.safedk.android.internal.DexBridge
import com.safedk.android.utils.Logger
import org.koin.core.context.startKoin
import papyrus.core.Papyrus

class App : CommonApp() {
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    override fun onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lcom/pk/App;->onCreate()V")
        // These hooks run before super.onCreate(), so they come before all of CommonApp's setup,
        // which calls a_2.i again.
        DexBridge.appClassOnCreateBefore(this)
        a_2.i(this)
        super.onCreate()
        // start Koin
        startKoin {
            // Each provider's defineModule() builds one Koin module, so adding a provider to this
            // list registers its definitions at startup.
            modules(
                listOf<KoinModuleProvider>(
                    CrossFlavorModules(),
                    ServiceModules(),
                    RepositoryModules(),
                    ViewModelModules(),
                ).map { it.defineModule() }
            )
        }

        // super.onCreate() has already called Papyrus.initialize with CommonApp's initializers, so
        // this second call adds MapInitializer after them.
        initPapyrus()
    }

    override fun hasValidProfile(user: User): Boolean = user.hasFleetProfile()

    private fun initPapyrus() {
        Papyrus.initialize(
            this,
            MapInitializer()
        )
    }
}
