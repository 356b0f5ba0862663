/*
 * Reads facts about the host app through the context held by ServiceLocator: its package name, its
 * version label, and whether it is a debug build. Debug detection first finds the host's
 * BuildConfig class by reflection and reads its DEBUG field. The result is cached in debugFlag, so
 * the reflective lookup runs only while debugFlag is null. When that value is false, the
 * FLAG_DEBUGGABLE bit of ApplicationInfo decides instead. A missing context, package or
 * BuildConfig yields null or false instead of an exception.
 */
package app.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.Nullable;

import java.lang.reflect.Field;

import app.melvalor.core.ServiceLocator;

public final class HostAppUtil {
    // Cached DEBUG value of the host BuildConfig, accessed under the class lock
    public static Boolean debugFlag;

    /**
     * Prefers versionName; when it is null or empty, the numeric versionCode is returned as text,
     * so a build with versionCode 42 and no name yields "42". Returns null when there is no
     * context or the package manager cannot find the app's own package.
     */
    @Nullable
    public static String getAppVersionName() {
        Context appContext = ServiceLocator.getContext();
        if (appContext == null) {
            LogUtil.log(4000,
                    "HostAppUtil",
                    null,
                    "App Context null, unable to get app version name");
            return null;
        }
        try {
            PackageInfo packageInfo = appContext
                    .getPackageManager()
                    .getPackageInfo(appContext.getPackageName(), 0);
            return StringUtil.isNotEmpty(packageInfo.versionName) ?
                    packageInfo.versionName :
                    String.valueOf(packageInfo.versionCode);
        } catch (PackageManager.NameNotFoundException packageException) {
            LogUtil.log(4000, "HostAppUtil", packageException, "Unable to get app version");
        }
        return null;
    }

    /**
     * Returns null instead of throwing for any lookup failure; a null packageName becomes the
     * class name "null.BuildConfig", which fails to load and so also yields null.
     */
    @Nullable
    public static Class<?> findBuildConfig(String packageName) {
        try {
            return Class.forName(packageName + ".BuildConfig");
        } catch (Exception classException) {
            return null;
        }
    }

    @Nullable
    public static String getAppPackageName() {
        Context appContext = ServiceLocator.getContext();
        if (appContext == null) {
            LogUtil.log(4000,
                    "HostAppUtil",
                    null,
                    "App Context null, unable to get app package name");
            return null;
        }
        return appContext.getPackageName();
    }

    public static boolean isAppDebuggable() {
        Context appContext;
        synchronized (ServiceLocator.class) {
            appContext = ServiceLocator.application;
        }
        if (appContext == null) {
            LogUtil.log(4000,
                    "HostAppUtil",
                    null,
                    "Application null, unable to determine app debug/debuggable");
            return false;
        }
        // Method 1: Get the DEBUG value from the BuildConfig class
        // - Requires synchronized access to debugFlag variable
        synchronized (HostAppUtil.class) {
            if (debugFlag == null) {
                // getAppPackageName reads ServiceLocator.getContext(), not the application read
                // above, so it may return null here; findBuildConfig then returns null and the
                // fallback below runs.
                Class<?> buildConfigClass = findBuildConfig(getAppPackageName());
                if (buildConfigClass == null) {
                    // Could not find host BuildConfig class, get application package
                    //  name from internal class, ensure valid to search
                    String appPackageName = appContext.getClass().getPackage().getName();
                    // The Application subclass can sit in a package other than the app's package
                    // name, so its package is tried as a second place to find BuildConfig.
                    // Packages starting with android. or com.google. are left out of that search.
                    if (appPackageName != null &&
                            !appPackageName.startsWith("android.") &&
                            !appPackageName.startsWith("com.google.")
                    ) {
                        buildConfigClass = findBuildConfig(appPackageName);
                    }
                }
                // Default to false, if found then set to checked value
                debugFlag = false;
                if (buildConfigClass == null) {
                    LogUtil.log(4000, "HostAppUtil", null, "Unable to find BuildConfig");
                } else {
                    try {
                        // Found the BuildConfig class, get the setting for DEBUG
                        Field debugField = buildConfigClass.getField("DEBUG");
                        Class<?> debugFieldType = debugField.getType();
                        // Only a boolean or Boolean DEBUG is accepted. Any other type is thrown
                        // here so the same catch logs it as it would a missing or inaccessible
                        // field, and debugFlag stays false.
                        if (debugFieldType == boolean.class || debugFieldType == Boolean.class) {
                            debugFlag = debugField.getBoolean(null);
                        } else {
                            throw new Exception("DEBUG unexpected type: " + debugFieldType);
                        }
                    } catch (Exception debugFieldException) {
                        // Unable to access the DEBUG Field in BuildConfig
                        LogUtil.log(4000,
                                "HostAppUtil",
                                debugFieldException,
                                "Unable to access BuildConfig/DEBUG");
                    }
                }
            }
            // At this point, only true if found Field and is true
            if (debugFlag) {return true;}
        }
        // Method 2: Fall back to the debuggable flag of the ApplicationInfo
        ApplicationInfo applicationInfo = appContext.getApplicationInfo();
        // Reached whenever the cached BuildConfig value is false, including when no BuildConfig
        // was found, so the manifest debuggable flag decides; flags with FLAG_DEBUGGABLE set give
        // true.
        if (applicationInfo == null) {
            LogUtil.log(2000, "HostAppUtil", null, "Unable to get ApplicationInfo");
            return false;
        } else {
            return (applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        }
    }
}
