/*
 * Builds the cocos2d-x host activity in Robolectric and checks what its startup leaves behind.
 * Helper must point at the activity and the web view container must be inflated. Values read from
 * resources and the manifest must show game version flag 0, channel 1001 and platform id 5.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.cocos2dx.platform.Helper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    @Test
    public void startJoinsHelpersAndReadsResourcesAndManifest() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        assertSame(activity, Helper.mAppActivity);
        assertNotNull(activity.findViewById(com.xtpdk.fsmj1.R.id.web_view_id));
        assertEquals(0, Helper.getGameVersionFlag());
        assertEquals(1001, Helper.getChanelID());
        assertEquals(5, Helper.getPlatformId());
    }
}
