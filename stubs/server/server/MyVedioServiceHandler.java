// The backend stand-in (stubs/server): the endpoints of MyVedioServiceHandler.
package server;

public class MyVedioServiceHandler {
    static void register() {
    }
}
