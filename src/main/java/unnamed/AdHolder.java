package unnamed;

import com.qq.e.comm.pi.LADI;

/**
 * Holds the GDT ad a custom adapter loaded (null until loaded).
 */
public class AdHolder {
    public LADI ad;
}
