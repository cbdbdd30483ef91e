package norterio.Tasks;

import org.bukkit.Bukkit;

public abstract class ServerCommands {
	/**
	 * Shuts the server down after the given delay (always returns true once the
	 * task is scheduled)
	 * 
	 * @param seconds int
	 * @return boolean
	 */
	public static boolean stopServer(int seconds) {

		Bukkit.getScheduler().runTaskAsynchronously(Bukkit.getPluginManager().getPlugin("NorteRio"),
				new Runnable() {

					public void run() {
						// The delay is counted in ticks on the main thread, 20 a second.
						Bukkit.getScheduler().runTaskLater(Bukkit.getPluginManager().getPlugin("NorteRio"),
								new Runnable() {

									public void run() {

										Bukkit.shutdown();

									}
								}, seconds * 20L);
					}
				});

		return true;
	}
}
