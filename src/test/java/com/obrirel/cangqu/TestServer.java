package com.obrirel.cangqu;

import java.lang.reflect.Field;

import standin.api.ApiServer;

/**
 * The stand-in API server for the tests and the start command: started once, on a free port of
 * this machine, before the app's ProtocolManager reads its address.
 */
public final class TestServer {

    private static ApiServer server;

    private TestServer() {
    }

    /**
     * Forgets the app's singletons (session, protocol headers), as a new process would; the saved
     * files stay.
     */
    public static void freshProcess() throws Exception {
        for (String[] field : new String[][]{{"com.obrirel.cangqu.session.UserSession", "instance"},
                {"com.obrirel.cangqu.protocol.ProtocolManager", "mInstance"},
                {"com.obrirel.cangqu.protocol.ProtocolManager", "bInstance"}}) {
            Field f = Class.forName(field[0]).getDeclaredField(field[1]);
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    public static synchronized ApiServer get() {
        if (server == null) {
            server = ApiServer.start();
        }
        return server;
    }
}
