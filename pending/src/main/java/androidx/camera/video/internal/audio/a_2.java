/*
 * Wraps one boolean and one target object so that run() can pass both to a static method picked by
 * the kind code in d. The target's runtime type has to match the cast used for that kind.
 */
package androidx.camera.video.internal.audio;

import com.google.firebase.installations.FirebaseInstallations;

public final class a_2 implements Runnable {
    // Selects which of the bound calls run() performs.
    public final int d;
    /**
     * Receiver for the chosen call, held as Object. A type that does not match the chosen branch
     * throws ClassCastException only when run() executes.
     */
    public final Object f;
    public final boolean e;

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.d;
        boolean flag = this.e;
        Object target = this.f;
        // Only 0 and 1 are matched explicitly, so 2 and any other value fall through to the
        // default branch.
        switch (kind) {
            case 0:
                AudioSource.e((AudioSource) target, flag);
                return;
            case 1:
                AudioStreamImpl.a((AudioStream.AudioStreamCallback) target, flag);
                return;
            default:
                FirebaseInstallations.c((FirebaseInstallations) target, flag);
                return;
        }
    }

    public a_2(int kind, boolean flag, Object target) {
        this.d = kind;
        this.f = target;
        this.e = flag;
    }

}
