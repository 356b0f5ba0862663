/*
 * Looks up views in the given activity's current content by id, returning each as whatever View
 * subtype the caller's variable or type argument asks for.
 */
package com.synevo.util;

import android.app.Activity;
import android.view.View;

import androidx.annotation.IdRes;

/**
 * Finds the views of an activity's layout for onInject; null for an id the layout lacks.
 */
public class Syringe {
    private final Activity activity;

    public Syringe(Activity activity) {
        this.activity = activity;
    }

    public <T extends View> T inject(@IdRes int id) {
        return activity.findViewById(id);
    }
}
