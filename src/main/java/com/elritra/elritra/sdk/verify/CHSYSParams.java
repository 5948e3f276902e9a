package com.elritra.elritra.sdk.verify;

import java.util.HashMap;
import java.util.Map;

/**
 * The game's settings for the channel (productCode, productKey, DEBUG_MODES).
 */
public class CHSYSParams {
    private final Map<String, String> values = new HashMap<>();

    /**
     * Returns this so calls chain; a repeated key keeps its last value.
     */
    public CHSYSParams put(String key, String value) {
        values.put(key, value);
        return this;
    }

    public String getString(String key) {
        return values.get(key);
    }

    /**
     * false when absent
     */
    public boolean getBoolean(String key) {
        // Only "true" in any case gives true; "yes" or "1" give false.
        return Boolean.parseBoolean(values.get(key));
    }
}
