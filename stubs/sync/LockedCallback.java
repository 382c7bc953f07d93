// Compile-only stand-in: reached only by dead code in app.tasks.TaskRunner (case 4); never runs.
package sync;

public class LockedCallback {
    public Object lock;
    public Object callback;
}
