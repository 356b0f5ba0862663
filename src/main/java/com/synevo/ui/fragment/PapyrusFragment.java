/*
 * Base fragment that forwards navigation, alert, snackbar, keyboard, loading and permission
 * requests to its host activity, which must be a PapyrusActivity. The isAttached flag is set in
 * onAttach and cleared in onDetach, and it decides how each request is handled. Navigation,
 * loading, permission and content-update calls go through doWhenAttached, which runs them at once
 * when attached or queues them until the next onAttach. Snackbar, keyboard, back and finish calls
 * are dropped while detached, and shouldShowRational returns false. Alerts are built through
 * PapyrusAlertActivity.Builder without touching the host, and each returns a handle to the caller.
 */
package com.synevo.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.synevo.iface.IBaseView;
import com.synevo.iface.IPermissionRequester;
import com.synevo.iface.IResultCallback;
import com.synevo.ui.activity.PapyrusActivity;
import com.synevo.ui.activity.PapyrusAlertActivity;
import com.synevo.util.DialogCallbacks;

import java.util.LinkedList;

public abstract class PapyrusFragment extends Fragment implements IBaseView {
    /**
     * Tasks deferred while detached; onAttach drains them in the order they were queued.
     */
    private LinkedList<Runnable> taskQueue = new LinkedList<>();
    /**
     * True from onAttach until onDetach; subclasses read it to skip host calls while detached.
     */
    protected boolean isAttached;

    /**
     * Layout that onCreateView inflates; returning 0 makes onCreateView return no view.
     */
    public abstract int getLayoutRes();

    @Override
    public PapyrusAlertActivity.Handle showAlert(int title, int message, int positive, int negative, DialogCallbacks callbacks) {
        // Unlike most methods here, this neither checks isAttached nor uses the host activity. The
        // handle is created here, passed to show, and that same object is returned so the caller
        // can refer to the alert.
        PapyrusAlertActivity.Handle handle = new PapyrusAlertActivity.Handle();
        new PapyrusAlertActivity.Builder().title(title).message(message).positive(positive).negative(negative).callbacks(callbacks).show(handle);
        return handle;
    }

    @Override
    public PapyrusAlertActivity.Handle showAlert(String title, String message, String positive, String negative, DialogCallbacks callbacks) {
        // Same flow as the resource-id overload, but with literal strings.
        PapyrusAlertActivity.Handle handle = new PapyrusAlertActivity.Handle();
        new PapyrusAlertActivity.Builder().title(title).message(message).positive(positive).negative(negative).callbacks(callbacks)
                .show(handle);
        return handle;
    }

    @Override
    public void startActivity(final Intent intent, final boolean finishing) {
        doWhenAttached(new Runnable() {
            @Override
            public void run() {
                // a missing intent is silently ignored
                if (intent == null) {
                    return;
                }
                // This runs either immediately or later from onAttach, so the intent and flag are
                // captured as finals.
                getPapyrusActivity().startActivity(intent, finishing);
            }
        });
    }

    @Override
    public void startActivity(final Class<? extends Activity> clazz, final Bundle arguments,
                              final boolean finishing) {
        doWhenAttached(new Runnable() {
            @Override
            public void run() {
                getPapyrusActivity().startActivity(clazz, arguments, finishing);
            }
        });
    }

    @Override
    public void startActivityForResult(final Class<? extends Activity> clazz, final Bundle arguments,
                                       final IResultCallback callback) {
        doWhenAttached(new Runnable() {
            @Override
            public void run() {
                getPapyrusActivity().startActivityForResult(clazz, arguments, callback);
            }
        });
    }

    @Override
    public void startActivityForResult(final Intent intent, final IResultCallback callback) {
        doWhenAttached(new Runnable() {
            @Override
            public void run() {
                // a missing intent is silently ignored
                if (intent == null) {
                    return;
                }
                getPapyrusActivity().startActivityForResult(intent, callback);
            }
        });
    }

    /**
     * Casts the host activity. While detached, getActivity() returns null, and casting null yields
     * null rather than throwing, so callers guard with isAttached or doWhenAttached first. A host
     * of any other type is rethrown with its class name in the message.
     */
    private PapyrusActivity getPapyrusActivity() {
        try {
            return (PapyrusActivity) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(String.format("%s must inherit from BaseActivity",
                    getActivity().getClass().getName()));
        }
    }

    @Override
    public void addContentToBackstack(final PapyrusFragment fragment, final int... animations) {
        doWhenAttached(new Runnable() {
            @Override
            public void run() {
                getPapyrusActivity().addContentToBackstack(fragment, animations);
            }
        });
    }

    public void backPress() {
        // Dropped, not queued, while detached.
        if (isAttached) getActivity().onBackPressed();
    }

    @Override
    public void dismissKeyboard() {
        if (isAttached) getPapyrusActivity().dismissKeyboard();
    }

    @Override
    public void dismissSnackbar() {
        if (isAttached) getPapyrusActivity().dismissSnackbar();
    }

    /**
     * Runs the task now when attached; otherwise keeps it for the next onAttach, where it runs
     * after super.onAttach.
     */
    public void doWhenAttached(Runnable runnable) {
        if (isAttached) {
            runnable.run();
        } else {
            // add appends at the tail and pop takes from the head. Queued tasks therefore run
            // oldest-first: tasks A then B queued while detached run as A, then B.
            taskQueue.add(runnable);
        }
    }

    @Override
    public void finish() {
        if (isAttached) {
            getActivity().finish();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The flag is set before draining, so a queued task that itself calls doWhenAttached runs
        // at once instead of being re-queued into the list being emptied.
        isAttached = true;
        // pop removes the head before running it, so each task runs at most once; if one throws,
        // the rest stay queued for a later attach.
        while (taskQueue.size() > 0) {
            taskQueue.pop().run();
        }
    }

    public void onContentUpdated() {
        doWhenAttached(new Runnable() {
            @Override
            public void run() {
                getPapyrusActivity().onContentUpdated();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        // Without a container, or when getLayoutRes returns 0, null is returned and the fragment
        // has no view.
        if (container != null && getLayoutRes() != 0) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            view = inflater.inflate(getLayoutRes(), container, false);
        }
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // From here on, doWhenAttached queues tasks instead of running them.
        isAttached = false;
    }

    @Override
    public void requestPermission(final IPermissionRequester requester, final int requestCode, final String... permissions) {
        doWhenAttached(new Runnable() {
            @Override
            public void run() {
                getPapyrusActivity().requestPermission(requester, requestCode, permissions);
            }
        });
    }

    @Override
    public void setLoadingVisible(final boolean isVisible) {
        doWhenAttached(new Runnable() {
            @Override
            public void run() {
                getPapyrusActivity().setLoadingVisible(isVisible);
            }
        });
    }

    @Override
    public boolean shouldShowRational(String permission) {
        // With no host to ask while detached, the answer is false.
        if (isAttached) return getPapyrusActivity().shouldShowRational(permission);
        return false;
    }

    @Override
    public void showActionSnackbar(String message, String actionText, View.OnClickListener listener) {
        if (isAttached) getPapyrusActivity().showActionSnackbar(message, actionText, listener);
    }

    @Override
    public void showLongSnackbar(String message) {
        if (isAttached) getPapyrusActivity().showLongSnackbar(message);
    }

    @Override
    public void showShortSnackbar(String message) {
        if (isAttached) getPapyrusActivity().showShortSnackbar(message);
    }

    @Override
    public void startActivityWithClearStack(final Class<? extends Activity> destination, final Bundle args) {
        doWhenAttached(new Runnable() {
            @Override
            public void run() {
                getPapyrusActivity().startActivityWithClearStack(destination, args);
            }
        });
    }
}
