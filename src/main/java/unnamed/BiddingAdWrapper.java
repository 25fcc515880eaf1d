package unnamed;

import com.qq.e.comm.pi.LADI;

/**
 * A GDT ad taking part in bidding; it is told when it loses.
 */
public class BiddingAdWrapper {
    public LADI ad;
}
