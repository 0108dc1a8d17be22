// Stand-in (stubs/main) for firebase-config's FirebaseRemoteConfigException, which is not served:
// a failed Remote Config fetch.
package failures;

/**
 * Extends Exception directly here, whereas Firebase's FirebaseRemoteConfigException extends
 * FirebaseException.
 */
public class FetchException extends Exception {
    public FetchException(String message, Throwable cause) {
        super(message, cause);
    }
}
