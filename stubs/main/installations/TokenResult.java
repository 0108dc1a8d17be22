// Stand-in (stubs/main) for firebase-installations' InstallationTokenResult, which is not served:
// the auth token of this app installation.
package installations;

/**
 * Only the token is kept; the real installation token result also carries expiry and creation
 * timestamps.
 */
public final class TokenResult {
    public final String token;

    public TokenResult(String token) {
        this.token = token;
    }
}
