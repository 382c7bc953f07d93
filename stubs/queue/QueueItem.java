// Compile-only stand-in: reached only by dead code in app.tasks.TaskRunner (default case); never runs.
package queue;

public interface QueueItem {
}
