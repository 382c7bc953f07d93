// Compile-only stand-in: reached only by dead code in app.main.AppCallbacks (method d); never runs.
package com.google.android.gms.internal.ads;

public class nr0 {
    public Object x;
    public Object y;
}
