// Compile-only stand-in: reached only by dead code in app.tasks.TaskRunner (case 5); never runs.
package drag;

public class DragHelper {
    public void setState(int i) {
    }
}
