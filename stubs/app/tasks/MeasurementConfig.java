// Compile-only stand-in: reached only by dead code in app.tasks.TaskRunner (case 0); never runs.
package app.tasks;

public class MeasurementConfig {
    public void ensureReady() {
    }

    public long eligibility() {
        return 0;
    }
}
