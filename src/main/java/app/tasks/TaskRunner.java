/*
 * Runs deferred work on the object it was built with, casting target according to kind. The cases
 * register a measurement trigger, initialise mobile ads with a test-device list, fade out a
 * scrollbar, fire a callback under its lock, reset a drag helper, or drain a double-buffered work
 * queue. Kinds 3 and 6 return without doing anything. target is cast per kind, so a mismatched
 * kind and target throw ClassCastException when run.
 */
package app.tasks;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.gms.ads.MobileAds;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ads.TestDeviceConfig;
import drag.DragHelper;
import app.imagesearch.AdInitListener;
import queue.QueueItem;
import queue.SwapQueue;
import scroll.ScrollbarFader;
import sync.Callback;
import sync.LockedCallback;
import work.WorkItem;

import vr.development.animal.wallpapers.hd.MyApplication;

// Runs one of several deferred actions, chosen by kind, on the given target.
public final class TaskRunner implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunner(final int kind2, final Object target) {
        this.kind = kind2;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        // Loop index used only by the default, queue-draining branch.
        int i = 0;
        switch (kind) {
            case 0:
                {
                    MeasurementRuntime host = (MeasurementRuntime) this.target;
                    MeasurementConfig config = host.config;
                    TriggerScheduler scheduler = host.scheduler;
                    // Config and scheduler are each checked and made ready before use. The trigger
                    // path runs only when eligibility() returns exactly 1.
                    MeasurementRuntime.checkConfig(config);
                    config.ensureReady();
                    if (config.eligibility() == 1L) {
                        MeasurementRuntime.checkScheduler(scheduler);
                        scheduler.ensureReady();
                        PendingJob pendingJob = scheduler.pendingJob;
                        if (pendingJob != null) {
                            // Any pending job is cancelled before a SchedulerTask with mode 3
                            // starts on a new thread, off the caller's thread.
                            pendingJob.cancel();
                        }
                        MeasurementRuntime.checkScheduler(scheduler);
                        SchedulerTask task = new SchedulerTask(scheduler, 3);
                        new Thread(task).start();
                    } else {
                        MeasurementLogger logger = host.logger;
                        MeasurementRuntime.checkLogger(logger);
                        // Not eligible: only a warning is logged and no task is started.
                        logger.warn.log("registerTrigger called but app not eligible");
                    }
                    return;
                }
            case 1:
                {
                    Context application = (MyApplication) this.target;
                    int flag = MyApplication.NO_FLAGS;
                    try {
                        List list = Collections.singletonList("YOUR_TEST_DEVICE_ID");
                        // The list goes through a null check into a new ArrayList before being
                        // wrapped in TestDeviceConfig. MobileAds.b receives that config before
                        // MobileAds.a is called with the application context and an
                        // AdInitListener.
                        ArrayList deviceIds = new ArrayList<>();
                        deviceIds.clear();
                        if (list != null) {
                            deviceIds.addAll(list);
                        }
                        MobileAds.b(new TestDeviceConfig(deviceIds));
                        MobileAds.a(application.getApplicationContext(), new AdInitListener());
                    } catch (Exception e) {
                        // Any exception from ad setup is printed and swallowed, so run returns
                        // normally.
                        e.printStackTrace();
                    }
                    return;
                }
            case 2:
                {
                    ScrollbarFader fader = (ScrollbarFader) this.target;
                    ValueAnimator animator = fader.animator;
                    int state = fader.animationState;
                    // Only states 1 and 2 continue, and state 1 cancels the animator first; any
                    // other state returns with nothing changed.
                    if (state != 1) {
                        if (state != 2) {
                            return;
                        }
                    } else {
                        animator.cancel();
                    }
                    fader.animationState = 3;
                    // The fade runs from the current animated value down to 0 over 500 ms, and
                    // state is set to 3 before that. For example, from 0.8 it goes 0.8 to 0 in 500
                    // ms.
                    animator.setFloatValues((Float) animator.getAnimatedValue(), 0.0F);
                    animator.setDuration(500);
                    animator.start();
                    return;
                }
            case 3:
                {
                    return;
                }
            case 4:
                // onComplete runs while holding the target's lock, so it is serialised with any
                // other code synchronised on that same lock.
                synchronized (((LockedCallback) this.target).lock) {
                    ((Callback) ((LockedCallback) this.target).callback).onComplete();
                    return;
                }
            // Puts the drag helper back to state 0.
            case 5:
                ((DragHelper) this.target).setState(0);
                return;
            case 6:
                {
                    return;
                }
            default:
                {
                    // Swap the pending and active lists under the lock, then process and clear the active one.
                    ArrayList pending;
                    synchronized (((SwapQueue) this.target).lock) {
                        SwapQueue swapQueue = (SwapQueue) this.target;
                        ArrayList active = (ArrayList) swapQueue.active;
                        pending = (ArrayList) swapQueue.pending;
                        swapQueue.active = pending;
                        swapQueue.pending = active;
                    }
                    // After the swap, pending and the active field refer to the same list, so size
                    // counts the items being processed. The work runs outside the lock, so new
                    // items can go to the other list meanwhile.
                    int size = pending.size();
                    for (; i < size; i++) {
                        ((WorkItem) (QueueItem) ((ArrayList) ((SwapQueue) this.target).active).get(i)).process();
                    }
                    ((ArrayList) ((SwapQueue) this.target).active).clear();
                    // The active list was cleared above, so it goes back empty as pending at the
                    // next swap.
                    return;
                }
        }
    }
}
