/*
 * Generic class with one type parameter T and no members or state.
 */
package unnamed

class Placeholder<T> {
}
