package com.dorroro.greenpic;

import org.junit.rules.ExternalResource;

import backend.Backend;

/**
 * Starts the backend stand-in (stubs/server) on 127.0.0.1:18080 with a fresh state from its seed
 * before each test, and stops it after: {@code @Rule public BackendRule backend = new BackendRule();}
 */
public class BackendRule extends ExternalResource {
    private Backend backend;

    @Override
    protected void before() throws Throwable {
        backend = Backend.start();
    }

    @Override
    protected void after() {
        backend.stop();
    }

    public Backend get() {
        return backend;
    }
}
