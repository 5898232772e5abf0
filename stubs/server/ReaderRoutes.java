package server;

/**
 * Part of the app's server stand-in: the reader's paths.
 */
class ReaderRoutes {

    static void register(StubServer server) {
    }
}
