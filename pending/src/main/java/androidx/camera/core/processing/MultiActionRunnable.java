/*
 * Defers one of thirteen single-argument calls behind a Runnable, selected by an integer fixed at
 * construction. The one stored object is cast to whatever type the chosen branch needs. The
 * branches span camera processing, camera lifecycle, audio capture, Compose text input and view
 * interop, animation, performance tracing, and several app screens and views. Any caller that
 * needs a deferred call on one object can build it from this class by choosing the matching code.
 */
package androidx.camera.core.processing;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.video.internal.audio.AudioSource;
import androidx.camera.video.internal.audio.AudioStream;
import androidx.camera.video.internal.audio.SilentAudioStream;
import androidx.compose.ui.text.input.TextInputServiceAndroid;
import androidx.compose.ui.viewinterop.AndroidViewHolder;

import com.airbnb.lottie.f0_2;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.pk.feature.contact_us.ContactUsActivity;
import com.pk.feature.inbox.InboxActivity;
import com.pk.shared.genericFragments.BaseToolbarFragment;
import com.pk.shared.view.SmartStepAnimator;
import com.pk.shared.view.fields.BaseEditTextWithHint;

import location.LocationFilterTarget;

public final class MultiActionRunnable implements Runnable {

    /**
     * Codes 0 to 11 each pick a fixed call. Code 12 and every value outside that range reach the
     * default hint-layout refresh, which fails on its cast unless arg0 is a BaseEditTextWithHint.
     */
    public final int action;
    /**
     * Single target shared by every branch; its real type must match the branch chosen by action,
     * or run() throws ClassCastException.
     */
    public final Object arg0;

    public MultiActionRunnable(Object arg0, int action) {
        this.action = action;
        this.arg0 = arg0;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                SurfaceEdge.c((SurfaceEdge) this.arg0);
                break;
            case 1:
                ProcessCameraProvider.e((ProcessCameraProvider) this.arg0);
                break;
            case 2:
                AudioSource.i((AudioSource) this.arg0);
                break;
            case 3:
                SilentAudioStream.a((AudioStream.AudioStreamCallback) this.arg0);
                break;
            case 4:
                TextInputServiceAndroid.a((TextInputServiceAndroid) this.arg0);
                break;
            case 5:
                // The stored object is cast to LocationFilterTarget, not AndroidViewHolder, before
                // it is passed to the AndroidViewHolder static call.
                AndroidViewHolder.a((LocationFilterTarget) this.arg0);
                break;
            case 6:
                ((f0_2) this.arg0).c();
                break;
            case 7:
                AppStartTrace.a((AppStartTrace) this.arg0);
                break;
            case 8:
                ContactUsActivity.proceedToNextStep((ContactUsActivity) this.arg0);
                break;
            case 9:
                InboxActivity.reload((InboxActivity) this.arg0);
                break;
            case 10:
                BaseToolbarFragment.runPostedAction((BaseToolbarFragment) this.arg0);
                break;
            case 11:
                SmartStepAnimator.styleTime((SmartStepAnimator) this.arg0);
                break;
            default:
                BaseEditTextWithHint.refreshHintLayout((BaseEditTextWithHint) this.arg0);
                break;
        }
    }
}
