/*
 * Checks that Robolectric creates the manifest's HaxuanApplication and that its setup ran: the
 * base URL is copied into AppConfig, the typeface is loaded, and the database name and version are
 * set.
 */
package com.tornevel.haxuan.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.tornevel.base.common.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HaxuanApplicationTest {

    @Test
    public void manifestApplicationRunsItsSetup() {
        // assertSame on the class rejects subclasses as well as other application classes.
        assertSame(HaxuanApplication.class, RuntimeEnvironment.getApplication().getClass());
        assertEquals("http://hxplvs.onewayer.com/shse/", AppPaths.baseUrl);
        assertEquals(AppPaths.baseUrl, AppConfig.baseUrl);
        assertNotNull(HaxuanApplication.typeface);
        assertEquals("haxuan.db", AppConfig.databaseName);
        assertEquals("1.0", AppPaths.version);
    }
}
