package app.model;

/**
 * Plain holder of connection fields; nothing in this class fills or checks them.
 */
public class ServerInfo {
        public String host;
        public String path;
        public String token;

        public String secret;
    }
