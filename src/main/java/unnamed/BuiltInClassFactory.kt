/*
 * Builds, once when this object is initialized, a public abstract class descriptor in a package
 * fragment of ModuleHolder.MODULE, with one contravariant type parameter T.
 */
package unnamed

import java.util.Collections

object BuiltInClassFactory {

    @JvmField
    val DESCRIPTOR: ClassDescriptorImpl = run {
        val containingDeclaration = PackageFragment(ModuleHolder.MODULE, NameHolder.PACKAGE)
        val kind = ClassKind.CLASS
        val classDescriptor = ClassDescriptorImpl(
            containingDeclaration,
            NameHolder.ROOT.shortName(),
            Visibility.PUBLIC
        )

        // Index 0 makes T the first and only type parameter of the descriptor.
        val typeParameter = TypeParameterDescriptorImpl.create(
            classDescriptor,
            Variance.IN_VARIANCE,
            Name.identifier("T"),
            0,
            Visibility.PUBLIC
        )


        classDescriptor.apply {
            modality = Modality.ABSTRACT
            source = SourceHolder.SOURCE
            // The fresh descriptor should have no type parameters yet; a second assignment fails
            // with IllegalStateException.
            if (typeParameters != null) {
                throw IllegalStateException("Type parameters are already set for " + name)
            }
            val parameters = ArrayList(listOf(typeParameter))
            typeParameters = parameters

            // Created after typeParameters is assigned so the constructor shares that same
            // parameter list.
            typeConstructor = TypeConstructorImpl(
                classDescriptor,
                parameters, supertypes, storage
            )
            for (declaration in Collections.emptySet<Declaration>()) {
                (declaration as OverriddenTypeHolder).addOverridden(
                    defaultType
                )
            }
        }
    }

}
