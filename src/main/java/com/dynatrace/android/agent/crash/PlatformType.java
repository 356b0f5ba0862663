/*
 * Holds a single constant, JAVA, which CrashData carries as its platformType.
 */
package com.dynatrace.android.agent.crash;

/** The platform a crash report comes from. */
public enum PlatformType {
    JAVA
}
