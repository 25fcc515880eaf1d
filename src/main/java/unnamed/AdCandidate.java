/*
 * Holds an ad type, price and timestamp, and orders candidates by timestamp alone, smallest first;
 * price plays no part in the ordering.
 */
package unnamed;

import com.dravator.sdk.ad.framework.adinfo.AdType;

import java.io.Serializable;

public final class AdCandidate implements Serializable, Comparable {
    public AdType adType;
    public double price;
    public long timestamp;

    @Override
    public final int compareTo(Object another) {
        // Throws ClassCastException when the argument is not an AdCandidate.
        long timestamp = ((AdCandidate) another).timestamp;
        long j = this.timestamp;
        return j > timestamp ? 1 : j == timestamp ? 0 : -1;
    }
}
