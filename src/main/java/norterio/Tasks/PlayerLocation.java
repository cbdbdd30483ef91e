package norterio.Tasks;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

public abstract class PlayerLocation {
	/**
	 * Sets the player location in the server
	 * 
	 * @param player_name String
	 * @param world       String
	 * @param x           int
	 * @param y           int
	 * @param z           int
	 * @return boolean
	 */
	public static boolean async_setLocation(String player_name, String world, int x, int y, int z) {
		// The world and location are resolved at call time on the caller's thread, while the
		// teleport itself runs later on the main thread.
		World w = Bukkit.getWorld(world);
		// Integer coordinates become the block corner, e.g. x = 10 becomes 10.0, not the block
		// centre.
		Location location = new Location(w, x, y, z);

		Bukkit.getScheduler().runTaskAsynchronously(Bukkit.getPluginManager().getPlugin("NorteRio"),
				new Runnable() {

					public void run() {
						Bukkit.getScheduler().runTask(Bukkit.getPluginManager().getPlugin("NorteRio"),
								new Runnable() {

									@Override
									public void run() {

										Player player = Bukkit.getPlayerExact(player_name);
										if (player != null) {
											player.teleport(location);
										}

									}
								});
					}
				});

		return true;
	}
}
