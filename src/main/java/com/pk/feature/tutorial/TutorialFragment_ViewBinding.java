/*
 * Binds the image view and two text views of a tutorial page fragment by id and nulls them on
 * unbind, with no click wiring.
 */
package com.pk.feature.tutorial;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pk.R;

public final class TutorialFragment_ViewBinding implements Unbinder {
    private TutorialFragment target;

    @UiThread
    public TutorialFragment_ViewBinding(TutorialFragment target, View source) {
        this.target = target;

        int viewId;
        viewId = R.id.image;
        // All three lookups use plain findViewById, so a page layout without one of these ids does
        // not fail here. castView only checks the type, and a missing view leaves the field null.
        target.imageView = Utils.castView(source.findViewById(viewId), viewId, "field 'imageView'", ImageView.class);
        viewId = R.id.heading;
        target.textViewHeading = Utils.castView(source.findViewById(viewId), viewId, "field 'textViewHeading'", TextView.class);
        viewId = R.id.text;
        target.textViewText = Utils.castView(source.findViewById(viewId), viewId, "field 'textViewText'", TextView.class);
    }

    @Override
    public void unbind() {
        TutorialFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Setting target to null first makes a second unbind throw instead of quietly repeating.
        this.target = null;

        target.imageView = null;
        target.textViewHeading = null;
        target.textViewText = null;
    }
}
