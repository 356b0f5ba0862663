/*
 * Runnable that keeps an int mode and a View, and when run hands the view to one static helper:
 * AnimationExtension.showForSlideIn for mode 0, ViewExtensionKt.finishPostedView for any other
 * mode, negative values included.
 */
package com.pk.shared.extension;

import android.view.View;

public final class ExtensionRunnableD implements Runnable {
    public final int mode;
    public final View view;

    public ExtensionRunnableD(int mode, View view) {
        this.mode = mode;
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                AnimationExtension.showForSlideIn(this.view);
                return;
            default:
                ViewExtensionKt.finishPostedView(this.view);
                return;
        }
    }
}
