/*
 * Stores the logged-in user through the ZSLConnectSP singleton and reads it back. A user parsed
 * from JSON with only token and randomKey is saved, its two values come back through their own
 * getters, and after removeUser both the user and the token read as null.
 */
package com.torvotra.gwt3.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.torvotra.gwt3.networkService.module.LoginData;
import com.torvotra.gwt3.networkService.util.SHNetworkUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ZSLConnectSPTest {

    @Test
    public void keepsTheLoggedInUserUntilItIsRemoved() {
        Context context = RuntimeEnvironment.getApplication();
        ZSLConnectSP sp = ZSLConnectSP.getInstance();
        // The test needs an empty store at the start, so no user may be saved before this point.
        assertNull(sp.getUserInfo(context));

        LoginData login = SHNetworkUtils.fromJson("{\"token\":\"t1\",\"randomKey\":\"k1\"}", LoginData.class);
        sp.setUserInfo(login, context);
        assertEquals("t1", sp.getToken(context));
        assertEquals("k1", sp.getRandomKey(context));

        sp.removeUser(context);
        assertNull(sp.getUserInfo(context));
        assertNull(sp.getToken(context));
    }
}
