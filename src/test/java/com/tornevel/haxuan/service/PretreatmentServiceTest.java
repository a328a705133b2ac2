/*
 * Starts PretreatmentService once and waits for its asynchronous startup work. It should store the
 * HTML5 prefix and the share URL in Prefs and download the start picture to AppPaths.startPicPath.
 */
package com.tornevel.haxuan.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.testing.TestServer;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PretreatmentServiceTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @Test
    public void startUpKeepsTheWebPrefixAndDownloadsTheStartPicture() throws Exception {
        final File startPic = new File(AppPaths.startPicPath);
        // Deleting the file first means exists() can only become true through a new download.
        startPic.delete();
        // The arguments are flags 0 and start id 1.
        Robolectric.buildService(PretreatmentService.class).create().startCommand(0, 1);
        // Waits until both the file and the prefix are present, because they need not arrive
        // together.
        TestServer.await(() -> startPic.exists() && !Prefs.getString("html5UrlPrex").isEmpty());
        assertEquals("http://hxplvs.onewayer.com/h5/", Prefs.getString("html5UrlPrex"));
        assertEquals("http://hxplvs.onewayer.com/h5/initAcitivtyDetail", Prefs.getString("shareUrl"));
        assertTrue(startPic.length() > 0);
    }
}
