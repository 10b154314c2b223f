// Stands in for ByteDance AppLog's InitConfig (com.bytedance.applog), not served by any
// registry: holds the settings; the stand-in reports nothing.
package com.bytedance.applog;

public class InitConfig {
    public interface ILogger {
        void log(String msg, Throwable error);
    }

    private final String aid;
    private final String channel;
    private int uriConfig;
    private boolean enablePlay;
    private boolean autoStart;
    private ILogger logger;

    public InitConfig(String aid, String channel) {
        this.aid = aid;
        this.channel = channel;
    }

    public String getAid() { return aid; }
    public String getChannel() { return channel; }
    public int getUriConfig() { return uriConfig; }
    public void setUriConfig(int uriConfig) { this.uriConfig = uriConfig; }
    public boolean getEnablePlay() { return enablePlay; }
    public void setEnablePlay(boolean enablePlay) { this.enablePlay = enablePlay; }
    public boolean isAutoStart() { return autoStart; }
    public void setAutoStart(boolean autoStart) { this.autoStart = autoStart; }
    public ILogger getLogger() { return logger; }
    public void setLogger(ILogger logger) { this.logger = logger; }
}
