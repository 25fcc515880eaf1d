/*
 * A Short constant typed as UShort from the module's dependencies, or an error type when that
 * class isn't found.
 */
package unnamed

class UShortValue(value: Short) : ConstantValue<Short>(value) {
    override fun getType(module: Resource<*>): RequestType = Helpers.findClassAcrossModuleDependencies(module, StandardNames.FqNames.uShortFqName)?.type
        ?: ErrorUtils.createErrorType(ErrorTypeKind.NOT_FOUND_UNSIGNED_TYPE, "UShort")

    override fun toString() = "$value.toUShort()"
}
