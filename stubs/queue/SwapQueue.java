// Compile-only stand-in: reached only by dead code in app.tasks.TaskRunner (default case); never runs.
package queue;

public class SwapQueue {
    public Object lock;
    public Object active;
    public Object pending;
}
