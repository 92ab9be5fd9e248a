package io.quarkus.arc.setup;

import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.CurrentContextFactory;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.runtime.ConfigBeanCreator;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import org.tordetec.ChappieService_Bean;
import org.tordetec.ChappieService_Observer_Synthetic_FoAqHHZK2Uy99cLuSueywzsQeXA;
import org.tordetec.ChappieService_ProducerMethod_getDocAssistant_VsCyxnSaXRCcdOITs4_J8IMeizk_Bean;

/**
 * Gives Arc the program's beans and observer, and the qualifiers they use. Named in
 * META-INF/services/io.quarkus.arc.ComponentsProvider.
 */
public class Default_ComponentsProvider implements ComponentsProvider {
    @Override
    public Components getComponents(CurrentContextFactory currentContextFactory) {
        // One supplier for each @ConfigProperty field of ChappieService, in its constructor's order.
        ChappieService_Bean chappieService = new ChappieService_Bean(configValue("java.lang.String"),
                configValue("java.lang.Boolean"), configValue("java.lang.Boolean"), configValue("java.lang.String"),
                configValue("java.lang.String"), configValue("java.util.Optional"), configValue("java.lang.String"));
        List beans = List.of(chappieService,
                new ChappieService_ProducerMethod_getDocAssistant_VsCyxnSaXRCcdOITs4_J8IMeizk_Bean(chappieService));
        List observers = List.of(new ChappieService_Observer_Synthetic_FoAqHHZK2Uy99cLuSueywzsQeXA());
        Set<String> qualifiers = Set.of("jakarta.enterprise.inject.Any", "jakarta.enterprise.inject.Default",
                "jakarta.inject.Named", "jakarta.enterprise.context.Initialized",
                "jakarta.enterprise.context.BeforeDestroyed", "jakarta.enterprise.context.Destroyed",
                "jakarta.enterprise.inject.Intercepted", "org.eclipse.microprofile.config.inject.ConfigProperty");
        Map<String, Set<String>> qualifierNonbindingMembers = Map.of(
                "org.eclipse.microprofile.config.inject.ConfigProperty", Set.of("name", "defaultValue"));
        return new Components(beans, observers, List.of(), Set.of(), Map.of(), Collections::emptyList,
                qualifierNonbindingMembers, qualifiers, Map.of());
    }

    /**
     * The reference provider reads the setting that the current injection point's @ConfigProperty
     * names, converted to the injection point's type; requiredType is the boxed name of that type.
     */
    private static Supplier<InjectableReferenceProvider> configValue(String requiredType) {
        return () -> ctx -> new ConfigBeanCreator().create(ctx, Map.of("requiredType", requiredType));
    }
}
