/*
 * Holds a kind code and three untyped arguments. run() casts them to the parameter types of one of
 * six static methods and calls it. Fields e, f and g feed the first, second and third parameter in
 * that order. Because every slot is Object, a kind that does not match its arguments compiles fine
 * and fails only with a ClassCastException when run() executes.
 */
package androidx.camera.video.internal.audio;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DefaultSpecialEffectsController;
import androidx.fragment.app.FragmentTransitionImpl;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.EnhancedIntentService;
import com.google.firebase.perf.session.gauges.GaugeManager;
import com.google.firebase.perf.v1.ApplicationProcessState;
import com.pk.shared.extension.FirebaseAnalyticsExtensionKt;
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk;
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkModuleConfig;

import java.util.concurrent.Executor;

import callbacks.DebouncedClickAction;

public final class d implements Runnable {
    // Selects which of the bound calls run() performs.
    public final int d;
    /**
     * First argument of the chosen call. Its required type depends on d, for example AudioSource
     * for kind 0 or String for kind 4.
     */
    public final Object e;
    public final Object f;
    public final Object g;

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.d;
        Object third = this.g;
        Object second = this.f;
        Object first = this.e;
        switch (kind) {
            case 0:
                AudioSource.j((AudioSource) first, (Executor) second, (AudioSource.AudioSourceCallback) third);
                return;
            case 1:
                DefaultSpecialEffectsController.e((FragmentTransitionImpl) first, (View) second, (Rect) third);
                return;
            case 2:
                EnhancedIntentService.b((EnhancedIntentService) first, (Intent) second, (TaskCompletionSource) third);
                return;
            case 3:
                GaugeManager.c((GaugeManager) first, (String) second, (ApplicationProcessState) third);
                return;
            case 4:
                // Here the first slot holds a String rather than a receiver, and the Bundle sits
                // in the middle slot.
                FirebaseAnalyticsExtensionKt.logShakeBundleEvent((String) first, (Bundle) second, (String) third);
                return;
            // Kind 5, or any value outside 0 to 4, reaches this branch.
            default:
                SFMCSdk.Companion.b((SFMCSdkModuleConfig) first, (DebouncedClickAction) second, (Context) third);
                return;
        }
    }

    /**
     * Takes the kind last, unlike the kind-first constructors of a_2, b and e. Swapping the order
     * still compiles because the three slots are untyped.
     */
    public d(Object first, Object second, Object third, int kind) {
        this.d = kind;
        this.e = first;
        this.f = second;
        this.g = third;
    }

}
