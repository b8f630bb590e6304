package com.services.util;

/**
 * The tests start their own server on this URL's port, so both change together.
 */
public class Conn {

    // The home server on this machine (stubs/home_server.py).
    public static final String HOME_URL = "http://localhost:8765/home";
}
