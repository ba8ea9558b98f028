package com.lorvitix.yifenceng.host;

import io.rong.imlib.RongIMClient;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Map;

import server.StandInServer;

/**
 * Starts the server stand-in (stubs/server) on the port of the setting yifenceng.port (or a free
 * one), which AppNetConfig.BASEURL reads too, and tells when it is busy.
 */
final class ServerControl {

    private ServerControl() {
    }

    /** Starts the server if it does not run yet, on the port of the setting or, when that is taken, a free one. */
    static void start() {
        int port = Integer.parseInt(System.getProperty("yifenceng.port", "0"));
        try {
            try {
                StandInServer.start(port);
            } catch (java.net.BindException taken) {
                StandInServer.start(0);
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException("the server stand-in cannot start", e);
        }
    }

    /** Starts the server if it does not run yet and reloads its seed data. */
    static void startAndReset() {
        start();
        StandInServer.reset();
        resetIm();
    }

    /**
     * The IM stand-in's store stands for the IM server: like the server stand-in it starts empty for
     * each launch (its lists and maps are emptied, so no conversation of another test is left).
     */
    private static void resetIm() {
        Object store = RongIMClient.getInstance();
        for (Field field : RongIMClient.class.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            field.setAccessible(true);
            try {
                Object value = field.get(store);
                if (value instanceof Collection) {
                    ((Collection<?>) value).clear();
                } else if (value instanceof Map) {
                    ((Map<?, ?>) value).clear();
                } else if (value instanceof String) {
                    field.set(store, null);
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * True while a request is being answered or one ended moments ago, while the app's OkHttp
     * thread takes up or still runs a call (OkHttp names it after the url then), or while a worker
     * thread that the app started is running.
     */
    static boolean busy() {
        return StandInServer.inFlight() > 0 || System.currentTimeMillis() - StandInServer.lastRequestEnd() < 150
                || appThreadRunning();
    }

    private static boolean appThreadRunning() {
        ThreadGroup root = Thread.currentThread().getThreadGroup();
        while (root.getParent() != null) {
            root = root.getParent();
        }
        Thread[] threads = new Thread[root.activeCount() + 16];
        int count = root.enumerate(threads);
        for (int i = 0; i < count; i++) {
            String name = threads[i].getName();
            boolean running = threads[i].getState() == Thread.State.RUNNABLE;
            if (name.startsWith("OkHttp http") || name.equals("OkHttp Dispatcher") && running
                    || name.matches("Thread-\\d+") && running) {
                return true;
            }
        }
        return false;
    }

    /** The SMS code the server last sent to the phone ("" if none). */
    static String smsCode(String phone) {
        return server.Store.str(StandInServer.store().find("smsCodes", "phone", phone), "code");
    }
}
