/*
 * Shares one Tracker of Source labelled ResolutionAnchorProvider.
 */
package unnamed

object ResolutionAnchorProviderHolder {
    @JvmField
    val PROVIDER: Tracker<Source> = Tracker<Source>("ResolutionAnchorProvider")
}
