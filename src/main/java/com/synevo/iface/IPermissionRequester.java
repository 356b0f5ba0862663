/*
 * Receives the granted and denied permissions of a request, under its code.
 */
package com.synevo.iface;

import java.util.List;

public interface IPermissionRequester {
    void onPermissionsGranted(int requestCode, List<String> perms);

    void onPermissionsDenied(int requestCode, List<String> perms);
}
