package norterio.Tasks;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * These methods only schedule the change and return at once; the true result says nothing about
 * whether it was applied.
 */
public abstract class PlayerHealth {
	/**
	 * Set the health of the given player (always returns true once the task is
	 * scheduled)
	 * 
	 * @param player_name String
	 * @param health      double
	 * @return boolean
	 */
	public static boolean async_setHealth(String player_name, double health) {

		// The async task hands the work straight back to the main server thread through runTask,
		// where Bukkit expects player state to be changed.
		Bukkit.getScheduler().runTaskAsynchronously(Bukkit.getPluginManager().getPlugin("NorteRio"),
				new Runnable() {

					public void run() {
						Bukkit.getScheduler().runTask(Bukkit.getPluginManager().getPlugin("NorteRio"),
								new Runnable() {

									public void run() {

										// The player is looked up by exact name when the task runs,
										// not at call time; one who has left is skipped.
										Player player = Bukkit.getPlayerExact(player_name);
										if (player != null) {
											player.setHealth(health);
										}

									}
								});
					}
				});

		return true;
	}

	/**
	 * Set the max health of the given player (always returns true once the task
	 * is scheduled)
	 * 
	 * @param player_name String
	 * @param health      double
	 * @return boolean
	 */
	public static boolean async_setMaxHealth(String player_name, double health) {

		Bukkit.getScheduler().runTaskAsynchronously(Bukkit.getPluginManager().getPlugin("NorteRio"),
				new Runnable() {

					public void run() {
						Bukkit.getScheduler().runTask(Bukkit.getPluginManager().getPlugin("NorteRio"),
								new Runnable() {

									public void run() {

										Player player = Bukkit.getPlayerExact(player_name);
										if (player != null) {
											player.setMaxHealth(health);
										}

									}
								});
					}
				});

		return true;
	}

	/**
	 * Set the food level of the given player (always returns true once the task
	 * is scheduled)
	 * 
	 * @param player_name String
	 * @param food_level  int
	 * @return boolean
	 */
	public static boolean async_setFoodLevel(String player_name, int food_level) {

		Bukkit.getScheduler().runTaskAsynchronously(Bukkit.getPluginManager().getPlugin("NorteRio"),
				new Runnable() {

					public void run() {
						Bukkit.getScheduler().runTask(Bukkit.getPluginManager().getPlugin("NorteRio"),
								new Runnable() {

									public void run() {

										Player player = Bukkit.getPlayerExact(player_name);
										if (player != null) {
											player.setFoodLevel(food_level);
										}

									}
								});
					}
				});

		return true;
	}
}
