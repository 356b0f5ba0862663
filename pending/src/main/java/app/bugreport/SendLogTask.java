/*
 * Uploads sessions kept on disk from earlier runs and passes each one's directory to b.c once it
 * is handled. For each stored session it checks the session's age, opens string sources over its
 * logs and issues subfolders plus its string queue, and registers the session through the writer
 * if it has no remote id yet. It then sends issues, log batches and queued tokens, in that order.
 * A failure in one session is caught so the loop moves on to the next.
 */
package app.bugreport;

import android.util.Log;

import com.bugfender.sdk.internal.errors.d;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import api.SessionStore;
import json.ApiKey;
import json.SessionSerializer;
import app.session.SessionInfo;
import app.session.ViewRecord;
import persistence.RequestConfig;
import result.Result;
import storage.RecordCursor;
import storage.StorageContext;
import storage.StringSource;
import upload.LogSubmitTask;

public final class SendLogTask implements Callable {
    public final SessionStore writer;
    public final StorageContext store;
    public final String token;
    public final LogSubmitTask reporter;

    public SendLogTask(
        SessionStore writer, StorageContext store, String token, LogSubmitTask reporter) {
        this.writer = writer;
        this.store = store;
        this.token = token;
        this.reporter = reporter;
    }

    @Override
    public final Object call() {
        StorageContext store = this.store;

        try {
            ArrayList sessions = ((RequestConfig) store).getStoredSessions();
            Iterator it = sessions.iterator();
            int count = 0;

            while (it.hasNext()) {
                ViewRecord session = (ViewRecord) it.next();

                try {
                    // Sessions older than 30 days are deleted without being sent
                    long maxAge = TimeUnit.DAYS.toMillis(30);
                    long now = new Date().getTime();
                    long startedAt = session.startedAt.getTime();
                    // sentBytes serves as the local key for getSessionDirById, while receivedBytes
                    // holds the id returned by sendSession.
                    long sessionId = session.sentBytes;
                    if (now - startedAt >= maxAge) {
                        com.bugfender.sdk.internal.a.c.b.c(((RequestConfig) store).getSessionDirById(sessionId));
                        continue;
                    }

                    RequestConfig config = (RequestConfig) store;

                    StringSource logsSource;
                    try {
                        File folder = RequestConfig.resolveSubdir(config.getSessionDir(session), "logs");
                        logsSource = new StringSource(config.logsSerializer, config.logsParser, folder, "logs");
                    } catch (FileNotFoundException e) {
                        throw new d(e);
                    }

                    StringSource issuesSource;
                    try {
                        File folder = RequestConfig.resolveSubdir(config.getSessionDir(session), "issues");
                        issuesSource = new StringSource(config.issuesSerializer, config.issuesParser, folder, "issues");
                    } catch (FileNotFoundException e) {
                        throw new d(e);
                    }

                    StringSource tokensSource = ((RequestConfig) store).getStringQueue(session);
                    // Logs are read with argument 1 and read again in the loop below, while issues
                    // and tokens are read once with argument 0.
                    RecordCursor logs = logsSource.readBatch(1);
                    RecordCursor issues = issuesSource.readBatch(0);
                    RecordCursor tokens = tokensSource.readBatch(0);

                    // Nothing left to send for this session
                    if (!logs.hasData() && !issues.hasData() && !tokens.hasData()) {
                        com.bugfender.sdk.internal.a.c.b.c(((RequestConfig) store).getSessionDirById(sessionId));
                        continue;
                    }

                    long remoteId = session.receivedBytes;
                    SessionStore writer = this.writer;
                    // A value of zero or less means the session was never registered; the new id
                    // is set on the in-memory record and also written into session.json, so a
                    // later run reuses it instead of registering again.
                    if (remoteId <= 0L) {
                        long newId = session.receivedBytes = writer.sendSession(session);

                        RequestConfig sessionConfig = (RequestConfig) store;
                        File sessionDir = sessionConfig.getSessionDirById(sessionId);
                        File sessionFile = new File(sessionDir, "session.json");
                        ViewRecord storedSession = sessionConfig.sessionReader.read(sessionFile);
                        storedSession.receivedBytes = newId;
                        com.bugfender.sdk.internal.a.c.b.b(sessionFile, SessionSerializer.serialize(storedSession));
                    }

                    if (issues.hasData()) {
                        // Each issue is stamped with the remote session id and the token before
                        // sending, so this step must come after registration above.
                        for (SessionInfo info : (List<SessionInfo>) issues.data) {
                            info.timestamp = session.receivedBytes;
                            info.attributes = new ApiKey(this.token);
                            writer.sendIssue(info);
                        }
                    }

                    // A batch's files are deleted only after sendLogs returns for it, then the
                    // source is read again, so the loop ends when readBatch finds no more data.
                    for (; logs.hasData(); logs = logsSource.readBatch(1)) {
                        writer.sendLogs(session.receivedBytes, logs.data);
                        StringSource.deleteFiles((List) logs.files);
                    }

                    if (tokens.hasData()) {
                        reporter.submit(session, tokens.data);
                    }

                    // count grows only when every step for this session returned without throwing.
                    com.bugfender.sdk.internal.a.c.b.c(((RequestConfig) store).getSessionDirById(sessionId));
                    ++count;
                } catch (Exception e) {
                    Log.e("Bugfender SDK", "There was a problem sending the old session " + session.sentBytes);
                    // The directory is kept only when the exception is one of the two listed
                    // types; any other failure passes it to b.c just as a sent session is.
                    if (!(e instanceof com.bugfender.sdk.internal.a.b.b.d)
                            && !(e instanceof com.bugfender.sdk.internal.a.g.b.a.a_2)) {
                        com.bugfender.sdk.internal.a.c.b.c(((RequestConfig) store).getSessionDirById(session.sentBytes));
                    }
                }
            }

            // Example: three stored sessions with one sent gives true, three that all fail gives
            // false, and an empty list gives true; sessions skipped for age or emptiness are not
            // counted.
            return new Result(sessions.size() == 0 || count > 0);
        } catch (Exception e) {
            // Only a failure from getStoredSessions or the iteration reaches here, since each
            // session's work has its own catch.
            return new Result(false, e);
        }
    }
}
