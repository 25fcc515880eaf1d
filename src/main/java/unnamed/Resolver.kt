/*
 * Handler that resolves an Input or a Request, within a call Context, into a successful Outcome
 * carrying a route.
 */
package unnamed

interface Resolver : Handler {
    fun resolve(input: Input, call: Context): Outcome.Success
    fun resolve(request: Request, call: Context): Outcome.Success

    abstract class Outcome {

        class Skipped : Outcome()
        class Success(route: ResolvedRoute) : Outcome() {
            @JvmField
            val route: Route = route
        }
    }
}
