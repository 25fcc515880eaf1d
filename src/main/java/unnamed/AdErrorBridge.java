/*
 * Exposes an AdError through the Bridge key-value interface. call returns the error code for key
 * 40005, the error message for key 40006, and null for any other key; values() always returns
 * null.
 */
package unnamed;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.qq.e.comm.util.AdError;

public final class AdErrorBridge implements Bridge {
    public final AdError error;

    public AdErrorBridge(AdError adError) {
        this.error = adError;
    }

    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
        AdError adError = this.error;
        if (i == 40005) {
            int errorCode;
            // A null error gives code 0 instead of throwing; for example, new
            // AdErrorBridge(null).call(40005, vs, Integer.class) returns 0.
            if (adError != null) {
                errorCode = adError.getErrorCode();
            } else {
                errorCode = 0;
            }
            return (T) Integer.valueOf(errorCode);
        } else if (i == 40006) {
            String errorMsg;
            // Likewise, a null error gives an empty message.
            if (adError != null) {
                errorMsg = adError.getErrorMsg();
            } else {
                errorMsg = "";
            }
            return (T) errorMsg;
        } else {
            return null;
        }
    }

    @Override
    public ValueSet values() {
        return null;
    }
}
