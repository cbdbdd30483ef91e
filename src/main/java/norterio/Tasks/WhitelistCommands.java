package norterio.Tasks;

import org.bukkit.Bukkit;

public abstract class WhitelistCommands {
	/**
	 * Adds the given player name to the whitelist (always returns true once the
	 * task is scheduled)
	 * 
	 * @param player_name String
	 * @return boolean
	 */
	public static boolean add(String player_name) {
		return setWhitelisted(player_name, true);
	}

	/**
	 * Removes the given player name from the whitelist (always returns true once
	 * the task is scheduled)
	 * 
	 * @param player_name String
	 * @return boolean
	 */
	public static boolean remove(String player_name) {
		return setWhitelisted(player_name, false);
	}

	@SuppressWarnings("deprecation")
	private static boolean setWhitelisted(String player_name, boolean whitelisted) {

		Bukkit.getScheduler().runTaskAsynchronously(Bukkit.getPluginManager().getPlugin("NorteRio"),
				new Runnable() {

					public void run() {
						Bukkit.getScheduler().runTask(Bukkit.getPluginManager().getPlugin("NorteRio"),
								new Runnable() {

									public void run() {

										// The name need not have played: the server answers for any name.
										Bukkit.getOfflinePlayer(player_name).setWhitelisted(whitelisted);

									}
								});
					}
				});

		return true;
	}
}
