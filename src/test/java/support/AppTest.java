package support;

import backend.Backend;

import org.junit.After;
import org.junit.Before;

/**
 * A test of the app against the backend stand-in, which runs for each test.
 */
public abstract class AppTest {

    protected Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
        // The app's process ends with its test: the lock screen's handler, which ends the process
        // on any uncaught exception, must not outlive it in the test JVM.
        Thread.setDefaultUncaughtExceptionHandler(null);
    }
}
