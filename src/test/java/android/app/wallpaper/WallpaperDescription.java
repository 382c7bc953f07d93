package android.app.wallpaper;

// Host fix, test scope only: Robolectric 4.18.1's WallpaperManager shadow names this Android 16
// (SDK 36) class in its method signatures, so on the SDK 35 the app runs on here WallpaperManager
// cannot even load without it (robolectric/robolectric#11520). It is never used.
public final class WallpaperDescription {
}
