/*
 * Wraps a kind code, a boolean and a target, and run() passes the flag and the target to one of
 * three static methods chosen by the kind. It works the same way as a_2, but the kind-to-method
 * mapping is different.
 */
package androidx.camera.video.internal.audio;

import com.google.firebase.installations.FirebaseInstallations;
import com.pk.shared.view.fields.BaseEditTextWithHint;

public final class b implements Runnable {
    // Selects which of the bound calls run() performs.
    public final int d;
    public final Object f;
    public final boolean e;

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.d;
        boolean flag = this.e;
        Object target = this.f;
        switch (kind) {
            case 0:
                AudioSource.f((AudioSource.AudioSourceCallback) target, flag);
                return;
            case 1:
                FirebaseInstallations.d((FirebaseInstallations) target, flag);
                return;
            default:
                // Unlike the other branches, this one passes the flag before the target.
                BaseEditTextWithHint.applyErrorBackground(flag, (BaseEditTextWithHint) target);
                return;
        }
    }

    public b(int kind, boolean flag, Object target) {
        this.d = kind;
        this.e = flag;
        this.f = target;
    }

    /**
     * Fixes the kind at 2, so run() always takes the default branch and calls
     * applyErrorBackground.
     */
    public b(boolean flag, BaseEditTextWithHint target) {
        this.d = 2;
        this.e = flag;
        this.f = target;
    }

}
