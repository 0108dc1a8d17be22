// Stand-in (stubs/main) for firebase-config's ConfigContainer, which is not served: the fetched
// parameter values.
package remoteconfig;

import java.util.Map;

public final class ConfigContainer {
    /**
     * Only a string map, whereas the real container holds the configs as JSON along with their
     * fetch time.
     */
    public final Map<String, String> configs;

    public ConfigContainer(Map<String, String> configs) {
        this.configs = configs;
    }
}
