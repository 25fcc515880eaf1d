/*
 * Function type with parameter types P1 to P7, result R, and no members.
 */
package unnamed

interface Function8<P1, P2, P3, P4, P5, P6, P7, R> : Function<R> {

}
