package unnamed;

/**
 * The drawable an animation's layers belong to: its composition and drawing switches.
 */
public class AnimatedDrawable {
    public boolean enableMergePaths;
    public ShapeLayer composition;
}
