package com.lorvitix.yifenceng.account;

import server.StandInServer;
import server.Store;

/** The server stand-in's stored users. */
final class Users {

    private Users() {
    }

    /** A field of the user with the phone ("" if there is none). */
    static String field(String phone, String field) {
        return Store.str(StandInServer.store().find("users", "phone", phone), field);
    }
}
