package norterio.Helper;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

/**
 * Static lookups of players by name or by UUID string against the server's player lists.
 */
public abstract class PlayerHelper {

	/**
	 * check if the given player exists ONLINE on the server
	 * 
	 * @param player_name_or_id String : could be either name or id
	 * @return boolean
	 */
	@SuppressWarnings("deprecation")
	public static boolean playerExistsOnline(String player_name_or_id) {
		// variables
		boolean found = false;
		boolean byName = false;
		UUID player_UUID = null;
		String name = "";

		// check if the given string is an UUID or a name
		if (isUUID(player_name_or_id)) {
			byName = false;
			player_UUID = UUID.fromString(player_name_or_id);
		} else {
			byName = true;
			name = player_name_or_id;
		}
		// Search through the server
		for (Player player : Bukkit.getOnlinePlayers()) {
			if (byName) {
				// String.equals makes the name match case-sensitive.
				if (player.getName().equals(name)) {
					found = true;
					break;
				}
			} else {
				if (player.getUniqueId().equals(player_UUID)) {
					found = true;
					break;
				}
			}
		}

		// return the final value if found (false if not the case)
		return found;
	}

	/**
	 * check if the given player exists OFFLINE on the server
	 * 
	 * @param player_name_or_id String : could be either name or id
	 * @return boolean
	 */
	public static boolean playerExistsOffline(String player_name_or_id) {
		// variables
		boolean found = false;
		boolean byName = false;
		UUID player_UUID = null;
		String name = "";

		// check if the given string is an UUID or a name
		if (isUUID(player_name_or_id)) {
			byName = false;
			player_UUID = UUID.fromString(player_name_or_id);
		} else {
			byName = true;
			name = player_name_or_id;
		}
		// Search through the server
		for (OfflinePlayer player : Bukkit.getOfflinePlayers()) {
			if (byName) {
				// A known player whose name the server never learnt has a null name.
				if (name.equals(player.getName())) {
					found = true;
					break;
				}
			} else {
				if (player.getUniqueId().equals(player_UUID)) {
					found = true;
					break;
				}
			}
		}

		// return the final value if found (false if not the case)
		return found;
	}

	/**
	 * assert that the given player exists ONLINE or OFFLINE on the server
	 * 
	 * @param player_name_or_id String : could be either name or id
	 * @return boolean
	 */
	public static boolean playerExists(String player_name_or_id) {
		// checks on online and offline
		if (playerExistsOnline(player_name_or_id)) {
			return true;
		} else {
			if (playerExistsOffline(player_name_or_id)) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * return a player UUID from the given name
	 * 
	 * @param name String
	 * @return UUID
	 */
	public static UUID getUUIDFromName(String name) {
		UUID id = null;

		// Returns null when no player matches the name.
		if (playerExists(name)) {
			if (playerExistsOnline(name)) {
				id = Bukkit.getPlayer(name).getUniqueId();
			} else {
				if (playerExistsOffline(name)) {
					id = Bukkit.getOfflinePlayer(name).getUniqueId();
				}
			}
		}

		return id;
	}

	/**
	 * return a player name from the given UUID
	 * 
	 * @param id UUID
	 * @return name String
	 */
	public static String getNameFromUUID(UUID id) {
		String name = null;

		// A null id yields null instead of a lookup.
		if (id != null && playerExists(id.toString())) {
			if (playerExistsOnline(id.toString())) {
				name = Bukkit.getPlayer(id).getName();
			} else {
				name = Bukkit.getOfflinePlayer(id).getName();
			}
		}

		return name;
	}

	/**
	 * checks if the given string is an UUID
	 * 
	 * @param player String
	 * @return boolean
	 */
	public static boolean isUUID(String player) {
		// UUID.fromString throws on malformed or null input; both are caught, so null and non-UUID
		// strings give false.
		UUID id = null;
		try {
			id = UUID.fromString(player);
		} catch (Exception e) {
			return false;
		}

		if (id == null) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * checks if the given str is a minecraft player name
	 * 
	 * @param player String
	 * @return boolean
	 */
	public static boolean isName(String player) {

		// verify the atomic conditions
		if (player == null)
			return false;
		if (player.isBlank())
			return false;
		if (player.isEmpty())
			return false;
		// Only length is limited, to at most 16 characters; the characters themselves are not
		// checked.
		if ((player.length() < 0) || (player.length() > 16))
			return false;

		// return true at end of conditions
		return true;
	}

	/**
	 * get a base player
	 * 
	 * @param name_or_ID String
	 * @return Player
	 */
	public static Player getPlayer(String name_or_ID) {
		UUID player_ID = null;

		// convert to UUID
		if (isUUID(name_or_ID)) {
			player_ID = UUID.fromString(name_or_ID);
		} else {
			if (isName(name_or_ID)) {
				player_ID = getUUIDFromName(name_or_ID);
			} else {
				// Input that is neither a UUID nor a valid name gives null without any server
				// lookup.
				return null;
			}
		}

		return Bukkit.getPlayer(player_ID);

	}
	
	/**
	 * get an offline player
	 * 
	 * @param name_or_ID String
	 * @return OfflinePlayer
	 */
	public static OfflinePlayer getOfflinePlayer(String name_or_ID) {
		UUID player_ID = null;

		// convert to UUID
		if (isUUID(name_or_ID)) {
			player_ID = UUID.fromString(name_or_ID);
		} else {
			if (isName(name_or_ID)) {
				player_ID = getUUIDFromName(name_or_ID);
			} else {
				return null;
			}
		}

		// A name no player has gives null, as Bukkit refuses a null UUID.
		return player_ID == null ? null : Bukkit.getOfflinePlayer(player_ID);

	}
}
