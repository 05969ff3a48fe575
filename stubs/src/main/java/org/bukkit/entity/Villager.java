/* Stand-in for the Bukkit 1.4.7 API (the server MobCatcher runs on cannot be had here): only what the plugin calls. */
package org.bukkit.entity;

public interface Villager extends Ageable {
    Profession getProfession();

    void setProfession(Profession profession);

    enum Profession {
        FARMER(0), LIBRARIAN(1), PRIEST(2), BLACKSMITH(3), BUTCHER(4);

        private final int id;

        Profession(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }
}
