/*
 * Mutable holder of per-session values: timestamp, UUID session id, device, OS and app fields, and
 * an ApiKey.
 */
package app.session;

import java.util.UUID;

import auth.ApiKey;

@SuppressWarnings("WeakerAccess")
public final class SessionInfo {

    public Long timestamp;
    public UUID sessionId;
    public String deviceModel;
    public String osVersion;
    public String appName;
    public String appVersion;
    public ApiKey attributes;

}
