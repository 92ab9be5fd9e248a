/*
 * Observes the startup event and, when notified, asks the Arc container for the bean with
 * ChappieService's identifier and calls get() on its instance handle. ChappieService is therefore
 * created when the application starts instead of at its first injection. The observed event type
 * is loaded by name in the constructor, and the parameter map is empty.
 */
package org.tordetec;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableObserverMethod;

import jakarta.enterprise.inject.spi.EventContext;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Map;
import java.util.function.Supplier;

/**
 * This class is generated to represent a synthetic observer of the startup event that eagerly
 * instantiates a bean:
 * <ul>
 * <li>Target: {@code org.tordetec.ChappieService}</li>
 * <li>Bean ID: {@code YsKLgvH-u30eAEugL6fOoTB0oF8}</li>
 * </ul>
 */
public class ChappieService_Observer_Synthetic_FoAqHHZK2Uy99cLuSueywzsQeXA implements InjectableObserverMethod {
    private final Type observedType;

    private final Map params;

    private Supplier declaringProviderSupplier;

    public ChappieService_Observer_Synthetic_FoAqHHZK2Uy99cLuSueywzsQeXA() {
        try {
            // The false argument loads StartupEvent through the context class loader without
            // initialising it.
            this.observedType = Class.forName("io.quarkus.runtime.StartupEvent", false,
                    Thread.currentThread().getContextClassLoader());
            this.params = Collections.emptyMap();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public Type getObservedType() {
        return observedType;
    }

    @Override
    public Class getBeanClass() {
        return ChappieService.class;
    }

    @Override
    public void notify(EventContext context) {
        ArcContainer container = Arc.container();
        // The event context is not read. The identifier must match ChappieService_Bean's
        // getIdentifier, or this lookup will not reach ChappieService.
        container.instance(container.bean("YsKLgvH-u30eAEugL6fOoTB0oF8")).get();
    }

    @Override
    public String getDeclaringBeanIdentifier() {
        // No bean declares this observer; notify reaches its target only through the container.
        return null;
    }

    @Override
    public String toString() {
        return "Synthetic observer [id=" + "YsKLgvH-u30eAEugL6fOoTB0oF8" + "]";
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
