/*
 * Presents a fixed placeholder property descriptor whose type is the error type. Each instance
 * builds its own delegate in the field initializer, and almost every getter and mutator simply
 * forwards to it, so callers see the delegate's name, modality, visibility, kind and type. Only
 * hasSynthesizedParameterNames, getUserData and accept answer differently.
 */
package unnamed

class DelegatingCallableDescriptor : CallableDescriptor {
    /**
     * Built with the error root module as owner, OPEN modality, PRIVATE visibility, the special
     * name "<Error property>", DECLARATION kind and no source element.
     */
    val delegate: CallableDescriptorImpl = CallableDescriptorImpl.create(
        ErrorUtils.rootModule,
        Modality.OPEN,
        DescriptorVisibilities.PRIVATE,
        true,
        Name.special("<Error property>"),
        CallableMemberDescriptor.Kind.DECLARATION,
        SourceElement.NO_SOURCE
    ).also {
        // Assigns the error type along with empty lists and nulls for the remaining arguments, so
        // the forwarding getType below reports the error type.
        it.setType(
            ErrorUtils.errorType,
            emptyList(),
            null,
            null,
            emptyList()
        )
    }

    override fun getOriginal() = delegate.original
    override fun isDefault() = delegate.isDefault
    override fun getDispatchReceiverParameter() = delegate.dispatchReceiverParameter
    override fun getModality() = delegate.modality
    override fun getCorrespondingProperty() = delegate.correspondingProperty
    override fun getExtensionReceiverParameter() = delegate.extensionReceiverParameter
    override fun isSuspend() = delegate.isSuspend
    override fun getOverriddenDescriptors() = delegate.overriddenDescriptors
    override fun getAnnotations() = delegate.annotations
    override fun getName() = delegate.name
    override fun getReturnType() = delegate.returnType
    override fun getSource() = delegate.source
    override fun getType() = delegate.type
    override fun getTypeParameters() = delegate.typeParameters
    override fun getVisibility() = delegate.visibility
    override fun isExternal() = delegate.isExternal
    override fun isHeader() = delegate.isHeader
    override fun getScope() = delegate.scope
    override fun setOverriddenDescriptors(overriddenDescriptors: MutableCollection<out CallableMemberDescriptor>) = delegate.setOverriddenDescriptors(overriddenDescriptors)
    override fun hasSynthesizedParameterNames() = false
    /**
     * Ignores the key, so every user-data lookup returns null.
     */
    override fun <V : Any?> getUserData(key: AdBase.Key<V>) = null
    override fun isInfix() = delegate.isInfix
    override fun getExtraFlag() = delegate.extraFlag
    override fun getTypeParameterList() = delegate.typeParameterList
    override fun substituteSignature(substitutor: TypeSubstitutor) = delegate.substituteSignature(substitutor)
    override fun isInline() = delegate.isInline
    override fun getContainingDeclaration() = delegate.containingDeclaration
    override fun substitute(owner: DeclarationDescriptor, modality: Modality, option: DescriptorOption) = delegate.substitute(owner, modality, option)
    /**
     * Hands the visitor the delegate rather than this wrapper, so visitCallableDescriptor receives
     * the CallableDescriptorImpl.
     */
    override fun <R : Any?, D : Any?> accept(visitor: Visitor<R, D>, data: D) = visitor.visitCallableDescriptor(delegate, data)
    override fun getValueParameters() = delegate.valueParameters
    override fun getInnerScope() = delegate.innerScope
    override fun getKind() = delegate.kind
    override fun getContextReceiverParameters() = delegate.contextReceiverParameters
    override fun isExpect() = delegate.isExpect
    override fun getInitialSignatureDescriptor() = delegate.initialSignatureDescriptor
}
