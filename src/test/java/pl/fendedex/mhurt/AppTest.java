package pl.fendedex.mhurt;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;

import stubs.server.StandInServer;

/** A test of the started app: its stand-in server, which the app is pointed at before it starts. */
@RunWith(AppTestRunner.class)
public abstract class AppTest {

    static StandInServer server;

    static final String VM = System.getProperty("java.vm.name");

    /** Retrofit as on a device: it tells Android by the VM name and then calls back on the main thread. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("mhurt.server", server.url());
        System.setProperty("java.vm.name", "Dalvik");
    }

    @AfterClass
    public static void retrofitOnJvm() {
        System.setProperty("java.vm.name", VM);
    }
}
