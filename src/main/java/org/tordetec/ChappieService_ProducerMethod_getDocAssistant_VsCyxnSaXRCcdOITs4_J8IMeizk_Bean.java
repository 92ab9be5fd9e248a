/*
 * Exposes the DocAssistant returned by ChappieService.getDocAssistant() as a producer-method bean.
 * doCreate turns declaringProviderSupplier into a reference provider and gets a ChappieService
 * from it, using a fresh context owned by this bean. It then returns that instance's
 * getDocAssistant() result. get calls create on every request, so the producer method runs each
 * time. When the caller's context already tracks dependent instances, get registers the result
 * with its parent. getDeclaringBean reads the same supplier, cast to InjectableBean instead.
 * Equality and hashing rest on a fixed identifier string.
 */
package org.tordetec;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.Set;
import java.util.function.Supplier;

import org.tordetec.doc.DocAssistant;

/**
 * This class is generated to represent a contextual instance for given bean:
 * <ul>
 * <li>Bean types: [interface org.tordetec.doc.DocAssistant, class java.lang.Object]</li>
 * <li>{@link io.quarkus.arc.InjectableBean.Kind#PRODUCER_METHOD}</li>
 * <li>Target: {@code org.tordetec.doc.DocAssistant ChappieService.getDocAssistant()}</li>
 * </ul>
 */
public class ChappieService_ProducerMethod_getDocAssistant_VsCyxnSaXRCcdOITs4_J8IMeizk_Bean implements InjectableBean,
        Supplier {
    private final Set types;

    /**
     * The value it supplies is used both as an InjectableReferenceProvider in doCreate and as an
     * InjectableBean in getDeclaringBean, so it must implement both.
     */
    private final Supplier declaringProviderSupplier;

    public ChappieService_ProducerMethod_getDocAssistant_VsCyxnSaXRCcdOITs4_J8IMeizk_Bean(
            Supplier declaringProviderSupplier) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            // The false argument loads DocAssistant without initialising it. Any failure is
            // rethrown unchanged through sneakyThrow.
            this.types = Sets.of(Class.forName("org.tordetec.doc.DocAssistant", false, cl), Object.class);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "rQrfR1CtX5U1Ui7ixn3GwubbGLY";
    }

    @Override
    public Object get() {
        return this;
    }

    private DocAssistant doCreate(CreationalContext creationalContext) {
        // The declaring instance is fetched with this new context, not the caller's
        // creationalContext, so it is not recorded as a dependent of the caller.
        CreationalContextImpl ctx = new CreationalContextImpl(this);
        ChappieService declaringInstance = (ChappieService) ((InjectableReferenceProvider) declaringProviderSupplier
                .get()).get(ctx);
        // Whatever getDocAssistant returns, including null, becomes the bean instance.
        return declaringInstance.getDocAssistant();
    }

    @Override
    public DocAssistant create(CreationalContext creationalContext) {
        try {
            try {
                return doCreate(creationalContext);
            } catch (Exception e) {
                // RuntimeExceptions pass through as they are; checked exceptions are wrapped in
                // CreationException.
                if (e instanceof RuntimeException) {
                    throw e;
                }
                throw new CreationException(e);
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public DocAssistant get(CreationalContext creationalContext) {
        DocAssistant instance = create(creationalContext);
        // The cast assumes the container passes a CreationalContextImpl. The instance is
        // registered with the parent only when this context already has dependent instances.
        CreationalContextImpl ctx = (CreationalContextImpl) creationalContext;
        if (ctx.hasDependentInstances()) {
            CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
        }
        return instance;
    }

    @Override
    public Set getTypes() {
        return types;
    }

    /**
     * The supplier is resolved on each call rather than in the constructor.
     */
    @Override
    public InjectableBean getDeclaringBean() {
        return (InjectableBean) declaringProviderSupplier.get();
    }

    @Override
    public Class getBeanClass() {
        return ChappieService.class;
    }

    /**
     * Reports the DocAssistant interface, while getBeanClass reports ChappieService, the class
     * declaring the producer method.
     */
    @Override
    public Class getImplementationClass() {
        return DocAssistant.class;
    }

    @Override
    public Kind getKind() {
        return Kind.PRODUCER_METHOD;
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) { return true; }
        if (obj != null) {
            // Like ChappieService_Bean, equality compares only identifiers, so any InjectableBean
            // with the same identifier is equal.
            if (obj instanceof InjectableBean) {
                return "rQrfR1CtX5U1Ui7ixn3GwubbGLY".equals(((InjectableBean) obj).getIdentifier());
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return -522511894;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    /**
     * Throws t unchanged, with a checked type hidden by erasure, so callers can write throw
     * sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
