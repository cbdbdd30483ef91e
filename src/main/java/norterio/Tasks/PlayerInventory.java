package norterio.Tasks;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * The items are added or cleared later on the main server thread; each call only schedules it.
 */
public abstract class PlayerInventory {

	/**
	 * Add a given quantity of item to the player inventory (always returns true
	 * once the task is scheduled)
	 * 
	 * @param player_name String
	 * @param item        String
	 * @param quantity    int
	 * @return boolean
	 */
	public static boolean async_addItem(String player_name, String item, int quantity) {

		Bukkit.getScheduler().runTaskAsynchronously(Bukkit.getPluginManager().getPlugin("NorteRio"),
				new Runnable() {

					public void run() {
						Bukkit.getScheduler().runTask(Bukkit.getPluginManager().getPlugin("NorteRio"),
								new Runnable() {

									public void run() {
										// variable declaration
										int stack_size = 0;
										int nb_of_stacks = 0;
										int nb_of_items_left = 0;
										int i = 0;

										// get the max stack size for this item
										for (Material m : Material.values()) {
											// The item must match a Material enum name exactly,
											// such as "DIAMOND"; otherwise stack_size stays 0 and
											// nothing is added.
											if (m.name().equals(item)) {
												stack_size = m.getMaxStackSize();
												break;
											}
										}

										// unknown item, or the player has left: nothing to add
										Player player = Bukkit.getPlayerExact(player_name);
										if (stack_size <= 0 || player == null) {
											return;
										}

										// compute the number of stacks to add
										nb_of_stacks = quantity / stack_size;

										// compute the number of items in the last stack
										nb_of_items_left = quantity - (nb_of_stacks * stack_size);

										// add the items
										HashMap<Integer, ItemStack> result;
										// if there is stack
										if (nb_of_stacks > 0) {
											for (i = 0; i < nb_of_stacks; i++) {
												// Each stack is added separately so that any
												// overflow from it can be dropped.
												result = player.getInventory().addItem(
														new ItemStack(Material.getMaterial(item), stack_size));
												// addItem returns leftovers keyed by argument index;
												// with a single ItemStack passed, key 0 holds what
												// did not fit, which is dropped at the player's
												// location.
												if (!result.isEmpty()) {
													// there are items to drop
													player.getWorld().dropItemNaturally(player.getLocation(), result.get(0));
												}
											}
										}
										// if there is an incomplete stack
										if (nb_of_items_left > 0) {
											result = player.getInventory().addItem(
													new ItemStack(Material.getMaterial(item), nb_of_items_left));
											if (!result.isEmpty()) {
												// there are items to drop
												player.getWorld().dropItemNaturally(player.getLocation(), result.get(0));
											}
										}

									}
								});
					}
				});

		return true;
	}

	/**
	 * Empty the inventory of the given player (always returns true once the task
	 * is scheduled)
	 * 
	 * @param player_name String
	 * @return boolean
	 */
	public static boolean async_clearInventory(String player_name) {

		Bukkit.getScheduler().runTaskAsynchronously(Bukkit.getPluginManager().getPlugin("NorteRio"),
				new Runnable() {

					public void run() {
						Bukkit.getScheduler().runTask(Bukkit.getPluginManager().getPlugin("NorteRio"),
								new Runnable() {

									public void run() {

										Player player = Bukkit.getPlayerExact(player_name);
										if (player != null) {
											player.getInventory().clear();
										}

									}
								});
					}
				});

		return true;
	}
}
