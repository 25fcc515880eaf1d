package unnamed;

import com.qq.e.comm.pi.LADI;

/**
 * Holds a GDT ad; load() answers it (null until one is loaded).
 */
public class LadiHolder {
    public LADI ad;

    public Object load() {
        return ad;
    }
}
