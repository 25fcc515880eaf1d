package unnamed;

import java.util.Arrays;

/**
 * A gradient: colour stops at positions from 0 to 1.
 */
public class GradientColor {
    public final float[] positions;
    public final int[] colors;

    public GradientColor(float[] positions, int[] colors) {
        this.positions = positions;
        this.colors = colors;
    }

    // Copies the other gradient's stops into this one.
    public void set(GradientColor other) {
        for (int i = 0; i < other.colors.length && i < colors.length; i++) {
            positions[i] = other.positions[i];
            colors[i] = other.colors[i];
        }
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GradientColor)) {
            return false;
        }
        GradientColor that = (GradientColor) o;
        return Arrays.equals(positions, that.positions) && Arrays.equals(colors, that.colors);
    }

    @Override
    public int hashCode() {
        return 31 * Arrays.hashCode(positions) + Arrays.hashCode(colors);
    }
}
