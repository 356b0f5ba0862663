/*
 * Mutable holder for one log line's data: time, text, thread, source location, tag and process id.
 * Its Severity enum maps the public LogLevel to a one-letter level with a fixed numeric code.
 */
package com.bugfender.sdk.internal.log;

import com.bugfender.sdk.LogLevel;

import java.util.Date;

public final class LogEntry {

    public long timestamp;
    public Date date;
    public String message;
    public String threadName;
    public String fileName;
    public int line;
    public String className;
    public String methodName;
    public String tag;
    public int pid;

    public enum Severity {

        D(0x00), W(0x01), E(0x02), T(0x03), I(0x04), F(0x05);
        private final int code;

        Severity(int code) { this.code = code; }

        public int getCode() { return code; }


        /**
         * Each LogLevel constant maps to its matching letter, and anything else falls back to D. A
         * null level throws NullPointerException at the switch.
         */
        public static Severity fromLogLevel(LogLevel level){
            Severity severity;

            switch (level) {
                case Error:
                    severity = Severity.E;
                    break;
                case Warning:
                    severity = Severity.W;
                    break;
                case Info:
                    severity = Severity.I;
                    break;
                case Debug:
                    severity = Severity.D;
                    break;
                case Trace:
                    severity = Severity.T;
                    break;
                case Fatal:
                    severity = Severity.F;
                    break;
                default:
                    severity = Severity.D;
                    break;
            }
            return severity;
        }
    }
}
