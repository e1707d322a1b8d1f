package app.model;

/**
 * One app-store entry: title, icon, description and package name; nothing in this class fills or
 * checks them.
 */
public class ServerInfo {
        public String title;
        public String icon;
        public String description;

        public String packageName;
    }
