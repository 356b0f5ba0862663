/*
 * Uploads the logs of the session currently in progress. It takes the current session from the
 * store cast to RequestConfig, registers it through the writer if its receivedBytes is zero or
 * less, and saves the returned id into currentSessionFile. It then sends batches from currentLogs
 * until one has no data. The Result is false with the exception when any step throws, and
 * otherwise true only if the files of every batch were deleted.
 */
package app.bugreport;

import com.bugfender.sdk.internal.errors.types.d;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;

import api.SessionStore;
import json.SessionSerializer;
import app.session.ViewRecord;
import persistence.RequestConfig;
import result.Result;
import storage.RecordCursor;
import storage.StorageContext;
import storage.StringSource;

public final class SessionSendTask implements Callable {
    public final StorageContext store;
    public final SessionStore writer;

    public SessionSendTask(StorageContext store, SessionStore writer) {
        this.store = store;
        this.writer = writer;
    }

    @Override
    public final Object call() {
        StorageContext store = this.store;

        try {
            ViewRecord session = ((RequestConfig) store).getCurrentSession();
            long sessionId = session.receivedBytes;

            SessionStore writer = this.writer;

            // The session is registered first if it has no identifier yet
            if (sessionId <= 0L) {
                try {
                    sessionId = writer.sendSession(session);
                    session.receivedBytes = sessionId;

                    RequestConfig config = (RequestConfig) store;
                    // The record from getCurrentSession is given the id again and serialized into
                    // currentSessionFile, so the saved file carries the id as well as the
                    // in-memory session.
                    ViewRecord storedSession = config.getCurrentSession();
                    storedSession.receivedBytes = sessionId;
                    File sessionFile = config.currentSessionFile;
                    com.bugfender.sdk.internal.a.c.b.b(sessionFile, SessionSerializer.serialize(storedSession));
                } catch (com.bugfender.sdk.internal.a.b.b.b e) {
                    // Exceptions of type d are returned without a stack trace; any other is
                    // printed first.
                    if (!(e instanceof d)) {
                        e.printStackTrace();
                    }

                    return new Result(false, e);
                }
            }

            StringSource currentLogs = ((RequestConfig) store).currentLogs;
            RecordCursor batch = currentLogs.nextBatch(1);

            // allDeleted starts true and is ANDed with each deletion result, so one failed
            // deletion makes the final Result false even though every batch was sent.
            boolean allDeleted = true;
            while (batch.hasData()) {
                try {
                    writer.sendLogs(session.receivedBytes, batch.data);
                    allDeleted &= StringSource.deleteFiles((List) batch.files);
                    batch = currentLogs.nextBatch(1);
                } catch (com.bugfender.sdk.internal.a.b.b.b e) {
                    if (!(e instanceof d)) {
                        e.printStackTrace();
                    }

                    return new Result(false, e);
                }
            }

            return new Result(allDeleted);
        } catch (Throwable e) {
            if (!(e instanceof d) && !(e instanceof com.bugfender.sdk.internal.a.g.b.a.a_2)) {
                e.printStackTrace();
            }

            return new Result(false, e);
        }
    }
}
