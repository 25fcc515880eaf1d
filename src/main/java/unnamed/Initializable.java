/*
 * Declares one no-argument initialization hook for implementers.
 */
package unnamed;

public interface Initializable {
    void initialize();
}
