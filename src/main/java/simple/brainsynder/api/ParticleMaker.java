package simple.brainsynder.api;

import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.entity.Player;

/**
 * Sends one particle effect through the server's particle API, to one player or to everyone.
 */
public class ParticleMaker {
    private Particle type;
    private int count = 1;
    private double offsetX;
    private double offsetY;
    private double offsetZ;
    private double speed;

    public ParticleMaker(Particle type) {
        this.type = type;
    }

    /**
     * Coloured dust: with a count of 0 the offsets carry the colour as fractions of 255, and a
     * speed of 1 keeps it.
     */
    public ParticleMaker(Particle type, Color color) {
        this(type);
        count = 0;
        offsetX = color.getRed() / 255D;
        offsetY = color.getGreen() / 255D;
        offsetZ = color.getBlue() / 255D;
        speed = 1;
    }

    public void sendToPlayer(Player player, Location location) {
        player.spawnParticle(type.toBukkit(), location, count, offsetX, offsetY, offsetZ, speed);
    }

    public void sendToLocation(Location location) {
        location.getWorld().spawnParticle(type.toBukkit(), location, count, offsetX, offsetY, offsetZ, speed);
    }

    public enum Particle {
        FLAME, DRAGON_BREATH, DAMAGE_INDICATOR, END_ROD, SWEEP_ATTACK, WATER_DROP, DRIP_LAVA, DRIP_WATER,
        FIREWORKS_SPARK, CLOUD, CRIT, HEART, NOTE, REDSTONE, SLIME, SNOWBALL, TOWN_AURA, VILLAGER_ANGRY,
        VILLAGER_HAPPY, ENCHANTMENT_TABLE, BARRIER, SPELL_WITCH, PORTAL, SNOW_SHOVEL, SMOKE_NORMAL, SPELL_MOB,
        SPELL_MOB_AMBIENT, SPELL_INSTANT, SPELL, LAVA, SPIT, TOTEM;

        public String getName() {
            return name();
        }

        /** True when the running server knows this particle. */
        public boolean isCompatable() {
            return toBukkit() != null;
        }

        private org.bukkit.Particle toBukkit() {
            try {
                return org.bukkit.Particle.valueOf(name());
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
    }
}
