/*
 * Exercises the /worlds routes against the two worlds the harness adds, checking answers over HTTP
 * and writes through the world object named "world". The seed and every write need the admin key,
 * pro may read the rest, and pub is refused with 403. Save and weather changes are only seen after
 * running ticks with tickUntil, while difficulty and spawn changes are already visible when the
 * 202 comes back.
 */
package norterio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Difficulty;
import org.bukkit.standin.StandInWorld;
import org.junit.jupiter.api.Test;

class WorldsTest extends PluginHarness {

    /**
     * The cast reaches getLastSaved, which the World interface does not declare.
     */
    private StandInWorld world() {
        return (StandInWorld) server.getWorld("world");
    }

    @Test
    void readsTheWorldsAndTheirValues() throws Exception {
        // The harness adds world and world_nether, hence a count of 2.
        assertEquals(2, get("/worlds", "pro").json().get("worldCount").getAsInt());
        assertEquals("NORMAL", get("/worlds/world", "pro").get("difficulty"));
        assertEquals("NORMAL", get("/worlds/world/difficulty", "pro").get("difficulty"));
        assertEquals(world().getSeed(), get("/worlds/world/seed", "adm").json().get("seed").getAsLong());
        // The seed is the one value here that pro may not read.
        assertEquals(403, get("/worlds/world/seed", "pro").code());
        assertEquals(64, get("/worlds/world/spawnlocation", "pro").json().get("y").getAsInt());
        assertEquals("clear", get("/worlds/world/weather", "adm").get("weather"));
        assertEquals(403, get("/worlds", "pub").code());
        assertEquals(404, get("/worlds/nowhere", "adm").code());
        // World names are matched by case, so World finds nothing and gives 404.
        assertEquals(404, get("/worlds/World/weather", "pro").code());
        // An unknown attribute gives 400, and so does a segment after a known one.
        assertEquals(400, get("/worlds/world/colour", "adm").code());
        assertEquals(400, get("/worlds/world/weather/now", "adm").code());
    }

    @Test
    void saveSavesTheWorldOnTheMainThread() throws Exception {
        assertEquals(403, get("/worlds/world/save", "pro").code());
        assertEquals(404, get("/worlds/nowhere/save", "adm").code());
        assertEquals(202, get("/worlds/world/save", "adm").code());
        // getLastSaved turns positive only once a tick has run the save, so the 202 alone proves
        // nothing.
        tickUntil(() -> world().getLastSaved() > 0);
    }

    @Test
    void postDifficultyTakesTheFourNames() throws Exception {
        assertEquals(202, post("/worlds/world/difficulty", "adm", "{\"difficulty\": \"HARD\"}").code());
        // Read straight after the 202 with no ticks run, so this change is already applied when
        // the answer arrives.
        assertEquals(Difficulty.HARD, world().getDifficulty());
        Response lower = post("/worlds/world/difficulty", "adm", "{\"difficulty\": \"hard\"}");
        assertEquals(400, lower.code());
        // Only the exact upper-case names are taken; the message lists them in the Difficulty
        // enum's declaration order.
        assertEquals("'hard' is not a valid difficulty. [PEACEFUL, EASY, NORMAL, HARD]", lower.get("message"));
        assertEquals(400, post("/worlds/world/difficulty", "adm", "{}").code());
        // A body without the field and no body at all both give 400.
        assertEquals(400, post("/worlds/world/difficulty", "adm", null).code());
        assertEquals(403, post("/worlds/world/difficulty", "pro", "{\"difficulty\": \"EASY\"}").code());
        // An unknown world gives 404 even with a valid body.
        assertEquals(404, post("/worlds/nowhere/difficulty", "adm", "{\"difficulty\": \"EASY\"}").code());
    }

    @Test
    void postSpawnLocationMovesTheSpawnWithinTheBounds() throws Exception {
        assertEquals(202, post("/worlds/world/spawnlocation", "adm", "{\"x\": 1, \"y\": 64, \"z\": 2}").code());
        // Both pro and adm read back the spawn just posted.
        for (String key : new String[] {"pro", "adm"}) {
            Response spawn = get("/worlds/world/spawnlocation", key);
            assertEquals(1, spawn.json().get("x").getAsInt());
            assertEquals(64, spawn.json().get("y").getAsInt());
            assertEquals(2, spawn.json().get("z").getAsInt());
        }
        // y = 320 is refused while 64 is taken, so 320 itself lies outside the accepted range.
        assertEquals("'y' must be between -64 and 320",
                post("/worlds/world/spawnlocation", "adm", "{\"x\": 1, \"y\": 320, \"z\": 2}").get("message"));
        // x = -29999984 is refused, so that end of the range is excluded as well.
        Response far = post("/worlds/world/spawnlocation", "adm", "{\"x\": -29999984, \"y\": 64, \"z\": 2}");
        assertEquals(400, far.code());
        assertEquals("'x' and 'z' must be between -29999984 and 29999984", far.get("message"));
        // Leaving out z gives 400.
        assertEquals(400, post("/worlds/world/spawnlocation", "adm", "{\"x\": 1, \"y\": 64}").code());
        // The refused posts leave the spawn at x = 1 from the first post.
        assertEquals(1, world().getSpawnLocation().getBlockX());
    }

    @Test
    void postWeatherSetsItsStateAndDuration() throws Exception {
        assertEquals(202, post("/worlds/world/weather", "adm", "{\"weather\": \"thunder\", \"duration\": 60}").code());
        tickUntil(() -> world().isThundering());
        Response thunder = get("/worlds/world/weather", "pro");
        assertEquals("thunder", thunder.get("weather"));
        // The duration is posted in seconds and kept in ticks: 60 × 20 = 1200.
        assertEquals(1200, thunder.json().get("duration").getAsInt());
        assertEquals(202, post("/worlds/world/weather", "adm", "{\"weather\": \"rain\", \"duration\": 10}").code());
        // Posting rain replaces thunder, so the test waits for thundering to end.
        tickUntil(() -> !world().isThundering());
        assertEquals("rain", get("/worlds/world/weather", "adm").get("weather"));
        // 10 seconds × 20 = 200 ticks.
        assertEquals(200, world().getWeatherDuration());
        assertEquals(202, post("/worlds/world/weather", "adm", "{\"weather\": \"clear\", \"duration\": 5}").code());
        tickUntil(() -> world().isClearWeather());
        // 5 seconds × 20 = 100 ticks.
        assertEquals(100, get("/worlds/world/weather", "adm").json().get("duration").getAsInt());
        assertEquals("'snow' is not a valid weather value [clear, rain, thunder]",
                post("/worlds/world/weather", "adm", "{\"weather\": \"snow\", \"duration\": 5}").get("message"));
        // 1000001 is one past the inclusive maximum of 1000000.
        assertEquals("'duration' must be between 0 and 1000000 (inclusive)",
                post("/worlds/world/weather", "adm", "{\"weather\": \"rain\", \"duration\": 1000001}").get("message"));
    }
}
