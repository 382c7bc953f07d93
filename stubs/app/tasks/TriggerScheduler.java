// Compile-only stand-in: reached only by dead code in app.tasks.TaskRunner (case 0); never runs.
package app.tasks;

public class TriggerScheduler {
    public PendingJob pendingJob;

    public void ensureReady() {
    }
}
