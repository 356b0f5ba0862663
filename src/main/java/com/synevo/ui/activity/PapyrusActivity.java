/*
 * Base activity that sets an optional layout, puts content (a layout, a view or a fragment) into a
 * content container, and implements IBaseView. mCurrentFragment and onContentUpdated are updated
 * both by the content setters and by a back stack listener, so pops keep them current. Activity
 * results and permission requests pass through a papyrus Navigator, whose single callback field
 * receives the answer. The static helpers use the application context instead of an activity. Only
 * one snackbar is kept at a time, and the loading spinner is added to the window on first use.
 */
package com.synevo.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.snackbar.Snackbar;
import com.pk.R;
import com.synevo.PapyrusApp;
import com.synevo.iface.IBackHandler;
import com.synevo.iface.IBaseView;
import com.synevo.iface.IPermissionRequester;
import com.synevo.iface.IResultCallback;
import com.synevo.ui.fragment.PapyrusFragment;
import com.synevo.util.DialogCallbacks;
import com.synevo.util.Syringe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import papyrus.core.Papyrus;
import papyrus.core.navigation.Navigator;

/**
 * Base screen. Its layout (getLayoutID) may hold a FrameLayout R.id.content_container, where
 * setContent puts the content; the content fragment is asked first on back press.
 */
public class PapyrusActivity extends AppCompatActivity implements IBaseView {
    /**
     * The fragment in R.id.content_container, kept in step with the back stack.
     */
    protected Fragment mCurrentFragment;
    /**
     * Holds the last snackbar created. Making a new one dismisses it first.
     */
    private Snackbar snackbar;
    /**
     * Created and laid over the content on the first setLoadingVisible call.
     */
    private View loading;

    /**
     * Starts an activity from the application context; clearStack makes it the only screen.
     */
    public static void start(Class<? extends Activity> clazz, Bundle extras, boolean clearStack) {
        // NEW_TASK is required because the application context is not an activity and has no task
        // of its own.
        Intent intent = new Intent(PapyrusApp.get(), clazz).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (extras != null) intent.putExtras(extras);
        // CLEAR_TASK together with NEW_TASK removes every other activity in the task.
        if (clearStack) intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PapyrusApp.get().startActivity(intent);
    }

    /**
     * Starts an activity from the application context; its result reaches the callback.
     */
    public static void startForResult(Class<? extends Activity> clazz, Bundle extras, IResultCallback callback) {
        Intent intent = new Intent(PapyrusApp.get(), clazz);
        if (extras != null) intent.putExtras(extras);
        // No activity is at hand here, so Papyrus.navigator() is used. The instance methods build
        // a Navigator on this activity instead.
        forResult(Papyrus.navigator(), intent, callback);
    }

    /**
     * The intent is opened through InterceptorActivity, which hands its result to the callback.
     */
    private static void forResult(Navigator navigator, Intent intent, final IResultCallback callback) {
        // Assigning the field replaces any callback the navigator held. A null callback still lets
        // the result be consumed silently. Unit.INSTANCE satisfies the Kotlin function type.
        navigator.callback = (resultCode, data) -> {
            if (callback != null) callback.onResult(resultCode, data);
            return Unit.INSTANCE;
        };
        navigator.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final FragmentManager manager = getSupportFragmentManager();
        // Runs on every back stack change, including pops from the back button, so
        // mCurrentFragment follows the fragment in the container.
        manager.addOnBackStackChangedListener(() -> {
            mCurrentFragment = manager.findFragmentById(R.id.content_container);
            onContentUpdated();
        });
        // The layout is set before onInject so that the injected lookups can find its views.
        if (getLayoutID() != 0) setContentView(getLayoutID());
        onInject(new Syringe(this));
    }

    /**
     * The screen's layout; 0 leaves the content view to the subclass.
     */
    @LayoutRes
    public int getLayoutID() {
        return 0;
    }

    /**
     * Called once the layout is set, to look up its views.
     */
    protected void onInject(Syringe syringe) {
    }

    /**
     * Called on each snackbar before it shows.
     */
    protected void configureSnackbar(Snackbar snackbar) {
    }

    /**
     * Called when the content changed; subclasses refresh what depends on it.
     */
    public void onContentUpdated() {
    }

    public View setContent(@LayoutRes int layout) {
        // Asking for the screen's own layout changes nothing and returns the current root.
        if (layout == getLayoutID()) return contentRoot();
        ViewGroup container = findViewById(R.id.content_container);
        // Without a container, the layout replaces the whole window content.
        if (container == null) {
            setContentView(layout);
            return contentRoot();
        }
        // Inflated against the container to get its layout params, but not attached.
        // setContent(View) attaches it.
        View view = LayoutInflater.from(this).inflate(layout, container, false);
        // A screen with a shell of its own keeps it: another shell (one with a content_container) is not nested in it.
        return view.findViewById(R.id.content_container) == null ? setContent(view) : contentRoot();
    }

    // The root view of what the window shows.
    private View contentRoot() {
        // android.R.id.content is the window's content frame, and its first child is whatever
        // setContentView placed there.
        return ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
    }

    public View setContent(View view) {
        ViewGroup container = findViewById(R.id.content_container);
        if (container == null) {
            setContentView(view);
        } else {
            // Earlier content is removed first, so the container holds one view at a time.
            container.removeAllViews();
            container.addView(view);
        }
        return view;
    }

    /**
     * Makes the fragment the content, dropping any back stack.
     */
    public void setContent(Fragment fragment, int... animations) {
        // Both the pop and the replace are queued in this order. mCurrentFragment is set before
        // the transaction runs, so onContentUpdated already sees the new fragment.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        transaction(animations).replace(R.id.content_container, fragment).commit();
        mCurrentFragment = fragment;
        onContentUpdated();
    }

    @Override
    public void addContentToBackstack(PapyrusFragment fragment, int... animations) {
        // The replaced fragment can be restored by back. When it is, the back stack listener
        // resets mCurrentFragment.
        transaction(animations).replace(R.id.content_container, fragment).addToBackStack(null).commit();
        mCurrentFragment = fragment;
        onContentUpdated();
    }

    /**
     * animations are enter, exit, popEnter, popExit; missing ones are 0.
     */
    private FragmentTransaction transaction(int... animations) {
        // copyOf pads with zeros or cuts to four values. For example, (enter, exit) alone gives
        // pop animations of 0, meaning none.
        int[] a = Arrays.copyOf(animations, 4);
        return getSupportFragmentManager().beginTransaction().setCustomAnimations(a[0], a[1], a[2], a[3]);
    }

    /**
     * The content fragment, then this screen, may consume the back press; otherwise the back stack
     * pops or the screen closes.
     */
    @Override
    public void onBackPressed() {
        // A null mCurrentFragment, or one that is not an IBackHandler, passes straight on.
        if (mCurrentFragment instanceof IBackHandler && ((IBackHandler) mCurrentFragment).handleBackPress()) return;
        if (this instanceof IBackHandler && ((IBackHandler) this).handleBackPress()) return;
        // The default pops the fragment back stack when it has entries, and otherwise finishes the
        // screen.
        super.onBackPressed();
    }

    @Override
    public PapyrusAlertActivity.Handle showAlert(int title, int message, int positive, int negative, DialogCallbacks callbacks) {
        // The handle is created first and passed to show, so the caller receives it before any
        // button is pressed.
        PapyrusAlertActivity.Handle handle = new PapyrusAlertActivity.Handle();
        new PapyrusAlertActivity.Builder().title(title).message(message).positive(positive).negative(negative).callbacks(callbacks).show(handle);
        return handle;
    }

    @Override
    public PapyrusAlertActivity.Handle showAlert(String title, String message, String positive, String negative, DialogCallbacks callbacks) {
        PapyrusAlertActivity.Handle handle = new PapyrusAlertActivity.Handle();
        new PapyrusAlertActivity.Builder().title(title).message(message).positive(positive).negative(negative).callbacks(callbacks).show(handle);
        return handle;
    }

    @Override
    public void startActivity(Intent intent, boolean finishing) {
        // Finishing right after the start takes this screen off the back stack.
        startActivity(intent);
        if (finishing) finish();
    }

    @Override
    public void startActivity(Class<? extends Activity> clazz, Bundle arguments, boolean finishing) {
        startActivity(intent(clazz, arguments), finishing);
    }

    @Override
    public void startActivityForResult(Class<? extends Activity> clazz, Bundle arguments, IResultCallback callback) {
        startActivityForResult(intent(clazz, arguments), callback);
    }

    @Override
    public void startActivityForResult(Intent intent, IResultCallback callback) {
        // Each call builds a new Navigator on this activity and sets its callback.
        forResult(new Navigator(this), intent, callback);
    }

    @Override
    public void startActivityWithClearStack(Class<? extends Activity> destination, Bundle args) {
        // The destination becomes the only activity, and this one is finished as well.
        startActivity(intent(destination, args).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK), true);
    }

    private Intent intent(Class<? extends Activity> clazz, Bundle arguments) {
        Intent intent = new Intent(this, clazz);
        if (arguments != null) intent.putExtras(arguments);
        return intent;
    }

    /**
     * The request goes through InterceptorActivity; the requester hears of the granted and the
     * denied permissions separately, each only when there are some.
     */
    @Override
    public void requestPermission(final IPermissionRequester requester, final int requestCode, String... permissions) {
        // The request is an Intent whose action is requestPermissions, carrying the names as a
        // string list extra. The answer is read from the permissions and grantResults extras.
        Intent request = new Intent("requestPermissions").putStringArrayListExtra("permissions", new ArrayList<>(Arrays.asList(permissions)));
        forResult(new Navigator(this), request, (resultCode, data) -> {
            // Without data, neither requester method runs.
            if (data == null) return;
            String[] names = data.getStringArrayExtra("permissions");
            int[] results = data.getIntArrayExtra("grantResults");
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            // Each name is paired with the result at the same index. For example, names [A, B]
            // with results [GRANTED, DENIED] give granted [A] and denied [B].
            for (int i = 0; names != null && i < names.length; i++) {
                (results[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(names[i]);
            }
            // Both methods can run for one request, granted first.
            if (!granted.isEmpty()) requester.onPermissionsGranted(requestCode, granted);
            if (!denied.isEmpty()) requester.onPermissionsDenied(requestCode, denied);
        });
    }

    @Override
    public boolean shouldShowRational(String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
    }

    @Override
    public void dismissKeyboard() {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard for the whole window, whichever view has focus.
        manager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    @Override
    public void setLoadingVisible(boolean isVisible) {
        if (loading == null) {
            // Created only once. Later calls only change its visibility.
            loading = new ProgressBar(this);
            // addContentView lays the spinner over the existing content, centred by FrameLayout
            // params.
            addContentView(loading, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        }
        loading.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showActionSnackbar(String message, String actionText, View.OnClickListener listener) {
        show(snackbar(message, Snackbar.LENGTH_INDEFINITE).setAction(actionText, listener));
    }

    @Override
    public void showLongSnackbar(String message) {
        show(snackbar(message, Snackbar.LENGTH_LONG));
    }

    @Override
    public void showShortSnackbar(String message) {
        show(snackbar(message, Snackbar.LENGTH_SHORT));
    }

    @Override
    public void dismissSnackbar() {
        if (snackbar != null) snackbar.dismiss();
    }

    private Snackbar snackbar(String message, int duration) {
        // Dismissing the previous snackbar first keeps only one on screen.
        dismissSnackbar();
        // Anchored to the window content, so it works with any layout.
        return snackbar = Snackbar.make(findViewById(android.R.id.content), message, duration);
    }

    private void show(Snackbar snackbar) {
        // Runs after setAction, so subclasses can restyle the finished snackbar before it shows.
        configureSnackbar(snackbar);
        snackbar.show();
    }
}
