package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Something animated that answers its current value and tells listeners when it changes.
 */
public abstract class AnimationOwner<K, A> {
    public interface AnimationListener {
        void onValueChanged();
    }

    public final List<AnimationListener> listeners = new ArrayList<>(1);

    public void addUpdateListener(AnimationListener listener) {
        listeners.add(listener);
    }

    public void notifyListeners() {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    public abstract A getValue();
}
