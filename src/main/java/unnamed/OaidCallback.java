package unnamed;

/**
 * Receiver of a device OAID lookup (Umeng.getOaid); no caller reads one back yet.
 */
public interface OaidCallback {
}
