/*
 * Callback base for dialog answers; subclasses override only the answers they care about.
 */
package com.synevo.util;

/**
 * Answers of a dialog; each is a no-op unless overridden.
 */
public abstract class DialogCallbacks {
    public void onPositive() {
    }

    public void onNegative() {
    }

    public void onCancel() {
    }

    public void otherwise() {
    }
}
