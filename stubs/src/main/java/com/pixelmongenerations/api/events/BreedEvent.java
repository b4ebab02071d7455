// Stand-in for Pixelmon Generations: com.pixelmongenerations.api.events.BreedEvent and its MakeEggEvent.
package com.pixelmongenerations.api.events;

import java.util.UUID;

import com.pixelmongenerations.common.entity.pixelmon.EntityPixelmon;

import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

public class BreedEvent extends Event {
    public final UUID owner;

    public BreedEvent(UUID owner) {
        this.owner = owner;
    }

    /** Posted when two parents make an egg; a listener may cancel it or replace the egg. */
    @Cancelable
    public static class MakeEggEvent extends BreedEvent {
        public final Object ranch;
        public final EntityPixelmon parent1;
        public final EntityPixelmon parent2;
        private EntityPixelmon egg;

        public MakeEggEvent(UUID owner, Object ranch, EntityPixelmon egg, EntityPixelmon parent1, EntityPixelmon parent2) {
            super(owner);
            this.ranch = ranch;
            this.egg = egg;
            this.parent1 = parent1;
            this.parent2 = parent2;
        }

        public EntityPixelmon getEgg() {
            return egg;
        }

        public void setEgg(EntityPixelmon egg) {
            this.egg = egg;
        }
    }
}
