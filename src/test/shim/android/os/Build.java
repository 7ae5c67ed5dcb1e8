package android.os;

/**
 * Test class-path shim (not app code): on surefire's plain class path, libraries that probe
 * android.os.Build$VERSION (RxJava 1) must not run android-all's native static init.
 */
public class Build {
    public static class VERSION {
        public static final int SDK_INT = 0;
    }
}
