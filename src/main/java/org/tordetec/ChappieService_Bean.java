/*
 * Registers ChappieService with the Arc container as a Singleton bean whose seven configuration
 * fields are filled from MicroProfile Config properties. The constructor wraps each raw provider
 * supplier with the metadata for its target field: the ConfigProperty key and default, the
 * declared type, and the reflected field. It also loads the bean types. get hands the request to
 * the active Singleton context, which calls create when it has no instance yet. create runs
 * doCreate, which builds a ChappieService with its no-arg constructor, injects the seven fields
 * one after another through child creational contexts, and calls init last. Equality and hashing
 * rest on one fixed identifier string, which the startup observer also uses to look this bean up.
 */
package org.tordetec;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.Context;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.literal.InjectLiteral;
import jakarta.inject.Singleton;

import java.lang.reflect.Type;
import java.util.Optional;
import java.util.Set;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.eclipse.microprofile.config.inject.ConfigProperty_ArcAnnotationLiteral;

/**
 * This class is generated to represent a contextual instance for given bean:
 * <ul>
 * <li>Bean types: [class java.lang.Object, class org.tordetec.ChappieService]</li>
 * <li>Scope: {@link jakarta.inject.Singleton}</li>
 * <li>Target: {@code org.tordetec.ChappieService}</li>
 * </ul>
 */
public class ChappieService_Bean implements InjectableBean, Supplier {
    /**
     * Each of the seven ProviderSupplier fields holds the wrapped provider for one ChappieService
     * field. The constructor sets them and doCreate reads them each time an instance is built.
     */
    private final Supplier baseUrlProviderSupplier;

    private final Supplier logRequestProviderSupplier;

    private final Supplier logResponseProviderSupplier;

    private final Supplier ollamaModelNameProviderSupplier;

    private final Supplier openAiModelNameProviderSupplier;

    /**
     * Holds Object and ChappieService and is returned unchanged by getTypes. ChappieService is
     * resolved by name in the constructor.
     */
    private final Set types;

    private final Supplier openaiKeyProviderSupplier;

    private final Supplier timeoutProviderSupplier;

    /**
     * The parameters are all plain Supplier, so arguments passed in the wrong order would still
     * compile but bind a value to the wrong field. Each parameter is matched to its field only by
     * position.
     */
    public ChappieService_Bean(Supplier baseUrlProviderSupplier,
            Supplier logRequestProviderSupplier, Supplier logResponseProviderSupplier,
            Supplier ollamaModelNameProviderSupplier, Supplier openAiModelNameProviderSupplier,
            Supplier openaiKeyProviderSupplier, Supplier timeoutProviderSupplier) {
        // Each provider is wrapped in a CurrentInjectionPointProvider that carries this bean, the
        // field's type, the ConfigProperty qualifier (key plus default) and the reflected field.
        // FixedValueSupplier then returns that one wrapper on every get(). openaiKey uses
        // ConfigProperty.UNCONFIGURED_VALUE, so it has no default and is typed Optional<String>;
        // the other six fields each name a literal default.
        try {
            // The context class loader is used only for the Class.forName call that fills types.
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            // Injection point type: java.lang.String
            this.baseUrlProviderSupplier = new FixedValueSupplier(new CurrentInjectionPointProvider(this, // declaringBean
                            baseUrlProviderSupplier,
                            String.class,
                            Sets.of(new ConfigProperty_ArcAnnotationLiteral("chappie.ollama.base-url", "http://localhost:11434")), // requiredQualifiers
                            Sets.of(InjectLiteral.INSTANCE, new ConfigProperty_ArcAnnotationLiteral("chappie.ollama.base-url", "http://localhost:11434")), // targetQualifiers
                            Reflections.findField(ChappieService.class, "baseUrl"), // javaMember
                            -1,
                            false));
            // Injection point type: boolean
            this.logRequestProviderSupplier = new FixedValueSupplier(new CurrentInjectionPointProvider(this, // declaringBean
                            logRequestProviderSupplier,
                            boolean.class,
                            Sets.of(new ConfigProperty_ArcAnnotationLiteral("chappie.log.request", "false")), // requiredQualifiers
                            Sets.of(InjectLiteral.INSTANCE, new ConfigProperty_ArcAnnotationLiteral("chappie.log.request", "false")), // targetQualifiers
                            Reflections.findField(ChappieService.class, "logRequest"), // javaMember
                            -1,
                            false));
            // Injection point type: boolean
            this.logResponseProviderSupplier = new FixedValueSupplier(new CurrentInjectionPointProvider(this, // declaringBean
                            logResponseProviderSupplier,
                            boolean.class,
                            Sets.of(new ConfigProperty_ArcAnnotationLiteral("chappie.log.response", "false")), // requiredQualifiers
                            Sets.of(InjectLiteral.INSTANCE, new ConfigProperty_ArcAnnotationLiteral("chappie.log.response", "false")), // targetQualifiers
                            Reflections.findField(ChappieService.class, "logResponse"), // javaMember
                            -1,
                            false));
            // Injection point type: java.lang.String
            this.ollamaModelNameProviderSupplier = new FixedValueSupplier(new CurrentInjectionPointProvider(this, // declaringBean
                            ollamaModelNameProviderSupplier,
                            String.class,
                            Sets.of(new ConfigProperty_ArcAnnotationLiteral("chappie.ollama.model-name", "codellama")), // requiredQualifiers
                            Sets.of(InjectLiteral.INSTANCE, new ConfigProperty_ArcAnnotationLiteral("chappie.ollama.model-name", "codellama")), // targetQualifiers
                            Reflections.findField(ChappieService.class, "ollamaModelName"), // javaMember
                            -1,
                            false));
            // Injection point type: java.lang.String
            this.openAiModelNameProviderSupplier = new FixedValueSupplier(new CurrentInjectionPointProvider(this, // declaringBean
                            openAiModelNameProviderSupplier,
                            String.class,
                            Sets.of(new ConfigProperty_ArcAnnotationLiteral("chappie.openai.model-name", "gpt-4o-mini")), // requiredQualifiers
                            Sets.of(InjectLiteral.INSTANCE, new ConfigProperty_ArcAnnotationLiteral("chappie.openai.model-name", "gpt-4o-mini")), // targetQualifiers
                            Reflections.findField(ChappieService.class, "openAiModelName"), // javaMember
                            -1,
                            false));
            // Injection point type: java.util.Optional<java.lang.String>
            this.openaiKeyProviderSupplier = new FixedValueSupplier(new CurrentInjectionPointProvider(this, // declaringBean
                            openaiKeyProviderSupplier,
                            new ParameterizedTypeImpl(Optional.class, new Type[] { String.class }, null), // java.util.Optional<java.lang.String>
                            Sets.of(new ConfigProperty_ArcAnnotationLiteral("chappie.openai.api-key", ConfigProperty.UNCONFIGURED_VALUE)), // requiredQualifiers
                            Sets.of(InjectLiteral.INSTANCE, new ConfigProperty_ArcAnnotationLiteral("chappie.openai.api-key", ConfigProperty.UNCONFIGURED_VALUE)), // targetQualifiers
                            Reflections.findField(ChappieService.class, "openaiKey"), // javaMember
                            -1,
                            false));
            // Injection point type: java.lang.String
            this.timeoutProviderSupplier = new FixedValueSupplier(new CurrentInjectionPointProvider(this, // declaringBean
                            timeoutProviderSupplier,
                            String.class,
                            Sets.of(new ConfigProperty_ArcAnnotationLiteral("chappie.ollama.timeout", "PT60S")), // requiredQualifiers
                            Sets.of(InjectLiteral.INSTANCE, new ConfigProperty_ArcAnnotationLiteral("chappie.ollama.timeout", "PT60S")), // targetQualifiers
                            Reflections.findField(ChappieService.class, "timeout"), // javaMember
                            -1,
                            false));
            // The false argument loads ChappieService without running its static initialisers.
            this.types = Sets.of(Object.class, Class.forName("org.tordetec.ChappieService", false, cl));
        } catch (Throwable e) {
            // Any failure, such as a missing class or field, is rethrown unchanged through
            // sneakyThrow, so the constructor needs no throws clause.
            throw sneakyThrow(e);
        }
    }

    /**
     * equals and the startup observer's container.bean lookup compare against this exact string,
     * so changing it breaks both.
     */
    @Override
    public String getIdentifier() {
        return "YsKLgvH-u30eAEugL6fOoTB0oF8";
    }

    /**
     * Returning this lets the bean object serve as its own supplier. This matches how a
     * declaringProviderSupplier is read elsewhere: its get() result is cast to InjectableBean and
     * InjectableReferenceProvider.
     */
    @Override
    public Object get() {
        return this;
    }

    /**
     * Each field gets its own child of creationalContext, so anything created while resolving a
     * value is tied to this instance. Fields are set in a fixed order and init runs only after all
     * of them.
     */
    private ChappieService doCreate(CreationalContext creationalContext) {
        try {
            ChappieService instance = new ChappieService();
            // Injection point: org.tordetec.ChappieService#baseUrl
            // Required type: java.lang.String
            try {
                // The result is the CurrentInjectionPointProvider wrapper set up in the
                // constructor, so the provider sees which field it is serving.
                InjectableReferenceProvider baseUrlProvider = (InjectableReferenceProvider) this.baseUrlProviderSupplier.get();
                CreationalContextImpl baseUrlContext = CreationalContextImpl.child(baseUrlProvider,
                        creationalContext);
                // A null from the provider is stored as is for String fields, unlike the boolean
                // fields below.
                instance.baseUrl = (String) baseUrlProvider.get(baseUrlContext);
            } catch (RuntimeException e) {
                // The message names the exact field, and the provider's exception is kept as the
                // cause. Only RuntimeExceptions are wrapped here; checked exceptions and Errors
                // reach the outer catch untouched.
                throw new RuntimeException(
                        "Error injecting java.lang.String org.tordetec.ChappieService.baseUrl", e);
            }
            // Injection point: org.tordetec.ChappieService#logRequest
            // Required type: boolean
            try {
                InjectableReferenceProvider logRequestProvider = (InjectableReferenceProvider) this.logRequestProviderSupplier.get();
                CreationalContextImpl logRequestContext = CreationalContextImpl.child(logRequestProvider,
                        creationalContext);
                Object value = logRequestProvider.get(logRequestContext);
                // Unboxing null would throw NullPointerException, so null falls back to false. For
                // example, a provider returning Boolean.TRUE sets logRequest to true, while one
                // returning null leaves it false.
                instance.logRequest = value != null ? (boolean) value : false;
            } catch (RuntimeException e) {
                throw new RuntimeException(
                        "Error injecting boolean org.tordetec.ChappieService.logRequest", e);
            }
            // Injection point: org.tordetec.ChappieService#logResponse
            // Required type: boolean
            try {
                InjectableReferenceProvider logResponseProvider = (InjectableReferenceProvider) this.logResponseProviderSupplier.get();
                CreationalContextImpl logResponseContext = CreationalContextImpl.child(logResponseProvider,
                        creationalContext);
                Object value = logResponseProvider.get(logResponseContext);
                // Same null-to-false guard as logRequest.
                instance.logResponse = value != null ? (boolean) value : false;
            } catch (RuntimeException e) {
                throw new RuntimeException(
                        "Error injecting boolean org.tordetec.ChappieService.logResponse", e);
            }
            // Injection point: org.tordetec.ChappieService#ollamaModelName
            // Required type: java.lang.String
            try {
                InjectableReferenceProvider ollamaModelNameProvider = (InjectableReferenceProvider) this.ollamaModelNameProviderSupplier.get();
                CreationalContextImpl ollamaModelNameContext = CreationalContextImpl.child(
                        ollamaModelNameProvider, creationalContext);
                instance.ollamaModelName = (String) ollamaModelNameProvider.get(ollamaModelNameContext);
            } catch (RuntimeException e) {
                throw new RuntimeException(
                        "Error injecting java.lang.String org.tordetec.ChappieService.ollamaModelName", e);
            }
            // Injection point: org.tordetec.ChappieService#openAiModelName
            // Required type: java.lang.String
            try {
                InjectableReferenceProvider openAiModelNameProvider = (InjectableReferenceProvider) this.openAiModelNameProviderSupplier.get();
                CreationalContextImpl openAiModelNameContext = CreationalContextImpl.child(openAiModelNameProvider,
                        creationalContext);
                instance.openAiModelName = (String) openAiModelNameProvider.get(openAiModelNameContext);
            } catch (RuntimeException e) {
                throw new RuntimeException(
                        "Error injecting java.lang.String org.tordetec.ChappieService.openAiModelName", e);
            }
            // Injection point: org.tordetec.ChappieService#openaiKey
            // Required type: java.util.Optional<java.lang.String>
            try {
                InjectableReferenceProvider openaiKeyProvider = (InjectableReferenceProvider) this.openaiKeyProviderSupplier.get();
                CreationalContextImpl openaiKeyContext = CreationalContextImpl.child(openaiKeyProvider,
                        creationalContext);
                // The cast is unchecked because Optional's type argument is erased. With no
                // default on the qualifier, an absent key should arrive as an empty Optional
                // rather than null.
                instance.openaiKey = (Optional<String>) openaiKeyProvider.get(openaiKeyContext);
            } catch (RuntimeException e) {
                throw new RuntimeException(
                        "Error injecting java.util.Optional<java.lang.String> org.tordetec.ChappieService.openaiKey",
                        e);
            }
            // Injection point: org.tordetec.ChappieService#timeout
            // Required type: java.lang.String
            try {
                InjectableReferenceProvider timeoutProvider = (InjectableReferenceProvider) this.timeoutProviderSupplier.get();
                CreationalContextImpl timeoutContext = CreationalContextImpl.child(timeoutProvider,
                        creationalContext);
                // timeout is stored as the raw String from config, with PT60S as the qualifier
                // default; no parsing happens here.
                instance.timeout = (String) timeoutProvider.get(timeoutContext);
            } catch (RuntimeException e) {
                throw new RuntimeException(
                        "Error injecting java.lang.String org.tordetec.ChappieService.timeout", e);
            }
            // init is called only after every field is set, so it can rely on all seven values.
            // Moving it above any injection block would let it see that field unset.
            instance.init();
            return instance;
        } catch (Throwable e) {
            // Whatever was thrown, checked or not, leaves unchanged through sneakyThrow; create
            // decides how to wrap it.
            throw sneakyThrow(e);
        }
    }

    /**
     * RuntimeExceptions pass through as they are. Checked exceptions, which can only arrive
     * through sneakyThrow, are wrapped in CreationException. Errors skip the inner catch because
     * they are not Exceptions.
     */
    @Override
    public ChappieService create(CreationalContext creationalContext) {
        try {
            try {
                return doCreate(creationalContext);
            } catch (Exception e) {
                if (e instanceof RuntimeException) {
                    throw e;
                }
                throw new CreationException(e);
            }
        } catch (Throwable e) {
            // This rethrows unchanged whatever the inner block threw, including the new
            // CreationException or an Error.
            throw sneakyThrow(e);
        }
    }

    /**
     * The caller's creationalContext is ignored. A fresh context owned by this bean goes to the
     * active Singleton context, which returns its existing instance or creates one through create.
     */
    @Override
    public ChappieService get(CreationalContext creationalContext) {
        ArcContainer container = Arc.container();
        CreationalContextImpl ctx = new CreationalContextImpl(this);
        Context context = container.getActiveContext(Singleton.class);
        return (ChappieService) context.get(this, ctx);
    }

    @Override
    public Set getTypes() {
        return types;
    }

    /**
     * Must agree with the Singleton context that get looks up.
     */
    @Override
    public Class getScope() {
        return Singleton.class;
    }

    @Override
    public Class getBeanClass() {
        return ChappieService.class;
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    /**
     * Any InjectableBean with the same identifier counts as equal, whatever its class; null and
     * objects that are not beans never do.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) { return true; }
        if (obj != null) {
            if (obj instanceof InjectableBean) {
                return "YsKLgvH-u30eAEugL6fOoTB0oF8".equals(((InjectableBean) obj).getIdentifier());
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * The constant keeps hashCode consistent with equals, since equal beans share one identifier.
     */
    @Override
    public int hashCode() {
        return -592276253;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    /**
     * The cast to the type parameter T is erased at runtime, so a checked throwable is thrown
     * without being declared. The RuntimeException return type only lets callers write throw
     * sneakyThrow(e); nothing is ever returned.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
