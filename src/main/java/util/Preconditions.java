package util;

public final class Preconditions {

    /**
     * Throws NullPointerException with the message when arg is null, else returns arg.
     */
    public static <T> T checkNotNull(T arg, String message) {
        if (arg == null) {
            throw new NullPointerException(message);
        }
        return arg;
    }
}
