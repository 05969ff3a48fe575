/*
 * Maps mob names, including nicknames, to three fixed mob kinds; find does an exact,
 * case-sensitive match against each alias list.
 */
package me.jordan.mobcatcher;

import java.util.Arrays;
import java.util.List;

public enum MobEnum {

    CHICKEN("Chicken", "5 pc. nuggets", "White meat", "Dark meat"), 
    COW("Cow", "Chuck", "Angus"), 
    SKELETON("Skeleton","Mr. Bones","Skeleton Archer");

    private List<String> aliases;

    private MobEnum(String... aliases) {
        this.aliases = Arrays.asList(aliases);
    }

    /**
     * The first constructor argument serves as the preferred name, e.g. COW gives "Cow".
     */
    public String getPreferredName() {
        return this.aliases.get(0);
    }

    public List<String> getAliases() {
        return aliases;
    }

    public static MobEnum find(String input) {
        for (MobEnum mob : values()) {
            if (mob.getAliases().contains(input)) {
                return mob;
            }
        }
        // Unknown names give null, which callers must check.
        return null;
    }
}
