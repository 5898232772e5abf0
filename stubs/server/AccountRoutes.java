package server;

/**
 * Part of the app's server stand-in: the account-safety paths.
 */
class AccountRoutes {

    static void register(StubServer server) {
    }
}
