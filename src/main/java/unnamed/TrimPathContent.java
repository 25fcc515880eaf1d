/*
 * Builds start, end and offset float animations from a trim-path model, registers each with the
 * owning BaseContent, and listens to all three. Every value change is forwarded, in add order, to
 * the listeners given to addListener. The hidden flag and type are copied once from the model, and
 * setContents does nothing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class TrimPathContent implements Content, AnimationOwner.AnimationListener {

    public final FloatKeyframeAnimation startAnimation;
    public final FloatKeyframeAnimation endAnimation;
    public final FloatKeyframeAnimation offsetAnimation;

    public final TrimPathModel.Type type;
    public final boolean hidden;
    /**
     * Duplicates are not filtered, so a listener added twice is notified twice.
     */
    public final ArrayList listeners = new ArrayList();

    public TrimPathContent(BaseContent baseContent, TrimPathModel trimPathModel) {
        trimPathModel.getClass();
        this.hidden = trimPathModel.hidden;
        this.type = trimPathModel.getType();
        this.startAnimation = trimPathModel.start.createAnimation();
        this.endAnimation = trimPathModel.end.createAnimation();
        this.offsetAnimation = trimPathModel.offset.createAnimation();
        baseContent.addAnimation(this.startAnimation);
        baseContent.addAnimation(this.endAnimation);
        baseContent.addAnimation(this.offsetAnimation);
        this.startAnimation.addUpdateListener(this);
        this.endAnimation.addUpdateListener(this);
        this.offsetAnimation.addUpdateListener(this);
    }

    public final void addListener(AnimationOwner.AnimationListener animationListener) {
        this.listeners.add(animationListener);
    }

    @Override // unnamed.AnimationOwner.AnimationListener
    public final void onValueChanged() {
        // The size is read on each pass, so a listener added during notification is also called in
        // this round.
        int i = 0;
        while (true) {
            ArrayList arrayList = this.listeners;
            if (i < arrayList.size()) {
                ((AnimationOwner.AnimationListener) arrayList.get(i)).onValueChanged();
                i++;
            } else {
                return;
            }
        }
    }

    @Override // unnamed.Content
    public final void setContents(List<Content> list, List<Content> list2) {
    }

    public TrimPathModel.Type getType() {
        return this.type;
    }
}
