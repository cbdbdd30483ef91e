package norterio.Tasks;

import org.bukkit.Bukkit;

public abstract class PlayerKick {
	/**
	 * Kicks the player out of the server
	 * 
	 * @param player_name String
	 * @param message     String
	 * @return boolean
	 */
	public static boolean async_kickPlayer(String player_name, String message) {

		Bukkit.getScheduler().runTaskAsynchronously(Bukkit.getPluginManager().getPlugin("NorteRio"),
				new Runnable() {

					public void run() {
						Bukkit.getScheduler().runTask(Bukkit.getPluginManager().getPlugin("NorteRio"),
								new Runnable() {

									public void run() {

										// Runs on the main thread; the player is looked up by name
										// only when the task runs.
										Bukkit.getPlayer(player_name).kickPlayer(message);

									}
								});
					}
				});

		return true;
	}
}
