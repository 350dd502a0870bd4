/*
 * Checks the launcher's wiring: every tagged entry and every steel-menu tile starts the screen it
 * should, with three tiles going to the PRO notice.
 */
package evrinor.constructioncalculator;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;

public class LauncherTest extends AppTest {

    @Test
    public void launcherOpensEveryCalculatorItHasAnEntryFor() throws Exception {
        Activity launcher = launcher();
        assertEquals(MainActivity.class, launcher.getClass());
        // Each class name must be the tag of one launcher view; a missing tag gives a null view
        // and the click fails.
        for (Class<?> screen : new Class<?>[] {Main2Activity.class, Simple_Bricks.class, Bricks_foot.class,
                Mix_Concrete_Foot.class, Slab_Steel_Foot.class, Circle_Foot.class, Square_steelmeter.class,
                Frequency_converter.class, Fuel_converter.class, Mass_converter.class}) {
            Intent started = clickStarts(launcher.getWindow().getDecorView().findViewWithTag(screen.getName()));
            assertEquals(screen, open(started).getClass());
        }
    }

    @Test
    public void steelMenuTilesOpenTheirCalculatorsOrThePROScreen() throws Exception {
        Activity launcher = launcher();
        // Tiles and screens are parallel arrays; keep them the same length and order.
        int[] tiles = {R.id.round_steel, R.id.beam_steel, R.id.round_pipe, R.id.channel_bar,
                R.id.t_bar, R.id.square_steel, R.id.linearLayout10};
        Class<?>[] screens = {Round_steel.class, Beam_Weight.class, Round_Pipe_Weight.class, Channel_Bar_Weight.class,
                PRO_Version.class, PRO_Version.class, PRO_Version.class};
        for (int i = 0; i < tiles.length; i++) {
            // One launcher serves every tile; clickStarts takes each started intent off the queue
            // in turn.
            assertEquals(screens[i], open(clickStarts(launcher.findViewById(tiles[i]))).getClass());
        }
    }
}
