package com.dorroro.greenpic;

import com.google.gson.JsonObject;

import java.net.BindException;

import org.junit.rules.ExternalResource;

import backend.Backend;

/**
 * Starts the backend stand-in (stubs/server) on 127.0.0.1:18080 with a fresh state from its seed
 * before each test, and after it closes the screens the test opened (Screens) and stops it:
 * {@code @Rule public BackendRule backend = new BackendRule();}
 */
public class BackendRule extends ExternalResource {
    private Backend backend;

    /** Waits up to a minute for the port while another build's tests hold it. */
    @Override
    protected void before() throws Throwable {
        long deadline = System.currentTimeMillis() + 60_000;
        while (backend == null) {
            try {
                backend = Backend.start();
            } catch (BindException e) {
                if (System.currentTimeMillis() > deadline) {
                    throw e;
                }
                Thread.sleep(200);
            }
        }
    }

    @Override
    protected void after() {
        try {
            Screens.closeAll();
        } finally {
            backend.stop();
        }
    }

    public Backend get() {
        return backend;
    }

    /** The SMS code the stand-in sent to the phone (it also prints it). */
    public String codeSentTo(String phone) {
        return backend.store().find("smsCodes", "phone", phone).get("code").getAsString();
    }

    /** The seed user's row (users, id 1), to change in place. */
    public JsonObject seedUser() {
        return backend.store().find("users", "id", Screens.SEED_ID);
    }
}
