package com.obrirel.cangqu;

import standin.api.ApiServer;

/**
 * The stand-in API server for the tests and the start command: started once, on a free port of
 * this machine, before the app's ProtocolManager reads its address.
 */
public final class TestServer {

    private static ApiServer server;

    private TestServer() {
    }

    public static synchronized ApiServer get() {
        if (server == null) {
            server = ApiServer.start();
        }
        return server;
    }
}
