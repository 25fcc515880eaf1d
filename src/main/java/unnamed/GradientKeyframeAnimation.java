/*
 * Interpolates gradient keyframes into one reusable GradientColor, whose arrays are sized at
 * construction to the largest stop count among the keyframes' start values. Each getValue call
 * fills that same object from a keyframe's start and end gradients at progress f and returns it.
 * Stop positions are blended linearly and colors through GammaEvaluator. A caller that keeps a
 * result must read it before the next call overwrites it.
 */
package unnamed;

import com.airbnb.lottie.utils.GammaEvaluator;
import com.airbnb.lottie.utils.MiscUtils;

import java.util.List;

public final class GradientKeyframeAnimation extends BaseKeyframeAnimation {
    public final GradientColor gradientColor;

    public GradientKeyframeAnimation(List list) {
        super(list);
        // Null start values are skipped, so with none non-null the buffer has zero stops.
        int i = 0;
        for (int i2 = 0; i2 < list.size(); i2++) {
            GradientColor gradientColor = (GradientColor) ((Keyframe) list.get(i2)).startValue;
            if (gradientColor != null) {
                i = Math.max(i, gradientColor.colors.length);
            }
        }
        this.gradientColor = new GradientColor(new float[i], new int[i]);
    }

    @Override // unnamed.BaseKeyframeAnimation
    public final Object getValue(Keyframe keyframe, float f) {
        GradientColor gradientColor = (GradientColor) keyframe.startValue;
        GradientColor gradientColor2 = (GradientColor) keyframe.endValue;
        GradientColor gradientColor3 = this.gradientColor;
        gradientColor3.getClass();
        // Equal gradients, or f at or outside 0..1, take an endpoint with no interpolation: f of 0
        // or below gives the start, 1 or above the end.
        if (gradientColor.equals(gradientColor2)) {
            gradientColor3.set(gradientColor);
        } else if (f <= 0.0f) {
            gradientColor3.set(gradientColor);
        } else if (f >= 1.0f) {
            gradientColor3.set(gradientColor2);
        } else {
            int[] iArr = gradientColor.colors;
            int length = iArr.length;
            int[] iArr2 = gradientColor2.colors;
            // Interpolation needs equal stop counts, so 3 stops against 4 throws.
            if (length == iArr2.length) {
                int i = 0;
                while (true) {
                    int[] iArr3 = gradientColor.colors;
                    if (i >= iArr3.length) {
                        break;
                    }
                    float[] fArr = gradientColor3.positions;
                    float[] fArr2 = gradientColor2.positions;
                    float[] fArr3 = gradientColor.positions;
                    // At f = 0.25, a start position of 0.2 and an end of 0.6 give 0.2 + 0.25 × 0.4
                    // = 0.3.
                    fArr[i] = MiscUtils.lerp(fArr3[i], fArr2[i], f);
                    gradientColor3.colors[i] = GammaEvaluator.evaluate(f, iArr3[i], iArr2[i]);
                    i++;
                }
                // Pad the remaining slots with the last interpolated stop
                for (int length2 = iArr.length; length2 < gradientColor3.positions.length; length2++) {
                    float[] fArr4 = gradientColor3.positions;
                    // With 3 stops in a 5-slot buffer, slots 3 and 4 take slot 2's position and
                    // color.
                    fArr4[length2] = fArr4[iArr.length - 1];
                    int[] iArr4 = gradientColor3.colors;
                    iArr4[length2] = iArr4[iArr.length - 1];
                }
            } else {
                StringBuilder sb = new StringBuilder("Cannot interpolate between gradients. Lengths vary (");
                sb.append(iArr.length);
                sb.append(" vs ");
                throw new IllegalArgumentException(MessageUtils.buildLengthMessage(sb, iArr2.length, ")"));
            }
        }
        return gradientColor3;
    }
}
