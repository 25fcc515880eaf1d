/*
 * Adds public fields to BaseSettings: a RenderListener policy, ratio, priority, retry limit and
 * two flags.
 */
package unnamed;

public final class StartupSettings extends BaseSettings {

    public RenderListener policy;
    public float ratio;
    public int priority;
    public int retryLimit;
    public boolean enabled;
    public boolean visible;
}
