package unnamed;

import com.qq.e.comm.pi.LADI;

/**
 * The GDT ads a custom adapter manages.
 */
public final class AdManager {
    /** One loaded GDT ad (null until loaded). */
    public static class AdWrapper {
        public LADI ladi;
    }
}
