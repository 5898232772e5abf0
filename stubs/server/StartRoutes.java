package server;

/**
 * Part of the app's server stand-in: the start screens', dialogs' and ads' paths.
 */
class StartRoutes {

    static void register(StubServer server) {
    }
}
