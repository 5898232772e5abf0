package server;

/**
 * Part of the app's server stand-in: the welfare centre's paths.
 */
class WelfareRoutes {

    static void register(StubServer server) {
    }
}
