/*
 * Adapts the AppAuth token callback to the activity. When a token request completes, it passes the
 * response and exception straight to onTokenExchangeResult.
 */
package com.pk.feature.authentication;

import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.TokenResponse;

public final class TokenExchangeCallback
  implements AuthorizationService.TokenResponseCallback
{
  public final AppAuthActivity activity;
  
  public TokenExchangeCallback(AppAuthActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onTokenRequestCompleted(TokenResponse response, AuthorizationException exception)
  {
    // Both arguments go through unchanged, so the activity must handle either one being null.
    activity.onTokenExchangeResult(response, exception);
  }
}
