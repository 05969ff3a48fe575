/*
 * Stores an entity's potion effects as plain integer triples so they can be serialized, then
 * re-applies them to an entity later; the constructor fills the set and applyEffects reads it
 * back.
 */
package me.jordan.mobcatcher;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class MCPotionData implements Serializable {
    private static final long serialVersionUID = -5525392954483981595L;
    /**
     * Each array is {type id, amplifier, duration}; arrays compare by identity, so equal triples
     * are kept separately.
     */
    HashSet<Integer[]> stor = new HashSet<Integer[]>();

    public MCPotionData (Collection<PotionEffect> pots) {
        Iterator<PotionEffect> i = pots.iterator();
        while (i.hasNext()) {
            PotionEffect p = i.next();
            Integer[] ints = {
                p.getType().getId(), p.getAmplifier(), p.getDuration()
            };
            stor.add (ints);
        }
    }

    public void applyEffects (Entity entity) {
        for (Integer[] i : stor) {
            // createEffect takes duration before amplifier, hence index 2 then 1; the entity must
            // be a LivingEntity or the cast throws.
            PotionEffect pot = PotionEffectType.getById (i[0]).createEffect (i[2], i[1]);
            ((LivingEntity) entity).addPotionEffect (pot);
        }
    }

    public HashSet<Integer[]> getPots () {
        return stor;
    }
}
