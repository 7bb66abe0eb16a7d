// Test-only: WallpaperManager at sdk 35 names this class, which the android-all 15 jar lacks.
package android.app.wallpaper;

public class WallpaperDescription {
}
