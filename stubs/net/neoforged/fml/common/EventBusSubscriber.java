// Stand-in for NeoForge's @EventBusSubscriber: the real loader supplies this annotation.
package net.neoforged.fml.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.neoforged.api.distmarker.Dist;

/**
 * Marks a class whose static listeners the loader registers on the named bus, on the named sides.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface EventBusSubscriber {
    /**
     * No defaults here, unlike NeoForge's annotation.
     */
    String modid();

    Bus bus();

    Dist[] value();

    /**
     * Which event bus.
     */
    enum Bus {
        GAME,
        MOD
    }
}
