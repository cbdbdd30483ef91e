/*
 * Covers the players endpoints: the lists, one player's details, and the POST actions on health,
 * food, location, kick and inventory. Each POST is answered 202 before anything changes, and the
 * test then uses tickUntil to wait until the server shows the change. Dead players refuse health
 * and food changes with 403, and offline ones answer 404. After a 202, the player returned by
 * leavesBeforeTheTask is expected to keep its old values.
 */
package norterio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.attribute.Attribute;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;
import org.bukkit.standin.StandInPlayer;
import org.bukkit.standin.StandInWorld;
import org.junit.jupiter.api.Test;

class PlayersTest extends PluginHarness {

    /**
     * Sums the amounts of all stacks of one material. Empty slots come back as null from
     * getContents, hence the null filter; stacks of 16 and 4 ender pearls give 20.
     */
    private int count(ItemStack[] stacks, Material material) {
        return Arrays.stream(stacks).filter(Objects::nonNull).filter(stack -> stack.getType() == material)
                .mapToInt(ItemStack::getAmount).sum();
    }

    @Test
    void listsThePlayers() throws Exception {
        Response players = get("/players", "pro");
        // Two players online, Steve and Alex, one offline, out of a maximum of 20.
        assertEquals(2, players.json().get("onlinePlayers").getAsInt());
        assertEquals(1, players.json().get("offlinePlayers").getAsInt());
        assertEquals(20, players.json().get("maxPlayers").getAsInt());
        // Names come in the server's order, Steve before Alex.
        assertEquals("[\"Steve\",\"Alex\"]", get("/players/online", "adm").json().get("online").toString());
        assertEquals("[\"Notch\"]", get("/players/offline", "pro").json().get("offline").toString());
        assertEquals(403, get("/players", "pub").code());
    }

    @Test
    void readsOnePlayerAndTheValuesOfAnOnlineOne() throws Exception {
        // Admin replies include ip and op; a protected key gets the same player without ip.
        Response steve = get("/players/Steve", "adm");
        assertEquals("127.0.0.2", steve.get("ip"));
        assertTrue(steve.json().get("op").getAsBoolean());
        assertFalse(get("/players/Steve", "pro").json().has("ip"));
        // A player can also be looked up by UUID instead of name.
        assertEquals("Steve", get("/players/" + player("Steve").getUniqueId(), "pro").get("name"));
        assertFalse(get("/players/Notch", "adm").json().get("online").getAsBoolean());
        // An online player at defaults reads health, food and max health 20, y 64, and no spawn
        // point defined.
        assertEquals(20, get("/players/Steve/health", "pro").json().get("health").getAsDouble());
        assertEquals(20, get("/players/Steve/foodlevel", "adm").json().get("foodlevel").getAsDouble());
        assertEquals(20, get("/players/Steve/maxhealth", "pro").json().get("maxhealth").getAsDouble());
        assertEquals(64, get("/players/Steve/location", "adm").json().get("y").getAsDouble());
        assertFalse(get("/players/Steve/spawnpoint", "pro").json().get("defined").getAsBoolean());
        assertEquals("world", get("/players/Steve/world", "adm").get("world"));
        // Per-player values need the player online: an offline one is 404 with its name in the
        // message, and an unknown one is 404 with Not found.
        Response offline = get("/players/Notch/health", "pro");
        assertEquals(404, offline.code());
        assertEquals("Player 'Notch' is offline", offline.get("message"));
        assertEquals("Not found", get("/players/Nobody/world", "adm").get("message"));
        assertEquals(404, get("/players/Nobody", "pro").code());
        // An unknown value name is 400.
        assertEquals(400, get("/players/Steve/colour", "adm").code());
        assertEquals(403, get("/players/Steve/health", "pub").code());
    }

    @Test
    void postHealthHealKillAndMaxHealth() throws Exception {
        // Health is set later, so the test ticks until it reads 5.
        assertEquals(202, post("/players/Steve/health", "adm", "{\"health\": 5}").code());
        tickUntil(() -> player("Steve").getHealth() == 5);
        // The upper limit in the message is the player's current max health, 20.0, printed as a
        // double, so 20.5 is refused.
        assertEquals("'health' must be between 0 and 20.0",
                post("/players/Steve/health", "adm", "{\"health\": 20.5}").get("message"));
        // Once max health is 40, the GET reflects it.
        assertEquals(202, post("/players/Steve/maxhealth", "adm", "{\"maxhealth\": 40}").code());
        tickUntil(() -> player("Steve").getAttribute(Attribute.GENERIC_MAX_HEALTH).getValue() == 40);
        assertEquals(40, get("/players/Steve/maxhealth", "adm").json().get("maxhealth").getAsDouble());
        // 0 is refused with the range message, so max health must be above 0.
        assertEquals("'maxhealth' must be between 0 and 1024",
                post("/players/Steve/maxhealth", "adm", "{\"maxhealth\": 0}").get("message"));
        // Heal raises health to the current max health, now 40, not to 20.
        assertEquals(202, post("/players/Steve/heal", "adm", null).code());
        tickUntil(() -> player("Steve").getHealth() == 40);
        assertEquals(202, post("/players/Steve/kill", "adm", null).code());
        tickUntil(() -> player("Steve").isDead());
        // A dead player refuses kill, heal and setting health, each with 403. A protected key also
        // gets 403 on heal.
        Response again = post("/players/Steve/kill", "adm", null);
        assertEquals(403, again.code());
        assertEquals("You can't kill a dead player", again.get("message"));
        assertEquals(403, post("/players/Steve/heal", "adm", null).code());
        assertEquals(403, post("/players/Steve/health", "adm", "{\"health\": 5}").code());
        assertEquals(403, post("/players/Alex/heal", "pro", null).code());
        // Alex is alive and both requests get 202.
        assertEquals(202, post("/players/Alex/health", "adm", "{\"health\": 5}").code());
        assertEquals(202, post("/players/Alex/maxhealth", "adm", "{\"maxhealth\": 40}").code());
        // Even so, the player returned here still has health 20 and max health 20, so the queued
        // changes must not reach it.
        StandInPlayer other = leavesBeforeTheTask("Alex");
        assertEquals(20, other.getHealth());
        assertEquals(20, other.getAttribute(Attribute.GENERIC_MAX_HEALTH).getValue());
    }

    @Test
    void postFoodLevelFeedAndStarveButNotToTheDead() throws Exception {
        assertEquals(202, post("/players/Steve/foodlevel", "adm", "{\"foodlevel\": 5}").code());
        assertEquals(20, player("Steve").getFoodLevel()); // changed on the main thread, not the web server's
        tickUntil(() -> player("Steve").getFoodLevel() == 5);
        // 21 is above the fixed limit of 20.
        assertEquals("'foodlevel' must be between 0 and 20",
                post("/players/Steve/foodlevel", "adm", "{\"foodlevel\": 21}").get("message"));
        // Starve and feed also reply before they act: right after each 202 the old food level
        // still reads, and only after ticking does it reach 0 and then 20.
        assertEquals(202, post("/players/Steve/starve", "adm", null).code());
        assertEquals(5, player("Steve").getFoodLevel());
        tickUntil(() -> player("Steve").getFoodLevel() == 0);
        assertEquals(202, post("/players/Steve/feed", "adm", null).code());
        assertEquals(0, player("Steve").getFoodLevel());
        tickUntil(() -> player("Steve").getFoodLevel() == 20);
        // Setting health to 0 kills Steve without the kill endpoint; feeding, starving and setting
        // the food level then give 403.
        player("Steve").setHealth(0);
        Response feed = post("/players/Steve/feed", "adm", null);
        assertEquals(403, feed.code());
        assertEquals("You can't feed a dead player", feed.get("message"));
        assertEquals(403, post("/players/Steve/starve", "adm", null).code());
        assertEquals(403, post("/players/Steve/foodlevel", "adm", "{\"foodlevel\": 5}").code());
    }

    @Test
    void postLocationTeleportsThePlayer() throws Exception {
        // A teleport takes world, x, y and z; waiting for the world name to change shows that the
        // move has happened.
        assertEquals(202, post("/players/Steve/location", "adm", "{\"world\": \"world_nether\", \"x\": 10, \"y\": 70, \"z\": -5}").code());
        tickUntil(() -> player("Steve").getWorld().getName().equals("world_nether"));
        // Protected and admin keys both read the new place.
        for (String key : new String[] {"pro", "adm"}) {
            Response location = get("/players/Steve/location", key);
            assertEquals("world_nether", location.get("world"));
            assertEquals(10, location.json().get("x").getAsDouble());
            assertEquals(70, location.json().get("y").getAsDouble());
            assertEquals(-5, location.json().get("z").getAsDouble());
        }
        // An unknown world is 404 and the message names it.
        Response nowhere = post("/players/Steve/location", "adm", "{\"world\": \"nowhere\", \"x\": 1, \"y\": 70, \"z\": 1}");
        assertEquals(404, nowhere.code());
        assertEquals("Can't find world 'nowhere'", nowhere.get("message"));
        // y of -64 is refused with the range message, so the lowest accepted y is above -64.
        assertEquals("'y' must be between -64 and 320",
                post("/players/Steve/location", "adm", "{\"world\": \"world\", \"x\": 1, \"y\": -64, \"z\": 1}").get("message"));
        // A body without y and z is 400.
        assertEquals(400, post("/players/Steve/location", "adm", "{\"world\": \"world\", \"x\": 1}").code());
        assertEquals(202, post("/players/Alex/location", "adm", "{\"world\": \"world_nether\", \"x\": 1, \"y\": 70, \"z\": 1}").code());
        // After the 202, the player returned by leavesBeforeTheTask is still in world, not the
        // nether.
        assertEquals("world", leavesBeforeTheTask("Alex").getWorld().getName());
    }

    @Test
    void postKickTakesThePlayerOffline() throws Exception {
        assertEquals(202, post("/players/Alex/kick", "adm", null).code());
        tickUntil(() -> !player("Alex").isOnline());
        // Once Alex is offline, a second kick answers with the offline message, and an unknown
        // name is 404.
        assertEquals("Player 'Alex' is offline", post("/players/Alex/kick", "adm", null).get("message"));
        assertEquals(404, post("/players/Nobody/kick", "adm", null).code());
        // POST on the bare player with no action is 400.
        assertEquals(400, post("/players/Alex", "adm", null).code());
        assertEquals(202, post("/players/Steve/kick", "adm", null).code());
        // Steve's kick gets 202, yet the player returned by leavesBeforeTheTask is still online.
        assertTrue(leavesBeforeTheTask("Steve").isOnline());
    }

    @Test
    void postInventoryAddStacksItemsDropsTheRestAndClearEmptiesIt() throws Exception {
        // 20 ender pearls fill the first slot with 16, the most one stack holds, and put 4 in the
        // next slot.
        assertEquals(202, post("/players/Steve/inventory/add", "adm", "{\"item\": \"ENDER_PEARL\", \"quantity\": 20}").code());
        tickUntil(() -> count(player("Steve").getInventory().getContents(), Material.ENDER_PEARL) == 20);
        assertEquals(16, player("Steve").getInventory().getContents()[0].getAmount());
        // 2304 diamonds is 36 stacks of 64, the largest quantity allowed. Only 34 free slots
        // remain beside the two pearl stacks, so 34 × 64 = 2176 go into the inventory and the
        // other 128 are dropped in the world.
        assertEquals(202, post("/players/Steve/inventory/add", "adm", "{\"item\": \"DIAMOND\", \"quantity\": 2304}").code());
        StandInWorld world = (StandInWorld) server.getWorld("world");
        tickUntil(() -> world.getDrops().stream().map(Item::getItemStack).mapToInt(ItemStack::getAmount).sum() == 128);
        assertEquals(34 * 64, count(player("Steve").getInventory().getContents(), Material.DIAMOND));
        // Item names must match exactly, so lowercase diamond is 404 and the message names it.
        Response unknown = post("/players/Steve/inventory/add", "adm", "{\"item\": \"diamond\", \"quantity\": 1}");
        assertEquals(404, unknown.code());
        assertEquals("Can't find item 'diamond'", unknown.get("message"));
        // 0 is outside the inclusive range of 1 to 2304.
        assertEquals("'quantity' must be between 1 and 2304 (inclusive)",
                post("/players/Steve/inventory/add", "adm", "{\"item\": \"DIAMOND\", \"quantity\": 0}").get("message"));
        // Clear replies before emptying, so items are still there right after the 202, until the
        // tick empties every slot.
        assertEquals(202, post("/players/Steve/inventory/clear", "adm", null).code());
        assertFalse(Arrays.stream(player("Steve").getInventory().getContents()).allMatch(Objects::isNull));
        tickUntil(() -> Arrays.stream(player("Steve").getInventory().getContents()).allMatch(Objects::isNull));
        // empty is not an inventory action, so the request is 400.
        assertEquals(400, post("/players/Steve/inventory/empty", "adm", null).code());
        // Alex's add gets 202, but the player returned by leavesBeforeTheTask still has an empty
        // inventory.
        assertEquals(202, post("/players/Alex/inventory/add", "adm", "{\"item\": \"DIAMOND\", \"quantity\": 1}").code());
        assertTrue(Arrays.stream(leavesBeforeTheTask("Alex").getInventory().getContents()).allMatch(Objects::isNull));
    }
}
