package com.lorvitix.yifenceng.host;

import server.StandInServer;

/**
 * Starts the server stand-in (stubs/server) on the port of the setting yifenceng.port, which
 * AppNetConfig.BASEURL reads too, and tells when it is busy.
 */
final class ServerControl {

    private ServerControl() {
    }

    /** Starts the server if it does not run yet and reloads its seed data. */
    static void startAndReset() {
        try {
            StandInServer.start(Integer.parseInt(System.getProperty("yifenceng.port", "18080")));
        } catch (java.io.IOException e) {
            throw new IllegalStateException("the server stand-in cannot start", e);
        }
        StandInServer.reset();
    }

    /** True while a request is being answered or one ended moments ago. */
    static boolean busy() {
        return StandInServer.inFlight() > 0 || System.currentTimeMillis() - StandInServer.lastRequestEnd() < 150;
    }

    /** The SMS code the server last sent to the phone ("" if none). */
    static String smsCode(String phone) {
        return server.Store.str(StandInServer.store().find("smsCodes", "phone", phone), "code");
    }
}
