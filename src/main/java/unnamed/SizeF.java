package unnamed;

/**
 * A width and height pair.
 */
public final class SizeF {

    /**
     * Create a new Size instance of 1 x 1.
     */
    public SizeF() {
        // The default is 1 x 1, not 0 x 0.
        this(1.0F, 1.0F);
    }

    /**
     * Create a new Size instance.
     *
     * @param w The width of the size
     * @param h The height of the size
     */
    public SizeF(float w, float h) {
        // There is no validation, so zero or negative sizes are stored as given.
        mWidth = w;
        mHeight = h;
    }

    /**
     * Return the size in the form "<width>x<height>".
     *
     * @return string representation of the size
     */
    public String toString() {
        // Floats print with decimals, e.g. "1.0x1.0" for the default size.
        return mWidth + "x" + mHeight;
    }


    public float mWidth, mHeight;
}
