package norterio.Helper;

import org.bukkit.Bukkit;
import org.bukkit.World;

/**
 * Static checks on the server's loaded worlds.
 */
public abstract class WorldHelper {

	/**
	 * check if a loaded world has exactly the given name (case-sensitive)
	 * 
	 * @param world_name String
	 * @return boolean
	 */
	public static boolean worldExists(String world_name) {
		for (World world : Bukkit.getWorlds()) {
			if (world.getName().equals(world_name)) {
				return true;
			}
		}
		return false;
	}
}
