/*
 * Runs one of eleven unrelated background task bodies chosen by caseIndex, sharing a single
 * two-argument suspend class so each task needs only its two captured values. A caller builds an
 * instance with the index and its two arguments; g clones it for a new continuation, and e chains
 * g and then h so the clone runs the body. Tasks include draining a queue into a pruning callback,
 * refreshing the camera list, updating and applying capture control modes, saving bytes to a
 * content URI, and delivering updates to listeners. Only case 0 takes its first argument from g's
 * value parameter; all other cases carry both arguments over from the instance being cloned.
 */
package app.camera.pipeline2;

import android.content.Context;
import android.hardware.camera2.CaptureRequest;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import f0.g2_2;

import f4.dc;
import f4.CameraIdentifiers;
import f4.tc;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.ArrayDeque;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

import l0.q0_2;
import l0.v0_2;
import l0.y1_2;
import l0.z1_2;

import q.g0_2;
import q.i0_2;

import v.h1_2;
import v.i1_2;
import v.j1_2;
import v.o0_2;
import v.u0_2;

import kotlinx.coroutines.Job;

import z.d1_2;
import z.f2;
import z.r3_2;

public final class BackgroundTaskCoroutine extends d6.SuspendBody implements l6.TwoArgFunction {
    /**
     * Selects the task body in e, g and h; 0 through 9 map to their cases, and any other value,
     * including 10 as created by g's default branch, runs the default body.
     */
    public final int caseIndex;
    /**
     * Left non-final only because case 0's g stores the incoming value here after construction;
     * the other cases set it once in a constructor.
     */
    public Object firstArg;
    /**
     * Holds the second captured value, whose type depends on caseIndex, for example the queue in
     * case 0 or the URI in case 6.
     */
    public final Object secondArg;

    /**
     * Builds the case 0 task; firstArg stays null until g copies the element to process into the
     * clone.
     */
    public BackgroundTaskCoroutine(a0.a_2 queue, b6.d_2 continuation) {
        super(2, continuation);
        this.caseIndex = 0;
        this.secondArg = queue;
    }

    /**
     * Each branch clones through g and immediately runs the clone's h with Unit, so the receiving
     * instance is never run itself. Only case 2 and the default branch return h's result (a
     * Boolean and the d call's result); the others discard it and return Unit.
     */
    @Override
    public final Object e(Object receiver, Object completion) {
        switch (this.caseIndex) {
            case 0: {
                BackgroundTaskCoroutine coroutine = (BackgroundTaskCoroutine) g((b6.d_2) completion, receiver);
                Unit unit = Unit.INSTANCE;
                coroutine.h(unit);
                return unit;
            }
            case 1: {
                BackgroundTaskCoroutine coroutine = (BackgroundTaskCoroutine) g((b6.d_2) completion, (w6.v_2) receiver);
                Unit unit = Unit.INSTANCE;
                coroutine.h(unit);
                return unit;
            }
            case 2:
                return ((BackgroundTaskCoroutine) g((b6.d_2) completion, (w6.v_2) receiver)).h(Unit.INSTANCE);
            case 3: {
                BackgroundTaskCoroutine coroutine = (BackgroundTaskCoroutine) g((b6.d_2) completion, (w6.v_2) receiver);
                Unit unit = Unit.INSTANCE;
                coroutine.h(unit);
                return unit;
            }
            case 4: {
                BackgroundTaskCoroutine coroutine = (BackgroundTaskCoroutine) g((b6.d_2) completion, (w6.v_2) receiver);
                Unit unit = Unit.INSTANCE;
                coroutine.h(unit);
                return unit;
            }
            case 5: {
                BackgroundTaskCoroutine coroutine = (BackgroundTaskCoroutine) g((b6.d_2) completion, (w6.v_2) receiver);
                Unit unit = Unit.INSTANCE;
                coroutine.h(unit);
                return unit;
            }
            case 6: {
                BackgroundTaskCoroutine coroutine = (BackgroundTaskCoroutine) g((b6.d_2) completion, (w6.v_2) receiver);
                Unit unit = Unit.INSTANCE;
                coroutine.h(unit);
                return unit;
            }
            case 7: {
                BackgroundTaskCoroutine coroutine = (BackgroundTaskCoroutine) g((b6.d_2) completion, (w6.v_2) receiver);
                Unit unit = Unit.INSTANCE;
                coroutine.h(unit);
                return unit;
            }
            case 8: {
                BackgroundTaskCoroutine coroutine = (BackgroundTaskCoroutine) g((b6.d_2) completion, (w6.v_2) receiver);
                Unit unit = Unit.INSTANCE;
                coroutine.h(unit);
                return unit;
            }
            case 9: {
                BackgroundTaskCoroutine coroutine = (BackgroundTaskCoroutine) g((b6.d_2) completion, (w6.v_2) receiver);
                Unit unit = Unit.INSTANCE;
                coroutine.h(unit);
                return unit;
            }
            default:
                return ((BackgroundTaskCoroutine) g((b6.d_2) completion, (w6.v_2) receiver)).h(Unit.INSTANCE);
        }
    }

    /**
     * Makes a fresh instance with the same caseIndex and captured arguments, bound to the given
     * continuation, so one template can be started many times. The value parameter is read only by
     * case 0; every other case ignores it.
     */
    @Override
    public final b6.d_2 g(b6.d_2 continuation, Object value) {
        switch (this.caseIndex) {
            case 0:
                BackgroundTaskCoroutine backgroundTaskCoroutine = new BackgroundTaskCoroutine((a0.a_2) this.secondArg, continuation);
                backgroundTaskCoroutine.firstArg = value;
                return backgroundTaskCoroutine;
            case 1:
                return new BackgroundTaskCoroutine((g0_2) this.firstArg, (e1.i_2) this.secondArg, continuation, 1);
            case 2:
                return new BackgroundTaskCoroutine((o0_2) this.firstArg, (List) this.secondArg, continuation, 2);
            case 3:
                return new BackgroundTaskCoroutine(continuation, (Set) this.firstArg, (u0_2) this.secondArg, 3);
            case 4:
                return new BackgroundTaskCoroutine(continuation, (u0_2) this.firstArg, (Ref.LongRef) this.secondArg, 4);
            case 5:
                return new BackgroundTaskCoroutine((i0_2) this.firstArg, (l0.u0_2) this.secondArg, continuation, 5);
            case 6:
                return new BackgroundTaskCoroutine((x4.d_2) this.firstArg, (Uri) this.secondArg, continuation, 6);
            case 7:
                return new BackgroundTaskCoroutine((z.KeepingListener) this.firstArg, (y.Update) this.secondArg, continuation, 7);
            case 8:
                return new BackgroundTaskCoroutine((z.ListenerGroup) this.firstArg, (y.Update) this.secondArg, continuation, 8);
            case 9:
                return new BackgroundTaskCoroutine((f2) this.firstArg, (r3_2) this.secondArg, continuation, 9);
            default:
                return new BackgroundTaskCoroutine((d1_2) this.firstArg, (String) this.secondArg, continuation, 10);
        }
    }

    /**
     * Every branch first passes result to tc.b before doing its work, and the body that runs is
     * fixed by caseIndex.
     */
    @Override
    public final Object h(Object result) {
        switch (this.caseIndex) {
            case 0: {
                tc.b(result);
                Object element = this.firstArg;
                a0.a_2 queue = (a0.a_2) this.secondArg;
                // The pending deque is shared through the queue object and is not cleared here, so
                // anything already in it stays ahead of the new element.
                ArrayDeque pending = (ArrayDeque) queue.X;
                pending.addLast(element);
                y6.h source = (y6.h) queue.W;
                // Take every element already waiting in the source before pruning.
                for (Object next = source.C(); !(next instanceof y6.n_2); next = source.C()) {
                    // Each drained value is handed to y6.o_2.a before it is queued. For example,
                    // with element A and values B and C waiting in the source, pending ends as A,
                    // B, C, and the whole deque goes to the function stored in queue.S.
                    y6.o_2.a(next);
                    pending.addLast(next);
                }
                Log.d("CXCP", "PruningProcessingQueue: Pruning " + pending);
                ((Function1) queue.S).invoke(pending);
                return Unit.INSTANCE;
            }
            case 1: {
                e1.i_2 callback = (e1.i_2) this.secondArg;
                g0_2 presenceSource = (g0_2) this.firstArg;
                tc.b(result);
                // Any exception in this block, including one from getCameraIdList, ends up in the
                // catch below, which reports null cameras together with the error.
                try {
                    String[] cameraIdList = presenceSource.j.getCameraIdList();
                    ArrayList cameras = new ArrayList();
                    // An ID that create rejects with IllegalArgumentException is logged and
                    // skipped, so a bad ID drops only itself. For example, if IDs "0", "1" and "x"
                    // are listed and "x" is rejected, the result is "0" and "1", in system order.
                    for (String cameraId : cameraIdList) {
                        f0.CameraIdentifier identifier;
                        try {
                            identifier = CameraIdentifiers.create(cameraId, null, null);
                        } catch (IllegalArgumentException e) {
                            Log.w("PipePresenceSrc", "Could not create CameraIdentifier for system ID: " + cameraId, e);
                            identifier = null;
                        }
                        if (identifier != null) {
                            cameras.add(identifier);
                        }
                    }
                    Log.d("PipePresenceSrc", "[FetchData] Refreshed camera list from hardware: " + cameras);
                    // The presence source gets the new list before the callback, with a null error
                    // on success.
                    presenceSource.c(cameras, null);
                    callback.a(cameras);
                } catch (Exception e) {
                    Log.e("PipePresenceSrc", "[FetchData] Failed to refresh camera list from hardware.", e);
                    presenceSource.c(null, e);
                    callback.c(e);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                tc.b(result);
                y1_2 builder = new y1_2();
                Iterator iterator = ((List) this.secondArg).iterator();
                // Adds the o value of every item to one builder, so the check below sees the
                // combined result; an empty list still builds.
                while (iterator.hasNext()) {
                    builder.a(((g2_2) iterator.next()).o);
                }
                // True only when the upper bound is strictly above 30: an upper bound of 30 gives
                // false and 60 gives true.
                return Boolean.valueOf(((Number) builder.b().g.a().getUpper()).intValue() > 30);
            }
            case 3:
                tc.b(result);
                // An empty set leaves the controller untouched and triggers no refresh.
                if (!((Set) this.firstArg).isEmpty()) {
                    Set set = (Set) this.firstArg;
                    i0_2 resolver = new i0_2(set, true);
                    // The config is used only when the resolver's e value reports c() as true;
                    // otherwise the default mode below stays.
                    z1_2 config = !((y1_2) resolver.e.getValue()).c() ? null : (z1_2) resolver.f.getValue();
                    // Falls back to 1 when no valid value is configured.
                    int mode = 1;
                    if (config != null) {
                        q0_2 settings = config.g;
                        if (settings != null) {
                            Integer num = settings.c;
                            // A stored -1 counts as not set, so the mode stays 1. For example, -1
                            // gives mode 1, while 2 gives mode 2.
                            if (num.intValue() == -1) {
                                num = null;
                            }
                            if (num != null) {
                                mode = num.intValue();
                            }
                        }
                    }
                    boolean changed = true;
                    u0_2 controller;
                    // Compares and assigns under the controller's lock so a concurrent writer
                    // cannot interleave; f() then runs outside the lock, and only when the value
                    // changed.
                    synchronized (((u0_2) this.secondArg).d) {
                        controller = (u0_2) this.secondArg;
                        if (controller.i != mode) {
                            controller.i = mode;
                        } else {
                            changed = false;
                        }
                    }
                    if (changed) {
                        controller.f();
                    }
                }
                return Unit.INSTANCE;
            case 4: {
                tc.b(result);
                u0_2 controller = (u0_2) this.firstArg;
                long requestId = ((Ref.LongRef) this.secondArg).element;
                j1_2 session = controller.e;
                // With no active session the request fails at once with an
                // OperationCanceledException instead of being queued.
                if (session == null) {
                    controller.c(new f0.OperationCanceledException("Camera is not active."));
                } else {
                    boolean current;
                    synchronized (controller.d) {
                        // requestId was captured when this task was created; if controller.g has
                        // moved on since then, a newer request exists and this one does nothing.
                        current = requestId == controller.g;
                    }
                    // Only apply the modes if no newer request has been made meanwhile.
                    if (current) {
                        int flashMode;
                        int captureMode;
                        boolean torchEnabled;
                        Integer aeModeOverride;
                        Integer afModeOverride;
                        // Reads all five settings in one locked block so they form a consistent
                        // snapshot and are not mixed with a later update.
                        synchronized (controller.d) {
                            flashMode = controller.h;
                            captureMode = controller.i;
                            torchEnabled = controller.j;
                            aeModeOverride = controller.k;
                            afModeOverride = controller.l;
                        }
                        int aeMode = controller.d(flashMode, torchEnabled, aeModeOverride);
                        int desiredAfMode;
                        // An explicit AF override always wins; otherwise capture mode 3 selects
                        // continuous video focus, and any other mode selects continuous picture
                        // focus.
                        if (afModeOverride != null) {
                            desiredAfMode = afModeOverride.intValue();
                        } else if (captureMode == 3) {
                            desiredAfMode = CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO;
                        } else {
                            desiredAfMode = CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE;
                        }
                        Pair aeEntry = new Pair(CaptureRequest.CONTROL_AE_MODE, dc.d(controller.a.b, aeMode));
                        y.r_2 afMetadata = controller.a.b;
                        // Falls back in steps: the desired mode if the metadata lists it, else
                        // continuous picture, else AUTO, else OFF. For example, if continuous
                        // video is wanted but only continuous picture and AUTO are listed,
                        // continuous picture is used.
                        int afMode = CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE;
                        if (dc.b(afMetadata).contains(Integer.valueOf(desiredAfMode))) {
                            afMode = desiredAfMode;
                        } else if (!dc.b(afMetadata).contains(CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE)) {
                            afMode = dc.b(afMetadata).contains(CaptureRequest.CONTROL_AF_MODE_AUTO) ? CaptureRequest.CONTROL_AF_MODE_AUTO : CaptureRequest.CONTROL_AF_MODE_OFF;
                        }
                        Pair afEntry = new Pair(CaptureRequest.CONTROL_AF_MODE, Integer.valueOf(afMode));
                        y.r_2 awbMetadata = controller.a.b;
                        // AWB is AUTO when the metadata lists it and OFF otherwise; no other AWB
                        // mode is chosen here.
                        int awbMode = dc.c(awbMetadata).contains(CaptureRequest.CONTROL_AWB_MODE_AUTO) ? CaptureRequest.CONTROL_AWB_MODE_AUTO : CaptureRequest.CONTROL_AWB_MODE_OFF;
                        Map parameters = MapsKt.mapOf(aeEntry, afEntry, new Pair(CaptureRequest.CONTROL_AWB_MODE, Integer.valueOf(awbMode)));
                        try {
                            // If the session rejects the parameters by throwing, the error goes to
                            // controller.c and no completion handler is attached.
                            Job deferred = session.j(parameters, i1_2.DEFAULT, h1_2.b);
                            List listeners;
                            synchronized (controller.d) {
                                // Copies the listener collection under the lock so the completion
                                // handler works on a fixed list, unaffected by later additions or
                                // removals.
                                listeners = CollectionsKt.toList(controller.f);
                            }
                            // The handler runs when the returned Job completes, with the copied
                            // listeners and the controller.
                            deferred.invokeOnCompletion(new q.RequestEndedHandler(listeners, 5, controller));
                        } catch (Exception e) {
                            controller.c(e);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 5: {
                tc.b(result);
                i0_2 target = (i0_2) this.firstArg;
                // Passes the current S state of the second argument to the target's a method.
                v0_2 state = ((l0.u0_2) this.secondArg).S;
                target.a(state);
                return Unit.INSTANCE;
            }
            case 6: {
                x4.d_2 delegate = (x4.d_2) this.firstArg;
                Context context = delegate.S;
                tc.b(result);
                try {
                    Uri uri = (Uri) this.secondArg;
                    byte[] bytes = delegate.Z;
                    OutputStream stream = context.getContentResolver().openOutputStream(uri);
                    // A null stream writes nothing, yet the code still goes on to build the saved
                    // URI and post success; null bytes likewise open the stream but write nothing.
                    if (stream != null) {
                        try {
                            if (bytes != null) {
                                stream.write(bytes);
                            }
                        } catch (Throwable th) {
                            // Closes the stream while keeping the original failure, then rethrows
                            // it; an Exception is caught by the outer handler below.
                            CloseableKt.closeFinally(stream, th);
                            throw th;
                        }
                        stream.close();
                    }
                    Uri savedUri = x4.SavedFiles.uriOf(context, uri, delegate.fileName, delegate.mimeType);
                    // Posts to the main looper so the delegate receives the saved URI on the main
                    // thread, not on this background thread.
                    new Handler(Looper.getMainLooper()).post(new a0.m_2(delegate, 26, savedUri));
                } catch (Exception e) {
                    Log.e("FilePickerDelegate", "Error while saving file", e);
                    // Failures reach the delegate on the main thread as well, carrying the
                    // exception.
                    new Handler(Looper.getMainLooper()).post(new a0.m_2(delegate, 27, e));
                }
                return Unit.INSTANCE;
            }
            case 7:
                tc.b(result);
                ((z.KeepingListener) this.firstArg).onValue(((y.Update) this.secondArg).value);
                return Unit.INSTANCE;
            case 8: {
                tc.b(result);
                // The same value is applied to every listener, in iteration order.
                Iterator iterator = ((z.ListenerGroup) this.firstArg).listeners.iterator();
                while (iterator.hasNext()) {
                    ((z.Listener) iterator.next()).onValue(((y.Update) this.secondArg).value);
                }
                return Unit.INSTANCE;
            }
            case 9: {
                tc.b(result);
                f2 stage = (f2) this.firstArg;
                // Both captured values may be null and each is checked separately; when both are
                // present, o() on the stage runs before the listener receives null.
                if (stage != null) {
                    stage.o();
                }
                r3_2 listener = (r3_2) this.secondArg;
                if (listener != null) {
                    listener.a(null);
                }
                return Unit.INSTANCE;
            }
            default:
                tc.b(result);
                // Runs d on the first argument with the captured string and returns its result,
                // which e passes on to the caller.
                return ((d1_2) this.firstArg).d((String) this.secondArg);
        }
    }

    /**
     * This constructor and the next one differ only in parameter order and store the same three
     * values.
     */
    public BackgroundTaskCoroutine(b6.d_2 continuation, Object first, Object second, int index) {
        super(2, continuation);
        this.caseIndex = index;
        this.firstArg = first;
        this.secondArg = second;
    }

    public BackgroundTaskCoroutine(Object first, Object second, b6.d_2 continuation, int index) {
        super(2, continuation);
        this.caseIndex = index;
        this.firstArg = first;
        this.secondArg = second;
    }
}
