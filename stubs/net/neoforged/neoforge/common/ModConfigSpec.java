// Stand-in for NeoForge's ModConfigSpec: the real loader supplies this class.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * A config's settings, in order, each with its comment, default and rule.
 */
public final class ModConfigSpec {
    private final List<ConfigValue<?>> values;

    private ModConfigSpec(List<ConfigValue<?>> values) {
        this.values = List.copyOf(values);
    }

    /**
     * Reads every setting from {@code config}; one that is missing, of the wrong type or out of range is set back
     * to its default there. Returns whether any was set back.
     */
    public boolean correct(CommentedConfig config) {
        boolean corrected = false;
        for (ConfigValue<?> value : values) {
            corrected |= value.load(config);
        }
        return corrected;
    }

    /**
     * Defines the settings one by one, each after its comment.
     */
    public static final class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment = "";

        public Builder comment(String comment) {
            this.comment = Objects.requireNonNull(comment, "comment");
            return this;
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return add(new BooleanValue(path, comment, defaultValue));
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return add(new IntValue(path, comment, defaultValue, min, max));
        }

        public ModConfigSpec build() {
            return new ModConfigSpec(values);
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            comment = "";
            return value;
        }
    }

    /**
     * One setting: its default until a config file is loaded.
     */
    public static class ConfigValue<T> {
        private final String path;
        private final String comment;
        private final T defaultValue;
        private final Predicate<Object> valid;
        private T value;

        ConfigValue(String path, String comment, T defaultValue, Predicate<Object> valid) {
            this.path = Objects.requireNonNull(path, "path");
            this.comment = comment;
            this.defaultValue = defaultValue;
            this.valid = valid;
            this.value = defaultValue;
        }

        @SuppressWarnings("unchecked")
        private boolean load(CommentedConfig config) {
            Object raw = config.get(path);
            boolean corrected = !valid.test(raw);
            if (corrected) {
                config.set(path, defaultValue);
            }
            config.setComment(path, " " + comment);
            value = corrected ? defaultValue : (T) raw;
            return corrected;
        }

        /**
         * Returns the default before any load; NeoForge's throws until the config is loaded.
         */
        public T get() {
            return value;
        }
    }

    /**
     * A true/false setting.
     */
    public static final class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(String path, String comment, boolean defaultValue) {
            super(path, comment, defaultValue, raw -> raw instanceof Boolean);
        }
    }

    /**
     * A whole-number setting between {@code min} and {@code max}.
     */
    public static final class IntValue extends ConfigValue<Integer> {
        IntValue(String path, String comment, int defaultValue, int min, int max) {
            super(path, comment, defaultValue, raw -> raw instanceof Integer i && i >= min && i <= max);
        }
    }
}
