/*
 * Folds twelve DynamicScheme lookups and one Flowable wrapper into one Function class, with the
 * behaviour picked by index. Indexes 0 to 11 each call one MaterialDynamicColors accessor with the
 * argument cast to DynamicScheme. Any other index returns the argument wrapped in a one-item
 * Flowable.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import io.reactivex.rxjava3.core.Flowable;

import java.util.function.Function;

public final class DynamicColorMapper implements Function {
    public final int index;

    public DynamicColorMapper(int i) {
        this.index = i;
    }

    @Override
    public final Object apply(Object obj) {
        // The DynamicScheme cast happens only in cases 0 to 11, so a wrong argument type fails
        // there with ClassCastException. The default case accepts any object; for example, index
        // 12 or -1 applied to "x" yields Flowable.just("x").
        switch (this.index) {
            case 0:
                return MaterialDynamicColors.OO0O((DynamicScheme) obj);
            case 1:
                return MaterialDynamicColors.O〇OOO((DynamicScheme) obj);
            case 2:
                return MaterialDynamicColors.Oo〇0oO((DynamicScheme) obj);
            case 3:
                return MaterialDynamicColors.〇08O((DynamicScheme) obj);
            case 4:
                return MaterialDynamicColors.〇O((DynamicScheme) obj);
            case 5:
                return MaterialDynamicColors.oo((DynamicScheme) obj);
            case 6:
                return MaterialDynamicColors.o〇0〇OoO((DynamicScheme) obj);
            case 7:
                return MaterialDynamicColors.O0〇8〇0((DynamicScheme) obj);
            case 8:
                return MaterialDynamicColors.〇oO((DynamicScheme) obj);
            case 9:
                return MaterialDynamicColors.O〇80808((DynamicScheme) obj);
            case 10:
                return MaterialDynamicColors.〇o8〇0((DynamicScheme) obj);
            case 11:
                return MaterialDynamicColors.o〇〇((DynamicScheme) obj);
            default:
                return Flowable.just(obj);
        }
    }
}
