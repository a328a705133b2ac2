/*
 * Checks under Robolectric that DeviceUtils.md5 hashes Chinese text by its UTF-8 bytes, pinning
 * the lowercase hex digest it returns.
 */
package com.tornevel.base.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceUtilsTest {

    @Test
    public void chineseTextIsHashedAsItsUtf8Bytes() {
        assertEquals("4948bef0dab7d8e1737337f7c12674ca", DeviceUtils.md5("小哈"));
    }
}
