/*
 * Merge-path modes; MergePathsApi19 is the only constant defined.
 */
package unnamed;

public enum PathMergeMode {
    MergePathsApi19
}
