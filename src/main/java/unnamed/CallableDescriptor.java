package unnamed;

import java.util.Collection;
import java.util.List;

/**
 * A function or property declaration: its signature, modifiers and the members it overrides.
 */
public interface CallableDescriptor {
    CallableDescriptor getOriginal();

    boolean isDefault();

    ReceiverElement getDispatchReceiverParameter();

    ReceiverElement getExtensionReceiverParameter();

    List<ReceiverElement> getContextReceiverParameters();

    Modality getModality();

    CallableDescriptor getCorrespondingProperty();

    boolean isSuspend();

    Collection<? extends CallableMemberDescriptor> getOverriddenDescriptors();

    void setOverriddenDescriptors(Collection<? extends CallableMemberDescriptor> overriddenDescriptors);

    AnnotationList getAnnotations();

    Name getName();

    RequestType getReturnType();

    SourceElement getSource();

    RequestType getType();

    List<TypeParameterDescriptorImpl> getTypeParameters();

    ElementList<InputType> getTypeParameterList();

    Visibility getVisibility();

    boolean isExternal();

    boolean isHeader();

    boolean isInfix();

    boolean isInline();

    boolean isExpect();

    boolean getExtraFlag();

    Object getScope();

    Object getInnerScope();

    boolean hasSynthesizedParameterNames();

    <V> V getUserData(AdBase.Key<V> key);

    CallableDescriptor substituteSignature(TypeSubstitutor substitutor);

    CallableDescriptor substitute(DeclarationDescriptor owner, Modality modality, DescriptorOption option);

    DeclarationDescriptor getContainingDeclaration();

    <R, D> R accept(Visitor<R, D> visitor, D data);

    List<ValueParameter> getValueParameters();

    CallableMemberDescriptor.Kind getKind();

    CallableDescriptor getInitialSignatureDescriptor();
}
