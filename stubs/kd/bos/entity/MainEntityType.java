/* Stand-in for the host platform: an entity's metadata. */
package kd.bos.entity;

public class MainEntityType {

    private final String name;

    private final String displayName;

    public MainEntityType(String name, String displayName) {
        this.name = name;
        this.displayName = displayName;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }
}
