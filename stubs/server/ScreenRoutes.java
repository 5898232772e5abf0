package server;

/**
 * Part of the app's server stand-in: the paths of the shelf, audio, comic, download, search, feedback and update screens.
 */
class ScreenRoutes {

    static void register(StubServer server) {
    }
}
