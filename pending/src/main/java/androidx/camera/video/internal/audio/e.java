/*
 * Holds a kind code and two untyped arguments. run() casts them to the parameter types of one of
 * nine static methods and calls it. Field e feeds the first parameter and f the second. Each kind
 * expects a different pair of types, so the caller must pass the pair that matches the kind, or
 * run() throws ClassCastException.
 */
package androidx.camera.video.internal.audio;

import android.location.Location;
import android.view.View;

import androidx.core.location.LocationManagerCompat;
import androidx.core.util.Consumer;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;

import com.pk.feature.authentication.AppAuthActivity;
import com.pk.feature.game.PullTabs;
import com.pk.feature.offers.CouponsAdapter;
import com.pk.feature.offers.OffersFragment;
import com.pk.feature.offers.OffersFragment$onViewCreated$2;
import com.pk.feature.offers.models.Offer;
import com.pk.feature.rewards.punchcards.FanZoneScratchOffTypeGameViewHolder;
import com.pk.feature.rewards.sweepstakes.SweepstakesViewHolder;
import com.pk.shared.models.sweeptakes.Sweepstakes;
import com.pk.shared.repository.games.GameList;
import com.pk.shared.view.PageCurlView;

public final class e implements Runnable {
    // Selects which of the bound calls run() performs.
    public final int d;
    /**
     * First argument of the chosen call. It is often the receiver, but for kind 2 it is a String
     * and for kind 7 it is a Sweepstakes model.
     */
    public final Object e;
    public final Object f;

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.d;
        Object second = this.f;
        Object first = this.e;
        switch (kind) {
            case 0:
                AudioSource.a((AudioSource) first, (AudioSource.AudioSourceCallback) second);
                return;
            case 1:
                LocationManagerCompat.a((Consumer) first, (Location) second);
                return;
            case 2:
                // For this kind the first slot carries a String, not an object being acted on.
                FragmentStrictMode.a((String) first, (Violation) second);
                return;
            case 3:
                AppAuthActivity.showNotAuthorizedMessage((AppAuthActivity) first, (String) second);
                return;
            case 4:
                CouponsAdapter.CouponViewHolder.loadProductImage((CouponsAdapter.CouponViewHolder) first, (Offer) second);
                return;
            case 5:
                // The static method belongs to OffersFragment$onViewCreated$2, while the first
                // argument is the OffersFragment instance itself.
                OffersFragment$onViewCreated$2.animateIndicatorToTab((OffersFragment) first, (View) second);
                return;
            case 6:
                FanZoneScratchOffTypeGameViewHolder.loadBannerImage((FanZoneScratchOffTypeGameViewHolder) first, (GameList.Game) second);
                return;
            case 7:
                // The order is reversed compared with kinds 4 and 6: the model comes first and the
                // view holder second.
                SweepstakesViewHolder.loadSweepstakesImage((Sweepstakes) first, (SweepstakesViewHolder) second);
                return;
            // Kind 8, or any value not matched above, ends up here.
            default:
                PageCurlView.sendFlipMessage2((PageCurlView) first, (PullTabs) second);
                return;
        }
    }

    /**
     * Takes the kind first. The two arguments must be supplied in the order the chosen branch
     * casts them.
     */
    public e(int kind, Object first, Object second) {
        this.d = kind;
        this.e = first;
        this.f = second;
    }

}
