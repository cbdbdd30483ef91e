package norterio.Helper;

import org.bukkit.Bukkit;

/**
 * Static checks on the server's plug-ins.
 */
public abstract class PluginHelper {

	/**
	 * check if the server has a plug-in of the given name
	 * 
	 * @param plugin_name String
	 * @return boolean
	 */
	public static boolean pluginExists(String plugin_name) {
		return Bukkit.getPluginManager().getPlugin(plugin_name) != null;
	}
}
