// Compile-only stand-in: reached only by dead code in app.tasks.TaskRunner (case 4); never runs.
package sync;

public class Callback {
    public void onComplete() {
    }
}
