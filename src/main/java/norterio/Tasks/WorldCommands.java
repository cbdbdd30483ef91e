package norterio.Tasks;

import org.bukkit.Bukkit;

public abstract class WorldCommands {
	/**
	 * Saves the given world (always returns true once the task is scheduled)
	 * 
	 * @param world_name String
	 * @return boolean
	 */
	public static boolean saveWorld(String world_name) {

		Bukkit.getScheduler().runTaskAsynchronously(Bukkit.getPluginManager().getPlugin("NorteRio"),
				new Runnable() {

					public void run() {
						Bukkit.getScheduler().runTask(Bukkit.getPluginManager().getPlugin("NorteRio"),
								new Runnable() {

									public void run() {

										Bukkit.getWorld(world_name).save();

									}
								});
					}
				});

		return true;
	}
}
