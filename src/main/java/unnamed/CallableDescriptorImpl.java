package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * A property declaration built in place: made by create(), typed by setType().
 */
public class CallableDescriptorImpl implements CallableDescriptor {
    private final ModuleHolder module;
    private final Modality modality;
    private final Visibility visibility;
    private final boolean isVar;
    private final Name name;
    private final CallableMemberDescriptor.Kind kind;
    private final SourceElement source;
    private RequestType type;
    private List<TypeParameterDescriptorImpl> typeParameters = Collections.emptyList();
    private ReceiverElement dispatchReceiverParameter;
    private ReceiverElement extensionReceiverParameter;
    private List<ReceiverElement> contextReceiverParameters = Collections.emptyList();
    private Collection<? extends CallableMemberDescriptor> overriddenDescriptors = Collections.emptyList();

    private CallableDescriptorImpl(ModuleHolder module, Modality modality, Visibility visibility, boolean isVar, Name name,
            CallableMemberDescriptor.Kind kind, SourceElement source) {
        this.module = module;
        this.modality = modality;
        this.visibility = visibility;
        this.isVar = isVar;
        this.name = name;
        this.kind = kind;
        this.source = source;
    }

    public static CallableDescriptorImpl create(ModuleHolder module, Modality modality, Visibility visibility, boolean isVar,
            Name name, CallableMemberDescriptor.Kind kind, SourceElement source) {
        return new CallableDescriptorImpl(module, modality, visibility, isVar, name, kind, source);
    }

    public void setType(RequestType type, List<TypeParameterDescriptorImpl> typeParameters, ReceiverElement dispatchReceiverParameter,
            ReceiverElement extensionReceiverParameter, List<ReceiverElement> contextReceiverParameters) {
        this.type = type;
        this.typeParameters = new ArrayList<>(typeParameters);
        this.dispatchReceiverParameter = dispatchReceiverParameter;
        this.extensionReceiverParameter = extensionReceiverParameter;
        this.contextReceiverParameters = new ArrayList<>(contextReceiverParameters);
    }

    public boolean isVar() {
        return isVar;
    }

    @Override
    public CallableDescriptor getOriginal() {
        return this;
    }

    @Override
    public boolean isDefault() {
        return false;
    }

    @Override
    public ReceiverElement getDispatchReceiverParameter() {
        return dispatchReceiverParameter;
    }

    @Override
    public ReceiverElement getExtensionReceiverParameter() {
        return extensionReceiverParameter;
    }

    @Override
    public List<ReceiverElement> getContextReceiverParameters() {
        return contextReceiverParameters;
    }

    @Override
    public Modality getModality() {
        return modality;
    }

    @Override
    public CallableDescriptor getCorrespondingProperty() {
        return this;
    }

    @Override
    public boolean isSuspend() {
        return false;
    }

    @Override
    public Collection<? extends CallableMemberDescriptor> getOverriddenDescriptors() {
        return overriddenDescriptors;
    }

    @Override
    public void setOverriddenDescriptors(Collection<? extends CallableMemberDescriptor> overriddenDescriptors) {
        this.overriddenDescriptors = overriddenDescriptors;
    }

    @Override
    public AnnotationList getAnnotations() {
        return new AnnotationList(Collections.emptyList());
    }

    @Override
    public Name getName() {
        return name;
    }

    @Override
    public RequestType getReturnType() {
        return type;
    }

    @Override
    public SourceElement getSource() {
        return source;
    }

    @Override
    public RequestType getType() {
        return type;
    }

    @Override
    public List<TypeParameterDescriptorImpl> getTypeParameters() {
        return typeParameters;
    }

    @Override
    public ElementList<InputType> getTypeParameterList() {
        return null;
    }

    @Override
    public Visibility getVisibility() {
        return visibility;
    }

    @Override
    public boolean isExternal() {
        return false;
    }

    @Override
    public boolean isHeader() {
        return false;
    }

    @Override
    public boolean isInfix() {
        return false;
    }

    @Override
    public boolean isInline() {
        return false;
    }

    @Override
    public boolean isExpect() {
        return false;
    }

    @Override
    public boolean getExtraFlag() {
        return false;
    }

    // A property alone has no member scope.
    @Override
    public Object getScope() {
        return null;
    }

    @Override
    public Object getInnerScope() {
        return null;
    }

    @Override
    public boolean hasSynthesizedParameterNames() {
        return false;
    }

    @Override
    public <V> V getUserData(AdBase.Key<V> key) {
        return null;
    }

    // Nothing in the signature depends on type arguments here, so it stays as it is.
    @Override
    public CallableDescriptor substituteSignature(TypeSubstitutor substitutor) {
        return this;
    }

    @Override
    public CallableDescriptor substitute(DeclarationDescriptor owner, Modality modality, DescriptorOption option) {
        return this;
    }

    // Declarations of the error module have no container.
    @Override
    public DeclarationDescriptor getContainingDeclaration() {
        return null;
    }

    @Override
    public <R, D> R accept(Visitor<R, D> visitor, D data) {
        return visitor.visitCallableDescriptor(this, data);
    }

    @Override
    public List<ValueParameter> getValueParameters() {
        return Collections.emptyList();
    }

    @Override
    public CallableMemberDescriptor.Kind getKind() {
        return kind;
    }

    @Override
    public CallableDescriptor getInitialSignatureDescriptor() {
        return null;
    }
}
