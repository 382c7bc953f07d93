// Compile-only stand-in: reached only by dead code in app.main.BackgroundTask (case 0); never runs.
package h;

public class i extends app.main.m_2 {
}
