package com.cyvitec.cloud_shop;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;

/** A job test class: each test method is one start of the app against a new server stand-in, ended in teardown. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {

    protected ShopServer server;

    @BeforeClass
    public static void allowGlideTagId() throws Exception {
        TestApp.allowGlideTagIdAgain();
    }

    @Before
    public void startServer() throws Exception {
        server = TestApp.startServer();
    }

    @After
    public void stopServer() throws Exception {
        TestApp.stop(server);
    }
}
