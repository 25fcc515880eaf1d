/*
 * A read-only view of a declared callable member. It covers the owner, the dispatch, extension and
 * context receivers, value and type parameters, visibility and kind, and modifier flags such as
 * inline, operator and suspend. It also links to overridden members, the original element and the
 * source element.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public interface CodeElement extends DeclarationElement, VisibilityOwner {
    ContainerElement getParent();

    MemberSymbol getExtensionReceiver();

    @Override
    List<AnnotationElement> getAnnotations();

    MemberSymbol getDispatchReceiver();

    MemberSymbol substitute(Substitutor substitutor);

    @Override
    Visibility getVisibility();

    @Override
    ElementKind getKind();

    MemberSymbol getSymbol();

    /**
     * This is a Collection rather than a List, so callers should not rely on any order of the
     * overridden members.
     */
    Collection<CodeElement> getOverriddenMembers();

    boolean isExpect();

    boolean isActual();

    boolean isInline();

    boolean isOperator();

    boolean isSuspend();

    ReceiverElement getDelegate();

    List<ReceiverElement> getContextReceivers();

    @Override
    InputType getType();

    Collection<ValueParameter> getValueParameters();

    ValueParameter getDefaultValue();

    ElementList<InputType> getTypeParameterList();

    CodeElement getOriginal();

    CodeElement getSource();
}
