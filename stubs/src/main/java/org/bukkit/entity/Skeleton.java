/* Stand-in for the Bukkit 1.4.7 API (the server MobCatcher runs on cannot be had here): only what the plugin calls. */
package org.bukkit.entity;

public interface Skeleton extends LivingEntity {
    SkeletonType getSkeletonType();

    void setSkeletonType(SkeletonType type);

    enum SkeletonType {
        NORMAL(0), WITHER(1);

        private final int id;

        SkeletonType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public static SkeletonType getType(int id) {
            for (SkeletonType t : values()) {
                if (t.id == id) {
                    return t;
                }
            }
            return null;
        }
    }
}
