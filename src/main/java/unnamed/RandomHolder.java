package unnamed;

import java.security.SecureRandom;

/**
 * One shared SecureRandom, used for the per-request AES keys of the envelope.
 */
public final class RandomHolder {
    public static final SecureRandom random = new SecureRandom();
}
