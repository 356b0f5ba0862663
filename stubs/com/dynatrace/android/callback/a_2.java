// Stand-in for the monitoring agent's instrumentation hooks (com.dynatrace.android.callback, minified a_2; the
// agent is not served). Each hook passes through: the connection calls return what the connection returns,
// the enter/exit and start hooks do nothing.
package com.dynatrace.android.callback;

import android.app.Application;
import android.view.View;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;

public final class a_2 {
    /** Agent start, at Application.onCreate. */
    public static void i(Application app) {
    }

    /** A connection was opened. */
    public static void v(URLConnection connection) {
    }

    /** getOutputStream. */
    public static OutputStream c(HttpURLConnection connection) throws IOException {
        return connection.getOutputStream();
    }

    /** getResponseCode. */
    public static int f(HttpURLConnection connection) throws IOException {
        return connection.getResponseCode();
    }

    /** getInputStream. */
    public static InputStream a(HttpURLConnection connection) throws IOException {
        return connection.getInputStream();
    }

    /** onClick enter / exit. */
    public static void g(View view) {
    }

    public static void h() {
    }

    /** onItemSelected enter / exit. */
    public static void l(View view) {
    }

    public static void m() {
    }

    /** onPageSelected enter / exit. */
    public static void r() {
    }

    public static void s() {
    }
}
