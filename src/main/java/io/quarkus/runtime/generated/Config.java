/*
 * Static holder that readConfig fills before any startup step runs. readConfig first gathers
 * defaults into one map: the host entry, then each root's @ConfigItem defaults, found recursively
 * by collectDefaults under hyphenated keys. It then builds and installs the SmallRye config and
 * fills a new instance of each root through ConfigInstantiator. The fields stay null until
 * readConfig finishes, and each call replaces them with new objects.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.annotations.ConfigGroup;
import io.quarkus.runtime.annotations.ConfigItem;
import io.quarkus.runtime.configuration.ConfigInstantiator;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceConfiguration;
import io.smallrye.config.SmallRyeConfig;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds the config roots that the startup steps read. readConfig builds the SmallRye config (with
 * the quarkus.vertx mapping and the defaults that the roots' @ConfigItem annotations name),
 * installs it, and fills each root from it.
 */
public final class Config {
    public static io.quarkus.runtime.ThreadPoolConfig ThreadPoolConfig;

    public static HttpBuildTimeConfig HttpBuildTimeConfig;

    public static ManagementInterfaceBuildTimeConfig ManagementInterfaceBuildTimeConfig;

    public static HttpConfiguration HttpConfiguration;

    public static ManagementInterfaceConfiguration ManagementInterfaceConfiguration;

    public static LiveReloadConfig LiveReloadConfig;

    public static ShutdownConfig ShutdownConfig;

    public static LogBuildTimeConfig LogBuildTimeConfig;

    private Config() {
    }

    public static void readConfig() {
        // quarkus.http.host has no default in HttpConfiguration; a normal run listens on all
        // interfaces.
        Map<String, String> defaults = new HashMap<>();
        defaults.put("quarkus.http.host", "0.0.0.0");
        collectDefaults(io.quarkus.runtime.ThreadPoolConfig.class, "quarkus.thread-pool", defaults);
        collectDefaults(HttpBuildTimeConfig.class, "quarkus.http", defaults);
        collectDefaults(ManagementInterfaceBuildTimeConfig.class, "quarkus.management", defaults);
        collectDefaults(HttpConfiguration.class, "quarkus.http", defaults);
        collectDefaults(ManagementInterfaceConfiguration.class, "quarkus.management", defaults);
        collectDefaults(LiveReloadConfig.class, "quarkus.live-reload", defaults);
        collectDefaults(ShutdownConfig.class, "quarkus.shutdown", defaults);
        collectDefaults(LogBuildTimeConfig.class, "quarkus.log", defaults);
        // Values from withDefaultValues rank below the config sources, so any real setting
        // overrides them.
        SmallRyeConfig config = ConfigUtils.configBuilder(true, LaunchMode.NORMAL)
                .withDefaultValues(defaults)
                .withMapping(VertxConfiguration.class, "quarkus.vertx")
                .build();
        // Installed as the global config before the roots are read, so later config lookups use
        // this instance.
        QuarkusConfigFactory.setConfig(config);
        ThreadPoolConfig = read(new io.quarkus.runtime.ThreadPoolConfig(), config);
        HttpBuildTimeConfig = read(new HttpBuildTimeConfig(), config);
        ManagementInterfaceBuildTimeConfig = read(new ManagementInterfaceBuildTimeConfig(), config);
        HttpConfiguration = read(new HttpConfiguration(), config);
        ManagementInterfaceConfiguration = read(new ManagementInterfaceConfiguration(), config);
        LiveReloadConfig = read(new LiveReloadConfig(), config);
        ShutdownConfig = read(new ShutdownConfig(), config);
        LogBuildTimeConfig = read(new LogBuildTimeConfig(), config);
    }

    /**
     * Puts the default of each @ConfigItem of the group, its nested groups included, under the
     * item's name, so that the config expands it and ConfigInstantiator reads it like a setting.
     */
    private static void collectDefaults(Class<?> group, String prefix, Map<String, String> defaults) {
        // Only fields declared on the class itself are scanned, not inherited ones.
        for (Field field : group.getDeclaredFields()) {
            ConfigItem item = field.getAnnotation(ConfigItem.class);
            // A field whose type is a @ConfigGroup is recursed into with its hyphenated name
            // appended to the prefix. For example, a group field sslConfig under quarkus.http
            // gives the prefix quarkus.http.ssl-config. The group check comes first, so such a
            // field's own @ConfigItem default is never read.
            if (field.getType().isAnnotationPresent(ConfigGroup.class)) {
                collectDefaults(field.getType(), prefix + "." + hyphenate(field.getName()), defaults);
            } else if (item != null && !item.defaultValue().equals(ConfigItem.NO_DEFAULT)) {
                // An explicit @ConfigItem name replaces the hyphenated field name but keeps the
                // prefix.
                String name = item.name().equals(ConfigItem.HYPHENATED_ELEMENT_NAME) ? hyphenate(field.getName()) : item.name();
                defaults.put(prefix + "." + name, item.defaultValue());
            }
        }
    }

    // The key of a field as ConfigInstantiator makes it: keepAliveTime becomes keep-alive-time.
    private static String hyphenate(String fieldName) {
        StringBuilder name = new StringBuilder();
        for (int i = 0; i < fieldName.length(); i++) {
            char c = fieldName.charAt(i);
            // There is no hyphen before the first or last character: keepAliveTime gives
            // keep-alive-time, but portX gives portx because its capital is last.
            if (i != 0 && i != fieldName.length() - 1 && Character.isUpperCase(c)) {
                name.append('-');
            }
            name.append(Character.toLowerCase(c));
        }
        return name.toString();
    }

    private static <T> T read(T root, SmallRyeConfig config) {
        ConfigInstantiator.handleObject(root, config);
        // Returns the same instance, now filled, so readConfig can assign it in one expression.
        return root;
    }
}
