/*
 * Tells a generic array pool how to handle byte[] arrays: how to create one, read its length, tag
 * it and size its elements.
 */
package unnamed;

public final class ByteArrayPool implements ArrayPoolAdapter<byte[]> {
    @Override
    public final int getElementSize() {
        return 1;
    }

    @Override
    public final String getTag() {
        return "ByteArrayPool";
    }

    @Override
    public final byte[] newArray(int i) {
        return new byte[i];
    }

    @Override
    public final int getArrayLength(byte[] bArr) {
        return bArr.length;
    }
}
