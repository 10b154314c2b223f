// Stands in for BitmapMonitor (top.shixinzhang.bitmapmonitor), a debug monitor no registry
// serves: a plain stand-in that keeps its settings and watches nothing.
package top.shixinzhang.bitmapmonitor;

import android.content.Context;

public final class BitmapMonitor {
    private static Config config;
    private static boolean running;

    private BitmapMonitor() {
    }

    /**
     * Unlike the real monitor, which sets up its bitmap tracking here, init only stores the config
     * and always returns true.
     */
    public static boolean init(Config c) {
        config = c;
        return true;
    }

    /**
     * start and stop only flip a flag, so no bitmap is ever tracked, and no float window or file
     * cleanup happens, unlike the real monitor.
     */
    public static void start() {
        running = config != null;
    }

    public static void stop() {
        running = false;
    }

    public static final class Config {
        long checkRecycleInterval;
        long getStackThreshold;
        long restoreImageThreshold;
        String restoreImageDirectory;
        boolean showFloatWindow;
        boolean clearAllFileWhenRestartApp;
        boolean clearFileWhenOutOfThreshold;
        long diskCacheLimitBytes;
        boolean isDebug;
        Context context;

        public static final class Builder {
            private final Config config = new Config();

            public Builder checkRecycleInterval(long seconds) { config.checkRecycleInterval = seconds; return this; }
            public Builder getStackThreshold(long bytes) { config.getStackThreshold = bytes; return this; }
            public Builder restoreImageThreshold(long bytes) { config.restoreImageThreshold = bytes; return this; }
            public Builder restoreImageDirectory(String dir) { config.restoreImageDirectory = dir; return this; }
            public Builder showFloatWindow(boolean show) { config.showFloatWindow = show; return this; }
            public Builder clearAllFileWhenRestartApp(boolean clear) { config.clearAllFileWhenRestartApp = clear; return this; }
            public Builder clearFileWhenOutOfThreshold(boolean clear) { config.clearFileWhenOutOfThreshold = clear; return this; }
            public Builder diskCacheLimitBytes(long bytes) { config.diskCacheLimitBytes = bytes; return this; }
            public Builder isDebug(boolean debug) { config.isDebug = debug; return this; }
            public Builder context(Context context) { config.context = context; return this; }
            public Config build() { return config; }
        }
    }
}
