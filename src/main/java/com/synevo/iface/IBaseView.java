/*
 * Implemented by PapyrusActivity. Alerts come back as a handle, and results and permission answers
 * go to the given callbacks. The loading spinner and snackbars are created on demand, with one
 * snackbar shown at a time.
 */
package com.synevo.iface;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.synevo.ui.activity.PapyrusAlertActivity;
import com.synevo.ui.fragment.PapyrusFragment;
import com.synevo.util.DialogCallbacks;

/**
 * What a screen offers its content: alerts, navigation, back stack, permissions, snackbars and a
 * loading state.
 */
public interface IBaseView {
    /**
     * The two overloads take the same parts, as resource ids or as strings.
     */
    PapyrusAlertActivity.Handle showAlert(int title, int message, int positive, int negative, DialogCallbacks callbacks);

    PapyrusAlertActivity.Handle showAlert(String title, String message, String positive, String negative, DialogCallbacks callbacks);

    /**
     * With finishing true, the current screen closes right after starting the next.
     */
    void startActivity(Intent intent, boolean finishing);

    void startActivity(Class<? extends Activity> clazz, Bundle arguments, boolean finishing);

    /**
     * The result code and data reach the callback, not onActivityResult.
     */
    void startActivityForResult(Class<? extends Activity> clazz, Bundle arguments, IResultCallback callback);

    void startActivityForResult(Intent intent, IResultCallback callback);

    void startActivityWithClearStack(Class<? extends Activity> destination, Bundle args);

    void addContentToBackstack(PapyrusFragment fragment, int... animations);

    void dismissKeyboard();

    void dismissSnackbar();

    void finish();

    /**
     * Granted and denied permissions come back through the requester under the same requestCode.
     */
    void requestPermission(IPermissionRequester requester, int requestCode, String... permissions);

    void setLoadingVisible(boolean isVisible);

    boolean shouldShowRational(String permission);

    /**
     * The action snackbar stays until it is dismissed or replaced. The long and short snackbars
     * time out.
     */
    void showActionSnackbar(String message, String actionText, View.OnClickListener listener);

    void showLongSnackbar(String message);

    void showShortSnackbar(String message);
}
