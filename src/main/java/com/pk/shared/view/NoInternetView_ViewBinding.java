/*
 * Binding for NoInternetView that sets its noInternet field from the layout and makes taps on the
 * retry view call NoInternetView.retry. It keeps the retry view in a field so unbind can detach
 * the click listener it attached, and nulls the bound field and both references. A second unbind
 * throws IllegalStateException.
 */
package com.pk.shared.view;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pk.R;

public final class NoInternetView_ViewBinding implements Unbinder {
    private NoInternetView target;
    private View retryView;

    @UiThread
    public NoInternetView_ViewBinding(NoInternetView noInternetView) {
        this(noInternetView, noInternetView);
    }

    @UiThread
    public NoInternetView_ViewBinding(final NoInternetView noInternetView, View view) {
        this.target = noInternetView;
        // The noInternet field has the type NoInternetView, so the view with the no_internet id
        // under the root is looked up as a NoInternetView.
        noInternetView.noInternet = Utils.findRequiredViewAsType(view.findViewById(R.id.no_internet), R.id.no_internet, "field 'noInternet'", NoInternetView.class);
        // Only the view is needed here, not a typed field, because the binding just attaches a
        // listener to it.
        View retry = Utils.findRequiredView(view, R.id.retry, "method 'retry'");
        this.retryView = retry;
        // The debouncing listener keeps quick repeated taps from each reaching doClick, so a burst
        // of taps calls retry once.
        retry.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                noInternetView.retry();
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        NoInternetView noInternetView = this.target;
        if (noInternetView != null) {
            this.target = null;
            noInternetView.noInternet = null;
            // The anonymous listener captures the NoInternetView. Clearing it from the retry view
            // before dropping retryView stops that view from keeping the NoInternetView reachable.
            this.retryView.setOnClickListener(null);
            this.retryView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
