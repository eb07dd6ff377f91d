package pl.fendedex.mhurt;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;

import stubs.server.StandInServer;

/** A test of the started app: its stand-in server, which the app is pointed at before it starts. */
@RunWith(AppTestRunner.class)
public abstract class AppTest {

    static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("mhurt.server", server.url());
    }
}
