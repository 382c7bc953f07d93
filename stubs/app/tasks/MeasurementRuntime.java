// Compile-only stand-in: reached only by dead code in app.tasks.TaskRunner (case 0); never runs.
package app.tasks;

public class MeasurementRuntime {
    public MeasurementConfig config;
    public TriggerScheduler scheduler;
    public MeasurementLogger logger;

    public static void checkConfig(Object o) {
    }

    public static void checkScheduler(Object o) {
    }

    public static void checkLogger(Object o) {
    }
}
