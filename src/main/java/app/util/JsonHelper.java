/*
 * Supplies one shared Jackson ObjectMapper, created lazily on first request.
 */
package app.util;

import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;

public class JsonHelper {

    public static ObjectMapper mapper;

    /**
     * Synchronization ensures that concurrent first calls create and configure only one mapper.
     */
    public static synchronized ObjectMapper getMapper() {
        if (mapper == null) {
            mapper = new ObjectMapper();
            // Turning this feature off makes deserialization ignore JSON fields that have no
            // matching Java property instead of failing.
            mapper.getDeserializationConfig().set(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        }
        return mapper;
    }
}
