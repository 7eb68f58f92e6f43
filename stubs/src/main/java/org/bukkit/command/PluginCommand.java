// Stand-in for the Spigot 1.8.8 server: only what the Lobby plug-in calls.
package org.bukkit.command;

/** A command of plugin.yml, with its usage and the executor the plug-in sets. */
public class PluginCommand extends Command {

	private final String usage;
	/**
	 * Starts null here; Bukkit's starts as the plug-in.
	 */
	private CommandExecutor executor;

	public PluginCommand(String usage) {
		this.usage = usage;
	}

	public String getUsage() {
		return usage;
	}

	public CommandExecutor getExecutor() {
		return executor;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}
}
