/*
 * Copies one plugin's name, enabled state and descriptor details (description, version, website,
 * authors, contributors) by scanning all loaded plugins for an exact name match.
 */
package norterio.WebServer.Entities.Get.Admin;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public class Admin_Plugins_Plugin {
    protected String name;
    protected boolean enabled;
    protected String description;
    protected String version;
    protected String website;
    protected List<String> authors;
    protected List<String> contributors;

    public Admin_Plugins_Plugin(String pluginName){

        for(Plugin p : Bukkit.getPluginManager().getPlugins()){
            // With no break, a later plugin with the same name would overwrite the fields; with no
            // match every field stays null and enabled false.
            if (p.getName().equals(pluginName)) {
                this.description = p.getDescription().getDescription();
                this.version = p.getDescription().getVersion();
                this.name = p.getName();
                this.website = p.getDescription().getWebsite();
                this.enabled = p.isEnabled();
                this.authors = p.getDescription().getAuthors();
                this.contributors = p.getDescription().getContributors();
            }
        }
    }

}
