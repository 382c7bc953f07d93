// Compile-only stand-in: reached only by dead code in app.main.BackgroundTask (case 0); never runs.
package app.main;

public class m_2 {
    public m_2 u;

    public void a(Object o) {
    }
}
