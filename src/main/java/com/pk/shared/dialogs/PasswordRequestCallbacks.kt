package com.pk.shared.dialogs

/**
 * Callbacks for showing a password authentication dialog
 */
interface PasswordRequestCallbacks {
  /**
   * Called when the user has decided to proceed with the authentication
   */
  fun onNetworkCall()

  /**
   * Called when the user successfully was authenticated and their password
   */
  fun onSuccess(password: String)

  /**
   * Called when the user does not authenticate successfully or cancels the dialog
   */
  fun onCanceled()
}
