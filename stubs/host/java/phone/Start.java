package phone;

import backend.Backend;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Stand-in for the phone, part 1: the start (README). Starts the backend stand-in in this process
 * unless one already answers on 127.0.0.1:18080 (a backend started alone keeps its state across
 * starts), then runs the app under Robolectric through {@link Phone}.
 */
public class Start {
    private static volatile boolean ended;

    public static void main(String[] args) throws IOException {
        Backend backend = null;
        if (answers(Backend.PORT)) {
            System.out.println("[phone] using the backend that answers on 127.0.0.1:" + Backend.PORT);
        } else {
            backend = Backend.start();
        }
        // The app may end the process itself (System.exit), as it does on declining the consent.
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            if (!ended) {
                System.out.println("[phone] the app ended itself");
            }
        }));
        Result r = new JUnitCore().run(Phone.class);
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTrace());
        }
        ended = true;
        if (backend != null) {
            backend.stop();
        }
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    private static boolean answers(int port) {
        try (Socket s = new Socket()) {
            s.connect(new InetSocketAddress("127.0.0.1", port), 500);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
