package app.melvalor.core;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.LogUtil;

import java.util.HashMap;

/**
 * Shared SDK components, created lazily on first access.
 */
@SuppressLint("StaticFieldLeak")
public final class ServiceLocator {

    /**
     * Host application, set through setApplication.
     */
    public static Application application;

    public static ConnectivityMonitor networkMonitor;

    public static PushTokenUpdater pushTokenUpdater;

    /**
     * Sentinel marking a Lazy value that has not been created yet.
     */
    public static final Object lock = new Object();

    /**
     * Get the application context of the host application, if one was set.
     */
    @Nullable
    public static Context getContext() {
        // Synchronizes on the class so the read pairs with the synchronized setApplication;
        // returns null until an Application has been set.
        synchronized (ServiceLocator.class) {
            return (application != null) ? application.getApplicationContext() : null;
        }
    }

    public static AppLifecycleManager store;

    /**
     * @return Current app state
     */
    @Nullable
    public static synchronized AppLifecycleManager getStore() {
        // Created at most once; the synchronized method keeps concurrent first calls from building
        // two instances.
        if (store == null) {
            // global state, shared
            store = new AppLifecycleManager();
        }
        return store;
    }

    public static CampaignDispatcher campaigns;

    /**
     * @return Current campaign state
     */
    @NonNull
    public static synchronized CampaignDispatcher getCampaigns() {
        // The context map and loaded config are set before the field is published, so later
        // callers never see a half-built dispatcher.
        if (campaigns == null) {
            // global state, shared
            campaigns = new CampaignDispatcher();
            campaigns.contexts = new HashMap<>();
            campaigns.loadConfig();
        }
        return campaigns;
    }

    public static Config config;

    /**
     * @return current configuration layers
     */
    @NonNull
    public static synchronized Config getConfig() {
        if (config == null) {
            config = new Config();
        }
        return config;
    }

    public static SdkCore session;

    /**
     * @return SDK session
     */
    @NonNull
    public static synchronized SdkCore getSession() {
        if (session == null) {
            // global state, shared
            session = new SdkCore();
        }
        return session;
    }

    public static ContextTracker globalLog;

    /**
     * Tracker for the "Global" context.
     */
    @NonNull
    public static synchronized ContextTracker getGlobalLog() {
        if (globalLog == null) {
            globalLog = new ContextTracker("Global");
        }
        return globalLog;
    }

    public static EventQueue events;

    @NonNull
    public static synchronized EventQueue getEvents() {
        if (events == null) {
            events = new EventQueue();
        }
        return events;
    }

    public static EventSender sender;

    @NonNull
    public static synchronized EventSender getSender() {
        if (sender == null) {
            // Built in a local and assigned last, so the field holds only a sender whose config
            // and URLs are already loaded.
            EventSender newSender = new EventSender();
            newSender.config = getConfig();
            newSender.loadUrls();
            sender = newSender;
        }
        return sender;
    }

    public static MessageUiManager messageUiManager;

    @NonNull
    public static synchronized MessageUiManager getMessageUiManager() {
        if (messageUiManager == null) {
            messageUiManager = new MessageUiManager();
        }
        return messageUiManager;
    }

    /**
     * Set host Application.
     */
    public static synchronized void setApplication(@NonNull android.app.Application app) {
        application = app;
        // Clears the stored value and logs when the check fails, leaving getContext returning
        // null.
        if (!(app instanceof Application)) {
            application = null;
            LogUtil.log(Integer.MAX_VALUE,
                    "Melvalor", null, "Expected instance of Application but given: " + app);
        }
    }

    /**
     * A thread-safe store that creates its value once, on first access.
     * @param <T>
     */
    public static abstract class Lazy<T> {
        /**
         * Holds the lock sentinel until the value has been created.
         */
        public volatile Object value = lock;

        /**
         * @return new instance to store
         */
        @NonNull
        public abstract T create();

        /**
         * Return the previously stored value, or create and store a new one.
         * @return stored instance
         */
        @NonNull
        public final T get() {
            // Double-checked creation: the volatile read skips the lock once a value exists, and
            // the second read under the lock stops two threads from both calling create.
            Object v = value;
            if (v == lock) {
                synchronized (this) {
                    v = value;
                    if (v == lock) {
                        v = create();
                        value = v;
                    }
                }
            }
            // Unchecked cast; value only ever holds the result of create once it differs from the
            // lock sentinel.
            return (T) v;
        }
    }

    /**
     * A variable store.
     * @param <T>
     */
    public static abstract class Holder<T> {
        /**
         * Volatile so a value written by one thread is seen by others without locking.
         */
        public volatile Object value;
    }
}
