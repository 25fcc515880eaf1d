/*
 * A Declaration that exposes a nullable ValueType through getType.
 */
package unnamed

interface TypedDeclaration : Declaration {
    fun getType(): ValueType?
}
