/*
 * Plain mutable holder for a single name and value string pair.
 */
package app.model;

public class KeyValue {

    public String name;
    public String value;
}
