// Stand-in for the Bukkit API: a team, whose entries are player names.
package org.bukkit.scoreboard;

import java.util.LinkedHashSet;
import java.util.Set;

public class Team {
    private final Set<String> entries = new LinkedHashSet<>();

    public void addEntry(String entry) {
        entries.add(entry);
    }

    public Set<String> getEntries() {
        return entries;
    }
}
