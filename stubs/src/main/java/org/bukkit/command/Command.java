/* Stand-in for the Bukkit 1.12.2 API type of this name (see README). */
package org.bukkit.command;

public abstract class Command {
    private String usageMessage;

    protected Command(String name) {
        usageMessage = "/" + name;
    }

    public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);

    public String getUsage() {
        return usageMessage;
    }

    public Command setUsage(String usage) {
        usageMessage = usage;
        return this;
    }
}
