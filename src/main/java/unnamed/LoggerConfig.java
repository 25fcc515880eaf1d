package unnamed;

/**
 * The settings a logger is made with.
 */
public class LoggerConfig {
    public String appId;

    public LoggerConfig(String appId) {
        this.appId = appId;
    }
}
