/* Stand-in for a Minecraft server (see README): just what the plugin, its example and its tests need. */
package standin;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/** The server, which is also its PluginManager. Plugins get their data folders under root/plugins/. */
public class StandInServer implements Server, PluginManager {
    private final File root;
    private final List<StandInPlayer> players = new ArrayList<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final List<Consumer<Event>> handlers = new ArrayList<>();

    public StandInServer(File root) {
        this.root = root;
        Bukkit.setServer(this);
    }

    /** Loads the plugin that plugin.yml on the class path names, gives it its commands and enables it. */
    @SuppressWarnings("unchecked")
    public JavaPlugin loadPlugin() throws Exception {
        Map<String, Object> description;
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
        if (declared != null) {
            for (Map.Entry<String, Map<String, Object>> entry : declared.entrySet()) {
                PluginCommand command = new PluginCommand(entry.getKey(), plugin);
                if (entry.getValue() != null && entry.getValue().get("usage") != null) {
                    command.setUsage(entry.getValue().get("usage").toString());
                }
                commands.put(entry.getKey(), command);
            }
        }
        plugin.init(this, new File(root, "plugins/" + description.get("name")));
        plugin.onEnable();
        return plugin;
    }

    public StandInPlayer join(String name, StandInWorld world, String... permissions) {
        StandInPlayer player = new StandInPlayer(this, name, world, permissions);
        players.add(player);
        return player;
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public List<StandInPlayer> getOnlinePlayers() {
        // Bukkit returns an unmodifiable view; this is the live list.
        return players;
    }

    @Override
    public PluginCommand getPluginCommand(String name) {
        return commands.get(name);
    }

    @Override
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null) {
            return false;
        }
        command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        return true;
    }

    /** Takes each public @EventHandler method that has exactly one Event parameter; passes over the others. */
    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        // Bukkit also registers non-public handlers declared in the listener class; this stub
        // finds only public ones through getMethods.
        for (Method method : listener.getClass().getMethods()) {
            Class<?>[] parameters = method.getParameterTypes();
            if (method.isAnnotationPresent(EventHandler.class) && parameters.length == 1
                    && Event.class.isAssignableFrom(parameters[0])) {
                // Handlers run in registration order; unlike Bukkit, EventPriority and
                // ignoreCancelled on the annotation have no effect.
                handlers.add(event -> {
                    if (parameters[0].isInstance(event)) {
                        try {
                            method.invoke(listener, event);
                        } catch (ReflectiveOperationException e) {
                            // Bukkit logs a handler's exception and goes on to the next handler;
                            // here it ends callEvent with this exception.
                            throw new IllegalStateException("Could not pass " + event.getClass().getSimpleName() + " to " + method, e);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void callEvent(Event event) {
        handlers.forEach(handler -> handler.accept(event));
    }
}
