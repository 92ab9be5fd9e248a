/*
 * Immutable annotation value that stands for a @ConfigProperty qualifier at run time. It stores
 * the two members, reports ConfigProperty as its type, and compares by member values with any
 * ConfigProperty, whether another literal or a real annotation.
 */
package org.eclipse.microprofile.config.inject;

import io.quarkus.arc.AbstractAnnotationLiteral;

import java.lang.annotation.Annotation;

/**
 * The literal of {@code @ConfigProperty(name, defaultValue)} that the bean classes use as a
 * qualifier. equals and hashCode follow the contract of {@link Annotation}.
 */
public class ConfigProperty_ArcAnnotationLiteral extends AbstractAnnotationLiteral implements ConfigProperty {
    private final String name;

    private final String defaultValue;

    public ConfigProperty_ArcAnnotationLiteral(String name, String defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public String defaultValue() {
        return defaultValue;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return ConfigProperty.class;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) { return true; }
        if (obj instanceof ConfigProperty) {
            ConfigProperty other = (ConfigProperty) obj;
            // Both members must match, and both are dereferenced without a check, so this literal
            // needs non-null members.
            return name.equals(other.name()) && defaultValue.equals(other.defaultValue());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // As the Annotation contract requires, each member contributes (127 times the hash of the
        // member's name) XOR the hash of its value, and the two terms are added.
        return (127 * "name".hashCode() ^ name.hashCode()) + (127 * "defaultValue".hashCode() ^ defaultValue.hashCode());
    }

}
