/*
 * Implements seven unrelated single-method interfaces in one class, so a single instance can serve
 * as an encoder factory, interpolator, function, transformer, component registrar processor or
 * task continuation. Only apply reads the action code. Every other method ignores it and behaves
 * the same for any instance. apply switches among a cursor check, a report conversion and two byte
 * serializers.
 */
package androidx.camera.video;

import android.database.Cursor;

import androidx.camera.video.internal.encoder.Encoder;
import androidx.camera.video.internal.encoder.EncoderConfig;
import androidx.camera.video.internal.encoder.EncoderFactory;
import androidx.camera.video.internal.encoder.EncoderImpl;
import androidx.camera.video.internal.encoder.InvalidConfigException;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import com.google.firebase.perf.v1.PerfMetric;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.List;
import java.util.concurrent.Executor;

import storage.ServiceLocator;
import transport.Transformer;

public final class MultiFunctionAdapter implements EncoderFactory, Interpolator, ServiceLocator.Function, ComponentRegistrarProcessor, Transformer, Continuation, SuccessContinuation {
    /**
     * Read only by apply: codes 3, 5 and 7 have their own branches, and every other code
     * serializes a PerfMetric.
     */
    public final int action;

    public MultiFunctionAdapter(int action) {
        this.action = action;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.action) {
            // Gives true exactly when the cursor holds at least one row; for example, a count of 0
            // gives false and 1 gives true.
            case 3:
                return Boolean.valueOf(((Cursor) obj).getCount() > 0);
            // The default is written before cases 5 and 7 but still only catches codes with no
            // matching case; its position in the switch does not change matching.
            default:
                return ((PerfMetric) obj).toByteArray();
            case 5:
                return DataTransportCrashlyticsReportSender.a((CrashlyticsReport) obj);
            case 7:
                return ((MessagingClientEventExtension) obj).toByteArray();
        }
    }

    @Override
    public final Encoder createEncoder(Executor executor, EncoderConfig encoderConfig) throws InvalidConfigException {
        // Builds a new EncoderImpl on each call; any InvalidConfigException from its constructor
        // propagates to the caller.
        return new EncoderImpl(executor, encoderConfig);
    }

    @Override
    public final float getInterpolation(float f) {
        return Transition.d(f);
    }

    @Override
    public final List processRegistrar(ComponentRegistrar componentRegistrar) {
        // Passes the registrar's component list straight through with no filtering.
        return componentRegistrar.getComponents();
    }

    @Override
    public final Task then(Object obj) {
        // SuccessContinuation step: each fetch response is handed to FirebaseRemoteConfig.c, and
        // the Task it returns becomes the chained result.
        return FirebaseRemoteConfig.c((ConfigFetchHandler.FetchResponse) obj);
    }

    @Override
    public final Object then(Task task) {
        // Continuation step: the completed task itself, successful or failed, goes to
        // FcmBroadcastProcessor.b.
        return FcmBroadcastProcessor.b(task);
    }
}
