// Stand-in (stubs/main) for firebase-config's FirebaseRemoteConfigClientException, which is not
// served: a fetch that failed on the client side, such as a missing installation ID or token.
package failures;

/**
 * Only a message-and-cause constructor exists here; Firebase's client exception can also be built
 * from a message alone.
 */
public class ClientException extends FetchException {
    public ClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
