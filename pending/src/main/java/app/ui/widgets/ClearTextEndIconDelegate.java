/*
 * Shows a clear-text end icon while the edit text or the icon has focus and the text is not empty,
 * fading and scaling it in, and fades it out otherwise; clicking the icon clears the text. setUp
 * builds the animators that animateVisibility drives from initialize, onFocusChanged and the
 * shared focus listener. setUp must therefore run first, because animatorSet and hideAnimator stay
 * null until it does.
 */
package app.ui.widgets;

import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pk.R;

public final class ClearTextEndIconDelegate extends EndIconDelegate {
    /**
     * Kind 0 makes a click clear the edit text and then refresh the icon state.
     */
    public final CouponClickListener clickListener = new CouponClickListener(this, 0);
    /**
     * This one listener serves both the edit text and the icon, because it rechecks the focus of
     * both views.
     */
    public final EndIconFocusListener focusListener = new EndIconFocusListener(this);
    public final int shortDuration;
    public final int longDuration;
    @NonNull
    public final TimeInterpolator linearInterpolator;
    @NonNull
    public final TimeInterpolator emphasizedInterpolator;

    /**
     * Both animators are null until setUp creates them.
     */
    public ValueAnimator hideAnimator;
    public AnimatorSet animatorSet;

    @Nullable
    public EditText editText;

    public ClearTextEndIconDelegate(@NonNull com.google.android.material.textfield.a_2 endLayout) {
        super(endLayout);
        // shortDuration times the two alpha fades and longDuration times the scale-in. Both calls
        // pass motionDurationShort3 and differ only in the last argument, 100 versus 150.
        shortDuration = s3.a_2.c(endLayout.getContext(),
                R.attr.motionDurationShort3,
                100);
        longDuration = s3.a_2.c(endLayout.getContext(),
                R.attr.motionDurationShort3,
                150);
        linearInterpolator = s3.a_2.d(endLayout.getContext(),
                R.attr.motionEasingLinearInterpolator,
                c3.a_2.a);
        emphasizedInterpolator = s3.a_2.d(endLayout.getContext(),
                R.attr.motionEasingEmphasizedInterpolator,
                c3.a_2.d);
    }

    @Override
    public void initialize() {
        // initialize animates only when endLayout.s is null; onFocusChanged handles the opposite
        // case.
        if (endLayout.s != null) {
            return;
        }
        animateVisibility(shouldShowEndIcon());
    }

    @Override
    public int getContentDescriptionRes() {
        return R.string.clear_text_end_icon_content_description;
    }

    @Override
    public int getIconRes() {
        return R.drawable.mtrl_ic_cancel;
    }

    @Override
    public View.OnFocusChangeListener getOnFocusChangeListener() {
        return focusListener;
    }

    @Override
    public View.OnClickListener getOnClickListener() {
        return clickListener;
    }

    @Override
    public View.OnFocusChangeListener getOnIconFocusChangeListener() {
        return focusListener;
    }

    @Override
    public void setEditText(@Nullable EditText editText) {
        this.editText = editText;
        this.textInputLayout.setEndIconVisible(shouldShowEndIcon());
    }

    @Override
    public void onFocusChanged(boolean hasFocus) {
        if (endLayout.s == null) {
            return;
        }
        // The wanted state here is the focus flag itself, not shouldShowEndIcon, so a focused
        // field with empty text still shows the icon.
        animateVisibility(hasFocus);
    }

    @Override
    public void setUp() {
        ValueAnimator scaleAnimator = ValueAnimator.ofFloat(0.8F, 1.0F);
        scaleAnimator.setInterpolator(emphasizedInterpolator);
        scaleAnimator.setDuration(longDuration);
        scaleAnimator.addUpdateListener(new AnimatorUpdateDispatcher(this, 0));

        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
        alphaAnimator.setInterpolator(linearInterpolator);
        alphaAnimator.setDuration(shortDuration);
        alphaAnimator.addUpdateListener(new AlphaAnimatorUpdater(this, 0));

        animatorSet = new AnimatorSet();
        // An AnimatorSet played together ends once the longer of the two durations has passed.
        animatorSet.playTogether(scaleAnimator, alphaAnimator);
        animatorSet.addListener(new ShowAnimatorListener(this));

        hideAnimator = ValueAnimator.ofFloat(1.0F, 0.0F);
        hideAnimator.setInterpolator(linearInterpolator);
        hideAnimator.setDuration(shortDuration);
        hideAnimator.addUpdateListener(new AlphaAnimatorUpdater(this, 0));
        hideAnimator.addListener(new HideAnimatorListener(this));
    }

    @Override
    public void onViewAttached() {
        if (editText != null) {
            // The runnable is deferred to the edit text's message queue, and nothing is posted
            // when no edit text is set.
            editText.post(new androidx.camera.core.impl.h_2(this, 9));
        }
    }

    public void animateVisibility(boolean endIconVisible) {
        // This is true when endLayout.c() already equals the wanted state, and the animation just
        // started is then ended at once, jumping to its final values. Example: wanted true, c()
        // true and no show running means the hide is cancelled, then the show is started and ended
        // immediately. A true request made while the show is running does nothing.
        boolean endIconSet = endLayout.c() == endIconVisible;
        if (endIconVisible && !animatorSet.isRunning()) {
            // Cancelling a running animator also fires its end callbacks, so a cancelled hide
            // reports its end before the show reports its start.
            this.hideAnimator.cancel();
            this.animatorSet.start();
            if (endIconSet) {
                this.animatorSet.end();
            }
        } else if (!endIconVisible) {
            this.animatorSet.cancel();
            this.hideAnimator.start();
            if (endIconSet) {
                this.hideAnimator.end();
            }
        }
    }

    public boolean shouldShowEndIcon() {
        return this.editText != null
                && (this.editText.hasFocus() || this.endIconView.hasFocus())
                && this.editText.getText().length() > 0;
    }
}
