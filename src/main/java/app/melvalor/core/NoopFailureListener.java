/*
 * Satisfies EventSender.FailureCallback with an empty onFailure, so a sender can always be given a
 * failure listener. The sender, request id, response and error it receives go unused.
 */
package app.melvalor.core;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.UUID;

/**
 * Failure callback for event sending that does nothing. Event failures are ignored by this
 * listener.
 */
public final class NoopFailureListener implements EventSender.FailureCallback {
    @Override
    @MainThread
    public final void onFailure(@NonNull Object sender, @NonNull UUID requestId, @Nullable EventSender.Response response, @NonNull Exception error) {
    }
}
