package com.minotia.emptyproject.constant;

/**
 * App-wide switches.
 */
public class AppConfig {
    /**
     * False: request bodies are sent as plain JSON (BaseReq), not AES-encrypted.
     */
    public static final boolean API_ENCRYPTION = false;
}
