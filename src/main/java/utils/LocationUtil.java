/*
 * Stores named positions in positions.yml in the plugin's data folder and rebuilds Bukkit
 * Locations from them. Each entry is a section under its name holding X, Y, Z, World and, for full
 * locations, Yaw and Pitch. Every write saves the file at once, and the constructor loads the file
 * before any read.
 */
package utils;

import de.cyne.lobby.Lobby;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class LocationUtil {
    
    private Lobby plugin;
    private File file;
    private FileConfiguration lcfg;
    
    public LocationUtil(Lobby main) {
        plugin = main;
        file = new File (plugin.getDataFolder(), "positions.yml");
        lcfg = YamlConfiguration.loadConfiguration(file);
        loadConfig();
    }
    
    /**
     * A missing file is written out so that it exists afterwards; otherwise the file is read
     * again, replacing what the constructor loaded, and any load or parse error is only logged at
     * SEVERE.
     */
    public void loadConfig() {
        if (!file.exists()) {
            lcfg.options().copyDefaults(true);
            save();
        } else {
            try {
                lcfg.load(file);
            } catch (IOException | InvalidConfigurationException ex) {
                Logger.getLogger(LocationUtil.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }
    
    public void save() {
        try { lcfg.save(file); } catch (IOException e) {
          Logger.getLogger(LocationUtil.class.getName()).log(Level.SEVERE, null, e);
        }
    }
    
    /**
     * Writes name.X, name.Y, name.Z, name.Yaw, name.Pitch and name.World, so "spawn" gives spawn.X
     * and so on; loc must have a world, or getWorld().getName() throws.
     */
    public void saveLocation(Location loc, String name) {
        lcfg.set(name + ".X", loc.getX());
        lcfg.set(name + ".Y", loc.getY());
        lcfg.set(name + ".Z", loc.getZ());
        lcfg.set(name + ".Yaw", loc.getYaw());
        lcfg.set(name + ".Pitch", loc.getPitch());
        lcfg.set(name + ".World", loc.getWorld().getName());
        save();
    }
    
    /**
     * Same layout without Yaw and Pitch, so reading such an entry with LoadLocation yields yaw and
     * pitch 0.
     */
    public void saveBlockLocation(Location loc, String name) {
        lcfg.set(name + ".X", loc.getX());
        lcfg.set(name + ".Y", loc.getY());
        lcfg.set(name + ".Z", loc.getZ());
        lcfg.set(name + ".World", loc.getWorld().getName());
        save();
    }
       
    public Location LoadLocation(String name) {
        double X = lcfg.getDouble(name + ".X");
        double Y = lcfg.getDouble(name + ".Y");
        double Z = lcfg.getDouble(name + ".Z");
        double Yaw = lcfg.getDouble(name + ".Yaw");
        double Pitch = lcfg.getDouble(name + ".Pitch");
        // Missing coordinate keys read as 0.0, and if no loaded world has the stored name,
        // getWorld returns null and the Location has no world.
        World World = plugin.getServer().getWorld(lcfg.getString(name + ".World"));
        Location loc = new Location(World, X, Y, Z);
        // Yaw and pitch were stored as floats and come back as doubles, so these casts restore
        // them.
        loc.setPitch((float) Pitch);
        loc.setYaw((float) Yaw);
        return loc;
    }
    
    public Location LoadBlockLocation(String name) {
        double X = lcfg.getDouble(name + ".X");
        double Y = lcfg.getDouble(name + ".Y");
        double Z = lcfg.getDouble(name + ".Z");
        World World = plugin.getServer().getWorld(lcfg.getString(name + ".World"));
        Location loc = new Location(World, X, Y, Z);
        return loc;
    }
        
    /**
     * Returns the live configuration; changes made through it reach disk only on a later save.
     */
    public FileConfiguration get() {
        return lcfg;
    }
}
