/* Stand-in for a Minecraft server (see README): just what the plugin, its example and its tests need. */
package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;

/** A player with the permissions granted to it; the messages it is sent are kept and printed. */
public class StandInPlayer implements Player {
    private final StandInServer server;
    private final String name;
    private final World world;
    private final Set<String> permissions;
    private boolean sneaking;
    public final List<String> messages = new ArrayList<>();

    StandInPlayer(StandInServer server, String name, World world, String... permissions) {
        this.server = server;
        this.name = name;
        this.world = world;
        this.permissions = new HashSet<>(Arrays.asList(permissions));
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public World getWorld() {
        return world;
    }

    @Override
    public boolean isSneaking() {
        return sneaking;
    }

    @Override
    public void setSneaking(boolean sneak) {
        sneaking = sneak;
    }

    @Override
    public boolean hasPermission(String name) {
        return permissions.contains(name);
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("  " + name + " is sent: " + message);
    }

    /** A line starting with "/" is a command; anything else is chat, sent to all unless a listener cancels it. */
    @Override
    public void chat(String msg) {
        if (msg.startsWith("/")) {
            server.dispatchCommand(this, msg.substring(1));
            return;
        }
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(false, this, msg, new HashSet<Player>(server.getOnlinePlayers()));
        server.callEvent(event);
        if (!event.isCancelled()) {
            for (Player player : server.getOnlinePlayers()) {
                player.sendMessage("<" + name + "> " + event.getMessage());
            }
        }
    }

    public void click(Action action, Block block) {
        server.callEvent(new PlayerInteractEvent(this, action, null, block, null));
    }

    /** Writing a sign: the lines the SignChangeEvent ends with become the sign's lines. */
    public void writeSign(Block block, String... lines) {
        server.callEvent(new SignChangeEvent(block, this, lines));
        ((StandInBlock) block).lines = lines.clone();
    }
}
