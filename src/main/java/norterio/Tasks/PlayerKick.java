package norterio.Tasks;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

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

										// Runs on the main thread; the player is looked up by exact
										// name only when the task runs, and one who has left is skipped.
										Player player = Bukkit.getPlayerExact(player_name);
										if (player != null) {
											player.kickPlayer(message);
										}

									}
								});
					}
				});

		return true;
	}
}
