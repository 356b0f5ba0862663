/*
 * Six constants in this order, so the ordinal runs from 0 for Debug to 5 for Fatal.
 */
package com.bugfender.sdk;

/** The level a log entry is written at; LogEntry.Severity maps each to its code. */
public enum LogLevel {
    Debug, Warning, Error, Trace, Info, Fatal
}
