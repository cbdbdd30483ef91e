// Stand-in for the Bukkit server API: an attribute's value on one entity.
package org.bukkit.attribute;

public interface AttributeInstance {
    double getValue();
}
