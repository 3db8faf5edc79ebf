/*
 * Each part is an unclosed JSON object that color and tooltip extend in place; toJson closes every
 * part and puts an empty string first, so new TellrawMaker("Hi").color(RED) gives
 * ["",{"text":"Hi","color":"red"}].
 */
package simple.brainsynder.nms;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

/**
 * Builds the JSON chat text part by part and delivers it with the server's tellraw command.
 */
public class TellrawMaker implements ITellraw {
    /**
     * No builder holds its closing brace, so later calls can still append keys to it.
     */
    private List<StringBuilder> parts = new ArrayList<>();

    public TellrawMaker(String text) {
        then(text);
    }

    @Override
    public ITellraw color(ChatColor color) {
        // The lowercased enum name is used as the JSON colour, e.g. DARK_RED gives dark_red.
        last().append(",\"color\":\"").append(color.name().toLowerCase()).append('"');
        return this;
    }

    @Override
    public ITellraw then(String text) {
        parts.add(new StringBuilder("{\"text\":").append(quote(text)));
        return this;
    }

    @Override
    public ITellraw tooltip(String... lines) {
        // Lines are joined with a newline, which quote escapes, so the tooltip shows several
        // lines.
        last().append(",\"hoverEvent\":{\"action\":\"show_text\",\"value\":").append(quote(String.join("\n", lines))).append('}');
        return this;
    }

    @Override
    public void send(Player player) {
        // Dispatched as the console, so the player needs no permission for tellraw.
        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "tellraw " + player.getName() + " " + toJson());
    }

    public String toJson() {
        StringBuilder json = new StringBuilder("[\"\"");
        for (StringBuilder part : parts) json.append(',').append(part).append('}');
        return json.append(']').toString();
    }

    /**
     * Never empty, as the constructor adds the first part.
     */
    private StringBuilder last() {
        return parts.get(parts.size() - 1);
    }

    /**
     * Backslashes are escaped first so the backslashes added for quotes and newlines are not
     * doubled.
     */
    private static String quote(String text) {
        return '"' + text.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + '"';
    }
}
