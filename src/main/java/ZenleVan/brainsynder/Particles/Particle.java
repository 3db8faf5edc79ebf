/*
 * Wraps particle types from the ParticleMaker library in constants whose only per-instance code is
 * getParticle, and keeps each one's menu settings in ParticleFile under keys that start with its
 * readable name. registerParticle writes a constant's settings and, if the constant is enabled,
 * indexes it by zero-based slot and by lowercased name in the static maps and list. getBySlot,
 * getByName and values only see particles registered this way. Most per-particle getters, such as
 * getItem, getDisplayName and hasPermission, read ParticleFile on every call, so their results
 * follow the current settings. getSlot is the exception: once a particle is stored in bySlot, its
 * slot comes from that map.
 */
package ZenleVan.brainsynder.Particles;

import CaldaVik.brainsynder.Core.Files.ParticleFile;
import CaldaVik.brainsynder.Core.Main;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang.WordUtils;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import simple.brainsynder.utils.AdvMap;

public abstract class Particle {
    /**
     * Each constant is an anonymous subclass that only maps itself to a ParticleMaker particle.
     * The Java name can differ from the mapped one, as with VOID and TALISMAN, and the readable
     * name always comes from the mapped particle.
     */
    public static final Particle FLAME = new Particle() {
        @Override
        public simple.brainsynder.api.ParticleMaker.Particle getParticle() {
            return simple.brainsynder.api.ParticleMaker.Particle.FLAME;
        }
    };
    public static final Particle DRAGON_BREATH = new Particle() {
        @Override
        public simple.brainsynder.api.ParticleMaker.Particle getParticle() {
            return simple.brainsynder.api.ParticleMaker.Particle.DRAGON_BREATH;
        }
    };

    public static final Particle Damage = new Particle() {
        @Override
        public simple.brainsynder.api.ParticleMaker.Particle getParticle() {
            return simple.brainsynder.api.ParticleMaker.Particle.DAMAGE_INDICATOR;
        }
    };

    public static final Particle END_ROD = new Particle() {
        @Override
        public simple.brainsynder.api.ParticleMaker.Particle getParticle() {
            return simple.brainsynder.api.ParticleMaker.Particle.END_ROD;
        }
    };

    public static final Particle SWEEP = new Particle() {
        @Override
        public simple.brainsynder.api.ParticleMaker.Particle getParticle() {
            return simple.brainsynder.api.ParticleMaker.Particle.SWEEP_ATTACK;
        }
    };

    public static final Particle WATER_DROP = new Particle() {
        @Override
        public simple.brainsynder.api.ParticleMaker.Particle getParticle() {
            return simple.brainsynder.api.ParticleMaker.Particle.WATER_DROP;
        }
    };
    public static final Particle DRIP_LAVA = new Particle() {
        @Override
        public simple.brainsynder.api.ParticleMaker.Particle getParticle() {
            return simple.brainsynder.api.ParticleMaker.Particle.DRIP_LAVA;
        }
    };
    public static final Particle DRIP_WATER = new Particle() {
        @Override
        public simple.brainsynder.api.ParticleMaker.Particle getParticle() {
            return simple.brainsynder.api.ParticleMaker.Particle.DRIP_WATER;
        }
    };
    public static final Particle FIREWORKS_SPARK = new Particle() {
        @Override
        public simple.brainsynder.api.ParticleMaker.Particle getParticle() {
            return simple.brainsynder.api.ParticleMaker.Particle.FIREWORKS_SPARK;
        }
    };
    public static final Particle CLOUD = new Particle() {
        @Override
        public simple.brainsynder.api.ParticleMaker.Particle getParticle() {
            return simple.brainsynder.api.ParticleMaker.Particle.CLOUD;
        }
    };
    public static final Particle CRIT = new Particle() {
        @Override
        public simple.brainsynder.api.ParticleMaker.Particle getParticle() {
            return simple.brainsynder.api.ParticleMaker.Particle.CRIT;
        }
    };
    public static final Particle HEART = new Particle() {
        @Override
        public simple.brainsynder.api.ParticleMaker.Particle getParticle() {
            return simple.brainsynder.api.ParticleMaker.Particle.HEART;
        }
    };
    public static final Particle NOTE = new Particle() {
        @Override
        public simple.brainsynder.api.ParticleMaker.Particle getParticle() {
            return simple.brainsynder.api.ParticleMaker.Particle.NOTE;
        }
    };
    public static final Particle REDSTONE = new Particle() {
        @Override
        public simple.brainsynder.api.ParticleMaker.Particle getParticle() {
            return simple.brainsynder.api.ParticleMaker.Particle.REDSTONE;
        }
    };
    public static final Particle SLIME = new Particle() {
        @Override
        public simple.brainsynder.api.ParticleMaker.Particle getParticle() {
            return simple.brainsynder.api.ParticleMaker.Particle.SLIME;
        }
    };
    public static final Particle SNOWBALL = new Particle() {
        @Override
        public simple.brainsynder.api.ParticleMaker.Particle getParticle() {
            return simple.brainsynder.api.ParticleMaker.Particle.SNOWBALL;
        }
    };
    public static final Particle VOID = new Particle() {
        @Override
        public simple.brainsynder.api.ParticleMaker.Particle getParticle() {
            return simple.brainsynder.api.ParticleMaker.Particle.TOWN_AURA;
        }
    };
    public static final Particle VILLAGER_ANGRY = new Particle() {
        @Override
        public simple.brainsynder.api.ParticleMaker.Particle getParticle() {
            return simple.brainsynder.api.ParticleMaker.Particle.VILLAGER_ANGRY;
        }
    };
    public static final Particle VILLAGER_HAPPY = new Particle() {
        @Override
        public simple.brainsynder.api.ParticleMaker.Particle getParticle() {
            return simple.brainsynder.api.ParticleMaker.Particle.VILLAGER_HAPPY;
        }
    };
    public static final Particle ENCHANTMENT_TABLE = new Particle() {
        @Override
        public simple.brainsynder.api.ParticleMaker.Particle getParticle() {
            return simple.brainsynder.api.ParticleMaker.Particle.ENCHANTMENT_TABLE;
        }
    };
    public static final Particle BARRIER = new Particle() {
        @Override
        public simple.brainsynder.api.ParticleMaker.Particle getParticle() {
            return simple.brainsynder.api.ParticleMaker.Particle.BARRIER;
        }
    };
    public static final Particle SPELL_WITCH = new Particle() {
        @Override
        public simple.brainsynder.api.ParticleMaker.Particle getParticle() {
            return simple.brainsynder.api.ParticleMaker.Particle.SPELL_WITCH;
        }
    };
    public static final Particle PORTAL = new Particle() {
        @Override
        public simple.brainsynder.api.ParticleMaker.Particle getParticle() {
            return simple.brainsynder.api.ParticleMaker.Particle.PORTAL;
        }
    };
    public static final Particle SNOW_SHOVEL = new Particle() {
        @Override
        public simple.brainsynder.api.ParticleMaker.Particle getParticle() {
            return simple.brainsynder.api.ParticleMaker.Particle.SNOW_SHOVEL;
        }
    };
    public static final Particle SMOKE_NORMAL = new Particle() {
        @Override
        public simple.brainsynder.api.ParticleMaker.Particle getParticle() {
            return simple.brainsynder.api.ParticleMaker.Particle.SMOKE_NORMAL;
        }
    };
    public static final Particle SPELL_MOB = new Particle() {
        @Override
        public simple.brainsynder.api.ParticleMaker.Particle getParticle() {
            return simple.brainsynder.api.ParticleMaker.Particle.SPELL_MOB;
        }
    };
    public static final Particle SPELL_MOB_AMBIENT = new Particle() {
        @Override
        public simple.brainsynder.api.ParticleMaker.Particle getParticle() {
            return simple.brainsynder.api.ParticleMaker.Particle.SPELL_MOB_AMBIENT;
        }
    };
    public static final Particle SPELL_INSTANT = new Particle() {
        @Override
        public simple.brainsynder.api.ParticleMaker.Particle getParticle() {
            return simple.brainsynder.api.ParticleMaker.Particle.SPELL_INSTANT;
        }
    };
    public static final Particle SPELL = new Particle() {
        @Override
        public simple.brainsynder.api.ParticleMaker.Particle getParticle() {
            return simple.brainsynder.api.ParticleMaker.Particle.SPELL;
        }
    };
    public static final Particle LAVA = new Particle() {
        @Override
        public simple.brainsynder.api.ParticleMaker.Particle getParticle() {
            return simple.brainsynder.api.ParticleMaker.Particle.LAVA;
        }
    };

    public static final Particle SPIT = new Particle() {
        @Override
        public simple.brainsynder.api.ParticleMaker.Particle getParticle() {
            return simple.brainsynder.api.ParticleMaker.Particle.SPIT;
        }
    };

    public static final Particle TALISMAN = new Particle() {
        @Override
        public simple.brainsynder.api.ParticleMaker.Particle getParticle() {
            return simple.brainsynder.api.ParticleMaker.Particle.TOTEM;
        }
    };

    /**
     * Must return a constant and must not touch subclass fields, because the name initializer
     * below calls it while the Particle constructor runs, before any subclass field is set.
     */
    public abstract simple.brainsynder.api.ParticleMaker.Particle getParticle();
    /**
     * If getParticle().getName() returns "drip_lava", this becomes "Drip Lava". That string is the
     * prefix of every ParticleFile key registerParticle writes, and its lowercased form is the
     * byName key.
     */
    private String name = WordUtils.capitalizeFully(getParticle().getName().replace("_", " "));

    /**
     * Static fields are initialized in declaration order, so these maps are created only after all
     * the constants above, and constructing a constant must not use them.
     */
    private static AdvMap<Integer, Particle> byId = new AdvMap<>();
    private static AdvMap<Integer, Particle> bySlot = new AdvMap<>();
    private static AdvMap<String, Particle> byName = new AdvMap<>();
    private static List<Particle> particleList = new ArrayList<>();

    /**
     * Returns early for a particle whose ParticleMaker particle reports it is not compatible.
     * Otherwise it writes the settings and indexes the particle only when its Enabled setting
     * reads true; id is written as the one-based Slot value.
     */
    public static void registerParticle(Particle particle, int id) {
        if (!particle.getParticle().isCompatable()) return;
        // Only enabled particles ever reach particleList, so a disabled particle passes this check
        // again on a second call.
        if (particleList.contains(particle)) {
            System.out.println("The particle " + particle.getName() + " is already registered.");
            return;
        }
        // getName is already spaced and capitalized, so this yields the same text. It becomes the
        // default display name after the &e code and the default permission suffix.
        String particleName = WordUtils.capitalizeFully(particle.getName().replace("_", " "));
        // Each key is the particle name plus a suffix, so "Drip Lava" gives keys such as "Drip
        // Lava.Enabled" and "Drip Lava.Item.Id".
        ParticleFile.set(false, particle.getName() + ".Enabled", true);
        ParticleFile.set(false, particle.getName() + ".DisplayName", "&e" + particleName);
        ParticleFile.set(false, particle.getName() + ".Description", Arrays.asList("&6Change Me in the", "&6Particles.yml file"));
        ParticleFile.set(false, particle.getName() + ".Item.Id", 264);
        ParticleFile.set(false, particle.getName() + ".Item.Data", 0);
        ParticleFile.set(false, particle.getName() + ".Slot", id);
        ParticleFile.set(false, particle.getName() + ".Permission", particleName);

        // Enabled is read back after being set, so whatever ParticleFile now holds decides whether
        // the particle is indexed.
        if (particle.isEnabled()) {
            // bySlot does not hold this particle yet, so getSlot falls back to the Slot setting
            // minus one: id 1 is stored under slot 0.
            bySlot.put(particle.getSlot(), particle);
            byName.put(particle.getName().toLowerCase(), particle);
            particleList.add(particle);
        }
    }

    /**
     * The lookup is case-insensitive because keys are stored lowercased, and an underscore reads
     * as a space, so the listed type name works too; a null name throws.
     */
    public static Particle getByName (String name) {
        return byName.getKey(name.replace("_", " ").toLowerCase());
    }

    public boolean isEnabled () {
        // The boolean cast unboxes the setting. A null value throws NullPointerException, and a
        // value that is not a Boolean throws ClassCastException.
        return (boolean) ParticleFile.get(this, "Enabled");
    }

    public int getSlot () {
        // Before registration, the Slot setting is parsed through its string form, so a number and
        // numeric text both work. A missing value becomes "null" and throws NumberFormatException.
        // Subtracting one turns the one-based setting into a zero-based slot.
        if (bySlot.containsValue(this)) return bySlot.getValue(this);
        return Integer.parseInt(String.valueOf((Object) ParticleFile.get(this, "Slot"))) - 1;
    }

    public boolean hasPermission (Player player) {
        // The node is "CaldaVik." plus the Permission setting, whose default keeps the spaces of
        // the name, e.g. "CaldaVik.Drip Lava". The wildcard node grants every particle.
        return player.hasPermission("CaldaVik." + ParticleFile.get(this, "Permission")) || player.hasPermission("CaldaVik.Particles.*");
    }

    public ItemStack getItem() {
        // The int cast needs Item.Id stored as an Integer. Item.Data below goes through its string
        // form instead, so text such as "3" also parses.
        Material mat = Material.getMaterial((int) ParticleFile.get(this, "Item.Id"));
        // The byte cast keeps only the low eight bits, so a Data value of 200 becomes -56.
        byte data = (byte) Integer.parseInt(String.valueOf((Object) ParticleFile.get(this, "Item.Data")));
        ItemStack particleItem = new ItemStack(mat, 1, data);
        // The name alone is used when the description is null or empty, or when the plugin
        // config's Particle-Lores-Enabled is false. Each getDescription call re-reads and
        // re-translates the list.
        if ((getDescription() == null) || (getDescription().isEmpty())) {
            setMeta(particleItem, getDisplayName());
        } else if (!Main.getPlugin().getConfig().getBoolean("Particle-Lores-Enabled")) {
            setMeta(particleItem, getDisplayName());
        } else {
            setMeta(particleItem, getDisplayName(), getDescription());
        }
        return particleItem;
    }

    /**
     * The lore is set as given; getDescription has already translated its colour codes and put a
     * gray code before each line.
     */
    private ItemStack setMeta(ItemStack item, String name, List<String> lore) {
        ItemMeta im = item.getItemMeta();
        assert name != null;
        // The white prefix applies until a colour code in the name overrides it. Any remaining
        // '&', including a literal one, is turned into a section sign and so acts as a code. The
        // assert runs only when assertions are enabled.
        im.setDisplayName(ChatColor.WHITE + name.replace("&", "§"));
        im.setLore(lore);
        item.setItemMeta(im);
        return item;
    }

    private ItemStack setMeta(ItemStack item, String name) {
        ItemMeta im = item.getItemMeta();
        assert name != null;
        im.setDisplayName(ChatColor.WHITE + name.replace("&", "§"));
        item.setItemMeta(im);
        return item;
    }

    public String getName() {
        return this.name;
    }

    public int getParticleCount () {
        // The int cast needs an Integer setting, and registerParticle writes no value for
        // ParticlesCount.
        return (int) ParticleFile.get(this, "ParticlesCount");
    }

    /**
     * Returns null when byId has no entry for id.
     */
    public static Particle getById(int id) {
        if (!byId.containsKey(id)) {
            return null;
        }
        return byId.getKey(id);
    }

    /**
     * slot is zero-based, as stored by registerParticle; a slot with no particle gives null.
     */
    public static Particle getBySlot(int slot) {
        if (!bySlot.containsKey(slot)) {
            return null;
        }
        return bySlot.getKey(slot);
    }

    public static List<Particle> values() {
        // Returns the live registry list, so changes a caller makes to it alter what values and
        // later duplicate checks in registerParticle see.
        return particleList;
    }

    public String getDisplayName() {
        String name = ParticleFile.get(this, "DisplayName");
        return translate(name);
    }

    public List<String> getDescription() {
        List<String> list = ParticleFile.get(this, "Description");
        return translate(list);
    }

    /**
     * The result type is unchecked and is decided by the caller. A List input yields a new list
     * whose lines are each prefixed with "&7" before translation, so the default line "&6Change Me
     * in the" shows gold because the later code wins. Any other input is cast to String, so a
     * value of another type throws ClassCastException.
     */
    public <T> T translate(Object value) {
        if (value instanceof List) {
            List<String> original = (List<String>) value;
            List<String> toReturn = new ArrayList<>();
            for (String s : original) {
                toReturn.add(ChatColor.translateAlternateColorCodes('&', "&7" + s));
            }
            return (T) toReturn;
        }else {
            String s = (String) value;
            return (T) ChatColor.translateAlternateColorCodes('&', s);
        }
    }
}
