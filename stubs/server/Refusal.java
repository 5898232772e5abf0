package server;

/**
 * Part of the app's server stand-in: a call the server refuses, answered with its 3-digit code and
 * message.
 */
public class Refusal extends Exception {

    public final int code;

    public Refusal(int code, String message) {
        super(message);
        this.code = code;
    }
}
